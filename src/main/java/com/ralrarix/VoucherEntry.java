/*
 * Builds a voucher from a member picked in the autocomplete, a date that starts as today, and the
 * amount, reference and remarks, then sends them with DoVoucherEntry. Picking a member fills a
 * details panel from the local member list and asks for the outstanding and balance. Clearing the
 * form, or a saved voucher, hides that panel again. The date is kept as a day/month/year string in
 * vdate and sent exactly as shown on the date button.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.ralrarix.adapter.AutoCompleteAdapter2;
import com.ralrarix.databinding.VoucherentryBinding;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Records a payment received from a member (DoVoucherEntry): member, voucher date, amount,
 * reference number and remarks. The picked member's name, code, mobile, outstanding and balance are
 * shown; Clear empties the form.
 */
public class VoucherEntry extends BaseActivity {
    VoucherentryBinding binding;
    AutoCompleteAdapter2 adapter;
    ArrayList<AutocompletetextviewGeSe> name1;
    /**
     * selectedMcode is the only link between the picked suggestion and what is saved; vdate holds
     * the voucher date text that is shown and sent.
     */
    String selectedMcode = "", vdate;
    /**
     * Fixed at the moment the screen was created; it seeds both the initial date and the date
     * picker.
     */
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoucherentryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.txt_voucher));

        c = Calendar.getInstance();
        // Calendar months run from 0, so 1 is added, and day and month are not zero-padded. For
        // example, day 5 of month index 2 gives "5/3/" followed by the year.
        vdate = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        binding.setVoucherdate.setText(vdate);
        // The details panel stays hidden until a member is picked.
        binding.topupLayout2.setVisibility(View.GONE);

        binding.autoCompleteTextView1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions start after three typed characters. With a null list no adapter is set
            // and no member can be picked.
            binding.autoCompleteTextView1.setThreshold(3);
            binding.autoCompleteTextView1.setAdapter(adapter);
        }
        binding.autoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getCount() > 0) {
                    closeKeyboard(VoucherEntry.this);
                    selectedMcode = adapter.getItem(position).getAmcode();
                    showMember();
                }
            }
        });

        binding.setVoucherdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(VoucherEntry.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Same day/month/year format as the initial value, with month + 1 for the
                        // same reason.
                        vdate = day + "/" + (month + 1) + "/" + year;
                        binding.setVoucherdate.setText(vdate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.voucherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVoucher();
            }
        });
        binding.removeVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });
    }

    private void clearForm() {
        binding.autoCompleteTextView1.setText("");
        binding.voucherAmount.setText("");
        binding.refno.setText("");
        binding.voucherRemarks.setText("");
        // Hiding the panel and clearing selectedMcode means a new member must be picked before the
        // next save; the date is left as it is.
        binding.topupLayout2.setVisibility(View.GONE);
        selectedMcode = "";
    }

    /**
     * Fills the member details from the local member table, then the outstanding and balance from the server.
     */
    private void showMember() {
        ArrayList<MemebrListGeSe> members = GetList(this);
        // A null member list leaves the panel hidden and skips the outstanding lookup as well.
        if (members == null) return;
        for (MemebrListGeSe m : members) {
            // The loop does not stop at the first match, so with duplicate codes the last matching
            // row's details are shown.
            if (m.getMemberCode().equals(selectedMcode)) {
                binding.topupName.setText(m.getMemebrName());
                binding.topupMcode.setText(m.getMemberCode());
                binding.topupMob.setText(m.getMobileNo());
                // topupBal1 is filled here from the local row and is also passed to
                // showMemberOutstanding below, together with the outstanding view.
                binding.topupBal1.setText(m.getBalance());
                binding.topupLayout2.setVisibility(View.VISIBLE);
            }
        }
        showMemberOutstanding(selectedMcode, binding.topupOutstanding, binding.topupBal1);
    }

    private void saveVoucher() {
        // Requires both the text and a picked code; typed text alone never sets selectedMcode.
        if (binding.autoCompleteTextView1.getText().toString().isEmpty() || selectedMcode.isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
        } else if (binding.voucherAmount.getText().toString().trim().isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
        } else if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        } else {
            // Arguments after the callback, in order: member code, vdate, trimmed amount, trimmed
            // reference, trimmed remarks. The amount is checked only for being non-empty.
            new AsyncTaskCommon(this, new callback() {
                @Override
                public void run(String result) {
                    if (ResponseString.getStcode().equals("0")) {
                        new AlertDialog.Builder(VoucherEntry.this)
                                .setTitle(R.string.app_name)
                                .setMessage(ResponseString.getStmsg())
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The form is cleared only after OK, so the saved values
                                        // stay visible during the confirmation.
                                        clearForm();
                                    }
                                }).show();
                    } else {
                        BasePage.toastValidationMessage(VoucherEntry.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, selectedMcode, vdate, binding.voucherAmount.getText().toString().trim(), binding.refno.getText().toString().trim(),
                    binding.voucherRemarks.getText().toString().trim()).onPreExecute("DoVoucherEntry");
        }
    }

    @Override
    public void onBackPressed() {
        // Starts HomePage with no flags, sets the transition, then finishes this screen.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog still open when the screen is paused.
        closeProgressDialog();
    }
}
