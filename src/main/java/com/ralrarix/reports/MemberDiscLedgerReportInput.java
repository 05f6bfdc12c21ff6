/*
 * Lets the user pick a member and a date range, then fetches that member's discount ledger with
 * GetDiscountLedger and lists the rows in a RecyclerView through AdapterLedger. Both dates start
 * at today. Each is held as separate day, month (1 to 12) and year ints, which the pickers update
 * and which the labels and the request turn into d/m/yyyy text. Tapping a suggestion in the
 * autocomplete stores the member code in selectedMcode. The button checks the range with
 * validateDate before getreport runs.
 */
package com.ralrarix.reports;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterLedger;
import com.ralrarix.adapter.AutoCompleteAdapter2;
import com.ralrarix.databinding.DiscountledgerBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Discount (commission) ledger of the member picked in the autocomplete, or of the logged-in
 * member when the field is empty, for a from/to date range (GetDiscountLedger).
 */
public class MemberDiscLedgerReportInput extends BaseActivity {
    DiscountledgerBinding binding;
    AutoCompleteAdapter2 adapter;
    ArrayList<AutocompletetextviewGeSe> name1;
    /**
     * Empty until a suggestion is tapped; getreport sends it only while the member field holds
     * text.
     */
    String selectedMcode = "";
    /**
     * The months here are 1-based, unlike Calendar and DatePickerDialog, so every hand-off to or
     * from those adds or subtracts one.
     */
    int fromday, frommonth, fromyear, today, tomonth, toyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscountledgerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.lbl_discountledger));

        Calendar c = Calendar.getInstance();
        fromyear = toyear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding one makes March show as 3 in the labels.
        frommonth = tomonth = c.get(Calendar.MONTH) + 1;
        fromday = today = c.get(Calendar.DAY_OF_MONTH);
        binding.setLedgerFromdate.setText(fromday + "/" + frommonth + "/" + fromyear);
        binding.setLedgerTodate.setText(today + "/" + tomonth + "/" + toyear);

        binding.autoCompleteTextView1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // When GetList returns null, no adapter is set and the field offers no suggestions, though
        // typing still works.
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only after three characters are typed.
            binding.autoCompleteTextView1.setThreshold(3);
            binding.autoCompleteTextView1.setAdapter(adapter);
        }
        binding.autoCompleteTextView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The count check keeps getItem from being called on an empty filtered list.
                if (adapter.getCount() > 0) {
                    closeKeyboard(MemberDiscLedgerReportInput.this);
                    selectedMcode = adapter.getItem(position).getAmcode();
                }
            }
        });

        binding.setLedgerFromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current from date; frommonth - 1 turns it back into the
                // picker's 0-based month, and onDateSet's month + 1 turns it forward again.
                new DatePickerDialog(MemberDiscLedgerReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        fromyear = year;
                        frommonth = month + 1;
                        fromday = day;
                        binding.setLedgerFromdate.setText(fromday + "/" + frommonth + "/" + fromyear);
                    }
                }, fromyear, frommonth - 1, fromday).show();
            }
        });
        binding.setLedgerTodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(MemberDiscLedgerReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        toyear = year;
                        tomonth = month + 1;
                        today = day;
                        binding.setLedgerTodate.setText(today + "/" + tomonth + "/" + toyear);
                    }
                }, toyear, tomonth - 1, today).show();
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateDate receives month, year, day for each end in that order, and the mode
                // string asks it to check both dates together; only a passing range sends the
                // request.
                if (validateDate(MemberDiscLedgerReportInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    getreport();
                }
            }
        });
    }

    private void getreport() {
        if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // An empty member field asks for the logged-in member's own ledger.
        String mcode = binding.autoCompleteTextView1.getText().toString().isEmpty() ? "" : selectedMcode;
        showProgressDialog(this);
        // Dates are sent unpadded in the same d/m/yyyy form as the labels, so day 5 of month 3
        // goes as "5/3/" followed by the year.
        String request = sRequestClass.mrreq("GDL", "MEMBERCODE", mcode, "FROMDATE", fromday + "/" + frommonth + "/" + fromyear,
                "TODATE", today + "/" + tomonth + "/" + toyear);
        AsyncTaskCommon.send(this, "GetDiscountLedger", request, "DiscountLedger", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                // The list starts empty on every reply, so a refused request clears the rows of an
                // earlier search instead of leaving them shown.
                ArrayList<LedgerGeSe> ledger = new ArrayList<>();
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        LedgerGeSe item = new LedgerGeSe();
                        item.setTrnDate(row.optString("TRNDATE"));
                        item.setParticulars(row.optString("PARTICULARS"));
                        item.setCredit(row.optString("CRAMT"));
                        item.setDebit(row.optString("DRAMT"));
                        item.setBalance(row.optString("BALANCE"));
                        ledger.add(item);
                    }
                } else {
                    BasePage.toastValidationMessage(MemberDiscLedgerReportInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
                // Layout manager, animator and adapter are set anew on every reply, after success
                // and failure alike.
                binding.listTrnReport.setLayoutManager(new LinearLayoutManager(MemberDiscLedgerReportInput.this));
                binding.listTrnReport.setItemAnimator(new DefaultItemAnimator());
                binding.listTrnReport.setAdapter(new AdapterLedger(ledger, MemberDiscLedgerReportInput.this));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both home tiles finish HomePage before starting this screen.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        // Finishing after starting HomePage keeps this screen off the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a dialog still open for a request whose reply has not arrived when the screen
        // leaves.
        closeProgressDialog();
    }
}
