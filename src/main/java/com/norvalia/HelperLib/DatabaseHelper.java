/*
 * Creates and upgrades an SQLite file of nine cache tables, with small helpers to clear, fill and
 * query them. Every helper opens the database through getReadableDatabase or getWritableDatabase,
 * so the first call creates the file and runs onCreate, or runs onUpgrade when the version has
 * risen. Callers close the cursors they get back.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;

import java.util.ArrayList;

/**
 * The app's local database. Name and version come from CommonSettingGeSe, so the settings must be
 * made before the first helper is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String sqtable_UserInfo = "sqtable_UserInfo";
    public static final String sqtable_ThemeInfo = "sqtable_ThemeInfo";
    public static final String sqtable_OTPStatus = "sqtable_OTPStatus";
    public static final String sqtable_OldChat = "sqtable_OldChat";
    public static final String sqtable_PatternListInfo = "sqtable_PatternListInfo";
    public static final String sqtable_GroupListInfo = "sqtable_GroupListInfo";
    public static final String sqtable_OperatorList = "sqtable_OperatorList";
    public static final String sqtable_ChildUserInfo = "sqtable_ChildUserInfo";
    public static final String sqtable_StateList = "sqtable_StateList";

    /**
     * onCreate runs these in this order. A plain CREATE TABLE without IF NOT EXISTS fails if the
     * table is already there, and no table has a key, so identical rows can repeat.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE " + sqtable_UserInfo + " (UserID TEXT, Password TEXT)",
            "CREATE TABLE " + sqtable_ThemeInfo + " (Themename TEXT)",
            "CREATE TABLE " + sqtable_OTPStatus + " (MobileNumber TEXT)",
            "CREATE TABLE " + sqtable_OldChat + " (ChatID TEXT, Message TEXT, ChatDate INTEGER)",
            "CREATE TABLE " + sqtable_PatternListInfo + " (MobileNo TEXT, PatternID TEXT, PatternName TEXT)",
            "CREATE TABLE " + sqtable_GroupListInfo + " (MobileNo TEXT, GroupID TEXT, GroupName TEXT)",
            "CREATE TABLE " + sqtable_OperatorList + " (ServiceID TEXT, ServiceName TEXT, SMSCode TEXT, ServiceType TEXT, ServiceMode TEXT,"
                    + " OperatorID TEXT, PLANS_LINK TEXT, UBServices INTEGER)",
            "CREATE TABLE " + sqtable_ChildUserInfo + " (MemberId TEXT, MemberCode TEXT, MemberName TEXT, FirmName TEXT, MobileNumber TEXT,"
                    + " Commision TEXT, Balance TEXT, DMRBal TEXT)",
            "CREATE TABLE " + sqtable_StateList + " (StateID TEXT, StateName TEXT)"
    };

    public DatabaseHelper(Context context) {
        // Name and version are read on every construction; raising the version makes the next open
        // call onUpgrade, which drops all cached rows.
        super(context, CommonSettingGeSe.getDatabaseName(), null, CommonSettingGeSe.getDatabaseVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    /**
     * The tables only cache what the server or the user gave, so a new version starts them afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Must name every table in CREATE_TABLES: a table left off survives, and the onCreate call
        // below then fails on its CREATE TABLE.
        String[] tables = {sqtable_UserInfo, sqtable_ThemeInfo, sqtable_OTPStatus, sqtable_OldChat, sqtable_PatternListInfo,
                sqtable_GroupListInfo, sqtable_OperatorList, sqtable_ChildUserInfo, sqtable_StateList};
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public void deleteData(String tableName) {
        // A null where clause removes every row; the table itself stays.
        getWritableDatabase().delete(tableName, null, null);
    }

    /**
     * Appends one row per list item, all with the same mobile number. Nothing is removed first, so
     * saving the same list twice doubles it, and each insert runs on its own, outside any
     * transaction.
     */
    public void savePatternListInfo(String tableName, String mobileNo, ArrayList<PatternGroupGeSe> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (PatternGroupGeSe item : list) {
            ContentValues values = new ContentValues();
            values.put("MobileNo", mobileNo);
            values.put("PatternID", item.getPatternId());
            values.put("PatternName", item.getPatternName());
            db.insert(tableName, null, values);
        }
    }

    /**
     * Deletes the chat messages older than offset hours from now (offset is negative, e.g. -24).
     */
    public void deleteChatRecords(String tableName, int offset) {
        // The L suffixes keep the product in long arithmetic, so a large offset cannot wrap an
        // int. Example: offset -24 gives now minus 86,400,000 ms.
        long limit = System.currentTimeMillis() + offset * 60L * 60L * 1000L;
        // The bound text meets an INTEGER column, so SQLite compares it as a number; rows stamped
        // exactly at the limit stay.
        getWritableDatabase().delete(tableName, "ChatDate < ?", new String[]{String.valueOf(limit)});
    }

    public Cursor getRecordList(String tableName) {
        return getReadableDatabase().query(tableName, null, null, null, null, null, null);
    }

    public void insertLoginDetail(String userId, String password) {
        ContentValues values = new ContentValues();
        values.put("UserID", userId);
        values.put("Password", password);
        // Adds a row on each call; an earlier saved login is not replaced.
        getWritableDatabase().insert(sqtable_UserInfo, null, values);
    }

    public Cursor getParticularRecord(String tableName, String columnName, String value) {
        // Only the value is bound; columnName is pasted into the clause, so it must be a real
        // column name.
        return getReadableDatabase().query(tableName, null, columnName + " = ?", new String[]{value}, null, null, null);
    }

    /**
     * Runs the given SELECT statement; tableName names the table it reads.
     */
    public Cursor getData(String rawSql, String tableName) {
        // No bind arguments are passed, so the statement must carry its own values.
        return getReadableDatabase().rawQuery(rawSql, null);
    }
}
