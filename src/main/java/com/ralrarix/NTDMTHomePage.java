/*
 * Shows the DMR balance already held in ResponseString, then, when online, asks
 * AsynctaskgetBalance for a fresh one; on status "0" it redraws the balance and calls
 * updateHomeUI, and other statuses or being offline show an error toast. The report button opens
 * NTDMTReport over this screen.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.novitytech.ntdmoneytransfer.NTDMTReport;

/**
 * Money-transfer home: the DMR wallet balance (second part of "main|dmr") and the module's report.
 */
public class NTDMTHomePage extends BaseActivity {

    TextView dmrBal;
    Button btnReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ntd_mt_homepage);
        Updatetollfrg(getResources().getString(R.string.moneytransafer));

        dmrBal = (TextView) findViewById(R.id.dmr_bal);
        btnReport = (Button) findViewById(R.id.button1);
        btnReport.setText(R.string.lbl_moneytrnreport);
        // Called before the fetch so the last known value shows at once instead of the layout's
        // text.
        showDmrBal();

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Back, this transition does not finish the screen, so it stays open under
                // the report.
                startActivity(new Intent(NTDMTHomePage.this, NTDMTReport.class));
                overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            }
        });

        if (isInternetConnected(this)) {
            AsynctaskgetBalance obj = new AsynctaskgetBalance(this, new callback() {
                @Override
                public void run(String result) {
                    if (ResponseString.getStcode().equals("0")) {
                        showDmrBal();
                        updateHomeUI(NTDMTHomePage.this);
                    } else {
                        toastValidationMessage(NTDMTHomePage.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "TRUE");
            obj.onPreExecute("GetBalance");
        } else {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }

    /**
     * Takes everything after the first "|" and trims it: "1500.00|250.50" and "1500.00 | 250.50"
     * both show "250.50", "a|b|c" shows "b|c", and a value with no "|" shows "0.00".
     */
    void showDmrBal() {
        String bal = ResponseString.getBal();
        dmrBal.setText(bal.contains("|") ? bal.substring(bal.indexOf("|") + 1).trim() : "0.00");
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, HomePage.class);
        // CLEAR_TOP returns to an existing HomePage and removes the screens above it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog, if one is showing, when the screen leaves the foreground.
        closeProgressDialog();
    }
}
