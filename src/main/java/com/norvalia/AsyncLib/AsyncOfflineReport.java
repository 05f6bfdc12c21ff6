/*
 * Wraps the dates, operator and status into a request and sends it through AsyncTaskCommon.send
 * under a progress dialog. Each STMSG row is mapped to an OfflineReportGeSe by fixed JSON keys
 * before the list is handed to the callback.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OfflineReportGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.offlinerptCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the bill payments of a date range (optionally one operator and one status) into
 * trnreportArray.
 */
public class AsyncOfflineReport {

    /**
     * Replaced, not cleared, on each fetch, so a list handed out earlier keeps its rows. It stays
     * empty when STCODE is not 0.
     */
    public static ArrayList<OfflineReportGeSe> trnreportArray = new ArrayList<OfflineReportGeSe>();
    private Context context;
    private offlinerptCallback call;
    private String fromDate, toDate, oprId, statusId;
    /**
     * Keys read from each row; optString turns a missing key into an empty string.
     */
    private String trnNoTag = "TRNNO", trnDateTag = "TRNDATE", serNameTag = "SERVICENAME", custNoTag = "CUSTOMERNO",
            custNameTag = "CUSTOMERNAME", amountTag = "AMOUNT", statusTextTag = "STATUSTEXT";

    public AsyncOfflineReport(Context context, offlinerptCallback call, String fromdate, String todate, String oprid, String statusid) {
        this.context = context;
        this.call = call;
        fromDate = fromdate;
        toDate = todate;
        oprId = oprid;
        statusId = statusid;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        // The field and the local variable share one new list, so the callback and trnreportArray
        // see the same rows. The field reads empty from before the request goes out until the
        // reply arrives.
        final ArrayList<OfflineReportGeSe> list = trnreportArray = new ArrayList<OfflineReportGeSe>();
        String req = sRequestClass.mrreq("GOTR", "FROMDATE", fromDate, "TODATE", toDate, "OPRCODE", oprId, "STATUS", statusId);
        AsyncTaskCommon.send(context, methodName, req, "315", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // Rows are mapped only on STCODE 0. Any other code still closes the dialog and
                // calls back with the empty list, while the reason stays in ResponseString.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        OfflineReportGeSe rpt = new OfflineReportGeSe();
                        rpt.setTrnNo(row.optString(trnNoTag));
                        rpt.setTrnDate(row.optString(trnDateTag));
                        rpt.setServiceName(row.optString(serNameTag));
                        rpt.setCustomerNo(row.optString(custNoTag));
                        rpt.setCustomerName(row.optString(custNameTag));
                        rpt.setAmount(row.optString(amountTag));
                        rpt.setStatusText(row.optString(statusTextTag));
                        list.add(rpt);
                    }
                }
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
