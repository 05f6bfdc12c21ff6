/*
 * Checks both passwords on the client, sends them as the DoChangePassword task through
 * AsyncTaskCommon, and acts on the status code in ResponseString. Status "0" writes the new
 * password to the local UserInfo table, clears the fields and shows the server's message in a
 * dialog; any other status shows that message as an error toast. Back leads to HomePage.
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
 * Change password: old and new password go to the server, which changes it when the old one
 * matches and answers with a message. A remembered login gets the new password.
 */
public class ChangePwd extends BaseActivity {
    EditText oldpwd, newpwd;
    Button btn_pwd;
    /**
     * Checked against the new password only; the old one is sent as typed.
     */
    char[] chars = {'\'', '"', ' '};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwd);
        Updatetollfrg(getResources().getString(R.string.txt_changepwd));

        oldpwd = (EditText) findViewById(R.id.oldpwd);
        newpwd = (EditText) findViewById(R.id.newpwd);
        btn_pwd = (Button) findViewById(R.id.btn_pwd);

        btn_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read without trimming, so a leading or trailing space in the new password is
                // caught by the check below rather than removed.
                String oldPassword = oldpwd.getText().toString();
                String newPassword = newpwd.getText().toString();
                // Only emptiness is checked for the old password; whether it is right is left to
                // the server.
                if (oldPassword.isEmpty()) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(R.string.plsenteroldpwdcorrect), com.norvalia.R.drawable.error);
                    oldpwd.requestFocus();
                    return;
                }
                if (newPassword.isEmpty()) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(R.string.entrPassword), com.norvalia.R.drawable.error);
                    newpwd.requestFocus();
                    return;
                }
                // The new password follows the login rule: no quote, double quote or space.
                for (char ch : chars) {
                    // Example: "pass word" contains a space, so the loop stops at the third entry
                    // of chars and shows pwd_errormsg.
                    if (newPassword.contains(Character.toString(ch))) {
                        BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(R.string.pwd_errormsg), com.norvalia.R.drawable.error);
                        newpwd.requestFocus();
                        return;
                    }
                }
                // Connectivity is checked only after every field check passes.
                if (!isInternetConnected(ChangePwd.this)) {
                    BasePage.toastValidationMessage(ChangePwd.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                new AsyncTaskCommon(ChangePwd.this, new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            // Keeps the saved password equal to the new one for the next
                            // remembered login.
                            new DatabaseHelper(ChangePwd.this).getWritableDatabase().execSQL("UPDATE " + DatabaseHelper.sqtable_UserInfo + " SET Password = ?", new Object[]{newPassword});
                            // Fields are cleared only on success; a refused change leaves them in
                            // place for correction.
                            oldpwd.setText("");
                            newpwd.setText("");
                            AlertDialog.Builder infoBuilder = new AlertDialog.Builder(ChangePwd.this);
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(result);
                            infoBuilder.setPositiveButton("OK", null);
                            infoBuilder.show();
                        } else {
                            BasePage.toastValidationMessage(ChangePwd.this, result, com.norvalia.R.drawable.error);
                        }
                    }
                }, oldPassword, newPassword).onPreExecute("DoChangePassword");
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // CLEAR_TOP returns to an existing HomePage and removes the screens above it, rather than
        // stacking another.
        Intent i = new Intent(ChangePwd.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog still open is closed when the screen is paused.
        closeProgressDialog();
    }
}
