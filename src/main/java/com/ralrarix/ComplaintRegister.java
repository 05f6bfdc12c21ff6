/*
 * Validates only the complaint type choice and connectivity before sending anything. It then sends
 * the selected type's label, the trimmed transaction number and the details as
 * DoComplaintRegister. The callback checks the shared ResponseString status. On "0" it shows the
 * server message in a dialog whose OK button dismisses it and resets the form; otherwise it toasts
 * the same message as an error.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

/**
 * Logs a complaint: type (R.array.complaintType, first item is the prompt), transaction number
 * and details (DoComplaintRegister). The server's answer carries the complaint id.
 */
public class ComplaintRegister extends BaseActivity {
    Spinner compspinner;
    EditText trnno, compdtls;
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaintregister);
        Updatetollfrg(getResources().getString(R.string.lbl_complaintentery));
        compspinner = (Spinner) findViewById(R.id.compspinner);
        trnno = (EditText) findViewById(R.id.trn_id);
        compdtls = (EditText) findViewById(R.id.compdtls);
        btnSubmit = (Button) findViewById(R.id.buttonSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the prompt row, so it counts as no selection. The transaction
                // number and details are not checked and may be sent empty.
                if (compspinner.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(ComplaintRegister.this, getResources().getString(R.string.plsslctcmplnttype), com.norvalia.R.drawable.error);
                    return;
                }
                if (!isInternetConnected(ComplaintRegister.this)) {
                    BasePage.toastValidationMessage(ComplaintRegister.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                // The type is sent as the spinner item's text, not its position, followed by the
                // transaction number and the details in that order.
                new AsyncTaskCommon(ComplaintRegister.this, new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            new AlertDialog.Builder(ComplaintRegister.this)
                                    .setTitle(R.string.app_name)
                                    .setMessage(ResponseString.getStmsg())
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The form is reset only when the user confirms the
                                            // success dialog, so the entered values stay visible
                                            // behind it until then.
                                            dialog.dismiss();
                                            compspinner.setSelection(0);
                                            trnno.setText("");
                                            compdtls.setText("");
                                        }
                                    }).show();
                        } else {
                            // Both branches show ResponseString's message rather than the
                            // callback's result string.
                            BasePage.toastValidationMessage(ComplaintRegister.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, compspinner.getSelectedItem().toString(), trnno.getText().toString().trim(), compdtls.getText().toString().trim()).onPreExecute("DoComplaintRegister");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unlike some other screens, this starts HomePage without CLEAR_TOP or extras and finishes
        // only afterwards.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        // Closes any progress dialog a pending request left open, so it does not outlive the
        // screen.
        super.onPause();
        closeProgressDialog();
    }
}
