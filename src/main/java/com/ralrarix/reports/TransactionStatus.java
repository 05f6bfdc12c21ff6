/*
 * Looks up a transaction's status by either a transaction number or a customer mobile number, and
 * exactly one of the two must be filled in. Valid input with a connection starts
 * AsynctaskTrnStatus. On status code "0", the screen opens TransactionStatusReport and finishes
 * itself. The report screen reads its rows from the static AsynctaskTrnStatus.trnreportArray, so
 * the lookup must succeed before that screen opens.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AsyncLib.AsynctaskTrnStatus;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnStatusCallback;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;

import java.util.ArrayList;

public class TransactionStatus extends BaseActivity {
    EditText trnno, custmob;
    Button trnstatus_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionstatus);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.trnstatus));
        trnno = (EditText) findViewById(R.id.trnno);
        custmob = (EditText) findViewById(R.id.trn_custMob);

        trnstatus_btn = (Button) findViewById(R.id.btn_trnstatus);
        trnstatus_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String trnNum = trnno.getText().toString();
                String custMob = custmob.getText().toString();

                // Input rules: both fields filled shows plsenterone, and both empty shows
                // plsenteranyone. Only when exactly one is filled is the request sent, with the
                // other field passed as an empty string. For example, number "123" with an empty
                // mobile sends "123" and "".
                if (!trnNum.isEmpty() && !custMob.isEmpty()) {
                    BasePage.toastValidationMessage(TransactionStatus.this,getResources().getString(R.string.plsenterone), com.norvalia.R.drawable.error);

                } else if (trnNum.isEmpty() && custMob.isEmpty()) {
                    BasePage.toastValidationMessage(TransactionStatus.this,getResources().getString(R.string.plsenteranyone), com.norvalia.R.drawable.error);

                } else {
                    try {
                        if (isInternetConnected(TransactionStatus.this)) {
                            AsynctaskTrnStatus trnstatus = new AsynctaskTrnStatus(
                                    TransactionStatus.this, new TrnStatusCallback() {
                                @Override
                                public void run(ArrayList<TrnReportStatusGeSe> result) {
                                    // Success is judged only by ResponseString. The result list is
                                    // not read here, because the report screen takes its rows from
                                    // the static array.
                                    if (ResponseString.getStcode().equals("0")) {
                                        Intent i = new Intent(TransactionStatus.this, TransactionStatusReport.class);
                                        startActivity(i);
                                        overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                                        // This screen finishes after opening the report. Back from
                                        // the report then starts it again with empty fields.
                                        finish();
                                    } else {
                                        // Every failure code shows the same not-found text, not
                                        // the server's message.
                                        BasePage.toastValidationMessage(TransactionStatus.this, getResources().getString(R.string.trnnotfound), com.norvalia.R.drawable.error);

                                    }
                                }
                            }, trnno.getText().toString(), custmob.getText().toString(), "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID");
                            trnstatus.onPreExecute("GetTransactionStatus");

                        } else {
                            BasePage.toastValidationMessage(TransactionStatus.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens HomePage without finishing, so this screen stays in the task below it.
        Intent i = new Intent(TransactionStatus.this, HomePage.class);
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog a lookup left open when the screen goes to the background.
        closeProgressDialog();
    }
}
