/*
 * Serves both as the base screen class and as a helper object whose methods act on the Context
 * passed in. One static progress dialog is shared by every screen and every AsyncLib request:
 * showProgressDialog replaces it and closeProgressDialog dismisses and forgets it. Operator and
 * member lists are read from local DatabaseHelper tables into bean lists. Server calls (token,
 * version, states, logos, balance, outstanding, last recharges) go through AsyncTaskCommon.send
 * and read their outcome from ResponseString once the reply arrives. Balance changes reach the
 * home screen through a local broadcast.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Base screen of the app and its shared helpers: progress dialog, messages, permissions, the
 * SOAP envelope, the local lists (operators, members) and the small server calls every screen
 * needs. Also used as a plain helper object (new BasePage()), so instance helpers work on the
 * Context they are given.
 */
public class BasePage extends AppCompatActivity {

    /**
     * Holds the reason for the last failed checkSMSPin; a successful check leaves the old text in
     * place.
     */
    public static String ErrorSMSPin = "";
    /**
     * Copied once from Constants when the class loads, so changing it later does not change
     * Constants.
     */
    public static int connectTimeout = Constants.connectTimeout;
    /**
     * Only one dialog exists at a time across the whole app, whichever screen showed it.
     */
    private static Dialog progressDialog;

    public static void showProgressDialog(Context context) {
        // Closing first means a second request started while one is running replaces the dialog
        // rather than stacking a new one on top. The first reply to arrive then closes the dialog
        // shown for the second request.
        closeProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        // Not cancelable, so the back key cannot hide it; it goes away only through
        // closeProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            // the screen that showed it is already gone
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so a later call finds nothing to close and calling this
        // twice is harmless.
        progressDialog = null;
    }

    public static boolean showProgressDialogrunng() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * The icon names the kind of message (error / success); the toast shows the text only.
     */
    public static void toastValidationMessage(Context context, String message, int icon) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network counts as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; an empty list of permissions counts as all
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Tells the home screen that the balance in ResponseString has changed.
     */
    public static void updateHomeUI(Context context) {
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // for "home_bal_update" get it, with isBal true and isNews false.
        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal", true);
        intent.putExtra("isNews", false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * SOAP 1.2 envelope calling methodName with innerXml (XML-escaped) as its sRequest.
     */
    public String soapRequestdata(String innerXml, String methodName) {
        // & is escaped first so that the ampersands of the entities added after it are not escaped
        // again; for example, a<b&c becomes a&lt;b&amp;c. methodName is inserted unescaped as the
        // element name.
        String escaped = innerXml.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body><"
                + methodName + " xmlns=\"http://tempuri.org/\"><sRequest>" + escaped + "</sRequest></" + methodName
                + "></soap12:Body></soap12:Envelope>";
    }

    /**
     * Message for a failed request: the caller's code and what went wrong.
     */
    public String ErrorChecking(Context context, String errorCode, VolleyError error) {
        int message;
        // NoConnectionError is a subclass of NetworkError in Volley, so it has to be tested before
        // NetworkError, or it would get the general network message.
        if (error instanceof TimeoutError) {
            message = R.string.timeout;
        } else if (error instanceof NoConnectionError) {
            message = R.string.connection_error;
        } else if (error instanceof AuthFailureError) {
            message = R.string.networkAuth;
        } else if (error instanceof ServerError) {
            message = R.string.serverError;
        } else if (error instanceof NetworkError) {
            message = R.string.networkError;
        } else if (error instanceof ParseError) {
            message = R.string.error_occured;
        } else {
            message = R.string.error_occured;
        }
        // The code comes first, then two spaces, then the message text; for example, code 302 with
        // a timeout gives 302, two spaces and the timeout string.
        return errorCode + "  " + context.getResources().getString(message);
    }

    public void Updatetollfrg(String title) {
        // Does nothing when the screen has no action bar.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    public void Updatetolbarhome(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    /**
     * Checks the entered SMS PIN against the logged-in member's; on false ErrorSMSPin says why.
     */
    public boolean checkSMSPin(Context context, String smsPin) {
        // Null, empty or blank input gets the plsentersmspin message. Otherwise the trimmed input
        // is compared exactly, letter case included, with the stored PIN.
        if (smsPin == null || smsPin.trim().isEmpty()) {
            ErrorSMSPin = context.getResources().getString(R.string.plsentersmspin);
            return false;
        }
        if (!smsPin.trim().equals(ResponseString.getSmspwd())) {
            ErrorSMSPin = context.getResources().getString(R.string.pinentercorrect);
            return false;
        }
        return true;
    }

    /** Registers the receiver for the action once: a receiver that is already registered is not added again. */
    public void registerBroadCast(Context context, BroadcastReceiver receiver, String action) {
        // Unregistering first makes a repeat call harmless, since LocalBroadcastManager ignores a
        // receiver it does not hold. It also drops any other actions this receiver was registered
        // for, so the receiver ends up listening only to the last action given here.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterBroadCast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public boolean checkExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Operators of one service type from the local operator table, in table order.
     */
    public ArrayList<OperatorListGeSe> OperatorList(Context context, String serviceType, String prefix, String tag) {
        DatabaseHelper db = new DatabaseHelper(context);
        // The cursor is read and closed inside readOperators before the database is closed.
        ArrayList<OperatorListGeSe> list = readOperators(db.getParticularRecord(DatabaseHelper.sqtable_OperatorList, "ServiceType", serviceType));
        db.close();
        return list;
    }

    /**
     * Operators of the bill (UB) services when flag is true, of the other services when false.
     */
    public ArrayList<OperatorListGeSe> getUtilityServices(Context context, boolean flag) {
        DatabaseHelper db = new DatabaseHelper(context);
        ArrayList<OperatorListGeSe> list = readOperators(db.getParticularRecord(DatabaseHelper.sqtable_OperatorList, "UBServices", flag ? "1" : "0"));
        db.close();
        return list;
    }

    /**
     * Every operator, after a first entry "All" whose empty operator code asks for all of them.
     */
    public ArrayList<OperatorListGeSe> getAllOPeratorList(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        ArrayList<OperatorListGeSe> list = readOperators(db.getRecordList(DatabaseHelper.sqtable_OperatorList));
        db.close();
        OperatorListGeSe all = new OperatorListGeSe();
        all.setServiceName("All");
        all.setSMSCode("");
        all.setServiceId("");
        all.setOprID("");
        // Added after the table rows are read, so "All" always sits at index 0 and the table rows
        // start at index 1. Its service type, mode, plan link and bill flag are left unset.
        list.add(0, all);
        return list;
    }

    private ArrayList<OperatorListGeSe> readOperators(Cursor cur) {
        ArrayList<OperatorListGeSe> list = new ArrayList<OperatorListGeSe>();
        // An empty cursor makes moveToFirst false, which gives an empty list; the do-while reads
        // the first row before moving on.
        if (cur.moveToFirst()) {
            do {
                OperatorListGeSe opr = new OperatorListGeSe();
                opr.setServiceId(cur.getString(cur.getColumnIndex("ServiceID")));
                opr.setServiceName(cur.getString(cur.getColumnIndex("ServiceName")));
                opr.setSMSCode(cur.getString(cur.getColumnIndex("SMSCode")));
                opr.setServiceType(cur.getString(cur.getColumnIndex("ServiceType")));
                opr.setServicemode(cur.getString(cur.getColumnIndex("ServiceMode")));
                opr.setOprID(cur.getString(cur.getColumnIndex("OperatorID")));
                opr.setPlansLink(cur.getString(cur.getColumnIndex("PLANS_LINK")));
                // UBServices is the only column read as an int; the rest are read as strings.
                opr.setUBFlag(cur.getInt(cur.getColumnIndex("UBServices")));
                list.add(opr);
            } while (cur.moveToNext());
        }
        // Closed here, so callers must not reuse the cursor.
        cur.close();
        return list;
    }

    /**
     * The members below the logged-in one, from the local member table.
     */
    public ArrayList<MemebrListGeSe> GetList(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        Cursor cur = db.getRecordList(DatabaseHelper.sqtable_ChildUserInfo);
        ArrayList<MemebrListGeSe> list = new ArrayList<MemebrListGeSe>();
        if (cur.moveToFirst()) {
            do {
                MemebrListGeSe member = new MemebrListGeSe();
                member.setMemebrName(cur.getString(cur.getColumnIndex("MemberName")));
                member.setMemberCode(cur.getString(cur.getColumnIndex("MemberCode")));
                member.setMemberId(cur.getString(cur.getColumnIndex("MemberId")));
                member.setFirmName(cur.getString(cur.getColumnIndex("FirmName")));
                member.setMobileNo(cur.getString(cur.getColumnIndex("MobileNumber")));
                member.setCommision(cur.getString(cur.getColumnIndex("Commision")));
                member.setBalance(cur.getString(cur.getColumnIndex("Balance")));
                member.setDMRBal(cur.getString(cur.getColumnIndex("DMRBal")));
                list.add(member);
            } while (cur.moveToNext());
        }
        cur.close();
        db.close();
        return list;
    }

    /**
     * Member suggestions: every member of the local member table (callers pass an empty filter).
     */
    public ArrayList<AutocompletetextviewGeSe> GetList(Context context, String filter) {
        DatabaseHelper db = new DatabaseHelper(context);
        Cursor cur = db.getRecordList(DatabaseHelper.sqtable_ChildUserInfo);
        ArrayList<AutocompletetextviewGeSe> list = new ArrayList<AutocompletetextviewGeSe>();
        if (cur.moveToFirst()) {
            do {
                AutocompletetextviewGeSe item = new AutocompletetextviewGeSe();
                item.setAfirm(cur.getString(cur.getColumnIndex("FirmName")));
                item.setAmob(cur.getString(cur.getColumnIndex("MobileNumber")));
                item.setAmcode(cur.getString(cur.getColumnIndex("MemberCode")));
                item.setAname(cur.getString(cur.getColumnIndex("MemberName")));
                list.add(item);
            } while (cur.moveToNext());
        }
        cur.close();
        db.close();
        return list;
    }

    /**
     * Months are 1-based. A from date after the to date is refused with a message.
     */
    public boolean validateDate(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay, String mode) {
        // Packs each date into one number with year, month and day in separate decimal places,
        // which orders correctly because month*100+day stays below 10000. For example, 31 January
        // gives year*10000+131 and 1 February gives year*10000+201 in the same year, so that range
        // is accepted.
        int from = fromYear * 10000 + fromMonth * 100 + fromDay;
        int to = toYear * 10000 + toMonth * 100 + toDay;
        // Only the mode "validatebothFromToDate" is checked, and any other mode returns true
        // whatever the dates. Equal dates pass.
        if (mode.equals("validatebothFromToDate") && from > to) {
            toastValidationMessage(context, "From date should not be greater than to date", R.drawable.error);
            return false;
        }
        return true;
    }

    /**
     * Phone number of the contact picked (a phone entry), digits only, at most the last 10.
     */
    public String getContactData(Intent data) {
        String number = "";
        Uri uri = data.getData();
        Cursor cur = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst())
                number = cur.getString(0).replaceAll("[^0-9]", "");
            cur.close();
        }
        if (number.length() > 10)
            number = number.substring(number.length() - 10);
        return number;
    }

    public Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not an image it can decode.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Saves the Base64 image as DCIM/&lt;app name&gt;/fileName (data directory without external
     * storage) in the given format (".jpg"/".jpeg" or ".png").
     */
    public File saveToFileAndUri(String base64String, String fileName, String format) throws Exception {
        Bitmap bitmap = decodeBase64(base64String);
        File folder = new File(imageBaseDir(), CommonSettingGeSe.getAppName());
        // mkdirs does nothing when the folder is already there.
        folder.mkdirs();
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        // Any format except ".png", in any letter case, gives JPEG at quality 90; PNG ignores the
        // quality. The format is not added to fileName, which is used as given.
        bitmap.compress(format.equalsIgnoreCase(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        out.flush();
        out.close();
        return file;
    }

    private File imageBaseDir() {
        return checkExternalStorage() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : Environment.getDataDirectory();
    }

    /**
     * Sends the push-messaging token held in the session to the server (DoUpdateToken).
     */
    public void sendTokenToServer(final Context context, final SessionManage session, final boolean successDialog, final boolean progressNeed) throws Exception {
        if (progressNeed)
            showProgressDialog(context);
        String req = sRequestClass.mrreq("UTK", "NOTIFYKEY", session.getToken());
        AsyncTaskCommon.send(context, "DoUpdateToken", req, "401", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                // The dialog is closed before the result is looked at, so it goes away on success
                // and failure alike.
                if (progressNeed)
                    closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    // The session is marked only on status code "0". A failure leaves the token
                    // status unchanged and shows the server's message as a toast.
                    session.setTokenStatus(true);
                    if (successDialog) {
                        new AlertDialog.Builder(context)
                                .setTitle(CommonSettingGeSe.getAppName())
                                .setMessage(ResponseString.getStmsg())
                                .setPositiveButton("Ok", null)
                                .show();
                    }
                } else {
                    toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                }
            }
        });
    }

    /**
     * Asks the server for the current app version; a newer one is offered from the store.
     */
    public void checkUpdates(final Context context, final double versionCode) {
        AsyncTaskCommon.send(context, "GetAppVersion", sRequestClass.mrreq("GAV"), "402", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                if (!ResponseString.getStcode().equals("0"))
                    return;
                // On success, STMSG holds an object with VERSIONCODE, VERSIONNAME and FORCE rather
                // than a text message.
                JSONObject version = mrresp.getJSONObject("STMSG");
                // VERSIONCODE is parsed as a double, and a server value equal to or below the
                // installed versionCode shows nothing, so only a strictly newer one prompts. A
                // value that does not parse throws here.
                if (Double.parseDouble(version.getString("VERSIONCODE")) <= versionCode)
                    return;
                // Only "1" makes the update forced: the dialog then cannot be cancelled and has no
                // Later button, which leaves Update as the only way out.
                boolean force = version.optString("FORCE").equals("1");
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(CommonSettingGeSe.getAppName())
                        .setMessage("A new version " + version.optString("VERSIONNAME") + " is available. Please update the app.")
                        .setCancelable(!force)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the store page for this app's own package through a
                                // market: URI.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                            }
                        });
                if (!force)
                    builder.setNegativeButton("Later", null);
                builder.show();
            }
        });
    }

    /**
     * Loads the states from the server into the local state table.
     */
    public void GetStateList(final Context context) throws Exception {
        AsyncTaskCommon.send(context, "GetStateList", sRequestClass.mrreq("GSTL"), "403", new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) {
                if (!ResponseString.getStcode().equals("0"))
                    return;
                DatabaseHelper db = new DatabaseHelper(context);
                // Old rows are deleted only after a successful reply, so a failed call keeps the
                // previous states, and on success the table holds exactly the rows just received.
                db.deleteData(DatabaseHelper.sqtable_StateList);
                for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                    ContentValues values = new ContentValues();
                    // optString stores an empty string for a missing STATEID or STATENAME instead
                    // of skipping the row.
                    values.put("StateID", row.optString("STATEID"));
                    values.put("StateName", row.optString("STATENAME"));
                    db.getWritableDatabase().insert(DatabaseHelper.sqtable_StateList, null, values);
                }
                db.close();
            }
        });
    }

    /**
     * Fetches an operator logo and saves it where the screens look for it:
     * DCIM/&lt;app name&gt;/&lt;imageName&gt;.jpg, or &lt;serviceId&gt;.jpg when imageName is "0".
     * A logo the server does not hold is silently left out.
     */
    public void requestForImageDownload(Context context, String serviceId, String imageName, String tag) {
        // With imageName "0" the file is named after serviceId, so service 12 gives 12.jpg; the
        // request still sends "0" as IMAGENAME.
        final String name = imageName.equals("0") ? serviceId : imageName;
        // Chosen when the call is made, not when the reply arrives, so a storage change in between
        // does not move the file.
        final File folder = new File(imageBaseDir(), CommonSettingGeSe.getAppName());
        String req = sRequestClass.mrreq("GOI", "SERID", serviceId, "IMAGENAME", imageName);
        AsyncTaskCommon.send(context, "GetOperatorImage", req, tag, new AsyncTaskCommon.Reply() {
            public void run(JSONObject mrresp) throws Exception {
                if (!ResponseString.getStcode().equals("0"))
                    return;
                // The decoded bytes are written as they are, with no re-encoding, under a .jpg
                // name whatever their real format; an existing file of that name is overwritten.
                byte[] image = Base64.decode(mrresp.getJSONObject("STMSG").getString("IMAGE"), Base64.DEFAULT);
                folder.mkdirs();
                FileOutputStream out = new FileOutputStream(new File(folder, name + ".jpg"));
                out.write(image);
                out.close();
            }
        });
    }

    /**
     * Shows a member's outstanding and main balance as the server holds them (GetMemberOutstanding).
     */
    public void showMemberOutstanding(String memberCode, final TextView outstanding, final TextView balance) {
        // Uses this screen as the Context, unlike BalanceFetch; the 1 and the column keys are
        // passed straight to AsynctaskMemberOutstanding.
        new AsynctaskMemberOutstanding(this, new MOutstandingCallback() {
            public void run(ArrayList<MOutstandingGeSe> data) {
                // Only the first entry is shown, and a success with no entries is handled like a
                // failure, showing the server's message.
                if (ResponseString.getStcode().equals("0") && !data.isEmpty()) {
                    outstanding.setText(data.get(0).getOutstanding());
                    balance.setText(data.get(0).getBalance());
                } else {
                    toastValidationMessage(BasePage.this, ResponseString.getStmsg(), R.drawable.error);
                }
            }
        }, memberCode, 1, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");
    }

    /**
     * Refreshes the balance after a payment on this screen.
     */
    public void setBalance() {
        // Uses this screen as the Context, while BalanceFetch uses the application object.
        getBalance(this);
    }

    /**
     * Refreshes the balance; usable on a screen object that was never started.
     */
    public void BalanceFetch() {
        getBalance(AppController.getInstance());
    }

    private static void getBalance(final Context context) {
        // Runs with no progress dialog, an empty mobile, amount 0.0 and wallet 0.
        // AsynctaskgetBalance stores the new balance in ResponseString before this callback runs,
        // so the broadcast sent here finds it already updated.
        new AsynctaskgetBalance(context, new callback() {
            public void run(String result) {
                if (ResponseString.getStcode().equals("0"))
                    updateHomeUI(context);
            }
        }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "FALSE").onPreExecute("GetBalance");
    }

    /**
     * Shows the latest recharges (or the server's message) in a dialog.
     */
    public void lastRechargeStatus(final Context context) {
        // Checked before any request, so no dialog or network call starts offline.
        if (!isInternetConnected(context)) {
            toastValidationMessage(context, context.getResources().getString(R.string.checkinternet), R.drawable.error);
            return;
        }
        new AsynctaskLastRecharge(context, new LastRechargeCallback() {
            public void run(ArrayList<LastRechargeGeSe> data) {
                String message;
                if (ResponseString.getStcode().equals("0")) {
                    StringBuilder sb = new StringBuilder();
                    for (LastRechargeGeSe lr : data) {
                        // Each recharge gives four lines (the date; service and customer number;
                        // Rs amount and status; Txn No and number) followed by a blank line.
                        sb.append(lr.getTrnDate()).append("\n").append(lr.getSerName()).append("  ").append(lr.getCustNo())
                                .append("\nRs ").append(lr.getAmt()).append("  ").append(lr.getStatus())
                                .append("\nTxn No ").append(lr.getTrnNo()).append("\n\n");
                    }
                    // trim removes the trailing blank lines of the last entry, and a successful
                    // reply with no entries shows an empty message.
                    message = sb.toString().trim();
                } else {
                    message = ResponseString.getStmsg();
                }
                new AlertDialog.Builder(context)
                        .setTitle(CommonSettingGeSe.getAppName())
                        .setMessage(message)
                        .setPositiveButton("Ok", null)
                        .show();
            }
        }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").onPreExecute("GetLastRecharge");
    }
}
