/*
 * Shows a member's ledger for a date range chosen in a slide-in filter dialog. onCreate sets both
 * ends of the range to today and opens the dialog at once, and the floating button opens a new
 * one. In the dialog, the autocomplete picks the member, the date field opens a range picker whose
 * onDateSet stores both ends and runs the report at once, and the submit button runs it after a
 * date check. With two wallets the choice goes through walletSelection and selectCall. Otherwise
 * webServiceCalling runs with wallet 1 and, on success, fills the RecyclerView and closes the
 * dialog.
 */
package com.ralrarix.reports;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLedger;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.LedgerGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LedgerCallback;
import com.norvalia.InterfaceLib.clearControl;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.BaseActivity;
import com.ralrarix.ExceptionHandler;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterLedger;
import com.ralrarix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class MemberLedger extends BaseActivity implements clearControl, DatePickerDialog.OnDateSetListener {

    /**
     * The six range parts hold day, month (1 to 12) and year for each end. Because they are
     * static, every instance of this activity shares them, and they keep their values until
     * onCreate or onDateSet writes them again.
     */
    private static int today;
    private static int tomonth;
    private static int toyear;
    private static int fromday;
    private static int frommonth;
    private static int fromyear;
    /**
     * Rebound to the new dialog's view every time reportfilter_dialog runs.
     */
    TextView dateEdit;
    TextView dateToEdit;
    FloatingActionButton fab_filter;
    Button btn_ledgersubmit;
    Dialog dialog_report;
    AutoCompleteTextView ledgerMmemberView;
    /**
     * Firm name of the picked suggestion. webServiceCalling compares it case-insensitively with
     * the current text before it sends a request.
     */
    String selectedFirm;
    String selectedMob;
    AutoCompleteAdapter2 adapter;
    Boolean alertdialog = false;
    /**
     * Suggestion rows from GetList, rebuilt each time the dialog is built.
     */
    ArrayList<AutocompletetextviewGeSe> name1 = null;
    /**
     * Set only when a suggestion is tapped. Typing text alone leaves it at its previous value, so a
     * request goes out only while the text is still the picked firm.
     */
    String selectedMcode= "";
    /**
     * date and date1 are the from and to strings sent to the server, built as day/month/year
     * without zero padding. For example, day 7 with zero-based month 2 gives "7/3/" followed by
     * the year.
     */
    String currentdate,date,date1;
    Calendar c;
    RecyclerView memledgerreport;

    static int i = 0;

    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger);
        Updatetollfrg(getResources().getString(R.string.lbl_memberledger));
        // selectedWallet is inherited from BaseActivity. 1 is the value used whenever the account
        // has a single wallet, and it is set back to 1 after each response.
        selectedWallet = 1;
        name1 = new ArrayList<>();
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to keep the stored month in 1 to 12.
        // onDateSet does the same.
        frommonth = c.get(Calendar.MONTH)+1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Both strings start as today's date, so submitting without picking a range asks for
        // today's ledger only.
        date = fromday+"/" + frommonth + "/" + fromyear;
        date1 = today+"/" + tomonth + "/" + toyear;

        memledgerreport = (RecyclerView) findViewById(R.id.ledgerreport);
        fab_filter = findViewById(R.id.fab_filter);
        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportfilter_dialog();
            }
        });
        // The dialog is shown straight away, because no request can go out until a member is
        // picked in it.
        reportfilter_dialog();
    }

    /**
     * Needs the picked member's text and a connection, otherwise it only shows a toast. On status "0"
     * the list is filled and the dialog is closed. Any other status shows the server message and
     * leaves the dialog open.
     */
    private void webServiceCalling(MemberLedger memledger, final int selectedwallet) throws Exception {


        // The text must still be the firm of the picked suggestion, so the code sent is the shown member's.
        if (ledgerMmemberView.getText().toString().isEmpty() || !ledgerMmemberView.getText().toString().equalsIgnoreCase(selectedFirm)) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
            return;
        }

        // Nothing is sent offline. The user gets a toast and can submit again once connected.
        if (isInternetConnected(this)) {

            // The task gets the two range strings, the picked member code, the wallet and the five
            // column names it should read. It is started by the chained onPreExecute call with the
            // server method name.
            new AsynctaskLedger(MemberLedger.this, date, date1, new LedgerCallback() {
                @Override
                public void run(ArrayList<LedgerGeSe> ledgerArray) {

                    // The status comes from the shared ResponseString, not from the callback
                    // argument.
                    if (ResponseString.getStcode().equals("0")) {
                        selectedWallet = 1;
                        // The adapter is built from the static AsynctaskLedger.ledgerArray. The
                        // ledgerArray argument passed to run is not read.
                        AdapterLedger adapter = new AdapterLedger(AsynctaskLedger.ledgerArray, MemberLedger.this);
                        RecyclerView.LayoutManager mLayoutManage = new LinearLayoutManager(MemberLedger.this);
                        memledgerreport.setLayoutManager(mLayoutManage);
                        memledgerreport.setItemAnimator(new DefaultItemAnimator());
                        memledgerreport.setAdapter(adapter);
                        // dialog_report is reassigned each time reportfilter_dialog runs, so this
                        // closes the most recently built dialog.
                        dialog_report.dismiss();
                    } else {
                        BasePage.toastValidationMessage(MemberLedger.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                    // The wallet goes back to 1 after success and after failure alike, so the next
                    // request uses wallet 1 unless a new choice is made.
                    selectedWallet = 1;
                }
            }, selectedMcode,selectedwallet, "TRNDATE", "PARTICULARS", "CRAMT","DRAMT","BALANCE").onPreExecute("GetMemberLedger");


        } else {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }

    }

    /**
     * Opens HomePage with a slide animation instead of calling super, so the default back handling
     * does not run.
     */
    public void onBackPressed()    {

            Intent homeintent = new Intent(MemberLedger.this, HomePage.class);
            startActivity(homeintent);
            overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);

    }

    /**
     * Closes any progress dialog left from a request so it does not stay over a paused screen.
     */
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }

    /**
     * Sends the request with whatever selectedWallet holds at that moment. The index argument is
     * not read here.
     */
    public void selectCall(int index)
    {
        try {
            webServiceCalling(MemberLedger.this, selectedWallet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The range picker reports both ends with zero-based months. For example, monthOfYear 0 and
     * monthOfYearEnd 1 become frommonth 1 and tomonth 2.
     */
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
            fromday = dayOfMonth;
            frommonth = (monthOfYear + 1);
            fromyear = year;
            today = dayOfMonthEnd;
            tomonth = (monthOfYearEnd + 1);
            toyear = yearEnd;


            // The field shows both ends joined by "--", while date and date1 keep them apart for
            // the request.
            String now = fromday + "/" + frommonth + "/" + fromyear + "--" + today + "/" + tomonth + "/" + toyear;
            date = fromday+"/" + frommonth + "/" + fromyear;
            date1 = today+"/" + tomonth + "/" + toyear;
            dateEdit.setText(now);
            // Picking a range runs the report immediately. If no member is picked yet,
            // webServiceCalling only shows its toast.
            getreport();
    }

    /**
     * Builds a new dialog on every call and rebinds dateEdit, the button and the member field to
     * it. The previous dialog object is replaced in dialog_report.
     */
    void reportfilter_dialog() {
        dialog_report = new Dialog(this, R.style.DialogSlideAnim);
        Objects.requireNonNull(dialog_report.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_report.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_report.setContentView(R.layout.memberledger);
        dialog_report.setCancelable(true);

        dateEdit = (TextView) dialog_report.findViewById(R.id.setLedgerFromdate);
        btn_ledgersubmit = (Button) dialog_report.findViewById(R.id.btn);
        ledgerMmemberView = (AutoCompleteTextView) dialog_report.findViewById(R.id.autoCompleteTextView1);

        // Typed text is forced to upper case. The check in webServiceCalling ignores case anyway.
        ledgerMmemberView.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        // When GetList returns null, no adapter is attached and the field shows no suggestions.
        name1 = GetList(MemberLedger.this, "");

        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout,name1);

            // Suggestions appear only after three characters are typed.
            ledgerMmemberView.setThreshold(3);
            ledgerMmemberView.setAdapter(adapter);
        }
        ledgerMmemberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,int pos, long id) {

                // Guards adapter.getItem against an empty list. When the count is zero, the stored
                // firm, mobile and code keep their old values.
                if (adapter.getCount() > 0) {
                    closeKeyboard(MemberLedger.this);

                    final AutocompletetextviewGeSe item = adapter.getItem(pos);
                    selectedFirm = item.getAfirm();
                    selectedMob = item.getAmob();
                    selectedMcode = item.getAmcode();

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        dateEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on the Calendar captured in onCreate, not on the range picked
                // last time.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        MemberLedger.this,
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                );


                dpd.setAutoHighlight(true);

                dpd.setAllowEnterTransitionOverlap(true);
                dpd.setAllowReturnTransitionOverlap(true);

                dpd.show(getFragmentManager(),"Datepickerdialog");


            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The date range must pass validateDate in "validatebothFromToDate" mode before
                // any wallet choice or request happens.
                if(validateDate(MemberLedger.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate"))
                    {
                        try {
                            // With two wallets the user picks one; selectCall then runs the request
                            if(ResponseString.getDMR() == 2){
                                CharSequence[] strings = {"Regular Wallet", "DMR Wallet"};
                                walletSelection(MemberLedger.this, strings);
                            }
                            else
                            {
                                selectedWallet = 1;
                                webServiceCalling(MemberLedger.this, selectedWallet);
                            }
                        } catch (Exception e) {
                            // On an exception, ExceptionHandler is installed as the default
                            // handler for uncaught exceptions. The caught exception itself is not
                            // rethrown.
                            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MemberLedger.this));
                        }
                    }
            }
        });

        dialog_report.show();
    }

    /**
     * Runs the same check and wallet branch as the submit button, and is called right after a
     * range is picked.
     */
    private void getreport()
    {
        if(validateDate(MemberLedger.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate"))
        {
            try {
                    if(ResponseString.getDMR() == 2){
                        CharSequence[] strings = {"Regular Wallet", "DMR Wallet"};
                        walletSelection(MemberLedger.this, strings);
                    }
                    else
                    {
                        selectedWallet = 1;
                        webServiceCalling(MemberLedger.this, selectedWallet);
                    }
            } catch (Exception e) {
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(MemberLedger.this));
            }
        }
    }

    /**
     * Required by clearControl. This screen has nothing to reset here.
     */
    @Override
    public void onClearControl() {

    }
}
