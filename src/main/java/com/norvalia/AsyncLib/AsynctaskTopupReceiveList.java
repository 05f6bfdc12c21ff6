/*
 * Requests the "GTRCL" top-up list for a date range and a status number and turns each row into a
 * TopupReceiveListGeSe. onPreExecute shows the progress dialog, puts a fresh list into the static
 * listArray and sends the request through AsyncTaskCommon.send. The reply fills that list only on
 * status code "0", then closes the dialog and hands the list to the TopupReceiveCallback. All
 * seven column keys come from the constructor.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the user's own top-ups and top-up requests of a date range (all, pending, accepted or
 * rejected) into listArray.
 */
public class AsynctaskTopupReceiveList {

    public static ArrayList<TopupReceiveListGeSe> listArray = new ArrayList<TopupReceiveListGeSe>();
    private Context context;
    private TopupReceiveCallback call;
    private String fromDate, toDate;
    /**
     * Sent as its decimal text through String.valueOf, so 2 travels as "2".
     */
    private int status;
    private String orderDateTag, orderAmtTag, payModeTag, topupDateTag, topupAmtTag, topupByTag, statusTag;

    public AsynctaskTopupReceiveList(Context context, TopupReceiveCallback call, String fromdate, String todate, int stat, String orderdatetag,
                                     String orderamttag, String paymodetag, String topupdatetag, String topupamttag, String topupbytag,
                                     String statustag) {
        this.context = context;
        this.call = call;
        fromDate = fromdate;
        toDate = todate;
        status = stat;
        orderDateTag = orderdatetag;
        orderAmtTag = orderamttag;
        payModeTag = paymodetag;
        topupDateTag = topupdatetag;
        topupAmtTag = topupamttag;
        topupByTag = topupbytag;
        statusTag = statustag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        // The local list keeps pointing at the list made for this request, so if a newer request
        // replaces listArray first, this reply still fills and returns its own list.
        final ArrayList<TopupReceiveListGeSe> list = listArray = new ArrayList<TopupReceiveListGeSe>();
        String req = sRequestClass.mrreq("GTRCL", "FROMDATE", fromDate, "TODATE", toDate, "STATUS", String.valueOf(status));
        AsyncTaskCommon.send(context, methodName, req, "313", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // On any other code the callback still runs, with an empty list.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        TopupReceiveListGeSe topup = new TopupReceiveListGeSe();
                        topup.setOrderDate(row.optString(orderDateTag));
                        topup.setOrderAmt(row.optString(orderAmtTag));
                        topup.setPaymentMode(row.optString(payModeTag));
                        topup.setTopupDate(row.optString(topupDateTag));
                        topup.setTopupAmt(row.optString(topupAmtTag));
                        topup.setTopupBy(row.optString(topupByTag));
                        topup.setStatus(row.optString(statusTag));
                        list.add(topup);
                    }
                }
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
