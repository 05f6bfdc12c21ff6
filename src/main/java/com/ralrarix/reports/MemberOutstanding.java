/*
 * Shows member outstanding figures that AsynctaskMemberOutstanding already holds in its static
 * fields. totalOutStanding goes into the TextView, and outstandingArray goes into the ListView
 * through AdapterMOutstanding. Nothing is fetched here, so the screen shows whatever those fields
 * held when it was opened.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.AdapterMOutstanding;

public class MemberOutstanding extends BaseActivity {
    TextView moutstanding;
    ListView lv;
    RecyclerView recyclerView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberoutstanding);
        Updatetollfrg(getResources().getString(R.string.moutstanding));

        moutstanding=(TextView)findViewById(R.id.txt_ttloutstanding);
        moutstanding.setText(AsynctaskMemberOutstanding.totalOutStanding);
        lv=(ListView)findViewById(R.id.listMoutstanding);


        // If building the adapter throws, the exception is only printed. The list stays empty
        // while the total is still shown.
        try {
            AdapterMOutstanding adapter = new AdapterMOutstanding(this, R.layout.moutstanding_custom_layout, AsynctaskMemberOutstanding.outstandingArray);
            lv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen before opening HomePage with FLAG_ACTIVITY_CLEAR_TOP, so back does not
     * return here.
     */
    public void onBackPressed() {

        finish();
        Intent intent = new Intent(MemberOutstanding.this,
                HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }


    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
