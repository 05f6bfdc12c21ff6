/*
 * Requests the "GTR" transaction list for a date range, an operator code and a status, and turns
 * each row into a TrnReportStatusGeSe. onPreExecute shows the progress dialog, puts a fresh list
 * into the static trnreportArray and sends the request with AsyncTaskCommon.send. On status code
 * "0" it fills the list from the rows, then closes the dialog and gives the list to the
 * TrnReportCallback. The ten column keys all come from the constructor.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the transactions of a date range (optionally one operator and one status) into
 * trnreportArray, which the report screens show.
 */
public class AsynctaskTrnReports {

    /**
     * A separate static from AsynctaskTrnStatus.trnreportArray, though both hold
     * TrnReportStatusGeSe rows.
     */
    public static ArrayList<TrnReportStatusGeSe> trnreportArray = new ArrayList<TrnReportStatusGeSe>();
    private Context context;
    private TrnReportCallback call;
    /**
     * Passed into the request as given, with no checking or trimming here.
     */
    private String fromDate, toDate, oprId, statusId;
    private String trnNoTag, trnDateTag, custMobTag, amountTag, statusTextTag, serNameTag, serIdTag, serTypeTag, oprIdTag, statusMsgTag;

    public AsynctaskTrnReports(Context context, TrnReportCallback call, String fromdate, String todate, String oprid, String statusid,
                               String trnnotag, String trndatetag, String custmobtag, String amounttag, String statustexttag,
                               String sernametag, String seridtag, String sertypetag, String opridtag, String statusmsgtag) {
        this.context = context;
        this.call = call;
        fromDate = fromdate;
        toDate = todate;
        oprId = oprid;
        statusId = statusid;
        trnNoTag = trnnotag;
        trnDateTag = trndatetag;
        custMobTag = custmobtag;
        amountTag = amounttag;
        statusTextTag = statustexttag;
        serNameTag = sernametag;
        serIdTag = seridtag;
        serTypeTag = sertypetag;
        oprIdTag = opridtag;
        statusMsgTag = statusmsgtag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        final ArrayList<TrnReportStatusGeSe> list = trnreportArray = new ArrayList<TrnReportStatusGeSe>();
        // The request type is followed by alternating keys and values, in the order FROMDATE,
        // TODATE, OPRCODE, STATUS.
        String req = sRequestClass.mrreq("GTR", "FROMDATE", fromDate, "TODATE", toDate, "OPRCODE", oprId, "STATUS", statusId);
        AsyncTaskCommon.send(context, methodName, req, "310", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // A failing status code still reaches the callback, with an empty list, so the
                // callback has to check ResponseString itself to tell no rows apart from a failed
                // request.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        TrnReportStatusGeSe trn = new TrnReportStatusGeSe();
                        trn.setTrnNo(row.optString(trnNoTag));
                        trn.setTrnDate(row.optString(trnDateTag));
                        trn.setCustomerMobile(row.optString(custMobTag));
                        trn.setAmount(row.optString(amountTag));
                        trn.setStatusText(row.optString(statusTextTag));
                        trn.setServiceName(row.optString(serNameTag));
                        trn.setServiceId(row.optString(serIdTag));
                        trn.setServiceType(row.optString(serTypeTag));
                        trn.setOprId(row.optString(oprIdTag));
                        trn.setStatusMsg(row.optString(statusMsgTag));
                        list.add(trn);
                    }
                }
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
