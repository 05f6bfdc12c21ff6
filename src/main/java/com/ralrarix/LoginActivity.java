/*
 * Drives the sign-in screen. onCreate stores the shared app settings, asks for storage,
 * notification and location permissions, loads any remembered credentials and theme from the local
 * database, and wires the buttons. A login click checks both fields, then saves or clears the
 * remembered row. It fetches the device location and only then builds the request and hands it to
 * LoginRequest. LoginRequest reads the reply status to register a push token, show the OTP dialog
 * or open HomePage. The user and pwd fields carry the entered values from the click handler into
 * LoginRequest.
 */
package com.ralrarix;

import android.Manifest;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.LoginLib;
import com.norvalia.SystemBarUtils;
import com.norvalia.location.LocationPermissionActivity;
import com.norvalia.sRequestClass;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;

/**
 * Extends LocationPermissionActivity so that instantFetchLocation can hold back the login request
 * until a location fix arrives.
 */
public class LoginActivity extends LocationPermissionActivity {

    private static final String TAG = "121";
    EditText txtUserId;
    EditText txtPassword;
    CheckBox chkRem;
    File extBaseDir;
    BaseActivity ba;
    TextView tvenquiry, footer, forgot_pwd;
    LinearLayout loginlayout;
    /**
     * These are public static, so other classes can reach them, but both are closed in onCreate
     * once their first row is read.
     */
    public static Cursor c, c2;
    DatabaseHelper db = null;
    /**
     * Filled first from the remembered row in onCreate, then overwritten from the fields just
     * before the request. LoginRequest passes both to LoginLib.callData.
     */
    String user;
    String pwd;
    int AppVersionCode;
    String PhoneModel;
    String AndroidVersion;
    /**
     * A password may not contain a single quote, a double quote or a space; both the text watcher
     * and the login click check against this list.
     */
    char[] chars = {'\'', '"',' '};
    SessionManage session;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press never exits.
     */
    private long backpresstime;
    String stcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SystemBarUtils.applySystemBarPadding(this);

        // These settings are stored before anything reads them: the footer text below is built
        // from getVersion and the media folder name from getAppName.
        CommonSettingGeSe.setDatabaseVersion(20);
        CommonSettingGeSe.setDatabaseName(BaseActivity.DBNAME);
        CommonSettingGeSe.setDatabasePath(BaseActivity.DB_PATH);
        CommonSettingGeSe.setApplicationID(BuildConfig.APPLICATION_ID);
        CommonSettingGeSe.setAppName(getResources().getString(R.string.app_name));
        CommonSettingGeSe.setURL("https://www.recharge-portal.example/mRechargeWSA/");
        CommonSettingGeSe.setAppIcon(R.drawable.icon);
        CommonSettingGeSe.setVersion(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")");


        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so it joins
        // the request only on those releases.
        String[] permission;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        // The whole set is requested with request code 1 when BasePage.hasPermissions reports
        // false. The screen keeps building without waiting for the answer.
        if (!BasePage.hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission,
                        1);
        }

        db = new DatabaseHelper(this);
        db.deleteChatRecords(DatabaseHelper.sqtable_OldChat, -24);
        c = db.getRecordList(DatabaseHelper.sqtable_UserInfo);

        c2 = db.getRecordList(DatabaseHelper.sqtable_ThemeInfo);
        // ba is created with new rather than started as an activity; it is used here for
        // checkExternalStorage and later for logout.
        ba = new BaseActivity();

        PhoneModel = android.os.Build.MODEL;
        AndroidVersion = android.os.Build.VERSION.RELEASE;
        AppVersionCode = BuildConfig.VERSION_CODE;

        loginlayout = (LinearLayout) findViewById(R.id.btn);
        txtUserId = (EditText) findViewById(R.id.etusername);
        txtPassword = (EditText) findViewById(R.id.edtpassword);
        forgot_pwd = (TextView) findViewById(R.id.forgot_password);
        chkRem = (CheckBox) findViewById(R.id.chkRem);
        footer = (TextView) findViewById(R.id.footer_login);


        tvenquiry = (TextView) findViewById(R.id.enquiry);

        footer.setText("Version: " + CommonSettingGeSe.getVersion());

        session = new SessionManage(this);
        // This screen stays under the session's screens: the bill screen's menu logs out through it.
        registerBroadCast(this, drawer_menu, "drawer_menu");

        // Only warns while typing: it shows a toast but leaves the text as it is, so the click
        // handler repeats the check and blocks the request. For example, typing "ab c" toasts at
        // the space and again on every later change while the space remains.
        txtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String temp = s.toString();

                Boolean found = false;
                for(char ch:chars){
                    if (temp.contains(Character.toString(ch))){
                        found =true;
                    }
                }

                if(found){
                    BasePage.toastValidationMessage
                            (LoginActivity.this, getResources().getString(R.string.pwd_errormsg),
                            com.norvalia.R.drawable.error);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The base for the app-named folder is the public DCIM directory when external storage is
        // available, otherwise the data directory.
        if (ba.checkExternalStorage()) {
            extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            extBaseDir = Environment.getDataDirectory();
        }

        File folder = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName());
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        // A failed mkdirs is tried once more; if that also fails, the screen carries on without
        // the folder.
        if (!success) {
            success = folder.mkdirs();
        }

        // A remembered row fills both fields and ticks the box, so the user can log in with one
        // tap. Only the first row is read, and the click handler keeps the table to at most one
        // row.
        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                user = c.getString(c.getColumnIndex("UserID"));
                pwd = c.getString(c.getColumnIndex("Password"));
                txtUserId.setText(user);
                txtPassword.setText(pwd);
                chkRem.setChecked(true);
            }
        }
        c.close();

        // The stored theme name, if any, is copied into the static Constants.themeDetail.
        if (c2 != null) {
            if (c2.moveToFirst()) {
                Constants.themeDetail = c2.getString(c2.getColumnIndex("Themename"));
            }
        }
        c2.close();

        footer.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Opens BaseActivity.footer_url in whatever app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(BaseActivity.footer_url));
                startActivity(browserIntent);

            }

        });

        loginlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checks run in order. Each failure shows a toast, focuses the field where
                // relevant and returns, so invalid input never reaches the database write or the
                // request.
                if (txtUserId.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(LoginActivity.this,
                            getResources().getString(R.string.plsenteruseid), com.norvalia.R.drawable.error);
                    txtUserId.requestFocus();
                    return;
                }

                if (txtPassword.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(LoginActivity.this,
                            getResources().getString(R.string.plsenterpassword), com.norvalia.R.drawable.error);
                    txtPassword.requestFocus();
                    return;
                }

                if (txtPassword.getText().toString().length()>0) {
                   for(char ch:chars) {
                        if (txtPassword.getText().toString().contains(Character.toString(ch))) {

                            BasePage.toastValidationMessage
                                    (LoginActivity.this, getResources().getString(R.string.pwd_errormsg),
                                            com.norvalia.R.drawable.error);
                            return;
                        }
                    }

                }

                Boolean iserror =false;
                if(txtUserId.getText().toString().length()!=0) {

                    // Every character of the user ID must be a letter or digit. For example,
                    // "ab_12" fails on '_' and shows uid_error. Character.isLetterOrDigit also
                    // accepts non-Latin letters and digits.
                    for (int i = 0; i < txtUserId.getText().toString().length(); i++) {

                        if(!Character.isLetterOrDigit(txtUserId.getText().toString().charAt(i))) {
                            iserror = true;
                        }
                    }

                    if (iserror) {
                        BasePage.toastValidationMessage
                                (LoginActivity.this, getResources().getString(R.string.uid_error),
                                        com.norvalia.R.drawable.error);
                        txtUserId.requestFocus();
                        return;
                    }
                }
                // Deleting before inserting keeps at most one remembered row, which is the row
                // onCreate reads. An unticked box wipes any earlier row.
                if (chkRem.isChecked()) {
                    db.deleteData(DatabaseHelper.sqtable_UserInfo);
                    db.insertLoginDetail(txtUserId.getText().toString(), txtPassword.getText().toString());

                } else {
                    db.deleteData(DatabaseHelper.sqtable_UserInfo);
                }

                user = txtUserId.getText().toString();
                pwd = txtPassword.getText().toString();

                // The progress dialog opens before the location fetch and closes in its callback
                // whatever the outcome. LoginRequest's success and error branches call
                // closeProgressDialog again.
                if (BaseActivity.isInternetConnected(LoginActivity.this)) {
                    BasePage.showProgressDialog(LoginActivity.this);
                    instantFetchLocation(new LocationPermissionActivity.OnLocationFetchListener() {
                        @Override
                        public void onFetchLoc(boolean isSuccess, String msg) {
                            BasePage.closeProgressDialog();
                            // Only a successful location fix leads to the request. On failure the
                            // listener's message is shown, but an empty message means nothing is
                            // shown at all.
                            if (isSuccess) {
                                String res;
                                // A stored OTP status for this user sends flag 0, otherwise 1
                                Cursor otpCursor = db.getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", user);
                                if (otpCursor != null && otpCursor.getCount() > 0) {
                                    res = sRequestClass.getLoginRequest(user, pwd, PhoneModel, AndroidVersion, AppVersionCode, 0);
                                } else {
                                    res = sRequestClass.getLoginRequest(user, pwd, PhoneModel, AndroidVersion, AppVersionCode, 1);
                                }
                                otpCursor.close();
                                // The built request goes through LoginRequest under the
                                // transaction name DoLogin.
                                LoginRequest(LoginActivity.this, res, "DoLogin");
                            } else {
                                if (!msg.isEmpty()) {
                                    BasePage.toastValidationMessage
                                            (LoginActivity.this, msg, com.norvalia.R.drawable.error);

                                }
                            }
                        }
                    });
                } else {
                    BasePage.toastValidationMessage
                            (LoginActivity.this, getResources().getString(com.norvalia.R.string.checkinternet),
                                    com.norvalia.R.drawable.error);
                }
            }

        });
        tvenquiry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishes this screen before opening Enquiry, so login is not kept beneath it.
                // The slide animation matches the other transitions.
                LoginActivity.this.finish();
                Intent intent = new Intent(LoginActivity.this, Enquiry.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            }
        });

        forgot_pwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Follows the same pattern as the enquiry link, opening ForgetPwd instead.
                LoginActivity.this.finish();
                Intent intent = new Intent(LoginActivity.this, ForgetPwd.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            }
        });

    }

    /**
     * Sends pReq through LoginLib.callData with the current user and pwd, then branches on the
     * status string the callback receives. A status of 0 means success, 2 opens the store page,
     * and anything else shows ResponseString's message.
     */
    public void LoginRequest(Context context, String pReq, String transName) {

        LoginLib loginLib = new LoginLib(LoginActivity.this);
        loginLib.callData(TAG, transName, user, pwd, pReq, new callback() {
            @Override
            public void run(String status) {

                try {

                    if (status.equalsIgnoreCase("0")) {
                        // With no token recorded in the session, a fresh push token is fetched,
                        // saved and sent to the server. The fetch is asynchronous, so the
                        // navigation below goes ahead without waiting for it.
                        if (!session.getTokenStatus()) {
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(Task<String> task) {

                                            // a failed fetch sends nothing; the next login asks again
                                            if (!task.isSuccessful()) return;
                                            String tokenNo = task.getResult();
                                            // The token is saved into the session first, and that
                                            // session object is what sendTokenToServer receives.
                                            session.setToken(tokenNo);
                                            if (!session.getToken().isEmpty()) {
                                                try {
                                                    BasePage obj = new BasePage();
                                                    obj.sendTokenToServer(LoginActivity.this, session, false, false);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    BasePage.toastValidationMessage
                                                            (LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured),
                                                                    com.norvalia.R.drawable.error);

                                                }
                                            }

                                        }

                                    });
                        } else {
                            // When a token is already recorded, a new fetch happens only if it
                            // differs from the notify key in the login reply; matching keys skip
                            // the call.
                            if (!session.getToken().equals(ResponseString.getNotifyKey())) {
                                FirebaseMessaging.getInstance().getToken()
                                        .addOnCompleteListener(new OnCompleteListener<String>() {
                                            @Override
                                            public void onComplete(Task<String> task) {

                                                // a failed fetch sends nothing; the next login asks again
                                                if (!task.isSuccessful()) return;
                                                String tokenNo = task.getResult();
                                                session.setToken(tokenNo);
                                                if (!session.getToken().isEmpty()) {
                                                    try {
                                                        BasePage obj = new BasePage();
                                                        obj.sendTokenToServer(LoginActivity.this, session, false, false);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        BasePage.toastValidationMessage
                                                                (LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured),
                                                                        com.norvalia.R.drawable.error);

                                                    }
                                                }

                                            }

                                        });

                            }

                        }


                        BasePage.closeProgressDialog();
                        // An OTP status of 1 shows the LoginOTP dialog, made non-cancelable so
                        // Back or an outside tap cannot dismiss it. Any other value goes straight
                        // to HomePage with backpage set to home.
                        int otpstatus = ResponseString.getOTPStatus();
                        if (otpstatus == 1) {
                            FragmentManager fm = getFragmentManager();
                            LoginOTP dialogFragment = new LoginOTP();
                            dialogFragment.setCancelable(false);
                            dialogFragment.show(fm, "dialog");

                        } else {
                            Intent gotodashboard = new Intent(LoginActivity.this, HomePage.class);
                            gotodashboard.putExtra("backpage", "home");
                            startActivity(gotodashboard);
                            overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                        }

                    } else if (status.equalsIgnoreCase("2")) {
                        // Status 2 opens this package's store listing through the market: URI
                        // scheme.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage
                                (LoginActivity.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }




                } catch (NullPointerException ne) {
                    // NullPointerException, ArithmeticException and any other Exception all end
                    // the same way, with a stack trace and the generic error_occured toast.
                    ne.printStackTrace();
                    BasePage.toastValidationMessage
                            (LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured),
                                    com.norvalia.R.drawable.error);

                } catch (ArithmeticException ae) {
                    ae.printStackTrace();
                    BasePage.toastValidationMessage
                            (LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured),
                                    com.norvalia.R.drawable.error);

                } catch (Exception ee) {
                    ee.printStackTrace();
                    BasePage.toastValidationMessage
                            (LoginActivity.this, getResources().getString(com.norvalia.R.string.error_occured),
                                    com.norvalia.R.drawable.error);

                }

            }
        });

    }

    /** "drawer_menu" with the logout label (OSerDynamicDetail's sign out) logs out as the settings sheet does. */
    BroadcastReceiver drawer_menu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The label is compared from the string side, so a broadcast without a menu_name extra
            // simply does nothing.
            if (getString(com.norvalia.R.string.btn_logout).equals(intent.getStringExtra("menu_name"))) {
                ba.logout(LoginActivity.this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterBroadCast(this, drawer_menu);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10,000 stores that time; a second press at
        // 11,500 exits because 12,000 > 11,500, while one at 12,500 shows the toast again and
        // restarts the window.
        if (backpresstime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(getBaseContext(), "Please Press Back Again To Exit", Toast.LENGTH_SHORT).show();
        }
        backpresstime = System.currentTimeMillis();
    }

}
