/*
 * Checks the two PIN fields in a fixed order and stops at the first failure with a toast and focus
 * on that field. Only when all checks pass does it send both PINs through AsyncTaskCommon as the
 * DoChangeSMSPin call. The reply callback then reads the status code the request left in the
 * shared ResponseString state. A code of "0" shows the server's text in a dialog; any other code
 * shows that text as an error toast.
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
import com.norvalia.InterfaceLib.callback;

/**
 * Change the SMS PIN: old and new PIN go to the server, which changes it when the old one
 * matches. The new PIN then becomes the session's SMS PIN.
 */
public class ChangeSmspin extends BaseActivity {
    EditText oldsmspin, newsmspin;
    Button btn_smspin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesmspin);
        Updatetollfrg(getResources().getString(R.string.txt_changesmspin));

        oldsmspin = (EditText) findViewById(R.id.oldsmspin);
        newsmspin = (EditText) findViewById(R.id.newsmspin);
        btn_smspin = (Button) findViewById(R.id.btn_smspin);

        btn_smspin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPin = oldsmspin.getText().toString().trim();
                // Declared final so the reply callback can store the exact value that was sent.
                // Both PINs are trimmed, so surrounding spaces never count toward the length.
                final String newPin = newsmspin.getText().toString().trim();
                if (oldPin.isEmpty()) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(R.string.plscheckopldsms), com.norvalia.R.drawable.error);
                    oldsmspin.requestFocus();
                    return;
                }
                if (newPin.isEmpty()) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.norvalia.R.string.plsentersmspin), com.norvalia.R.drawable.error);
                    newsmspin.requestFocus();
                    return;
                }
                // Only the new PIN's length is checked, and it must equal the smspin_length
                // resource exactly. The old PIN only has to be non-empty; whether it matches is
                // left to the server.
                if (newPin.length() != getResources().getInteger(com.norvalia.R.integer.smspin_length)) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.norvalia.R.string.plsdigitsmspin), com.norvalia.R.drawable.error);
                    newsmspin.requestFocus();
                    return;
                }
                // Connectivity is checked last, so an offline user still sees field errors first.
                if (!isInternetConnected(ChangeSmspin.this)) {
                    BasePage.toastValidationMessage(ChangeSmspin.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                // The arguments after the callback are the old PIN, then the new PIN. onPreExecute
                // with the call name starts the request.
                new AsyncTaskCommon(ChangeSmspin.this, new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            ResponseString.setSmspwd(newPin);
                            // The fields are cleared only on success; after a failure they keep
                            // their text so the user can correct it.
                            oldsmspin.setText("");
                            newsmspin.setText("");
                            AlertDialog.Builder infoBuilder = new AlertDialog.Builder(ChangeSmspin.this);
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(result);
                            infoBuilder.setPositiveButton("OK", null);
                            infoBuilder.show();
                        } else {
                            BasePage.toastValidationMessage(ChangeSmspin.this, result, com.norvalia.R.drawable.error);
                        }
                    }
                }, oldPin, newPin).onPreExecute("DoChangeSMSPin");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen before going home. CLEAR_TOP closes any activities above an
        // existing HomePage instead of stacking a new one, and the slide animations replace the
        // default transition.
        finish();
        Intent i = new Intent(ChangeSmspin.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog a pending request left open, so it does not outlive the
        // screen.
        closeProgressDialog();
    }
}
