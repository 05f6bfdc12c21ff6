/*
 * Holds a ledger screen that inflates its layout and finds a ListView, chooses its options menu by
 * member level, and closes any progress dialog when paused.
 */
package com.ralrarix.reports;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import com.norvalia.Constants;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;

public class MyLedgerReport extends BaseActivity {
    ListView lv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger_report);
        lv = (ListView) findViewById(R.id.listLedger);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // A member type at or above rtlevel gets menu_rt; lower types get only the sign-out menu.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(com.norvalia.R.menu.menu_rt, menu);
        } else {
            inflater.inflate(com.norvalia.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The inherited progress dialog is closed here so that it is not left showing once the
        // screen is paused.
        closeProgressDialog();
    }
}
