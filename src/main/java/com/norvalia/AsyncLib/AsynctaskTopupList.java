/*
 * Requests the top-up list for one member code and a date range and turns each returned row into a
 * TopupReceiveListGeSe. onPreExecute shows the shared progress dialog, swaps a fresh list into the
 * static listArray, builds a "GTL" request with sRequestClass.mrreq and hands it to
 * AsyncTaskCommon.send. The reply callback fills that list only when ResponseString's status code
 * is "0", then closes the dialog and passes the list to the caller's TopupReceiveCallback. Every
 * column key comes from the constructor except the total, which is always read from "TOTALOS".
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
 * Fetches the top-ups the user gave in a date range (all members or one) into listArray, and the
 * outstanding total into totaloutstanding.
 */
public class AsynctaskTopupList {

    /**
     * Replaced by a new list at each request, so a screen reading it sees the list of the most
     * recent request, which stays empty until that reply arrives.
     */
    public static ArrayList<TopupReceiveListGeSe> listArray = new ArrayList<TopupReceiveListGeSe>();
    /**
     * Written only on a successful reply and never cleared before a request, so after a failed one
     * it still holds the previous total.
     */
    public static String totaloutstanding = "";
    private Context context;
    private TopupReceiveCallback call;
    private String memberCode, fromDate, toDate;
    private String firmTag, codeTag, orderDateTag, orderAmtTag, payModeTag, topupDateTag, topupAmtTag;
    private String totalOSTag = "TOTALOS";

    public AsynctaskTopupList(Context context, TopupReceiveCallback call, String membercode, String fromdate, String todate, String firmtag,
                              String codetag, String orderdatetag, String orderamttag, String paymodetag, String topupdatetag,
                              String topupamttag) {
        this.context = context;
        this.call = call;
        memberCode = membercode;
        fromDate = fromdate;
        toDate = todate;
        firmTag = firmtag;
        codeTag = codetag;
        orderDateTag = orderdatetag;
        orderAmtTag = orderamttag;
        payModeTag = paymodetag;
        topupDateTag = topupdatetag;
        topupAmtTag = topupamttag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        final ArrayList<TopupReceiveListGeSe> list = listArray = new ArrayList<TopupReceiveListGeSe>();
        String req = sRequestClass.mrreq("GTL", "MEMBERCODE", memberCode, "FROMDATE", fromDate, "TODATE", toDate);
        AsyncTaskCommon.send(context, methodName, req, "312", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                if (ResponseString.getStcode().equals("0")) {
                    // getString throws when TOTALOS is missing, which skips the rows, the dialog
                    // closing and the callback below. Row columns use optString instead, which
                    // gives an empty string for a missing key rather than throwing.
                    totaloutstanding = mrresp.getString(totalOSTag);
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        TopupReceiveListGeSe topup = new TopupReceiveListGeSe();
                        topup.setFirmName(row.optString(firmTag));
                        topup.setMemberCode(row.optString(codeTag));
                        topup.setOrderDate(row.optString(orderDateTag));
                        topup.setOrderAmt(row.optString(orderAmtTag));
                        topup.setPaymentMode(row.optString(payModeTag));
                        topup.setTopupDate(row.optString(topupDateTag));
                        topup.setTopupAmt(row.optString(topupAmtTag));
                        list.add(topup);
                    }
                }
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
