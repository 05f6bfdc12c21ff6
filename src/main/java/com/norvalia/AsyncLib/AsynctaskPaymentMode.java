/*
 * Requests the payment modes, optionally under a progress dialog, and calls back with their names
 * from STMSG in reply order.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the payment modes. Their names are kept in paymentModeArray and passed to the callback.
 */
public class AsynctaskPaymentMode {

    /**
     * Replaced on each fetch; empty when STCODE is not 0.
     */
    public static ArrayList<String> paymentModeArray = new ArrayList<String>();
    private Context context;
    private ListCallback call;
    private String idTag, nameTag;
    private boolean progress;

    public AsynctaskPaymentMode(Context context, ListCallback call, String idtag, String nametag, boolean showProgress) {
        this.context = context;
        this.call = call;
        idTag = idtag;
        nameTag = nametag;
        progress = showProgress;
    }

    public void onPreExecute(String methodName) {
        if (progress)
            BasePage.showProgressDialog(context);
        // The field and the callback share this new list, and the field is reset before the
        // request goes out.
        final ArrayList<String> list = paymentModeArray = new ArrayList<String>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GPM"), "308", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                if (ResponseString.getStcode().equals("0")) {
                    // Only the name key is read; a row without it adds an empty string to the
                    // list.
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp))
                        list.add(row.optString(nameTag));
                }
                // Closed only if this task opened it; send's error paths close it in either case.
                if (progress)
                    BasePage.closeProgressDialog();
                call.run(list);
            }
        });
    }
}
