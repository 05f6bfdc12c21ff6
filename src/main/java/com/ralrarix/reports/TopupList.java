/*
 * Shows a top-up report for a date range and an optional member, fetched through
 * AsynctaskTopupList and listed in a RecyclerView with a total outstanding amount. onCreate sets
 * both ends of the range to the current day and calls getreport once, so the screen opens on
 * today's entries with the empty member code. The filter button opens a dialog with member
 * suggestions and a date-range picker. onDateSet writes the chosen ends into the static date
 * fields and into date and date1, which the dialog's submit button then sends. Both request paths
 * use the same callback: status "0" fills the list from AsynctaskTopupList.listArray and
 * totaloutstanding, and any other status shows the message and hides the results.
 */
package com.ralrarix.reports;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterTopupList;
import com.ralrarix.adapter.AutoCompleteAdapter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class TopupList extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    TextView dateEdit;
    Dialog dialog_report;
    Button btn_ledgersubmit;
    Calendar cal;
    /**
     * The range ends are static, so every instance of this activity in the process shares them.
     * onCreate overwrites them with today's date each time, and onDateSet replaces them with the
     * picked range.
     */
    private static int fromyear, tomonth, toyear, frommonth, fromday, today;
    static int i;
    AutoCompleteTextView memberView;
    /**
     * date and date1 are the from and to strings sent with each request, in unpadded
     * day/month/year form. selectedFirm, selectedMob and selectedMcode hold the last member picked
     * in the dialog, and selectedFirm stays null until a pick.
     */
    String currentdate, selectedFirm, selectedMob, date, date1, selectedbal;
    TextView txt_outstanding;
    RecyclerView topupreport;
    Boolean alertdialog = false;
    AutoCompleteAdapter2 adapter;

    ArrayList<TopupReceiveListGeSe> ledger;
    private AutoCompleteAdapter2 mAdapter;

    FloatingActionButton fab_filter;

    ArrayList<AutocompletetextviewGeSe> name1 = null;

    LinearLayout outstandinglayout;
    /**
     * Starts empty, and that empty code is what the first load sends.
     */
    String selectedMcode = "";
    Spinner sp_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelist);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.topuplist));

        // One dialog object is reused, and reportfilter_dialog sets its content again on each
        // opening.
        dialog_report = new Dialog(TopupList.this, R.style.DialogSlideAnim);

        name1 = new ArrayList<AutocompletetextviewGeSe>();

        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added: a Calendar month of 2 is stored as 3.
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Both strings start equal and are not zero-padded, so day 7 of month 3 begins "7/3/"
        // followed by the year.
        date = fromday + "/" + frommonth + "/" + fromyear;
        date1 = today + "/" + tomonth + "/" + toyear;

        topupreport = (RecyclerView) findViewById(R.id.topuprcvreport);
        fab_filter = (FloatingActionButton) findViewById(R.id.fab_filter);

        txt_outstanding = (TextView) findViewById(R.id.txt_outstanding);
        outstandinglayout = (LinearLayout) findViewById(R.id.outstandinglayout);

        fab_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reportfilter_dialog();

            }
        });
        // Runs the first fetch before any filter is chosen, using the one-day range above and the
        // empty member code.
        getreport();
    }

    @Override
    public void onBackPressed() {
        // Opens the home screen without calling super or finish, so the back press itself does not
        // close this activity.
        Intent intent = new Intent(TopupList.this, HomePage.class);
        startActivity(intent);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog still showing while the activity leaves the foreground.
        closeProgressDialog();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day, int yearEnd, int monthEnd, int dayEnd) {
        // dateEdit shows the combined "from - to" text. The fields date and date1 hold the two
        // ends sent with the request.
        fromday = day;
        // month and monthEnd are zero-based like Calendar months, hence the +1 on both ends.
        frommonth = month + 1;
        fromyear = year;
        today = dayEnd;
        tomonth = monthEnd + 1;
        toyear = yearEnd;
        String rangeText = fromday + "/" + frommonth + "/" + fromyear + " - " + today + "/" + tomonth + "/" + toyear;
        this.date = fromday + "/" + frommonth + "/" + fromyear;
        this.date1 = today + "/" + tomonth + "/" + toyear;
        // dateEdit is assigned in reportfilter_dialog, and the picker is opened only from that
        // view's click listener, so it is set by the time this runs.
        dateEdit.setText(rangeText);
    }

    void reportfilter_dialog() {
        Objects.requireNonNull(dialog_report.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Setting the layout on every opening builds fresh views, so the view fields and listeners
        // below are reassigned each time.
        dialog_report.setContentView(R.layout.memberledger);
        dialog_report.setCancelable(true);
        dateEdit = (TextView) dialog_report.findViewById(R.id.setLedgerFromdate);
        btn_ledgersubmit = (Button) dialog_report.findViewById(R.id.btn);
        memberView = (AutoCompleteTextView) dialog_report.findViewById(R.id.autoCompleteTextView1);
        // Typed text is upper-cased as it is entered.
        memberView.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // GetList supplies the member suggestions. When it returns null, no adapter is attached to
        // the fresh view and no suggestions appear.
        name1 = GetList(this, "");
        if (name1 != null) {
            adapter = new AutoCompleteAdapter2(this, R.layout.autocompletetextview_layout, name1);
            // Suggestions appear only after three characters are typed.
            memberView.setThreshold(3);
            memberView.setAdapter(adapter);
        }


        memberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The position indexes the adapter's current filtered list. The guard skips the
                // lookup when nothing is listed. The picked member is kept across openings until
                // another is chosen, and is sent while the field shows its firm.
                if (adapter.getCount() > 0) {
                    closeKeyboard(TopupList.this);
                    AutocompletetextviewGeSe mSelectedMember = adapter.getItem(position);
                    selectedFirm = mSelectedMember.getAfirm();
                    selectedMob = mSelectedMember.getAmob();
                    selectedMcode = mSelectedMember.getAmcode();
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in cal, which is when onCreate ran, not on any
                // range chosen before.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        TopupList.this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.setAllowEnterTransitionOverlap(true);
                datePickerDialog.setAllowReturnTransitionOverlap(true);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Nothing is sent unless validateDate accepts the stored range ends. The dialog
                // stays open until a successful response dismisses it.
                if (validateDate(TopupList.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {


                    try {
                        if (BaseActivity.isInternetConnected(TopupList.this)) {

                            TopupReceiveCallback callback = new TopupReceiveCallback() {
                                @Override
                                public void run(ArrayList<TopupReceiveListGeSe> result) {
                                    // A status code of "0" counts as success. The rows and the
                                    // total are read from static fields of AsynctaskTopupList, not
                                    // from the result argument.
                                    if (ResponseString.getStcode().equals("0"))
                                    {

                                        AdapterTopupList allFundReport = new AdapterTopupList(TopupList.this, AsynctaskTopupList.listArray, R.layout.card_item_topuplist);
                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TopupList.this);
                                        topupreport.setLayoutManager(mLayoutManager);
                                        topupreport.setItemAnimator(new DefaultItemAnimator());
                                        // A new adapter and layout manager replace the previous
                                        // ones on each successful fetch.
                                        topupreport.setAdapter(allFundReport);
                                        topupreport.setVisibility(View.VISIBLE);
                                        outstandinglayout.setVisibility(View.VISIBLE);
                                        txt_outstanding.setText(AsynctaskTopupList.totaloutstanding);

                                        // The dialog closes only after a successful response, so
                                        // after an error the user can change the filter and submit
                                        // again.
                                        dialog_report.dismiss();
                                    } else {
                                        BasePage.toastValidationMessage(TopupList.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                        // On an error status the list and the total are hidden, so
                                        // figures from an earlier fetch do not stay on screen.
                                        topupreport.setVisibility(View.GONE);
                                        outstandinglayout.setVisibility(View.GONE);
                                    }


                                }

                            };

                            // The trailing strings are passed through unchanged as the field names
                            // of the report. The picked member filters only while the field still
                            // shows its firm; an emptied or retyped field lists every member.
                            AsynctaskTopupList topuprcv=new AsynctaskTopupList(TopupList.this, callback,memberView.getText().toString().equalsIgnoreCase(selectedFirm) ? selectedMcode : "",date,date1,"FIRMNAME","MEMBERCODE","ORDERDATE","ORDERAMT","PAYMENTMODE","TOPUPDATE","TOPUPAMT");
                            // The member check before this sends an empty code when no member was
                            // ever picked, because equalsIgnoreCase(null) returns false. The
                            // request is started by calling onPreExecute with "GetTopupList", and
                            // the screen changes only in the callback.
                            topuprcv.onPreExecute("GetTopupList");



                        } else {
                            BasePage.toastValidationMessage(TopupList.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // An exception while starting the request is printed. Then the default
                        // uncaught-exception handler is replaced with ExceptionHandler, so later
                        // unhandled exceptions on any thread go to it.
                        Thread.setDefaultUncaughtExceptionHandler(new com.ralrarix.ExceptionHandler(TopupList.this));
                    }
                }
            }
        });


        // The dialog is shown last, after every listener is attached.
        dialog_report.show();
    }



    /**
     * Sends the same request as the dialog's submit button, but it passes selectedMcode as it
     * stands instead of checking the member field. When called from onCreate, that is the empty
     * initial code.
     */
    private void getreport() {


        if (validateDate(TopupList.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {


            try {
                if (BaseActivity.isInternetConnected(TopupList.this)) {

                    TopupReceiveCallback callback = new TopupReceiveCallback() {
                        @Override
                        public void run(ArrayList<TopupReceiveListGeSe> result) {
                            if (ResponseString.getStcode().equals("0"))
                            {

                                AdapterTopupList allFundReport = new AdapterTopupList(TopupList.this, AsynctaskTopupList.listArray, R.layout.card_item_topuplist);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TopupList.this);
                                topupreport.setLayoutManager(mLayoutManager);
                                topupreport.setItemAnimator(new DefaultItemAnimator());
                                topupreport.setAdapter(allFundReport);
                                topupreport.setVisibility(View.VISIBLE);
                                outstandinglayout.setVisibility(View.VISIBLE);
                                txt_outstanding.setText(AsynctaskTopupList.totaloutstanding);

                                // On the first load the dialog has not been shown, and dismissing
                                // a Dialog that is not showing does nothing.
                                dialog_report.dismiss();
                            } else {
                                BasePage.toastValidationMessage(TopupList.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                topupreport.setVisibility(View.GONE);
                                outstandinglayout.setVisibility(View.GONE);
                            }


                        }

                    };

                    AsynctaskTopupList topuprcv=new AsynctaskTopupList(TopupList.this, callback,selectedMcode,date,date1,"FIRMNAME","MEMBERCODE","ORDERDATE","ORDERAMT","PAYMENTMODE","TOPUPDATE","TOPUPAMT");
                    topuprcv.onPreExecute("GetTopupList");



                } else {
                    // With no connection only a toast is shown, and the list keeps its current
                    // state.
                    BasePage.toastValidationMessage(TopupList.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new com.ralrarix.ExceptionHandler(TopupList.this));
            }
        }
    }
}
