/*
 * Picks a receiving member, either from the autocomplete over the local member list or from the
 * mcode and firm extras, then validates and sends the amount and remarks with DoTopupTransfer. The
 * chosen member is tracked only in selectedMcode, set by a list pick or by the extras, so typing a
 * name without choosing it is refused. selectedWallet starts at 1 and is put back to 1 after every
 * reply, so each transfer either asks or defaults afresh.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.clearControl;
import com.ralrarix.adapter.AutoCompleteAdapter2;
import com.ralrarix.reports.MemberList;

import java.util.ArrayList;

/**
 * Moves balance from the logged-in member to a member below (DoTopupTransfer). With two wallets
 * the user picks the wallet first (walletSelection, then selectCall).
 */
public class TopupTransfer extends BaseActivity implements clearControl {
    AutoCompleteTextView memberView;
    EditText amount, remarks;
    Button btntopup;
    AutoCompleteAdapter2 adapter;
    ArrayList<AutocompletetextviewGeSe> name1;
    /**
     * Empty until a member is chosen; onClearControl empties it again after a successful transfer.
     */
    String selectedMcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topuptransfer);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.txt_topup));
        memberView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        amount = (EditText) findViewById(R.id.addbal);
        remarks = (EditText) findViewById(R.id.remarks);
        btntopup = (Button) findViewById(R.id.btntopup);
        selectedWallet = 1;

        memberView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // GetList may return null, in which case no adapter is attached and the field offers no
        // suggestions.
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only after three typed characters.
            memberView.setThreshold(3);
            memberView.setAdapter(adapter);
        }
        // A member list row's top-up button passes that member (mcode, firm).
        if (getIntent().getStringExtra("mcode") != null) {
            selectedMcode = getIntent().getStringExtra("mcode");
            // Passing false keeps setText from running the autocomplete filter, so no dropdown
            // opens for the prefilled firm.
            memberView.setText(getIntent().getStringExtra("firm"), false);
        }
        memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against an empty adapter. The code comes from the filtered item at the
                // clicked position, not from the typed text.
                if (adapter.getCount() > 0) {
                    closeKeyboard(TopupTransfer.this);
                    selectedMcode = adapter.getItem(position).getAmcode();
                }
            }
        });

        btntopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the text and a chosen code must be present. Editing the text after a pick
                // does not change selectedMcode.
                if (memberView.getText().toString().isEmpty() || selectedMcode.isEmpty()) {
                    BasePage.toastValidationMessage(TopupTransfer.this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
                } else if (amount.getText().toString().trim().isEmpty()) {
                    BasePage.toastValidationMessage(TopupTransfer.this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
                } else if (ResponseString.getDMR() == 2) {
                    CharSequence[] strings = {"Regular Wallet", "DMR Wallet"};
                    walletSelection(TopupTransfer.this, strings);
                } else {
                    selectedWallet = 1;
                    // Without two wallets the transfer goes out at once on wallet 1.
                    selectCall(selectedWallet);
                }
            }
        });
    }

    @Override
    public void selectCall(int wallet) {
        if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // Arguments after the callback, in order: member code, trimmed amount, wallet as a string,
        // trimmed remarks.
        new AsyncTaskCommon(this, new callback() {
            @Override
            public void run(String result) {
                // Reset before the status check, so the next transfer starts from wallet 1
                // whatever this one used.
                selectedWallet = 1;
                if (ResponseString.getStcode().equals("0")) {
                    // The caller's balance went down: fetch it again for the home page.
                    BalanceFetch();
                    new AlertDialog.Builder(TopupTransfer.this)
                            .setTitle(R.string.app_name)
                            .setMessage(ResponseString.getStmsg())
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Clearing waits for OK, so the form keeps the sent values
                                    // while the confirmation is showing.
                                    onClearControl();
                                }
                            }).show();
                } else {
                    BasePage.toastValidationMessage(TopupTransfer.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        }, selectedMcode, amount.getText().toString().trim(), "" + selectedWallet, remarks.getText().toString().trim()).onPreExecute("DoTopupTransfer");
    }

    @Override
    public void onClearControl() {
        memberView.setText("");
        amount.setText("");
        remarks.setText("");
        selectedMcode = "";
    }

    @Override
    public void onBackPressed() {
        // Back to where the top-up was started: the member list (TAG=memberlist) or the home tile
        // (TAG=home); both finished themselves.
        startActivity(new Intent(this, "memberlist".equals(getIntent().getStringExtra("TAG")) ? MemberList.class : HomePage.class));
        // Any other TAG value, or none, returns to HomePage; the transition is set before this
        // screen finishes.
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
