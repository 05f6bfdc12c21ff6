/*
 * Shows an earnings report for a chosen date range. Two text fields hold the from and to dates,
 * and each opens a date picker that writes its choice back into the field. The search icon, and
 * the screen's first creation, call getearnigrpt. That method reads both dates from the fields,
 * posts a SOAP request with the stored mobile number and PIN, and cuts the JSON object out of the
 * reply. getearningres then fills the total labels and mData, and binds a new adapter over mData
 * to the list.
 */
package com.ralrarix

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvalia.BeansLib.EarningReportGeSe
import com.norvalia.BeansLib.ResponseString
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.ralrarix.adapter.AdapterEarnings
import com.ralrarix.databinding.ActivityEarningsReportBinding

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

class EarningsReport : BaseActivity() {

    var Tv_fromdate: TextView? = null
    var Tv_todate: TextView? = null
    var search: ImageView? = null
    var rv_rpt: RecyclerView? = null

    /**
     * Used only in onCreate to start both ends of the range on the current day.
     */
    lateinit var cal: Calendar
    private var fromDatePickerDialog: DatePickerDialog? = null
    private var toDatePickerDialog: DatePickerDialog? = null
    var currentdate: String? = null
    /**
     * The picked from date, split into parts. The month is kept 1-based, so it is shifted by one
     * on the way into and out of DatePickerDialog, whose month is 0-based.
     */
    private var fromday: Int = 0
    private var frommonth: Int = 0
    private var fromyear: Int = 0
    /**
     * Same for the to date; "today" here is the day of month of the end date, not necessarily the
     * current day.
     */
    private var today: Int = 0
    private var tomonth: Int = 0
    private var toyear: Int = 0

    /**
     * Rows of the latest response; cleared at the start of each parse and handed to a new adapter
     * when not empty.
     */
    var mData: ArrayList<EarningReportGeSe> = ArrayList<EarningReportGeSe>()
    lateinit var bindings: ActivityEarningsReportBinding
    var fromDate: String? = ""
    var todate: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings = ActivityEarningsReportBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        Updatetollfrg(resources.getString(R.string.earning_report))

        Tv_fromdate = findViewById<View>(R.id.setTrnFromdate) as TextView
        Tv_todate = findViewById<View>(R.id.setTrnTodate) as TextView
        search = findViewById<View>(R.id.imgsearch) as ImageView
        rv_rpt = findViewById<View>(R.id.rv_rpt) as RecyclerView

        // Both ends start on the current day, so the first request covers a single day.
        cal = Calendar.getInstance()
        fromyear = cal.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based; for example, a value of 2 becomes 3, which is what the field
        // shows.
        frommonth = cal.get(Calendar.MONTH) + 1
        fromday = cal.get(Calendar.DAY_OF_MONTH)
        toyear = fromyear
        tomonth = frommonth
        today = fromday
        currentdate = "$fromday/$frommonth/$fromyear" + " -- " +
                "$fromday/$frommonth/$fromyear"
        // Dates are built as day/month/year without zero padding; for example, day 5 of month 3
        // reads 5/3/ followed by the year.
        fromDate = "$fromday/$frommonth/$fromyear"
        todate = "$today/$tomonth/$toyear"
        Tv_fromdate!!.text = fromDate
        Tv_todate!!.text = todate
        Tv_fromdate!!.setOnClickListener {
            // A new dialog is built on each tap, so it opens at the last picked date; frommonth -
            // 1 turns the month back into the picker's 0-based value.
            fromDatePickerDialog = DatePickerDialog(
                this@EarningsReport,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    fromday = dayOfMonth
                    frommonth = monthOfYear + 1
                    fromyear = year
                    // Only the view text and the stored parts change here; the request reads this
                    // text, not the parts.
                    Tv_fromdate!!.text = "$fromday/$frommonth/$fromyear "
                }, fromyear, frommonth - 1, fromday
            )
            fromDatePickerDialog!!.show()
        }
        Tv_todate!!.setOnClickListener {
            // Mirrors the from-date picker for the end of the range.
            toDatePickerDialog = DatePickerDialog(
                this@EarningsReport,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    today = dayOfMonth
                    tomonth = monthOfYear + 1
                    toyear = year
                    Tv_todate!!.text = "$today/$tomonth/$toyear "
                }, toyear, tomonth - 1, today
            )
            toDatePickerDialog!!.show()
        }
        search!!.setOnClickListener {
            getearnigrpt()
        }
        // Loads the report for the initial range at once, without waiting for a search tap.
        getearnigrpt()
    }

    private fun getearnigrpt() {
        // The fields are read at call time, so the range sent is whatever the two views show now.
        fromDate = Tv_fromdate!!.text.toString()
        todate = Tv_todate!!.text.toString()
        try {
            // Each way the request can end below closes this dialog: a reply, a network error, or
            // an exception while building the request.
            showProgressDialog(this)
            // trim { it <= ' ' } strips leading and trailing spaces and control characters alike.
            val mobile: String = ResponseString.getMobno().trim { it <= ' ' }
            val pin: String = ResponseString.getSmspwd().trim { it <= ' ' }
            // MEMBERCODE is sent empty; FD and TD carry the date strings exactly as displayed.
            var request: String =
                "<MRREQ><REQTYPE>GER</REQTYPE><MOBILENO>" + mobile + "</MOBILENO><SMSPWD>" + pin + "</SMSPWD><FD>" + fromDate + "</FD><TD>" + todate + "</TD><MEMBERCODE></MEMBERCODE></MRREQ>"
            // The XML is passed with the method name to soapRequestdata, and the result is posted
            // as raw bytes with a SOAP content type.
            request = soapRequestdata(request, "GetEarningReport")
            AndroidNetworking.post("https://www.wallet-service.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(request.toByteArray())
                .setTag("GetEarningReport")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(object : StringRequestListener {
                    override fun onResponse(s: String) {
                        closeProgressDialog()
                        // An empty body only closes the dialog and leaves the screen as it was.
                        if (!s.isEmpty()) {
                            try {
                                // Cut the JSON payload out of the SOAP response; a body without
                                // one shows the generic error.
                                val json = s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1)
                                val obj = JSONObject(json)
                                // A JSON object without MRRESP shows the whole raw response as the
                                // toast text.
                                if(obj.has("MRRESP")) {
                                    getearningres(obj.getJSONObject("MRRESP"))
                                }else{
                                    toastValidationMessage(
                                        this@EarningsReport,
                                        s,
                                        com.norvalia.R.drawable.error
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                toastValidationMessage(
                                    this@EarningsReport,
                                    resources.getString(com.norvalia.R.string.error_occured),
                                    com.norvalia.R.drawable.error
                                )
                            }
                        }
                    }

                    override fun onError(error: ANError) {
                        // A nonzero code comes with a server status, so the body and detail are
                        // logged with it; otherwise only the detail is logged.
                        if (error.errorCode != 0) {
                            Log.d(
                                "PayUMoneySDK Sample",
                                "${error.errorCode}-${error.errorBody}-${error.errorDetail}"
                            )
                        } else {
                            Log.d("PayUMoneySDK Sample", error.errorDetail)
                        }
                        closeProgressDialog()
                        toastValidationMessage(
                            this@EarningsReport,
                            resources.getString(com.norvalia.R.string.error_occured),
                            com.norvalia.R.drawable.error
                        )
                    }
                })
        } catch (e: Exception) {
            // Reached if building or queuing the request throws; the user sees the same generic
            // message as for a failed reply.
            closeProgressDialog()
            e.printStackTrace()
            toastValidationMessage(
                this,
                resources.getString(com.norvalia.R.string.error_occured),
                com.norvalia.R.drawable.error
            )
        }
    }

    /**
     * Reads the MRRESP object. An STCODE of 0 means success; any other code shows STMSG as an
     * error and hides the list.
     */
    private fun getearningres(jsonobj: JSONObject) {
        // Rows from the previous search are dropped before the new response is read, and the
        // list shown is told so.
        mData.clear()
        rv_rpt!!.adapter?.notifyDataSetChanged()
        try {
            // getInt throws if STCODE is missing or not numeric, which ends in the catch below
            // without any message.
            val strtcode = jsonobj.getInt("STCODE")
            if (strtcode != 0) {
                val strtmsg = jsonobj.getString("STMSG")
                toastValidationMessage(
                    this,
                    strtmsg,
                    com.norvalia.R.drawable.error
                )
                rv_rpt!!.visibility = View.GONE
            } else {
                // On success, STMSG holds the rows: an array for several services or a single
                // object for one. Any other type adds no rows.
                val responseObj = jsonobj["STMSG"]
                // The totals come from the top level of MRRESP, separate from the rows in STMSG.
                bindings.totamt.text =jsonobj.getString("TAMT")//Total Amount
                bindings.totchg.text =jsonobj.getString("TCHG")//Total Charges
                bindings.totdisc.text =jsonobj.getString("TDISC")//Total Discount
                if (responseObj is JSONArray) {
                    val jsonArry = jsonobj.getJSONArray("STMSG")
                    val lngth = jsonArry.length()
                    // Each element must be an object with all six keys. Otherwise getString throws
                    // and parsing stops, leaving the rows read so far in mData.
                    for (i in 0 until lngth) {
                        val jsonBj = jsonArry.getJSONObject(i)
                        val serviceget = EarningReportGeSe()
                        serviceget.ServiceID = jsonBj.getString("SID")//Service ID
                        serviceget.ServiceNm = jsonBj.getString("SNAME")//Service Name
                        serviceget.TotalTrn = jsonBj.getString("TTRN")//Total Transaction
                        serviceget.Charge = jsonBj.getString("CHG")//Charge
                        serviceget.Discount = jsonBj.getString("DISC")//Discount
                        serviceget.TotalAmt = jsonBj.getString("TAMT")//Total Amount

                        mData.add(serviceget)
                    }
                } else if (responseObj is JSONObject) {
                    val row = jsonobj.getJSONObject("STMSG")
                    val servicegt = EarningReportGeSe()
                    servicegt.ServiceID = row.getString("SID")
                    servicegt.ServiceNm = row.getString("SNAME")
                    servicegt.TotalTrn = row.getString("TTRN")
                    servicegt.Charge = row.getString("CHG")
                    servicegt.Discount = row.getString("DISC")
                    servicegt.TotalAmt = row.getString("TAMT")
                    mData.add(servicegt)
                }
                // With no rows, the list keeps its current adapter and visibility; each non-empty
                // response gets a new adapter, layout manager and animator.
                if (mData.size > 0) {
                    val adapter = AdapterEarnings(this, mData)
                    val layoutManager = LinearLayoutManager(this)
                    rv_rpt!!.visibility = View.VISIBLE
                    rv_rpt!!.layoutManager = layoutManager
                    rv_rpt!!.itemAnimator = DefaultItemAnimator()
                    rv_rpt!!.adapter = adapter
                }
            }
        } catch (e: Exception) {
            // Any parsing failure is only printed; no message reaches the user.
            e.printStackTrace()
        }
    }
}
