/*
 * Validates both numbers on the client, sends them through AsyncTaskCommon as the DoChangeMobile
 * task, and reacts to the status code it finds in ResponseString. On success the stored session
 * number and the local UserInfo row change, the fields clear and the server's message shows in a
 * dialog; on failure that message shows as an error toast. Back returns to HomePage rather than to
 * the previous screen.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;

/**
 * Change the registered mobile number: old and new number go to the server, which changes it
 * when the old one matches. The new number then becomes the session's mobile number, and the
 * user id of a login remembered under the old number.
 */
public class ChangeMobNo extends BaseActivity {
    EditText oldmobno, newmobno;
    Button btn_changemobno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changemobno);
        Updatetollfrg(getResources().getString(R.string.changemobileno));

        oldmobno = (EditText) findViewById(R.id.oldmobno);
        newmobno = (EditText) findViewById(R.id.newmobno);
        btn_changemobno = (Button) findViewById(R.id.btn_changemobno);

        btn_changemobno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that spaces typed around the number do not count against its length.
                final String oldMobile = oldmobno.getText().toString().trim();
                final String newMobile = newmobno.getText().toString().trim();
                // The required length comes from the mobile_length integer resource, so both
                // length checks follow that value; an entry one digit short of it fails.
                int mobileLength = getResources().getInteger(com.norvalia.R.integer.mobile_length);
                // Checks run in order, each stopping at the first failure and focusing the field
                // at fault, so only one message shows at a time.
                if (oldMobile.isEmpty()) {
                    BasePage.toastValidationMessage(ChangeMobNo.this, getResources().getString(R.string.plsenteroldmobcorrect), com.norvalia.R.drawable.error);
                    oldmobno.requestFocus();
                    return;
                }
                if (oldMobile.length() != mobileLength) {
                    BasePage.toastValidationMessage(ChangeMobNo.this, getResources().getString(R.string.tendigitnumber), com.norvalia.R.drawable.error);
                    oldmobno.requestFocus();
                    return;
                }
                if (newMobile.isEmpty()) {
                    BasePage.toastValidationMessage(ChangeMobNo.this, getResources().getString(com.norvalia.R.string.plsentermobileno), com.norvalia.R.drawable.error);
                    newmobno.requestFocus();
                    return;
                }
                if (newMobile.length() != mobileLength) {
                    BasePage.toastValidationMessage(ChangeMobNo.this, getResources().getString(R.string.tendigitnumber), com.norvalia.R.drawable.error);
                    newmobno.requestFocus();
                    return;
                }
                // Connectivity is checked last, after all the field checks pass.
                if (!isInternetConnected(ChangeMobNo.this)) {
                    BasePage.toastValidationMessage(ChangeMobNo.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                new AsyncTaskCommon(ChangeMobNo.this, new callback() {
                    @Override
                    public void run(String result) {
                        // Status "0" means the number was changed; in both branches result is the
                        // server's text and is shown to the user.
                        if (ResponseString.getStcode().equals("0")) {
                            // Later requests built by sRequestClass.mrreq send this number, so it
                            // must change before any other request goes out.
                            ResponseString.setMobno(newMobile);
                            // Only a remembered row whose UserID equals the old number is renamed;
                            // if there is none, nothing changes and no row is added.
                            new DatabaseHelper(ChangeMobNo.this).getWritableDatabase().execSQL("UPDATE " + DatabaseHelper.sqtable_UserInfo + " SET UserID = ? WHERE UserID = ?", new Object[]{newMobile, oldMobile});
                            oldmobno.setText("");
                            newmobno.setText("");
                            AlertDialog.Builder infoBuilder = new AlertDialog.Builder(ChangeMobNo.this);
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(result);
                            infoBuilder.setPositiveButton("OK", null);
                            infoBuilder.show();
                        } else {
                            BasePage.toastValidationMessage(ChangeMobNo.this, result, com.norvalia.R.drawable.error);
                        }
                    }
                }, oldMobile, newMobile).onPreExecute("DoChangeMobile");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish, then starting HomePage with CLEAR_TOP, returns to an existing HomePage and
        // removes the screens above it instead of stacking a new home.
        finish();
        Intent i = new Intent(ChangeMobNo.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen is paused, so an open one does not outlive
        // the visible screen.
        closeProgressDialog();
    }
}
