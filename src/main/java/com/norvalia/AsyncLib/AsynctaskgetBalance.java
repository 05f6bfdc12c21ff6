/*
 * Sends a balance or recharge request built by AsyncTaskCommon.request from the method name,
 * customer mobile, amount, wallet, message type and operator code. On status code "0" it stores
 * the returned balance and discount in ResponseString before calling back. The callback always
 * gets ResponseString's status message, so it reads the outcome from ResponseString.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

/**
 * Balance query ("GetBalance") or recharge ("MobileRecharge", "DTHRecharge", "PostpaidRecharge").
 * On success the new balance and discount are put into ResponseString before the callback.
 */
public class AsynctaskgetBalance {

    private Context context;
    private callback call;
    private String custMobile, msgType, oprCode, balTag, discTag;
    private double amount;
    private int wallet;
    private boolean progress;

    public AsynctaskgetBalance(Context context, callback call, String custmobile, double amt, int wall, String msgtype, String oprcode,
                               String baltag, String disctag, String showProgress) {
        this.context = context;
        this.call = call;
        custMobile = custmobile;
        amount = amt;
        wallet = wall;
        msgType = msgtype;
        oprCode = oprcode;
        balTag = baltag;
        discTag = disctag;
        // Any value other than "TRUE", in any letter case, such as "FALSE", turns the dialog off.
        progress = showProgress.equalsIgnoreCase("TRUE");
    }

    public void onPreExecute(String methodName) {
        if (progress)
            BasePage.showProgressDialog(context);
        // The amount goes as Java double text, so 10 becomes "10.0", and the wallet goes as a
        // decimal integer.
        String req = AsyncTaskCommon.request(methodName, custMobile, String.valueOf(amount), String.valueOf(wallet), msgType, oprCode);
        AsyncTaskCommon.send(context, methodName, req, "302", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                if (ResponseString.getStcode().equals("0")) {
                    ResponseString.setBal(mrresp.getString(balTag));
                    ResponseString.setCommision(mrresp.getString(discTag));
                }
                if (progress)
                    BasePage.closeProgressDialog();
                call.run(ResponseString.getStmsg());
            }
        });
    }
}
