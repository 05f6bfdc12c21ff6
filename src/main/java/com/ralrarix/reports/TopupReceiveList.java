/*
 * Shows the top-up receive report for a date range, first for today and then for whatever range
 * and status the user picks in a filter dialog. onCreate sets both ends of the range to today, and
 * getreport then sends the first request with no status filter. The FAB opens reportfilter_dialog.
 * There, the range picker calls back into onDateSet, which rewrites the static date parts and the
 * date/date1 strings. The submit button sends the same request with a chosen status code. Both
 * request paths read the outcome from ResponseString and the rows from the static
 * AsynctaskTopupReceiveList.listArray, not from the callback argument.
 */
package com.ralrarix.reports;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupReceiveList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterTopupReceiveList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class TopupReceiveList  extends BaseActivity implements DatePickerDialog.OnDateSetListener{
    ArrayList<TopupReceiveListGeSe> ledger;
    /**
     * The from-date parts are static, so every instance of this activity shares them. The month is
     * kept 1-based (January = 1), and onCreate resets all of them to the current day each time the
     * activity is created.
     */
    private static int fromyear;
    private static int frommonth;
    private static int fromday;
    Boolean alertdialog = false;
    /**
     * The to-date parts follow the same rules as the from-date parts. Together they are the range
     * passed to validateDate before each request.
     */
    private static int toyear;
    private static int tomonth;
    private static int today;
    RecyclerView topuprcvreport;
    FloatingActionButton fab_filter;
    Spinner spinnerOperator,spinnerStatus;
    TextView dateEdit;
    AutoCompleteTextView memberView;
    Button btn_ledgersubmit;
    /**
     * date and date1 are the range ends sent to the server, built as day/month/year with no zero
     * padding. For example, day 7 with Calendar month 2 gives "7/3/" followed by the year.
     */
    String currentdate,date,date1;
    static int i;
    Calendar cal;
    /**
     * The order of these labels matters: the spinner position picked from this array is what the
     * submit switch turns into a status code.
     */
    String[] mtStatus = {"All Status","Accepted","Rejected","Pending"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.topupreceivelist);

        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.topuprcv));

        topuprcvreport = (RecyclerView) findViewById(R.id.topuprcvreport);
        fab_filter = (FloatingActionButton)findViewById(R.id.fab_filter);
        // cal is taken only once here. Later the date picker is seeded from it, so the picker
        // always opens at the day the activity was created, not at the current selection.
        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        frommonth = cal.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, so 1 is added to store the calendar month that the date
        // strings and validateDate use.
        frommonth = frommonth + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // Both strings start as the same day, so the first report covers only today.
        date = fromday + "/" + frommonth + "/" + fromyear;
        date1 = today + "/" + tomonth + "/" + toyear;

        fab_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportfilter_dialog();
            }
        });

        // The first load runs as soon as the screen is built, using today's range and status -1.
        getreport();
    }



    /**
     * getreport sends the unfiltered request (status -1) for the current static range. It stops
     * early, without touching the list, when validateDate rejects the range.
     */
    private void getreport(){
            if (!validateDate(TopupReceiveList.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate"))
                return;
            try {
                if (isInternetConnected(TopupReceiveList.this)) {
                    // Besides this callback, the constructor takes the two date strings, the
                    // status code and the column keys the response rows are read with.
                    AsynctaskTopupReceiveList rechList = new AsynctaskTopupReceiveList(TopupReceiveList.this, new TopupReceiveCallback() {
                        @Override
                        public void run(ArrayList<TopupReceiveListGeSe> result) {
                            // A status code of "0" is success, and the rows are bound. Any other
                            // code shows the server's message and hides the list.
                            if (ResponseString.getStcode().equals("0")) {
                                // The adapter is built from the static listArray that the async
                                // task fills, so the callback's result parameter goes unused.
                                AdapterTopupReceiveList adapter = new AdapterTopupReceiveList(TopupReceiveList.this, AsynctaskTopupReceiveList.listArray, R.layout.card_item_topupreceivelist);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(TopupReceiveList.this);
                                topuprcvreport.setLayoutManager(mLayoutManager);
                                topuprcvreport.setItemAnimator(new DefaultItemAnimator());
                                topuprcvreport.setAdapter(adapter);
                                topuprcvreport.setVisibility(View.VISIBLE);
                            }
                            else{
                                BasePage.toastValidationMessage(TopupReceiveList.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                topuprcvreport.setVisibility(View.GONE);
                            }
                        }
                    }, date, date1, -1, "ORDERDATE", "ORDERAMT", "PAYMENTMODE","TOPUPDATE","TOPUPAMT","TOPUPBY","STATUS");
                    // The request is started by calling onPreExecute directly with the server
                    // method name.
                    rechList.onPreExecute("GetTopupReceiveList");
                } else {
                    BasePage.toastValidationMessage(TopupReceiveList.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    @Override
    public void onBackPressed() {
        // Back opens HomePage without calling finish or super, so this activity stays below it in
        // the task.
        Intent i = new Intent(TopupReceiveList.this, HomePage.class);
        startActivity(i);

        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Closes any progress dialog left open by a running request when the screen goes to the
        // background.
        closeProgressDialog();
    }

    /**
     * Builds a new filter dialog on every FAB tap, reusing the shared filter_report layout with
     * its operator picker and label hidden. The dateEdit field is reassigned each time, so
     * onDateSet always writes into the most recently built dialog.
     */
    void reportfilter_dialog(){
        final Dialog dialog_report = new Dialog(TopupReceiveList.this,R.style.DialogSlideAnim);
        // The window's background is made transparent so only the layout's own drawing shows.
        Objects.requireNonNull(dialog_report.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_report.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_report.setContentView(R.layout.filter_report);
        dialog_report.setCancelable(true);

        dateEdit = (TextView) dialog_report.findViewById(R.id.setTrndate);
        TextView selectoprtxt = (TextView) dialog_report.findViewById(R.id.selesctopr);
        spinnerOperator = (Spinner) dialog_report.findViewById(R.id.trn_operator);
        spinnerOperator.setVisibility(View.GONE);
        spinnerStatus = (Spinner) dialog_report.findViewById(R.id.trn_status);
        selectoprtxt.setVisibility(View.GONE);
        btn_ledgersubmit = (Button) dialog_report.findViewById(R.id.btn_trnreport);

        // The adapter lists mtStatus in array order, so spinner positions 0 to 3 match the cases
        // handled by the switch below.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, com.norvalia.R.layout.report_status_row, mtStatus);
        spinnerStatus.setAdapter(dataAdapter);

        dateEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This activity is passed as the listener, so the chosen range arrives in
                // onDateSet.
                final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(TopupReceiveList.this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.setAllowEnterTransitionOverlap(true);
                datePickerDialog.setAllowReturnTransitionOverlap(true);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        btn_ledgersubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int statusPosition = spinnerStatus.getSelectedItemPosition();
                int statusCode = 0;

                // Map the selected status position to the status code sent to the server
                switch (statusPosition) {
                    case 1:
                        statusCode = 1;
                        break;
                    case 2:
                        statusCode = 9;
                        break;
                    case 3:
                        statusCode = 0;
                        break;
                    // Position 0 ("All Status") falls here and sends -1, the same "no filter"
                    // value getreport uses. For example, "Rejected" at position 2 sends 9, while
                    // "Pending" at position 3 sends 0.
                    default:
                        statusCode = -1;
                        break;
                }

                // Validation checks the static date parts that onDateSet set, not the text shown
                // in dateEdit. If no range was picked, today's range is used.
                if (!validateDate(TopupReceiveList.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate"))
                    return;

                try {
                    if (isInternetConnected(TopupReceiveList.this)) {
                        AsynctaskTopupReceiveList rechList = new AsynctaskTopupReceiveList(TopupReceiveList.this, new TopupReceiveCallback() {
                            @Override
                            public void run(ArrayList<TopupReceiveListGeSe> result) {
                                if (ResponseString.getStcode().equals("0")) {
                                    AdapterTopupReceiveList adapter = new AdapterTopupReceiveList(TopupReceiveList.this, AsynctaskTopupReceiveList.listArray, R.layout.card_item_topupreceivelist);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(TopupReceiveList.this);
                                    topuprcvreport.setLayoutManager(mLayoutManager);
                                    topuprcvreport.setItemAnimator(new DefaultItemAnimator());
                                    topuprcvreport.setAdapter(adapter);
                                    topuprcvreport.setVisibility(View.VISIBLE);
                                    // The dialog is closed only once a response arrives, on both
                                    // branches. When there is no connection it stays open so the
                                    // user can retry.
                                    dialog_report.dismiss();
                                } else {
                                    BasePage.toastValidationMessage(TopupReceiveList.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                    topuprcvreport.setVisibility(View.GONE);
                                    dialog_report.dismiss();
                                }
                            }
                        }, date, date1, statusCode, "ORDERDATE", "ORDERAMT", "PAYMENTMODE", "TOPUPDATE", "TOPUPAMT", "TOPUPBY", "STATUS");
                        rechList.onPreExecute("GetTopupReceiveList");
                    } else {
                        BasePage.toastValidationMessage(TopupReceiveList.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }
                } catch (Exception e) {
                    // On an exception the dialog is closed before the stack trace is printed, so
                    // the screen is not left blocked.
                    dialog_report.dismiss();
                    e.printStackTrace();
                }
                }

        });
        dialog_report.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {


        // The picker gives zero-based months, so both month values get 1 added. For example,
        // monthOfYearEnd 11 becomes tomonth 12. No range check happens here; it runs on submit.
        fromday = dayOfMonth;
        frommonth = monthOfYear + 1;
        fromyear = year;
        today = dayOfMonthEnd;
        tomonth = monthOfYearEnd + 1;
        toyear = yearEnd;

        // dateEdit shows the label "from - to"; the fields date and date1 hold the two ends.
        String rangeText = fromday + "/" + frommonth + "/" + fromyear + " - " + today + "/" + tomonth + "/" + toyear;
        this.date = fromday + "/" + frommonth + "/" + fromyear;
        this.date1 = today + "/" + tomonth + "/" + toyear;
        // This writes into the text view of the latest filter dialog, so the label always matches
        // the range the next submit will send.
        dateEdit.setText(rangeText);
    }

    }
