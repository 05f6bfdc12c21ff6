/*
 * Lists transaction report rows in a RecyclerView and loads them as soon as the screen is created,
 * using today as both ends of the range and the initial empty operator and status codes. A
 * floating button opens a filter dialog with a status spinner, an operator spinner and a
 * date-range field. Submitting it re-runs the AsynctaskTrnReports request with the chosen values
 * and refills the list in place. Both load paths build the list from
 * AsynctaskTrnReports.trnreportArray when ResponseString holds code "0", and hide it otherwise.
 * The range fields are shared by onDateSet, the dialog and every later request, so a range picked
 * once stays in effect until another is picked.
 */
package com.ralrarix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.AdapterTrnReportOperator;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.adapter.AdapterTrnReport;
import com.ralrarix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class TransactionReportInput extends BaseActivity implements  DatePickerDialog.OnDateSetListener{

    /**
     * Current range as day/month/year text. These fields outlive each dialog, so reopening the
     * filter without picking a date reuses the last range.
     */
    String frmdate, todate;
    /**
     * These are static, so all instances share one range. Months are stored one-based.
     */
    static int fromyear, frommonth,fromday, tomonth,toyear,today;
    HashMap<String, String> detailStatus;
    /**
     * Static, and rebound to the newest dialog's view each time the filter opens. onDateSet writes
     * the range label there.
     */
    static TextView dateEdit;
    RecyclerView trnreport;
    FloatingActionButton fab_filter;
    Spinner spinnerStatus, spinnerOperator;
    String  currentdate;
    Button  trnreport_btn;
    Calendar c;
    static TextView dateToEdit;
    /**
     * Set to empty strings so that the first load, made before any filter choice, passes non-null
     * values. Submit replaces both.
     */
    String stusId ="", opertorID ="" ;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    ArrayList<OperatorListGeSe> operatorOption;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);

        Updatetollfrg(getResources().getString(R.string.trnreport));
        trnreport = (RecyclerView) findViewById(R.id.trnreport);
        fab_filter =  findViewById(R.id.fab_filter);
        // Each tap builds a fresh filter dialog.
        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportfilter_dialog();
            }
        });

        // Same starting range as the filter screen: today for both ends, with Calendar's
        // zero-based month raised by 1.
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        frommonth=frommonth+1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Parts are not zero-padded; day 5 with raw month 2 is written with 5 and 3.
        frmdate=fromday + "/" + frommonth + "/" + fromyear;
        todate=today + "/" + tomonth + "/" + toyear;

        // The first load runs here, before the user has opened any filter.
        gettransactionreport();

    }
    void reportfilter_dialog()
    {
        // A new Dialog is made on each call, and the view fields below are rebound to it, so they
        // always point at the most recently opened dialog.
        Dialog dialog_report = new Dialog(TransactionReportInput.this, R.style.DialogSlideAnim);
        // requireNonNull throws NullPointerException at once if the dialog has no window, instead
        // of failing inside setBackgroundDrawable.
        Objects.requireNonNull(dialog_report.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_report.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_report.setContentView(R.layout.filter_report);
        dialog_report.setCancelable(true);

        dateEdit = dialog_report.findViewById(R.id.setTrndate);
        spinnerOperator = dialog_report.findViewById(R.id.trn_operator);
        spinnerStatus = dialog_report.findViewById(R.id.trn_status);
        trnreport_btn = dialog_report.findViewById(R.id.btn_trnreport);


        // The labels and ids are paired by index and rebuilt on each open. statusIds must be at
        // least as long as statusOptions, and a repeated label keeps its last id.
        String[] statusOptions = getResources().getStringArray(R.array.statusOption);
        String[] statusIds = getResources().getStringArray(R.array.statusID);
        detailStatus = new HashMap<>();
        ArrayList<String> transStatus = new ArrayList<>(Arrays.asList(statusOptions));
        for (int i = 0; i < statusOptions.length; i++) {
            detailStatus.put(statusOptions[i], statusIds[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(TransactionReportInput.this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, transStatus);
        spinnerStatus.setAdapter(adapter);

        // The list is fetched again on each open. The submit handler indexes this exact list with
        // the spinner position.
        operatorOption = getAllOPeratorList(TransactionReportInput.this);

        AdapterTrnReportOperator trnadapterOperator = new AdapterTrnReportOperator(TransactionReportInput.this, com.norvalia.R.layout.listview_raw, operatorOption);
        spinnerOperator.setAdapter(trnadapterOperator);

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c is fixed in onCreate, so the picker opens on the screen's creation date, not
                // on the last range chosen.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        TransactionReportInput.this,
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                );

                dpd.setAutoHighlight(true);
                dpd.setAllowEnterTransitionOverlap(true);
                dpd.setAllowReturnTransitionOverlap(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // A spinner reports -1 (AdapterView.INVALID_POSITION) when nothing is selected,
                // for example with an empty adapter. Each check shows its own message, focuses the
                // spinner and returns with the dialog still open.
                if(spinnerStatus.getSelectedItemPosition()<0)
                {
                    BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(R.string.plsselectstatusoption), com.norvalia.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }
                if(spinnerOperator.getSelectedItemPosition()<0)
                {
                    BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                    spinnerOperator.requestFocus();
                    return;
                }
                String selectedStatus = spinnerStatus.getSelectedItem().toString();
                // A label that is missing from detailStatus sets stusId to null.
                stusId = detailStatus.get(selectedStatus);

                OperatorListGeSe operatorForSpinner = operatorOption.get(spinnerOperator.getSelectedItemPosition());
                opertorID = operatorForSpinner.getSMSCode();

                // validateDate gets the one-based months and the mode validatebothFromToDate. The
                // request is sent only when it returns true.
                if(validateDate(TransactionReportInput.this,frommonth,fromyear,fromday,tomonth,toyear,today,"validatebothFromToDate"))
                {
                    try {
                        if (isInternetConnected(TransactionReportInput.this)) {
                            // The task receives the range, operator, status and the column names
                            // to read from each report row.
                            AsynctaskTrnReports ast = new AsynctaskTrnReports(TransactionReportInput.this, new TrnReportCallback() {
                                @Override
                                public void run(ArrayList<TrnReportStatusGeSe> result) {
                                    // The result argument is not used. Rows come from the static
                                    // AsynctaskTrnReports.trnreportArray once the code in
                                    // ResponseString is "0".
                                    if (ResponseString.getStcode().equals("0"))
                                    {
                                        // A new adapter and layout manager are set on every
                                        // matching load, replacing whatever the list showed
                                        // before.
                                        AdapterTrnReport trnadapter = new AdapterTrnReport(TransactionReportInput.this, AsynctaskTrnReports.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(TransactionReportInput.this);
                                        trnreport.setLayoutManager(layoutManager);
                                        trnreport.setItemAnimator(new DefaultItemAnimator());
                                        trnreport.setAdapter(trnadapter);
                                        trnreport.setVisibility(View.VISIBLE);
                                        // The dialog is dismissed only in the callback, so it
                                        // stays up while the request runs. Both branches close it.
                                        dialog_report.dismiss();
                                    }
                                    else
                                    {
                                        BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(R.string.trnnotfound), com.norvalia.R.drawable.error);
                                        // GONE hides the rows of the previous load rather than
                                        // leaving them visible under the message.
                                        trnreport.setVisibility(View.GONE);
                                        dialog_report.dismiss();
                                    }

                                }
                            }, frmdate, todate, opertorID, stusId,"TRNNO","TRNDATE","CUSTOMERMOBILE","AMOUNT","STATUSTEXT","SERVICENAME","SERVICEID","SERVICETYPE","OPRID","STATUSMSG");

                            // The task is started by calling onPreExecute with the name
                            // GetTransactionReport.
                            ast.onPreExecute("GetTransactionReport");
                        } else {
                            // Without a connection the dialog is left open, so the same choices
                            // can be submitted again.
                            BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);

                        }
                    } catch (Exception ex) {
                        // An exception is printed and the dialog is closed, leaving the list as it
                        // was.
                        ex.printStackTrace();
                        dialog_report.dismiss();
                    }
                }

            }
        });
        // The dialog is shown only after all of its listeners and adapters are set.
        dialog_report.show();
    }

    /**
     * Runs the same request and result handling as the dialog's submit, but with no validation and
     * no dialog to dismiss. It sends whatever range and codes the fields currently hold.
     */
    private void gettransactionreport() {
        try {
            if (isInternetConnected(TransactionReportInput.this)) {
                AsynctaskTrnReports ast = new AsynctaskTrnReports(TransactionReportInput.this, new TrnReportCallback() {
                    @Override
                    public void run(ArrayList<TrnReportStatusGeSe> result) {
                        // Code "0" fills the list from the static trnreportArray. Any other code
                        // shows the not-found message and hides the list.
                        if (ResponseString.getStcode().equals("0")) {
                            AdapterTrnReport trnadapter = new AdapterTrnReport(TransactionReportInput.this, AsynctaskTrnReports.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(TransactionReportInput.this);
                            trnreport.setLayoutManager(layoutManager);
                            trnreport.setItemAnimator(new DefaultItemAnimator());
                            trnreport.setAdapter(trnadapter);
                            trnreport.setVisibility(View.VISIBLE);
                        } else {
                            BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(R.string.trnnotfound), com.norvalia.R.drawable.error);
                            trnreport.setVisibility(View.GONE);
                        }
                    }
                }, frmdate, todate, opertorID, stusId, "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID", "STATUSMSG");

                ast.onPreExecute("GetTransactionReport");
            } else {
                // Without a connection the list keeps its current state and only the message is
                // shown.
                BasePage.toastValidationMessage(TransactionReportInput.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // HomePage starts with no flags and this activity is not finished, so it stays below
        // HomePage in the back stack. The default back handling is not run.
        Intent intent = new Intent(TransactionReportInput.this, HomePage.class);
        startActivity(intent);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closing the base class's progress dialog here ties its lifetime to this activity being
        // in the foreground.
        closeProgressDialog();
    }
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        // The picker reports zero-based months for both ends, so each end gets 1 added to match
        // the one-based months used everywhere else.
        fromday = day;
        fromyear = year;
        frommonth = month+1;
        today = dayOfMonthEnd;
        toyear = yearEnd;
        tomonth = monthOfYearEnd+1;

        frmdate=fromday + "/" + frommonth + "/" + fromyear;
        todate=today + "/" + tomonth + "/" + toyear;

        String report_date=fromday + "/" + frommonth + "/" + fromyear+" - "+today + "/" + tomonth + "/" + toyear;

        // The picker is opened only from a dialog's date field, so dateEdit is already bound to
        // that dialog when this line runs.
        dateEdit.setText(report_date);
    }

}
