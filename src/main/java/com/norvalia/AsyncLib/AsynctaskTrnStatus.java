/*
 * Looks up transactions with a "GTS" request carrying a transaction number and a customer mobile,
 * and turns each row into a TrnReportStatusGeSe. onPreExecute shows the progress dialog, replaces
 * the static trnreportArray with a fresh list and sends the request through AsyncTaskCommon.send.
 * On status code "0" it fills that list, then closes the dialog and passes the list to the
 * TrnStatusCallback. Nine column keys come from the constructor, while the status message is
 * always read from "STATUSMSG".
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnStatusCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Looks up transactions by transaction number or customer mobile into trnreportArray, which
 * TransactionStatusReport shows.
 */
public class AsynctaskTrnStatus {

    /**
     * Shared by every instance, and each request points it at a new list, so it reflects the
     * newest lookup.
     */
    public static ArrayList<TrnReportStatusGeSe> trnreportArray = new ArrayList<TrnReportStatusGeSe>();
    private Context context;
    private TrnStatusCallback call;
    /**
     * Neither is checked here; both are sent as given, empty or not.
     */
    private String trnNo, custMobile;
    private String trnNoTag, trnDateTag, custMobTag, amountTag, statusTextTag, serNameTag, serIdTag, serTypeTag, oprIdTag;
    /**
     * Fixed rather than taken from the constructor like the other column keys, so a reply row must
     * use this key for its status message to be read.
     */
    private String statusMsgTag = "STATUSMSG";

    public AsynctaskTrnStatus(Context context, TrnStatusCallback call, String trnno, String custmobile, String trnnotag, String trndatetag,
                              String custmobtag, String amounttag, String statustexttag, String sernametag, String seridtag,
                              String sertypetag, String opridtag) {
        this.context = context;
        this.call = call;
        trnNo = trnno;
        custMobile = custmobile;
        trnNoTag = trnnotag;
        trnDateTag = trndatetag;
        custMobTag = custmobtag;
        amountTag = amounttag;
        statusTextTag = statustexttag;
        serNameTag = sernametag;
        serIdTag = seridtag;
        serTypeTag = sertypetag;
        oprIdTag = opridtag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        final ArrayList<TrnReportStatusGeSe> list = trnreportArray = new ArrayList<TrnReportStatusGeSe>();
        String req = sRequestClass.mrreq("GTS", "TRNNO", trnNo, "CUSTMOBILE", custMobile);
        AsyncTaskCommon.send(context, methodName, req, "311", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // Any other code leaves the list empty but still passes it on.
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
