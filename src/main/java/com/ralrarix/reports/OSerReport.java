/*
 * Holds a transaction-report screen built on LocationPermissionActivity. It inflates the
 * transactionreport layout, finds a RecyclerView, and picks its options menu by member level; the
 * adapter field is never assigned here.
 */
package com.ralrarix.reports;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.Constants;
import com.norvalia.location.LocationPermissionActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterOfflineReport;

public class OSerReport extends LocationPermissionActivity {
    RecyclerView lv;
    AdapterOfflineReport adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreport);
        lv = (RecyclerView) findViewById(R.id.listTrnReport);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // The member type is compared with rtlevel: at or above it gets menu_rt, below it gets
            // the sign-out menu.
            if (Constants.membertype >= Constants.rtlevel) {
                inflater.inflate(com.norvalia.R.menu.menu_rt, menu);
            } else {
                inflater.inflate(com.norvalia.R.menu.menu_signout, menu);
            }
        } catch (NumberFormatException nfe) {
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity, bypassing the default handling.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
