/*
 * Shows the member's ledger for a chosen date range. On open it queries the current day, and a
 * floating button opens a range picker whose result runs the query again. getreport checks the
 * range, then either offers a wallet choice or calls webServiceCalling directly. webServiceCalling
 * posts a SOAP envelope through the shared Volley queue and turns the JSON inside the reply into
 * LedgerGeSe rows for the RecyclerView. The range is kept in static int fields and in the date and
 * date1 strings built from them, so a new range must rebuild both strings before getreport runs.
 */
package com.ralrarix.reports;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.clearControl;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterLedger;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLedger extends BaseActivity implements clearControl, DatePickerDialog.OnDateSetListener {
    Calendar c;
    /**
     * date and date1 are the from and to bounds as day/month/year with no zero padding, and they
     * are what the request sends; the static ints below are their source.
     */
    String date, date1, currentdate;
    Boolean alertdialog = true;
    /**
     * These are static, so the range is shared by every instance of this screen, though onCreate
     * resets it to the current day.
     */
    private static int today;
    private static int fromyear;
    private static int frommonth;
    private static int fromday;
    private static int tomonth;
    private static int toyear;
    static int i;
    FloatingActionButton fab_filter;
    TextView dateFromEdit, dateToEdit, tvNoData;
    RecyclerView ledgerreport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger);
        Updatetollfrg(getResources().getString(R.string.lbl_myledger));
        // selectedWallet is inherited; wallet 1 is the default, and every reply that parses
        // restores it.
        selectedWallet = 1;

        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: month index 2 becomes 3 in the date
        // strings.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);

        // The first range is a single day, with from and to both set to the current date.
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // With day 5 and month 3 this gives "5/3/" followed by the year; single digits are not
        // padded.
        date = fromday + "/" + frommonth + "/" + fromyear;
        date1 = today + "/" + tomonth + "/" + toyear;
        ledgerreport = findViewById(R.id.ledgerreport);
        fab_filter = findViewById(R.id.fab_filter);
        tvNoData = findViewById(R.id.tv_no_data);

        fab_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The picker is seeded from c, which is captured once in onCreate, so it opens at
                // that day rather than at the last range picked; the month passed stays zero-based
                // as Calendar returns it.
                DatePickerDialog dpd = DatePickerDialog.newInstance(MyLedger.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpd.setAutoHighlight(true);
                dpd.setAllowEnterTransitionOverlap(true);
                dpd.setAllowReturnTransitionOverlap(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        // The one-day report loads as soon as the screen is built.
        getreport();
    }

    /**
     * Sends nothing when validateDate rejects the range under its "validatebothFromToDate" mode,
     * and any exception is only printed.
     */
    private void getreport() {
        if (validateDate(this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
            try {
                // When getDMR returns 2, the user picks from two wallet labels through
                // walletSelection and no request is sent from here; any other value sends the
                // request for wallet 1 at once.
                if (ResponseString.getDMR() == 2) {
                    CharSequence[] items = new CharSequence[]{"Regular Wallet", "DMR Wallet"};
                    walletSelection(this, items);
                } else {
                    selectedWallet = 1;
                    webServiceCalling(selectedWallet);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the request with the shared selectedWallet field; an exception is only printed.
     */
    @Override
    public void selectCall(int wallet) {
        try {
            webServiceCalling(selectedWallet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and builds the GetMemberLedger envelope from date, date1, an empty
     * third argument and the wallet id. It then queues a POST and returns before any reply
     * arrives; the listeners below run later, on the main thread by Volley's default.
     */
    private void webServiceCalling(final int walletID) throws Exception {
        try {
            showProgressDialog(this);
            String tag_string_req = "MyLedger_Req";
            final String envelop = soapRequestdata(sRequestClass.getmledger(date, date1, "", walletID), "GetMemberLedger");

            StringRequest strReq = new StringRequest(Request.Method.POST, "https://api.recharge.example/mRechargeWSA/service.asmx", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("MyLedger", response);
                    // Once a reply arrives, other requests still pending under the same tag are
                    // cancelled and deliver nothing.
                    AppController.getInstance().getRequestQueue().cancelAll(tag_string_req);
                    try {
                        // The reply wraps a JSON object in XML, so only the text from the first
                        // '{' to the last '}' is kept: for <r>{"MRRESP":{..}}</r> only the braced
                        // part remains. A reply with no '{' makes substring throw, and the generic
                        // catch turns that into the error toast.
                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                        JSONObject jsonObj = new JSONObject(response);
                        Log.d("jsonObject", jsonObj + "");
                        JSONObject xmlToJson = jsonObj.getJSONObject("MRRESP");
                        ResponseString.setStcode(xmlToJson.getString("STCODE"));
                        // STCODE "0" takes the success branch; any other code shows the no-data
                        // view and shows STMSG in a toast.
                        if (ResponseString.getStcode().equals("0")) {
                            LedgerGeSe objLedger;
                            ArrayList<LedgerGeSe> dataList = new ArrayList<>();
                            // STMSG has three shapes: an array when there are several rows, a
                            // single object when there is one row, or a plain value holding a
                            // message. The last case leaves dataList empty, so the no-data view is
                            // shown.
                            Object object = xmlToJson.get("STMSG");
                            if (object instanceof JSONArray) {
                                JSONArray nameArray = xmlToJson.getJSONArray("STMSG");
                                JSONObject jo;
                                for (int i = 0; i < nameArray.length(); i++) {
                                    jo = nameArray.getJSONObject(i);
                                    objLedger = new LedgerGeSe();
                                    // Each of the five keys is required; a missing one throws
                                    // JSONException, so the whole list is dropped and the error
                                    // toast is shown.
                                    objLedger.setTrnDate(jo.getString("TRNDATE"));
                                    objLedger.setParticulars(jo.getString("PARTICULARS"));
                                    objLedger.setCredit(jo.getString("CRAMT"));
                                    objLedger.setDebit(jo.getString("DRAMT"));
                                    objLedger.setBalance(jo.getString("BALANCE"));
                                    dataList.add(objLedger);
                                }
                            } else if (object instanceof JSONObject) {
                                JSONObject jo = xmlToJson.getJSONObject("STMSG");
                                objLedger = new LedgerGeSe();
                                objLedger.setTrnDate(jo.getString("TRNDATE"));
                                objLedger.setParticulars(jo.getString("PARTICULARS"));
                                objLedger.setCredit(jo.getString("CRAMT"));
                                objLedger.setDebit(jo.getString("DRAMT"));
                                objLedger.setBalance(jo.getString("BALANCE"));
                                dataList.add(objLedger);
                            } else {
                                ResponseString.setStmsg(xmlToJson.getString("STMSG"));
                            }
                            // The rows are also stored in LedgerGeSe's static holder, and the
                            // adapter reads them back from there.
                            LedgerGeSe.setLedgerArray(dataList);
                            closeProgressDialog();
                            if (!dataList.isEmpty()) {
                                tvNoData.setVisibility(View.GONE);
                                ledgerreport.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are attached on each load that
                                // returns rows, replacing the earlier list.
                                AdapterLedger adapter = new AdapterLedger(LedgerGeSe.getLedgerArray(), MyLedger.this);
                                LinearLayoutManager llm = new LinearLayoutManager(MyLedger.this);
                                ledgerreport.setLayoutManager(llm);
                                ledgerreport.setItemAnimator(new DefaultItemAnimator());
                                ledgerreport.setAdapter(adapter);
                            }
                            else {
                                tvNoData.setVisibility(View.VISIBLE);
                                ledgerreport.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                            ledgerreport.setVisibility(View.GONE);
                            ResponseString.setStmsg(xmlToJson.getString("STMSG"));
                            toastValidationMessage(MyLedger.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                        // The wallet goes back to 1 after any reply that parses, whatever wallet
                        // was queried; this line is not reached when parsing throws.
                        selectedWallet = 1;
                    } catch (JSONException e) {
                        closeProgressDialog();
                        e.printStackTrace();
                        toastValidationMessage(MyLedger.this, "MyLedger  Sorry for the inconvenience. \n Please Try Later", com.norvalia.R.drawable.error);
                    } catch (Exception e) {
                        closeProgressDialog();
                        e.printStackTrace();
                        toastValidationMessage(MyLedger.this, "MyLedger  Sorry for the inconvenience. \n Please Try Later", com.norvalia.R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    VolleyLog.d("MyLedger", "Error: " + volleyError.getMessage());
                    closeProgressDialog();
                    // NoConnectionError extends Volley's NetworkError, so it has to be tested
                    // before NetworkError; otherwise it would get the general network message.
                    if (volleyError instanceof TimeoutError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.timeout) + " " + getResources().getString(com.norvalia.R.string.tryAgain), com.norvalia.R.drawable.error);
                    } else if (volleyError instanceof NoConnectionError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    } else if (volleyError instanceof AuthFailureError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.networkAuth) + " " + getResources().getString(com.norvalia.R.string.tryAgain), com.norvalia.R.drawable.error);
                    } else if (volleyError instanceof ServerError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.serverError) + " " + getResources().getString(com.norvalia.R.string.tryAgain), com.norvalia.R.drawable.error);
                    } else if (volleyError instanceof NetworkError) {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.networkError) + " " + getResources().getString(com.norvalia.R.string.tryAgain), com.norvalia.R.drawable.error);
                    } else {
                        toastValidationMessage(MyLedger.this, "MyLedger  " + getResources().getString(com.norvalia.R.string.error_occured) + " " + getResources().getString(com.norvalia.R.string.tryAgain), com.norvalia.R.drawable.error);
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // String.getBytes() with no charset encodes the envelope in the platform
                    // default charset.
                    return envelop.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 media type.
                    return "application/soap+xml";
                }
            };
            // Adding request to request queue
            strReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag given here is the one onResponse cancels by; the retry policy above uses the
            // inherited connectTimeout with Volley's default retry count and backoff.
            AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClearControl() {
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int fYear, int fMonth, int fDay, int tYear, int tMonth, int tDay) {
        fromday = fDay;
        // The dialog gives zero-based months for both ends, so one is added to each, as in
        // onCreate.
        frommonth = fMonth + 1;
        fromyear = fYear;
        today = tDay;
        tomonth = tMonth + 1;
        toyear = tYear;

        // Both strings must be rebuilt before getreport runs, because the request reads them and
        // not the ints.
        date = fromday + "/" + frommonth + "/" + fromyear;
        date1 = today + "/" + tomonth + "/" + toyear;

        getreport();
    }
}
