/*
 * Lists the results of the last transaction-status lookup from the static
 * AsynctaskTrnStatus.trnreportArray in a vertical RecyclerView. Back returns to the lookup screen.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTrnStatus;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterTrnReport;

public class TransactionStatusReport extends BaseActivity   {

    RecyclerView lv;
    AdapterTrnReport adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.trnstatus));
        lv = (RecyclerView) findViewById(R.id.listTrnReport);

        // The adapter is bound once in onCreate from the static array. That array must already be
        // filled, and TransactionStatus opens this screen only after a "0" status code.
        adapter = new AdapterTrnReport(TransactionStatusReport.this, AsynctaskTrnStatus.trnreportArray, com.norvalia.R.layout.trnreport_custom_row);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(TransactionStatusReport.this, TransactionStatus.class);
        // With CLEAR_TOP, any activities above an existing TransactionStatus are cleared. The
        // finish call below then removes this report from the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Closes any progress dialog left open when the screen goes to the background.
        closeProgressDialog();
    }


}
