/*
 * Tapping the date view opens a picker; the chosen date, or an empty string from the All button,
 * is stored in the date field and shown. The report button calls getreport, which sends that value
 * as the DATE entry of a GCMS request. The reply turns each returned row into a map over six keys
 * and binds the maps to the list with a SimpleAdapter. The date field is the only state shared
 * between the picker and the request.
 */
package com.ralrarix;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The member's complaints of one date, or of all dates while no date is set (GetComplaintStatus),
 * with their status and reply in complaint_status_custom_row rows.
 */
public class ComplaintStatus extends BaseActivity {
    TextView statusdate;
    Button btn_cstatus;
    ListView listComplaintStatus;
    /**
     * Starts empty, so pressing the button before picking any date requests every date.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_status);
        Updatetollfrg(getResources().getString(R.string.lbl_complaintstatus));
        statusdate = (TextView) findViewById(R.id.setstatusdate);
        btn_cstatus = (Button) findViewById(R.id.btn_cstatus);
        listComplaintStatus = (ListView) findViewById(R.id.listComplaintStatus);

        statusdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the last date picked.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpd = new DatePickerDialog(ComplaintStatus.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence month + 1. Nothing is zero-padded,
                        // so day 5 with month index 2 gives "5/3/" followed by the year.
                        date = day + "/" + (month + 1) + "/" + year;
                        statusdate.setText(date);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // "All" clears the date, so every complaint is listed.
                dpd.setButton(DialogInterface.BUTTON_NEUTRAL, "All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        date = "";
                        statusdate.setText("");
                    }
                });
                dpd.show();
            }
        });

        btn_cstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getreport();
            }
        });
    }

    /**
     * Offline, no request is made and the current list is left as it is. Otherwise the progress
     * dialog is shown, and the reply closes it first in every case.
     */
    private void getreport() {
        if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "GetComplaintStatus", sRequestClass.mrreq("GCMS", "DATE", date), "ComplaintStatus", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                // The key order must match the view id order given to the SimpleAdapter:
                // COMPLAINTID fills c_id, CTYPE fills c_type, and so on down to REPLY into reply.
                String[] keys = {"COMPLAINTID", "CTYPE", "TRNNO", "CDATE", "STATUS", "REPLY"};
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        HashMap<String, String> map = new HashMap<>();
                        // optString returns an empty string for a missing key, so a partial row
                        // still appears with blank cells.
                        for (String key : keys) map.put(key, row.optString(key));
                        rows.add(map);
                    }
                } else {
                    BasePage.toastValidationMessage(ComplaintStatus.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
                // The adapter is set in both branches, so an error or an empty result clears the
                // list that was shown before.
                listComplaintStatus.setAdapter(new SimpleAdapter(ComplaintStatus.this, rows, R.layout.complaint_status_custom_row, keys,
                        new int[]{R.id.c_id, R.id.c_type, R.id.trnno, R.id.cdate, R.id.status, R.id.reply}));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts HomePage and then finishes, without CLEAR_TOP or extras.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog if a request is still pending, so it does not outlive the
        // screen.
        closeProgressDialog();
    }
}
