/*
 * On creation this fetches the contact details once with a GCU request. When offline it only
 * toasts, and the views keep their layout text. On status "0" the reply reads the STMSG object and
 * copies six of its string fields into the matching views; other codes show the server message as
 * an error.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

/**
 * The company's contact details from the server in the cu* views.
 */
public class ContactUs extends BaseActivity {
    TextView cuaddress, cucity, custate, cuemail, cumobile, cusite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.contactus));

        cuaddress = (TextView) findViewById(R.id.cuaddress);
        cucity = (TextView) findViewById(R.id.cucity);
        custate = (TextView) findViewById(R.id.custate);
        cuemail = (TextView) findViewById(R.id.cuemail);
        cumobile = (TextView) findViewById(R.id.cumobile);
        cusite = (TextView) findViewById(R.id.cusite);

        if (!isInternetConnected(ContactUs.this)) {
            BasePage.toastValidationMessage(ContactUs.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        BasePage.showProgressDialog(ContactUs.this);
        AsyncTaskCommon.send(ContactUs.this, "GetContactUs", sRequestClass.mrreq("GCU"), "704", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) throws Exception {
                // The dialog is closed before the status check so it goes away on success and
                // failure alike.
                BasePage.closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    JSONObject cu = mrresp.getJSONObject("STMSG");
                    cuaddress.setText(cu.getString("ADDRESS"));
                    cucity.setText(cu.getString("CITY"));
                    custate.setText(cu.getString("STATE"));
                    cuemail.setText(cu.getString("EMAIL"));
                    cumobile.setText(cu.getString("MOBILE"));
                    cusite.setText(cu.getString("WEBSITE"));
                } else {
                    BasePage.toastValidationMessage(ContactUs.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen first, then brings back HomePage. CLEAR_TOP closes anything above
        // an existing instance, and the extra marks the home page as the target.
        finish();
        Intent i = new Intent(ContactUs.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        // Closes the progress dialog if the contact request is still pending, so it does not
        // outlive the screen.
        super.onPause();
        closeProgressDialog();
    }
}
