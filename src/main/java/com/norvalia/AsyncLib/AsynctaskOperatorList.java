/*
 * Fetches the operator list, optionally under a progress dialog. On STCODE 0 it clears the
 * operator table, and for each STMSG row it fills an OperatorListGeSe and inserts a matching table
 * row; then it calls back with the list. Six keys come from the caller, and two, the plans link
 * and the UB flag, are fixed.
 */
package com.norvalia.AsyncLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches all operators, replaces the local operator table with them and passes them to the
 * callback.
 */
public class AsynctaskOperatorList {

    private Context context;
    private operatorListCallback call;
    /**
     * JSON keys from the caller, used for both the bean and the table column.
     */
    private String idTag, nameTag, smsTag, typeTag, modeTag, oprTag;
    /**
     * Fixed keys read from every row alongside the caller's keys.
     */
    private String plansTag = "PLANS_LINK", ubTag = "UBSERVICES";
    /**
     * Whether this task opens and closes the progress dialog; with false, nothing is shown during
     * the fetch.
     */
    private boolean progress;

    public AsynctaskOperatorList(Context context, operatorListCallback call, String idtag, String nametag, String smstag, String typetag,
                                 String modetag, String oprtag, boolean showProgress) {
        this.context = context;
        this.call = call;
        idTag = idtag;
        nameTag = nametag;
        smsTag = smstag;
        typeTag = typetag;
        modeTag = modetag;
        oprTag = oprtag;
        progress = showProgress;
    }

    public void onPreExecute(String methodName) {
        if (progress)
            BasePage.showProgressDialog(context);
        final ArrayList<OperatorListGeSe> operatorArray = new ArrayList<OperatorListGeSe>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GSL"), "304", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // Other codes leave the stored operators untouched and call back with the empty
                // list.
                if (ResponseString.getStcode().equals("0")) {
                    DatabaseHelper db = new DatabaseHelper(context);
                    SQLiteDatabase sdb = db.getWritableDatabase();
                    // Wiped first, so after a successful fetch the table holds exactly the
                    // returned operators.
                    sdb.delete(DatabaseHelper.sqtable_OperatorList, null, null);
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        OperatorListGeSe opr = new OperatorListGeSe();
                        opr.setServiceId(row.optString(idTag));
                        opr.setServiceName(row.optString(nameTag));
                        opr.setSMSCode(row.optString(smsTag));
                        opr.setServiceType(row.optString(typeTag));
                        opr.setServicemode(row.optString(modeTag));
                        opr.setOprID(row.optString(oprTag));
                        opr.setPlansLink(row.optString(plansTag));
                        // optInt yields 0 when UBSERVICES is missing or not a number; for example,
                        // "1" gives 1 and "yes" gives 0.
                        opr.setUBFlag(row.optInt(ubTag));
                        operatorArray.add(opr);

                        ContentValues values = new ContentValues();
                        values.put("ServiceID", row.optString(idTag));
                        values.put("ServiceName", row.optString(nameTag));
                        values.put("SMSCode", row.optString(smsTag));
                        values.put("ServiceType", row.optString(typeTag));
                        values.put("ServiceMode", row.optString(modeTag));
                        values.put("OperatorID", row.optString(oprTag));
                        values.put("PLANS_LINK", row.optString(plansTag));
                        // Stored as an integer, the same value given to the bean's flag.
                        values.put("UBServices", row.optInt(ubTag));
                        sdb.insert(DatabaseHelper.sqtable_OperatorList, null, values);
                    }
                    db.close();
                }
                // Closes only a dialog this task opened; send's error paths close it regardless of
                // the flag.
                if (progress)
                    BasePage.closeProgressDialog();
                call.run(operatorArray);
            }
        });
    }
}
