/*
 * Bare screen with a ListView for ledger rows. onCreate binds lv but sets no adapter. The options
 * menu depends on the member level. Back returns to MemberLedger using FLAG_ACTIVITY_CLEAR_TOP and
 * finishes this screen.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import com.norvalia.Constants;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;

public class MemberLedgerReport extends BaseActivity {

    ListView lv;



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberledger_report);

         lv=(ListView)findViewById(R.id.listmLedger);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Members whose level is at least rtlevel get menu_rt. All others get the sign-out menu.
        if (Constants.membertype >= Constants.rtlevel)
            inflater.inflate(com.norvalia.R.menu.menu_rt, menu);
        else
            inflater.inflate(com.norvalia.R.menu.menu_signout, menu);
        return true;
    }

    public void onBackPressed()    {


            Intent ledgerintent = new Intent(MemberLedgerReport.this, MemberLedger.class);
            ledgerintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ledgerintent);
            finish();
            overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);

    }

    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }

}
