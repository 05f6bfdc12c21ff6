/*
 * Debits an amount from a member chosen in the autocomplete. Picking a suggestion records its
 * code, fills the details panel from the member list and asks for the outstanding; the button runs
 * debit. debit checks member, amount, SMS PIN, reason and connectivity in that order and toasts
 * the first failure, then sends DoMemberDebit through AsyncTaskCommon. On status "0" it refreshes
 * the balance and shows the server's message in an alert whose OK clears the form and hides the
 * panel for the next debit.
 */
package com.ralrarix.reports;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AutoCompleteAdapter2;
import com.ralrarix.databinding.MemberdebitBinding;

import java.util.ArrayList;

/**
 * Takes balance back from a member below (DoMemberDebit): member, amount, the SMS PIN and a
 * reason. The picked member's name, code, mobile, outstanding and balance are shown.
 */
public class memberdebit extends BaseActivity {
    MemberdebitBinding binding;
    AutoCompleteAdapter2 adapter;
    ArrayList<AutocompletetextviewGeSe> name1;
    /**
     * Empty means no member is picked; debit refuses until a suggestion sets it, and the OK after
     * a success resets it.
     */
    String selectedMcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemberdebitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.txt_mdebit));
        // The details panel stays hidden until a matching member is picked.
        binding.topupLayout2.setVisibility(View.GONE);

        binding.autoCompleteTextView1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only after three typed characters.
            binding.autoCompleteTextView1.setThreshold(3);
            binding.autoCompleteTextView1.setAdapter(adapter);
        }
        binding.autoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getCount() > 0) {
                    closeKeyboard(memberdebit.this);
                    selectedMcode = adapter.getItem(position).getAmcode();
                    // Details come from a second list matched by member code; a null list leaves
                    // the panel hidden and skips the outstanding lookup.
                    ArrayList<MemebrListGeSe> members = GetList(memberdebit.this);
                    if (members == null) return;
                    for (MemebrListGeSe m : members) {
                        // Every matching entry writes the same fields, so with duplicate codes the
                        // last match is what is shown.
                        if (m.getMemberCode().equals(selectedMcode)) {
                            binding.topupName.setText(m.getMemebrName());
                            binding.topupMcode.setText(m.getMemberCode());
                            binding.topupMob.setText(m.getMobileNo());
                            binding.topupBal.setText(m.getBalance());
                            binding.topupLayout2.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs for the picked code even when no list entry matched it.
                    showMemberOutstanding(selectedMcode, binding.topupOutstanding, binding.topupBal);
                }
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debit();
            }
        });
    }

    private void debit() {
        // Both the visible text and the picked code are required: text typed without tapping a
        // suggestion leaves selectedMcode empty and is refused.
        if (binding.autoCompleteTextView1.getText().toString().isEmpty() || selectedMcode.isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
        } else if (binding.topupAmnt.getText().toString().trim().isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
        } else if (!checkSMSPin(this, binding.smspin.getText().toString().trim())) {
            BasePage.toastValidationMessage(this, BasePage.ErrorSMSPin, com.norvalia.R.drawable.error);
        } else if (binding.reason.getText().toString().trim().isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterreason), com.norvalia.R.drawable.error);
        } else if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        } else {
            // The callback receives the raw result string but decides on ResponseString's status.
            // The member code, trimmed amount, trimmed reason and a fixed "1" go to the
            // constructor, and onPreExecute("DoMemberDebit") is the call that sets the request
            // going.
            new AsyncTaskCommon(this, new callback() {
                @Override
                public void run(String result) {
                    if (ResponseString.getStcode().equals("0")) {
                        // The debited amount went to the caller: fetch the balance again.
                        BalanceFetch();
                        new AlertDialog.Builder(memberdebit.this)
                                .setTitle(R.string.app_name)
                                .setMessage(ResponseString.getStmsg())
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Clearing the text and selectedMcode together makes
                                        // debit's first check fail until a new member is picked,
                                        // so a second tap cannot resend the same debit.
                                        binding.autoCompleteTextView1.setText("");
                                        binding.topupAmnt.setText("");
                                        binding.smspin.setText("");
                                        binding.reason.setText("");
                                        binding.topupLayout2.setVisibility(View.GONE);
                                        selectedMcode = "";
                                    }
                                }).show();
                    } else {
                        // On refusal the fields are kept, so the user can correct them and tap
                        // again.
                        BasePage.toastValidationMessage(memberdebit.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, selectedMcode, binding.topupAmnt.getText().toString().trim(), binding.reason.getText().toString().trim(), "1").onPreExecute("DoMemberDebit");
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        // Finishing after starting HomePage keeps this screen off the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a progress dialog still open when the screen leaves.
        closeProgressDialog();
    }
}
