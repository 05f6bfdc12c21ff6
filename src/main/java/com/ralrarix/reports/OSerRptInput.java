/*
 * Shows a list of offline transactions and lets the user narrow it by date range, status and
 * service. On creation the range is set to today, and getreport fetches it at once with empty
 * operator and status values. The floating button opens a filter dialog. Its pickers write the
 * shared static date fields, and its submit button sends the chosen range and IDs in a second
 * request. Both requests first check the range with validateDate and check for a connection. Both
 * callbacks fill the same RecyclerView from AsyncOfflineReport.trnreportArray, or hide it when the
 * status code is not "0".
 */
package com.ralrarix.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncOfflineReport;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OfflineReportGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.offlinerptCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrarix.BaseActivity;
import com.ralrarix.ExceptionHandler;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterOfflineReport;
import com.ralrarix.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class OSerRptInput extends BaseActivity {
    /**
     * Read only in onCreate to seed today's date; the pickers never use it.
     */
    Calendar calendar;
    private DatePickerDialog fromDatePickerDialog;
    FloatingActionButton fab_filter;
    /**
     * frmdate and todate are the strings sent with a request, written as day/month/year with no
     * zero padding; opertorID and stusId are set only when the filter dialog is submitted.
     */
    String frmdate, todate, currentdate, opertorID, stusId;
    TextView dateToEdit, dateFromEdit;
    RecyclerView rechargeList;
    LinearLayout linearLayout;
    HashMap<String, String> detailStatus;
    /**
     * Static, so every instance of this activity in the process shares them; onCreate resets all
     * six to today. The date pickers write them, and validateDate reads them instead of the date
     * strings.
     */
    static int frommonth, fromday, fromyear, tomonth, today, toyear;
    /**
     * Keeps the same order as the operator spinner's items, so a spinner position indexes straight
     * into this list.
     */
    private ArrayList<OperatorListGeSe> oprArray = null;
    Spinner spinnerStatus, spinnerOperator;
    Button trnreport_btn;
    private DatePickerDialog toDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oserinput);
        // The instanceof check installs the handler only once per process, even when this screen
        // is opened again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        Updatetollfrg(getResources().getString(R.string.utility_service_report));
        rechargeList = findViewById(R.id.listTrnReport);
        fab_filter = findViewById(R.id.fab_filter);
        fab_filter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reportfilter_dialog();

            }
        });
        oprArray = new ArrayList<>();
        detailStatus = new HashMap<>();
        calendar = Calendar.getInstance();
        fromyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 gives 1 to 12. January is 0 and becomes 1.
        frommonth = calendar.get(Calendar.MONTH) + 1;
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;
        // With no padding, the fifth of January gives "5/1/" followed by the four-digit year.
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        frmdate = currentdate;
        todate = currentdate;
        // Loads today's report straight away, before any filter is chosen.
        getreport();
    }

    private void getreport() {
        // If the static range fails the check, no request starts and the list keeps whatever it
        // showed before.
        if (validateDate(OSerRptInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
            try {
                if (isInternetConnected(OSerRptInput.this)) {

                    //new offline report call
                    new AsyncOfflineReport(OSerRptInput.this, new offlinerptCallback() {
                        @Override
                        public void run(ArrayList<OfflineReportGeSe> returnArray) {
                            // ResponseString is read statically when the callback runs, so it
                            // reflects the reply to this request.
                            if (ResponseString.getStcode().equals("0")) {
                                // The adapter is built from the static
                                // AsyncOfflineReport.trnreportArray rather than the returnArray
                                // argument. A new layout manager and adapter replace any set by an
                                // earlier request.
                                AdapterOfflineReport reportadp = new AdapterOfflineReport(OSerRptInput.this, AsyncOfflineReport.trnreportArray, R.layout.offline_report_row);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(OSerRptInput.this);
                                rechargeList.setLayoutManager(mLayoutManager);
                                rechargeList.setItemAnimator(new DefaultItemAnimator());
                                rechargeList.setAdapter(reportadp);
                                rechargeList.setVisibility(View.VISIBLE);
                                BasePage.closeProgressDialog();
                            } else {
                                // The server's message is shown and the list hidden, so rows from
                                // an earlier request are no longer visible.
                                BasePage.toastValidationMessage(OSerRptInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                rechargeList.setVisibility(View.GONE);

                                BasePage.closeProgressDialog();

                            }
                        }
                    }, frmdate, todate, "", "").onPreExecute("GetOfflineTransactionReport");
                } else {
                    BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while starting the request still closes the progress dialog, so the
                // screen is not left blocked.
                closeProgressDialog();
            }

        }
    }
    void reportfilter_dialog() {
        // A new dialog is built on each tap, and the view fields are rebound to its views, so the
        // listeners below always act on the dialog now showing.
        final Dialog dialog_report = new Dialog(OSerRptInput.this, R.style.DialogSlideAnim);
        Objects.requireNonNull(dialog_report.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_report.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_report.setContentView(R.layout.utility_report);
        dialog_report.setCancelable(true);
        dateFromEdit = dialog_report.findViewById(R.id.setTrnFromdate);
        dateToEdit = dialog_report.findViewById(R.id.setTrnTodate);
        spinnerStatus = dialog_report.findViewById(R.id.trn_status);
        spinnerOperator = dialog_report.findViewById(R.id.trn_operator);
        trnreport_btn = dialog_report.findViewById(R.id.btn_trnreport);
        // Both fields show the range held in the static fields, which the pickers start from and
        // validation checks, so a date not picked again is sent as that range.
        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear);
        dateToEdit.setText(today + "/" + tomonth + "/" + toyear);

        // statusOption and statusID are parallel arrays. statusID needs at least as many entries
        // as statusOption, and index i of one pairs with index i of the other.
        String statusOption[] = getResources().getStringArray(R.array.statusOption);
        String statusID[] = getResources().getStringArray(R.array.statusID);
        ArrayList<String> listarray = new ArrayList<String>(Arrays.asList(statusOption));
        // The map is refilled on each opening. Repeated labels just overwrite the same keys, and a
        // label listed twice keeps the later ID.
        for (int ii = 0; ii < statusOption.length; ii++) {
            detailStatus.put(statusOption[ii], statusID[ii]);
        }

        final SpinnerAdapter adapterStatus = new SpinnerAdapter(OSerRptInput.this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, listarray);
        spinnerStatus.setAdapter(adapterStatus);

        try {
            // Each service name goes into arry at the same index as its entry in oprArray, so the
            // spinner order matches the list.
            oprArray = getUtilityServices(OSerRptInput.this, true);
            String[] arry = new String[oprArray.size()];
            for (int zz = 0; zz < oprArray.size(); zz++) {
                arry[zz] = oprArray.get(zz).getServiceName();
            }
            ArrayList<String> listarray1 = new ArrayList<String>(Arrays.asList(arry));
            final SpinnerAdapter adapterOperator = new SpinnerAdapter(OSerRptInput.this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, listarray1);
            spinnerOperator.setAdapter(adapterOperator);

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
            toastValidationMessage(OSerRptInput.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
        }

        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on the current static date; frommonth - 1 converts back to
                // DatePicker's zero-based month.
                fromDatePickerDialog = new DatePickerDialog(OSerRptInput.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker arg2, int year, int month, int day) {
                        fromday = day;
                        // A picked month index of 11 is stored as 12. The statics change at once,
                        // so a date picked and then left unsubmitted is still the one shown the
                        // next time the dialog opens.
                        frommonth = month + 1;
                        fromyear = year;
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();
            }

        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toDatePickerDialog = new DatePickerDialog(OSerRptInput.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker arg2, int year, int month, int day) {
                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                }, toyear, tomonth - 1, today);
                toDatePickerDialog.show();
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The date checks run before the spinner checks, so only the first failing field
                // gets focus and a message.
                if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.selectdate), com.norvalia.R.drawable.error);
                    dateFromEdit.requestFocus();
                    return;
                }

                if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.selectdate), com.norvalia.R.drawable.error);
                    dateToEdit.requestFocus();
                    return;
                }

                // A spinner with no adapter or no items reports -1 here.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.plsselectstatusoption), com.norvalia.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }

                if (spinnerOperator.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                    spinnerOperator.requestFocus();
                    return;
                }

                // The visible label is mapped back to its ID through detailStatus. The operator's
                // SMS code is taken from the oprArray entry at the spinner's position.
                String statusvalue = spinnerStatus.getSelectedItem().toString();
                stusId = detailStatus.get(statusvalue);
                opertorID = oprArray.get(spinnerOperator.getSelectedItemPosition()).getSMSCode();
                // The date strings come from the field text, but validation below uses the static
                // ints set by the pickers.
                frmdate = dateFromEdit.getText().toString();
                todate = dateToEdit.getText().toString();
                if (validateDate(OSerRptInput.this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {
                    try {
                        if (BaseActivity.isInternetConnected(OSerRptInput.this)) {
                            // Both branches of this callback dismiss the filter dialog. A failure
                            // also hides the list, as in getreport.
                            new AsyncOfflineReport(OSerRptInput.this, new offlinerptCallback() {
                                @Override
                                public void run(ArrayList<OfflineReportGeSe> returnArray) {
                                    if (ResponseString.getStcode().equals("0")) {
                                        AdapterOfflineReport reportadp = new AdapterOfflineReport(OSerRptInput.this, AsyncOfflineReport.trnreportArray, R.layout.offline_report_row);
                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OSerRptInput.this);
                                        rechargeList.setLayoutManager(mLayoutManager);
                                        rechargeList.setItemAnimator(new DefaultItemAnimator());
                                        rechargeList.setAdapter(reportadp);
                                        rechargeList.setVisibility(View.VISIBLE);
                                        dialog_report.dismiss();
                                    } else {
                                        BasePage.toastValidationMessage(OSerRptInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                        rechargeList.setVisibility(View.GONE);
                                        dialog_report.dismiss();
                                    }
                                }
                            }, frmdate, todate, opertorID, stusId).onPreExecute("GetOfflineTransactionReport");
                        } else {
                            // With no connection the filter dialog stays open, so the user can
                            // submit again.
                            BasePage.toastValidationMessage(OSerRptInput.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                        }
                    } catch (Exception e) {
                        // If starting the request throws, the filter dialog is dismissed and the
                        // progress dialog closed.
                        dialog_report.dismiss();
                        closeProgressDialog();
                        e.printStackTrace();
                    }

                }

            }
        });
        // Shown only after every listener is attached, so no tap can reach an unset handler.
        dialog_report.show();
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomePage and removes activities above it,
        // instead of stacking a new copy on top.
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        // Called after finish so the exit uses these slide animations.
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes any progress dialog still open from a request when the screen is paused.
        closeProgressDialog();
    }

}
