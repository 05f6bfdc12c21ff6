/*
 * Shows the topupreceivelistreport layout with its outstanding section hidden. Back finishes this
 * screen and returns to TopupReceiveList.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterTopupReceiveList;

public class TopupReceiveListReport extends BaseActivity   {

    ListView lv;
    AdapterTopupReceiveList adapter;
    LinearLayout ll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelistreport);

        ll = (LinearLayout) findViewById(R.id.outstandinglayout);
        // The shared layout's outstanding section has no use in this report, so it is hidden.
        ll.setVisibility(View.GONE);

        lv = (ListView) findViewById(R.id.listTopupReceiveReport);

    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(TopupReceiveListReport.this, TopupReceiveList.class);
        // With CLEAR_TOP, any activities above an existing TopupReceiveList are cleared instead of
        // stacking another copy on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Closes any open progress dialog when the screen goes to the background.
        closeProgressDialog();
    }


}
