/*
 * Shows recent recharges in a list whose adapter is bound to the static lastrechargeArray of
 * AsynctaskLastRecharge. The list therefore shows whatever that array holds when the screen is
 * created. Back returns to HomePage, and pausing closes any progress dialog still showing.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvalia.AdapterLib.AdapterLastRecharge;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;

public class LastRecharge extends BaseActivity {
    ListView lv;

    AdapterLastRecharge madapter;
    LinearLayout btnLayout;
    String retunPage;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lastrecharge_report);

        /******************Don't Remove this code**********************/
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    LastRecharge.this));
        }
        /****************************************************************/

        //Updatetoll frg
        Updatetollfrg(getResources().getString(R.string.last_recharge));

        lv = (ListView) findViewById(R.id.listLastRecharge);

        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        // The button row from the shared report layout is hidden because this screen has no
        // actions.
        btnLayout.setVisibility(View.GONE);

        // Rows use the transaction report row layout, and the adapter works directly on the shared
        // static array.
        madapter = new AdapterLastRecharge(this, R.layout.trnreport_custom_row, AsynctaskLastRecharge.lastrechargeArray);
        lv.setAdapter(madapter);
    }

    @Override
    public void onBackPressed() {
        // The screen that opened this one was finished, so HomePage is started again and this one finished.
        Intent i = new Intent(this, HomePage.class);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a progress dialog that is still showing, so it does not stay over the paused
        // screen.
        closeProgressDialog();
    }
}
