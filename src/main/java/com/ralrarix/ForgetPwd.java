/*
 * Validates the mobile number, e-mail and SMS PIN in a fixed order, then, if the device is online,
 * hands them to AsyncTaskCommon under the operation name "DoForgotPassword". Its callback reads
 * the status code from ResponseString: "0" shows the returned text in a dialog whose OK goes back
 * to LoginActivity, and any other code shows it as an error toast. Back always finishes this
 * screen and starts LoginActivity again.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.ralrarix.databinding.ActivityForgetPwdBinding;

/**
 * Forgot password: mobile number, e-mail and SMS PIN are sent to the server, which resets the
 * password and answers with a message. OK and Back return to LoginActivity.
 */
public class ForgetPwd extends BaseActivity {
    ActivityForgetPwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.forgot_pwd));

        binding.btnForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so spaces alone count as empty and the length checks ignore
                // leading or trailing blanks.
                String mobile = binding.mobileno.getText().toString().trim();
                String email = binding.email.getText().toString().trim();
                String pin = binding.smspin.getText().toString().trim();

                // Checks stop at the first failure and focus that field; the order is mobile,
                // e-mail, PIN, so a form with every field wrong only reports the mobile number.
                if (mobile.isEmpty()) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsentermobno), com.norvalia.R.drawable.error);
                    binding.mobileno.requestFocus();
                    return;
                }
                // Length must equal the mobile_length resource exactly; an entry one character
                // short or long fails here, and only characters are counted, not whether they are
                // digits.
                if (mobile.length() != getResources().getInteger(com.norvalia.R.integer.mobile_length)) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsenterdigitmobno), com.norvalia.R.drawable.error);
                    binding.mobileno.requestFocus();
                    return;
                }
                if (email.isEmpty()) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsenteremail), com.norvalia.R.drawable.error);
                    binding.email.requestFocus();
                    return;
                }
                // A non-empty address that the platform's e-mail pattern rejects, such as one with
                // no "@", stops here.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsenteremailformat), com.norvalia.R.drawable.error);
                    binding.email.requestFocus();
                    return;
                }
                if (pin.isEmpty()) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsentersmspin), com.norvalia.R.drawable.error);
                    binding.smspin.requestFocus();
                    return;
                }
                if (pin.length() != getResources().getInteger(com.norvalia.R.integer.smspin_length)) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.plsdigitsmspin), com.norvalia.R.drawable.error);
                    binding.smspin.requestFocus();
                    return;
                }
                // Connectivity is checked only after every field passes, so the validation
                // messages still show while offline.
                if (!isInternetConnected(ForgetPwd.this)) {
                    BasePage.toastValidationMessage(ForgetPwd.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                // The three values go to AsyncTaskCommon in this order, and the request starts
                // from onPreExecute with the operation name; the callback receives the server's
                // message as result.
                new AsyncTaskCommon(ForgetPwd.this, new callback() {
                    @Override
                    public void run(String result) {
                        // Status "0" means success; the code is read from the shared
                        // ResponseString, not from result.
                        if (ResponseString.getStcode().equals("0")) {
                            AlertDialog.Builder infoBuilder = new AlertDialog.Builder(ForgetPwd.this);
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(result);
                            // Not cancelable, so the only way out is OK, which goes through
                            // onBackPressed back to LoginActivity.
                            infoBuilder.setCancelable(false);
                            infoBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onBackPressed();
                                }
                            });
                            infoBuilder.show();
                        } else {
                            BasePage.toastValidationMessage(ForgetPwd.this, result, com.norvalia.R.drawable.error);
                        }
                    }
                }, mobile, email, pin).onPreExecute("DoForgotPassword");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // LoginActivity finished itself before opening this screen, so it is started again.
        finish();
        Intent i = new Intent(ForgetPwd.this, LoginActivity.class);
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen leaves the foreground, so it does not stay
        // over another screen while a request is pending.
        closeProgressDialog();
    }
}
