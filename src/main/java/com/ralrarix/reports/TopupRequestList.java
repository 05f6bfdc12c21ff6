/*
 * Shows top-up requests in an expandable list grouped by the static
 * AsynctaskTopupRequestList.groupArray. The adapter is kept in a static field so refereshActivity
 * can redraw the list from outside this class. When an edit dialog reports back through
 * onFinishEditDialog, the outcome is read from ResponseString and shown either as an alert or as
 * an error toast.
 */
package com.ralrarix.reports;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.TRLExpandListAdapter;

public class TopupRequestList extends BaseActivity implements DialogClickListener{

    /**
     * This static field is set only in onCreate. Calling refereshActivity before any instance has
     * been created would throw a NullPointerException.
     */
    private static TRLExpandListAdapter ExpAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topuprequestlist);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.topuprequestlist));
        ExpandableListView expandList = (ExpandableListView) findViewById(R.id.exp_list);
        // The adapter gets the group array itself, so changes to that array show up once
        // notifyDataSetChanged is called.
        ExpAdapter = new TRLExpandListAdapter(TopupRequestList.this, AsynctaskTopupRequestList.groupArray);

        expandList.setAdapter(ExpAdapter);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(TopupRequestList.this, HomePage.class);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    public static void refereshActivity() {
        ExpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinishEditDialog() {
        // A status code of "0" gives an alert with the server message and an OK button. Any other
        // code gives only an error toast.
        if (ResponseString.getStcode().equals("0")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(
                    TopupRequestList.this);
            alert.setTitle(R.string.app_name);
            alert.setMessage(ResponseString.getStmsg());
            alert.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {

                            dialog.dismiss();
                            // onReferesh is called on a new adapter made with the no-argument
                            // constructor, not on ExpAdapter.
                            TRLExpandListAdapter trl = new TRLExpandListAdapter();
                            trl.onReferesh();

                        }
                    });
            alert.show();
        } else {
            BasePage.toastValidationMessage(TopupRequestList.this,ResponseString.getStmsg(),com.norvalia.R.drawable.error);

        }
    }
}
