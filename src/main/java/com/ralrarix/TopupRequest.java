/*
 * Builds a top-up request to either the admin or the parent. Choosing the recipient reloads that
 * recipient's bank list, and picking a bank shows its account number and IFSC below the spinner.
 * Submit checks payment mode, bank and a positive whole-number amount, then either asks which
 * wallet to use or goes straight to wallet 1. sendRequest packs the form into a TRQ request for
 * DoTopupRequest, blocks the button until the reply, and clears amount, reference and remarks on
 * success. The banks list feeds both the spinner names and the details shown, so the two always
 * come from the same rows.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.clearControl;
import com.norvalia.sRequestClass;
import com.ralrarix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Asks the admin or the parent for a top-up: payment mode, the recipient's bank, amount, reference
 * and remarks. With two wallets the wallet is chosen first (walletSelection -> selectCall).
 */
public class TopupRequest extends BaseActivity implements clearControl {

    /**
     * Passed as the tag argument of every AsyncTaskCommon.send call on this screen.
     */
    String TAG = "730";
    RadioButton rdAdmin, rdParent;
    RadioGroup radioGroup;
    Spinner paymentOption, bankOption;
    TextView txtbankOption;
    EditText amount, refNo, remarks;
    Button btnSubmit;
    /**
     * Rows from the last GetBankList reply, in spinner order. The list is replaced wholesale and
     * never edited, and showBanks rebuilds the spinner after each replacement.
     */
    ArrayList<JSONObject> banks = new ArrayList<JSONObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_request);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.topuprequest));

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rdAdmin = (RadioButton) findViewById(R.id.rd_admin);
        rdParent = (RadioButton) findViewById(R.id.rd_parent);
        paymentOption = (Spinner) findViewById(R.id.paymentOption);
        bankOption = (Spinner) findViewById(R.id.bankOption);
        txtbankOption = (TextView) findViewById(R.id.txtbankOption);
        amount = (EditText) findViewById(R.id.amount);
        refNo = (EditText) findViewById(R.id.refNo);
        remarks = (EditText) findViewById(R.id.remarks);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        paymentOption.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc,
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.paymentmod)))));

        bankOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes banks directly. This holds because the spinner adapter is
                // rebuilt from banks every time banks changes.
                JSONObject b = banks.get(position);
                txtbankOption.setText(b.optString("ACNO") + " / " + b.optString("IFSC"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Switching between admin and parent discards the old bank list and fetches the new
        // recipient's banks.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getBankList();
            }
        });
        // Loads banks for whichever recipient is checked at start. With neither checked, to()
        // gives "2".
        getBankList();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amt = amount.getText().toString();
                // Position 0 of the payment mode list is not accepted as a choice.
                if (paymentOption.getSelectedItemPosition() <= 0) {
                    toastValidationMessage(TopupRequest.this, getResources().getString(com.norvalia.R.string.plsselectpaymethod), com.norvalia.R.drawable.error);
                    return;
                } else if (banks.isEmpty()) {
                    toastValidationMessage(TopupRequest.this, getResources().getString(com.norvalia.R.string.plsselectbank), com.norvalia.R.drawable.error);
                    return;
                } else if (amt.length() == 0) {
                    toastValidationMessage(TopupRequest.this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
                    amount.requestFocus();
                    return;
                } else if (Integer.parseInt(amt) <= 0) {
                    toastValidationMessage(TopupRequest.this, getResources().getString(com.norvalia.R.string.plsentercrectamnt), com.norvalia.R.drawable.error);
                    amount.requestFocus();
                    return;
                }
                // Only a getDMR value of 2 brings up the wallet prompt; any other value sends
                // wallet 1 without asking.
                if (ResponseString.getDMR() == 2) {
                    CharSequence[] items = new CharSequence[]{"Regular Wallet", "DMR Wallet"};
                    walletSelection(TopupRequest.this, items);
                } else {
                    selectedWallet = 1;
                    sendRequest(selectedWallet);
                }
            }
        });
    }

    String to() {
        // Recipient code is "1" when admin is checked, otherwise "2", including when neither
        // button is checked.
        return rdAdmin.isChecked() ? "1" : "2";
    }

    /** GetBankList of the chosen recipient into the bank spinner. */
    void getBankList() {
        // Clearing first means a failed or offline fetch leaves an empty spinner. Submit then
        // stops at the bank check instead of sending a bank left over from the other recipient.
        banks = new ArrayList<JSONObject>();
        showBanks();
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "GetBankList", sRequestClass.mrreq("GBKL", "TO", to()), TAG, new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                // On an error status, banks stays empty from the reset at the start, and showBanks
                // still runs so the spinner matches.
                if (ResponseString.getStcode().equals("0"))
                    banks = AsyncTaskCommon.rows(mrresp);
                else
                    toastValidationMessage(TopupRequest.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                showBanks();
            }
        });
    }

    void showBanks() {
        ArrayList<String> names = new ArrayList<String>();
        for (JSONObject b : banks)
            names.add(b.optString("BANKNAME"));
        bankOption.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, names));
        // The account text is blanked here; selecting an item fills it again through the spinner
        // listener.
        txtbankOption.setText("");
    }

    void sendRequest(int wallet) {
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // Payment mode and bank are sent as the displayed names, not ids. The wallet number is
        // turned into a string with "" + wallet.
        String request = sRequestClass.mrreq("TRQ", "TO", to(), "PAYMENTMODE", paymentOption.getSelectedItem().toString(),
                "BANKNAME", bankOption.getSelectedItem().toString(), "AMOUNT", amount.getText().toString(),
                "REFNO", refNo.getText().toString().trim(), "REMARKS", remarks.getText().toString().trim(), "WALLET", "" + wallet);
        // Prevents repeat submits while the request is pending; the reply callback makes the
        // button clickable again on either outcome.
        btnSubmit.setClickable(false);
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "DoTopupRequest", request, TAG, new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                btnSubmit.setClickable(true);
                if (ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(TopupRequest.this, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                    onClearControl();
                } else {
                    toastValidationMessage(TopupRequest.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void selectCall(int wallet) {
        // Sends the value held in the selectedWallet field.
        sendRequest(selectedWallet);
    }

    @Override
    public void onClearControl() {
        // Payment mode, recipient and bank choices are kept, so a second request to the same bank
        // needs only a new amount and reference.
        amount.setText("");
        refNo.setText("");
        remarks.setText("");
    }

    @Override
    public void onBackPressed() {
        // finish runs before startActivity. CLEAR_TOP brings an existing HomePage forward and
        // removes the screens above it.
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
