/*
 * Requests the recent recharges under a progress dialog and maps each STMSG row to a
 * LastRechargeGeSe, using JSON keys chosen by the caller. It calls back with the list, which is
 * also left in the static field.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the latest recharges into lastrechargeArray, which the LastRecharge screen shows.
 */
public class AsynctaskLastRecharge {

    /**
     * A new list replaces it on every fetch, so a list obtained earlier is not changed. It stays
     * empty when STCODE is not 0.
     */
    public static ArrayList<LastRechargeGeSe> lastrechargeArray = new ArrayList<LastRechargeGeSe>();
    private Context context;
    private LastRechargeCallback call;
    /**
     * JSON key names for each field, given by the caller.
     */
    private String trnNoTag, serNameTag, custNoTag, amtTag, statusTag, trnDateTag, oprIdTag, statusMsgTag;

    public AsynctaskLastRecharge(Context context, LastRechargeCallback call, String trnnotag, String sernametag, String custnotag, String amttag,
                                 String statustag, String trndatetag, String opridtag, String statusmsgtag, String seridtag, String sertypetag) {
        this.context = context;
        this.call = call;
        trnNoTag = trnnotag;
        serNameTag = sernametag;
        custNoTag = custnotag;
        amtTag = amttag;
        statusTag = statustag;
        trnDateTag = trndatetag;
        oprIdTag = opridtag;
        statusMsgTag = statusmsgtag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        // The final local copy lets the anonymous reply add to the same list the field now points
        // to.
        final ArrayList<LastRechargeGeSe> list = lastrechargeArray = new ArrayList<LastRechargeGeSe>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GLR"), "306", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // Other codes skip mapping but still close the dialog and call back with the empty
                // list.
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        LastRechargeGeSe lr = new LastRechargeGeSe();
                        lr.setTrnNo(row.optString(trnNoTag));
                        lr.setSerName(row.optString(serNameTag));
                        lr.setCustNo(row.optString(custNoTag));
                        lr.setAmt(row.optString(amtTag));
                        lr.setStatus(row.optString(statusTag));
                        lr.setTrnDate(row.optString(trnDateTag));
                        lr.setOprId(row.optString(oprIdTag));
                        lr.setStatusMsg(row.optString(statusMsgTag));
                        list.add(lr);
                    }
                }
                // The dialog opened in onPreExecute is closed before the callback runs.
                BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
