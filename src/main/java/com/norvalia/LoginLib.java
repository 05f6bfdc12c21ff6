/*
 * Shows the progress dialog and sends the login request through AsyncTaskCommon. On status "0" it
 * copies the STMSG fields into the static ResponseString store, which later requests read. The
 * dialog is then closed and the status passed on, whatever the code.
 */
package com.norvalia;

import android.content.Context;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

/**
 * Sends the login request and, on success, keeps the member's details in ResponseString.
 */
public class LoginLib {

    private Context context;

    public LoginLib(Context context) {
        this.context = context;
    }

    /**
     * requestXml is the login request (sRequestClass.getLoginRequest) for userId and password. The
     * callback gets STCODE: "0" logged in, "2" the app version is too old, else refused with
     * ResponseString.getStmsg() as the reason.
     */
    public void callData(String tag, String transName, String userId, String password, String requestXml, final callback callback) {
        BasePage.showProgressDialog(context);
        AsyncTaskCommon.send(context, transName, requestXml, tag, new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                String stcode = ResponseString.getStcode();
                if (stcode.equals("0")) {
                    // getJSONObject throws when STMSG is missing or is not an object, and then the
                    // dialog close and the callback below are skipped. The opt calls give "" or 0
                    // for absent keys.
                    JSONObject m = mrresp.getJSONObject("STMSG");
                    ResponseString.setMobno(m.optString("MOBILENO"));
                    ResponseString.setSmspwd(m.optString("SMSPWD"));
                    ResponseString.setMemberId(m.optString("MEMBERID"));
                    ResponseString.setMemberCode(m.optString("MEMBERCODE"));
                    ResponseString.setFirmName(m.optString("FIRMNAME"));
                    ResponseString.setMemberType(m.optString("MEMBERTYPE"));
                    ResponseString.setRTLevel(m.optString("RTLEVEL"));
                    ResponseString.setBal(m.optString("BALANCE"));
                    ResponseString.setCommision(m.optString("DISCOUNT"));
                    ResponseString.setDMR(m.optInt("DMR"));
                    // Only the exact text "1" counts as true for ATS and SMSPIN; anything else,
                    // absence included, is false.
                    ResponseString.setATSStatus(m.optString("ATS").equals("1"));
                    ResponseString.setRequiredSmsPin(m.optString("SMSPIN").equals("1"));
                    ResponseString.setPGAvailable(m.optString("PG"));
                    ResponseString.setOTPStatus(m.optInt("OTPSTATUS"));
                    ResponseString.setNotifyKey(m.optString("NOTIFYKEY"));
                }
                // This runs for every status, so a refused login also clears the dialog.
                BasePage.closeProgressDialog();
                callback.run(stcode);
            }
        });
    }
}
