/*
 * Requests the member list with no progress dialog. On STCODE 0 it clears the local member table,
 * and for each STMSG row it fills a MemebrListGeSe and inserts the same eight values as a table
 * row; then it calls back with the list. Both the bean and the row read the JSON through keys
 * given by the caller.
 */
package com.norvalia.AsyncLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches the members directly below the user, replaces the local member table with them and
 * passes them to the callback.
 */
public class AsynctaskMemberList {

    private Context context;
    private MemberListCallback call;
    /**
     * JSON keys for each member field; the same key feeds both the bean and the table column.
     */
    private String firmTag, nameTag, mobileTag, commTag, balTag, idTag, codeTag, dmrTag;

    public AsynctaskMemberList(Context context, MemberListCallback call, String firmtag, String nametag, String mobiletag, String commtag,
                               String baltag, String idtag, String codetag, String dmrtag) {
        this.context = context;
        this.call = call;
        firmTag = firmtag;
        nameTag = nametag;
        mobileTag = mobiletag;
        commTag = commtag;
        balTag = baltag;
        idTag = idtag;
        codeTag = codetag;
        dmrTag = dmrtag;
    }

    public void onPreExecute(String methodName) {
        // Local to this call, so each fetch returns a fresh list and nothing is kept in a static
        // field.
        final ArrayList<MemebrListGeSe> memberArray = new ArrayList<MemebrListGeSe>();
        AsyncTaskCommon.send(context, methodName, sRequestClass.mrreq("GMLS"), "305", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // On another code the stored members stay untouched and the callback gets the
                // empty list.
                if (ResponseString.getStcode().equals("0")) {
                    DatabaseHelper db = new DatabaseHelper(context);
                    SQLiteDatabase sdb = db.getWritableDatabase();
                    // Cleared before the inserts, so the table never mixes this fetch with an
                    // earlier one. A reply without rows leaves it empty.
                    sdb.delete(DatabaseHelper.sqtable_ChildUserInfo, null, null);
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        MemebrListGeSe member = new MemebrListGeSe();
                        member.setMemebrName(row.optString(nameTag));
                        member.setMemberCode(row.optString(codeTag));
                        member.setMemberId(row.optString(idTag));
                        member.setFirmName(row.optString(firmTag));
                        member.setMobileNo(row.optString(mobileTag));
                        member.setCommision(row.optString(commTag));
                        member.setBalance(row.optString(balTag));
                        member.setDMRBal(row.optString(dmrTag));
                        memberArray.add(member);

                        // Column names of the member table; optString stores an empty string for
                        // any key the row lacks.
                        ContentValues values = new ContentValues();
                        values.put("MemberId", row.optString(idTag));
                        values.put("MemberCode", row.optString(codeTag));
                        values.put("MemberName", row.optString(nameTag));
                        values.put("FirmName", row.optString(firmTag));
                        values.put("MobileNumber", row.optString(mobileTag));
                        values.put("Commision", row.optString(commTag));
                        values.put("Balance", row.optString(balTag));
                        values.put("DMRBal", row.optString(dmrTag));
                        sdb.insert(DatabaseHelper.sqtable_ChildUserInfo, null, values);
                    }
                    // Closed once, after every row has been inserted.
                    db.close();
                }
                // Runs after the database work, so the list and the table match when the callback
                // receives the list.
                call.run(memberArray);
            }
        });
    }
}
