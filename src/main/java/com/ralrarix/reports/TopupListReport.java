/*
 * Displays the total outstanding amount stored by the last AsynctaskTopupList fetch and picks an
 * options menu by member level. Back returns to TopupList through FLAG_ACTIVITY_CLEAR_TOP, and
 * pausing closes any progress dialog.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskTopupList;
import com.norvalia.Constants;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterTopupList;

public class TopupListReport extends BaseActivity {
    ListView lv;
    TextView moutstanding;
    AdapterTopupList mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelistreport);

        moutstanding = findViewById(R.id.txt_outstanding);
        // The total is read from a static field, so it shows whatever the most recent fetch in
        // this process stored.
        moutstanding.setText(AsynctaskTopupList.totaloutstanding);

        lv = findViewById(R.id.listTopupReceiveReport);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate my menu.
        try {
            MenuInflater menuInflater = getMenuInflater();
            // Members at or above Constants.rtlevel get menu_rt, and all others get menu_signout.
            if (Constants.membertype >= Constants.rtlevel) {
                menuInflater.inflate(com.norvalia.R.menu.menu_rt, menu);
            } else {
                menuInflater.inflate(com.norvalia.R.menu.menu_signout, menu);
            }
        } catch (NumberFormatException ex) {

        }
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishing first removes this screen. CLEAR_TOP also closes any activities above an
        // existing TopupList in the task.
        TopupListReport.this.finish();
        Intent intent = new Intent(TopupListReport.this, TopupList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }



    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
