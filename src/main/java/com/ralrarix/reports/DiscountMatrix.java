/*
 * Shows the logged-in member's discount for each operator. On create it sets a bare ListView as
 * the whole content, titles the toolbar and at once requests GetDiscountMatrix through
 * AsyncTaskCommon. The reply callback turns each returned row into a map of three display strings
 * and binds them to discount_matrix_row with a SimpleAdapter, or toasts the server's message when
 * the status code is not "0". The back key reads the backpage extra to decide whether to reopen
 * HomePage before finishing.
 */
package com.ralrarix.reports;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The member's discount per operator (GetDiscountMatrix), one discount_matrix_row each. Started
 * with backpage=home (home finished) or for a result (home kept).
 */
public class DiscountMatrix extends BaseActivity {
    ListView listMatrix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code and is the only view, so it stays empty until a successful
        // reply sets its adapter.
        listMatrix = new ListView(this);
        setContentView(listMatrix);
        Updatetollfrg(getResources().getString(R.string.discount_matrix));
        getreport();
    }

    private void getreport() {
        if (isInternetConnected(this)) {
            showProgressDialog(this);
            // The progress dialog opened just before is closed by this callback or by onPause,
            // whichever comes first; the request carries nothing but the "GDM" code.
            AsyncTaskCommon.send(this, "GetDiscountMatrix", sRequestClass.mrreq("GDM"), "DiscountMatrix", new AsyncTaskCommon.Reply() {
                @Override
                public void run(JSONObject mrresp) {
                    closeProgressDialog();
                    // Success is judged by the status code held in ResponseString rather than by
                    // fields of mrresp; only "0" lets the rows be used.
                    if (ResponseString.getStcode().equals("0")) {
                        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                        for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("SERVICENAME", row.optString("SERVICENAME"));
                            map.put("SERVICETYPE", row.optString("SERVICETYPE"));
                            // optString gives an empty string for a missing DISCPER, so such a row
                            // shows just " %"; a value of 2.5 shows as "2.5 %".
                            map.put("DISCPER", row.optString("DISCPER") + " %");
                            rows.add(map);
                        }
                        // The key and id arrays pair by index: SERVICENAME goes to service_name,
                        // SERVICETYPE to description and DISCPER to disc_P, the last id coming
                        // from the norvalia library's R.
                        listMatrix.setAdapter(new SimpleAdapter(DiscountMatrix.this, rows, R.layout.discount_matrix_row,
                                new String[]{"SERVICENAME", "SERVICETYPE", "DISCPER"},
                                new int[]{R.id.service_name, R.id.description, com.norvalia.R.id.disc_P}));
                    } else {
                        BasePage.toastValidationMessage(DiscountMatrix.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            });
        } else {
            // Offline, no request is sent and no dialog is shown, so the list stays empty.
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }

    @Override
    public void onBackPressed() {
        // From the retailer tile home was finished (backpage=home); from the distributor tile
        // (startActivityForResult) it is still below, so finishing returns to it.
        if ("home".equals(getIntent().getStringExtra("backpage"))) {
            startActivity(new Intent(this, HomePage.class));
            overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing here keeps the dialog from outliving the screen when the user leaves before the
        // reply arrives.
        closeProgressDialog();
    }
}
