/*
 * Fetches the notification list once when the screen is created and shows it as plain text rows in
 * a ListView built in code rather than from a layout. Without a connection it stops at a toast and
 * leaves the list empty. Otherwise a progress dialog stays up until the GetNotificationList reply
 * arrives. The reply callback reads the status from the shared ResponseString values, so it relies
 * on those having been set for this reply before run is called.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The member's notifications from the server, newest first, one row each (title, message, date).
 */
public class NotificationList extends BaseActivity {
    ListView notificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationList = new ListView(this);
        setContentView(notificationList);
        Updatetollfrg(getResources().getString(R.string.txt_notification));

        if (!isInternetConnected(NotificationList.this)) {
            BasePage.toastValidationMessage(NotificationList.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        BasePage.showProgressDialog(NotificationList.this);
        AsyncTaskCommon.send(NotificationList.this, "GetNotificationList", sRequestClass.mrreq("GNTF"), "701", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) throws Exception {
                // Closed before the status check so the dialog goes away on both the success and
                // the error path.
                BasePage.closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    ArrayList<String> rows = new ArrayList<String>();
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        // Each notification becomes one three-line string of title, message and
                        // date. A row lacking any of these keys makes getString throw, which
                        // leaves the callback before the adapter is set.
                        rows.add(row.getString("TITLE") + "\n" + row.getString("MESSAGE") + "\n" + row.getString("NDATE"));
                    }
                    // A status "0" reply with no rows still sets an adapter, just an empty one, so
                    // the screen shows no rows rather than an error.
                    notificationList.setAdapter(new ArrayAdapter<String>(NotificationList.this, android.R.layout.simple_list_item_1, rows));
                } else {
                    BasePage.toastValidationMessage(NotificationList.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs before HomePage is started. CLEAR_TOP brings an existing HomePage forward
        // instead of stacking a new one, and the extra carries backpage=home to it.
        finish();
        Intent i = new Intent(NotificationList.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a progress dialog that is still open when the screen is paused, for example while
        // a reply is still pending and the user leaves.
        closeProgressDialog();
    }
}
