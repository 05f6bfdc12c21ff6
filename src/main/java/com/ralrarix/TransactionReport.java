/*
 * Shows a transaction report filter form: a status spinner filled from two paired string arrays,
 * an operator spinner filled from getAllOPeratorList, and a text view that opens a date-range
 * picker. The range starts as today for both ends and is replaced whenever onDateSet fires. On
 * submit, the current choices become a status id and an operator SMS code, the range is checked
 * with validateDate and, if a connection exists, AsynctaskTrnReports is started. Its callback
 * moves on to RechargeReport and closes this screen when ResponseString holds code "0", and shows
 * a not-found message for any other code.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.AdapterTrnReportOperator;
import com.norvalia.AsyncLib.AsynctaskTrnReports;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.ralrarix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class TransactionReport extends BaseActivity implements  DatePickerDialog.OnDateSetListener{

    /**
     * Range ends as day/month/year text, in the form the report task receives, plus the operator
     * code read from the spinner on submit.
     */
    String frmdate, todate, opertorID;
    /**
     * These are static, so every instance of this activity shares one range. Months here are
     * one-based, unlike Calendar and the picker callback.
     */
    static int fromyear, frommonth,fromday, tomonth,toyear,today;
    /**
     * Maps each status label shown in the spinner back to its id from the statusID array.
     */
    HashMap<String, String> detailStatus;
    String stusId;
   Spinner spinnerStatus, spinnerOperator;
    static TextView dateEdit;
    Calendar c;
    String  currentdate;
    Button  trnreport_btn;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    ArrayList<OperatorListGeSe> operatorOption;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_report);
        Updatetollfrg(getResources().getString(R.string.trnreport));
        dateEdit = (TextView) findViewById(R.id.setTrndate);
        spinnerOperator = (Spinner) findViewById(R.id.trn_operator);
        spinnerStatus = (Spinner) findViewById(R.id.trn_status);
        trnreport_btn = (Button)findViewById(R.id.btn_trnreport);



        detailStatus = new HashMap<String, String>();

        // The two arrays are paired by index. The loop runs over statusOptions, so statusIds must
        // be at least as long or put throws ArrayIndexOutOfBoundsException. A repeated label keeps
        // the id of its last occurrence.
        String[] statusOptions = getResources().getStringArray(R.array.statusOption);
        String[] statusIds = getResources().getStringArray(R.array.statusID);

        ArrayList<String> transStatus = new ArrayList<String>(Arrays.asList(statusOptions));
        for (int i = 0; i < statusOptions.length; i++) {
            detailStatus.put(statusOptions[i], statusIds[i]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(TransactionReport.this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, transStatus);
        spinnerStatus.setAdapter(adapter);

        // Kept in a field because submit indexes it with the spinner position, so the adapter must
        // show the entries in this list's order.
        operatorOption = getAllOPeratorList(TransactionReport.this);

        AdapterTrnReportOperator trnadapterOperator = new AdapterTrnReportOperator(TransactionReport.this, com.norvalia.R.layout.listview_raw, operatorOption);
        spinnerOperator.setAdapter(trnadapterOperator);

        // c is read once here and read again each time the picker opens, so the picker always
        // starts on this moment's date rather than on the last range chosen.
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based; adding 1 gives the month as written, so a raw value of 0
        // becomes 1.
        frommonth=frommonth+1;
        fromday = c.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Parts are not zero-padded: day 5 with raw month 2 gives text that starts with 5/3/.
        frmdate=fromday + "/" + frommonth + "/" + fromyear;
        todate=today + "/" + tomonth + "/" + toyear;

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range picker reports both ends back to onDateSet, because this activity is
                // passed as its listener.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        TransactionReport.this,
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
                // A label that is missing from detailStatus leaves stusId null.
                String selectedStatus = spinnerStatus.getSelectedItem().toString();
                stusId = detailStatus.get(selectedStatus);

                // The spinner position maps straight into operatorOption, and the task receives
                // that entry's SMS code as the operator.
                OperatorListGeSe operatorForSpinner = operatorOption.get(spinnerOperator.getSelectedItemPosition());
                opertorID = operatorForSpinner.getSMSCode();

                // validateDate gets the one-based months and the mode string
                // validatebothFromToDate. A request is made only when it returns true.
                if(validateDate(TransactionReport.this,frommonth,fromyear,fromday,tomonth,toyear,today,"validatebothFromToDate"))
                {
                    try {
                        if (isInternetConnected(TransactionReport.this)) {
                                // Besides the range, operator and status, the task receives the
                                // list of column names to read from each report row.
                                AsynctaskTrnReports ast = new AsynctaskTrnReports(TransactionReport.this, new TrnReportCallback() {
                                    @Override
                                    public void run(ArrayList<TrnReportStatusGeSe> result) {
                                        // The callback does not use its result list. It branches
                                        // on the status code held in ResponseString.
                                        if (ResponseString.getStcode().equals("0"))
                                        {
                                            // Code "0" hands over to RechargeReport, tagged with
                                            // the report title, and finish removes this form from
                                            // the back stack.
                                            Intent intent = new Intent(TransactionReport.this,RechargeReport.class);
                                            intent.putExtra("tag", getResources().getString(R.string.trnreport));
                                            TransactionReport.this.startActivity(intent);
                                            TransactionReport.this.overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                                            TransactionReport.this.finish();
                                        }
                                        else
                                        {
                                            BasePage.toastValidationMessage(TransactionReport.this, getResources().getString(R.string.trnnotfound), com.norvalia.R.drawable.error);
                                        }

                                    }
                                }, frmdate, todate, opertorID, stusId,"TRNNO","TRNDATE","CUSTOMERMOBILE","AMOUNT","STATUSTEXT","SERVICENAME","SERVICEID","SERVICETYPE","OPRID","STATUSMSG");

                                // The task is started by calling onPreExecute with the name
                                // GetTransactionReport.
                                ast.onPreExecute("GetTransactionReport");
                        } else {
                            BasePage.toastValidationMessage(TransactionReport.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);

                        }
                    } catch (Exception ex) {
                        // An exception from the connection check or the task setup is only
                        // printed. The form stays open and shows no message.
                        ex.printStackTrace();

                    }
                }

            }
        });

    }
    @Override
    public void onBackPressed() {

        // Back is replaced and super is not called. HomePage opens with FLAG_ACTIVITY_CLEAR_TOP,
        // so if it is already in the stack, the activities above it are cleared. This activity
        // finishes itself first.
        Intent intent = new Intent(TransactionReport.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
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

        // The picker gives zero-based months for both ends, so each end gets 1 added before it is
        // stored, just as in onCreate.
        fromday = day;
        fromyear = year;
        frommonth = month+1;
        today = dayOfMonthEnd;
        toyear = yearEnd;
        tomonth = monthOfYearEnd+1;

        frmdate=fromday + "/" + frommonth + "/" + fromyear;
        todate=today + "/" + tomonth + "/" + toyear;

        // Both ends are joined with " - " and written into dateEdit, the view bound in onCreate.
        String report_date=fromday + "/" + frommonth + "/" + fromyear+" - "+today + "/" + tomonth + "/" + toyear;

        dateEdit.setText(report_date);
    }
}
