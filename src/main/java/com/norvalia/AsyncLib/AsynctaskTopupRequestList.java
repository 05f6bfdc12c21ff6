/*
 * Requests the "GTRL" list, which carries no parameters besides the request type, and turns each
 * row into a TRLDefaultGeSe with twelve columns whose JSON keys all come from the constructor.
 * onPreExecute shows the progress dialog, puts a fresh list into the static groupArray and sends
 * the request through AsyncTaskCommon.send. The reply fills the list only when ResponseString's
 * status code is "0", then closes the dialog and passes the list, possibly empty, to the
 * trlCallback.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.trlCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the pending top-up requests addressed to the user into groupArray, which the
 * TopupRequestList screen shows.
 */
public class AsynctaskTopupRequestList {

    /**
     * Emptied at the start of every request rather than when the reply arrives, so while a request
     * is outstanding, readers see an empty list.
     */
    public static ArrayList<TRLDefaultGeSe> groupArray = new ArrayList<TRLDefaultGeSe>();
    private Context context;
    private trlCallback call;
    private String firmTag, orderIdTag, orderAmtTag, codeTag, topupAmtTag, bankTag, payModeTag, discPerTag, discRsTag, orderDateTag, wtTag, wtnTag;

    public AsynctaskTopupRequestList(Context context, trlCallback call, String firmtag, String orderidtag, String orderamttag, String codetag,
                                     String topupamttag, String banktag, String paymodetag, String discpertag, String discrstag,
                                     String orderdatetag, String wttag, String wtntag) {
        this.context = context;
        this.call = call;
        firmTag = firmtag;
        orderIdTag = orderidtag;
        orderAmtTag = orderamttag;
        codeTag = codetag;
        topupAmtTag = topupamttag;
        bankTag = banktag;
        payModeTag = paymodetag;
        discPerTag = discpertag;
        discRsTag = discrstag;
        orderDateTag = orderdatetag;
        wtTag = wttag;
        wtnTag = wtntag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        final ArrayList<TRLDefaultGeSe> list = groupArray = new ArrayList<TRLDefaultGeSe>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GTRL"), "309", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // Each row is read with optString, so a key missing from a row leaves that field
                // as an empty string instead of dropping the row.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        TRLDefaultGeSe trl = new TRLDefaultGeSe();
                        trl.setFirmName(row.optString(firmTag));
                        trl.setOrderId(row.optString(orderIdTag));
                        trl.setOrderAmt(row.optString(orderAmtTag));
                        trl.setMemberCode(row.optString(codeTag));
                        trl.setTopupAmt(row.optString(topupAmtTag));
                        trl.setBankName(row.optString(bankTag));
                        trl.setPaymentMode(row.optString(payModeTag));
                        trl.setDiscPer(row.optString(discPerTag));
                        trl.setDiscRs(row.optString(discRsTag));
                        trl.setOrderDate(row.optString(orderDateTag));
                        trl.setWT(row.optString(wtTag));
                        trl.setWTN(row.optString(wtnTag));
                        list.add(trl);
                    }
                }
                // Runs on every reply this method receives, success or not, so the dialog opened
                // above is closed before the caller gets the list.
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
