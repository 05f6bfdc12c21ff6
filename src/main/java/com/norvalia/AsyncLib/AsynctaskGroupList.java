/*
 * Sends the group-list request without a progress dialog. On STCODE 0 it wipes the group table,
 * then for each STMSG row it builds a PatternGroupGeSe and inserts a row tagged with the user's
 * mobile number, before calling back with the list.
 */
package com.norvalia.AsyncLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.PGinterface;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the group list, replaces the locally stored group table with it (against the user's
 * mobile number) and passes the list to the callback.
 */
public class AsynctaskGroupList {

    private Context context;
    private PGinterface call;
    /**
     * JSON keys of the id and the name, supplied by the caller.
     */
    private String idTag, nameTag;

    public AsynctaskGroupList(Context context, PGinterface call, String idtag, String nametag) {
        this.context = context;
        this.call = call;
        idTag = idtag;
        nameTag = nametag;
    }

    public void onPreExecute(String methodName) {
        final ArrayList<PatternGroupGeSe> groupArray = new ArrayList<PatternGroupGeSe>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GGL"), "307", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // On any other code the table is kept as it was and the callback gets an empty
                // list.
                if (ResponseString.getStcode().equals("0")) {
                    DatabaseHelper db = new DatabaseHelper(context);
                    SQLiteDatabase sdb = db.getWritableDatabase();
                    // All old rows go first, so the table holds only this fetch; an STMSG without
                    // rows leaves it empty.
                    sdb.delete(DatabaseHelper.sqtable_GroupListInfo, null, null);
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        PatternGroupGeSe group = new PatternGroupGeSe();
                        group.setPatternId(row.optString(idTag));
                        group.setPatternName(row.optString(nameTag));
                        groupArray.add(group);

                        ContentValues values = new ContentValues();
                        // Each stored group carries the mobile number currently held in
                        // ResponseString.
                        values.put("MobileNo", ResponseString.getMobno());
                        values.put("GroupID", row.optString(idTag));
                        values.put("GroupName", row.optString(nameTag));
                        sdb.insert(DatabaseHelper.sqtable_GroupListInfo, null, values);
                    }
                    // Closed after the loop; the list is passed on below in either case.
                    db.close();
                }
                call.run(groupArray);
            }
        });
    }
}
