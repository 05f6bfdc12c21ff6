/*
 * Wires the thirteen pro_* text views and the edit button, then, when online, shows a progress
 * dialog and sends a "GetProfile" request through AsyncTaskCommon.send. The reply closes the
 * dialog and, on status "0", fills each view from the matching key of the STMSG object; any other
 * status shows ResponseString's message. Edit and Back both finish this screen, going to
 * EditProfile or to HomePage.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

/**
 * The member's profile from the server in the pro_* views. Its button opens EditProfile.
 */
public class MyProfile extends BaseActivity {
    /**
     * Filled only by the GetProfile reply; they keep the layout's contents when offline or on an
     * error status.
     */
    TextView name, firm, mcode, mid, mobile, email, address, city, bdate, bal, commision, dpattern, parent;
    Button btn_myprofile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.mydetails));

        name = (TextView) findViewById(R.id.pro_name);
        firm = (TextView) findViewById(R.id.pro_firm);
        mcode = (TextView) findViewById(R.id.pro_mcode);
        mid = (TextView) findViewById(R.id.pro_mid);
        mobile = (TextView) findViewById(R.id.pro_mobile);
        email = (TextView) findViewById(R.id.pro_email);
        address = (TextView) findViewById(R.id.pro_address);
        city = (TextView) findViewById(R.id.pro_city);
        bdate = (TextView) findViewById(R.id.pro_bdate);
        bal = (TextView) findViewById(R.id.pro_bal);
        commision = (TextView) findViewById(R.id.pro_commision);
        dpattern = (TextView) findViewById(R.id.pro_dpattern);
        parent = (TextView) findViewById(R.id.pro_parent);
        btn_myprofile = (Button) findViewById(R.id.btn_myprofile);

        // The listener is set before the connectivity check, so editing still works when the
        // profile cannot load.
        btn_myprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyProfile.this, EditProfile.class);
                startActivity(i);
                overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                // Finished after starting EditProfile, so this screen is not left under it in the
                // back stack.
                finish();
            }
        });

        // Offline, the method returns with no request and no progress dialog.
        if (!isInternetConnected(MyProfile.this)) {
            BasePage.toastValidationMessage(MyProfile.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        BasePage.showProgressDialog(MyProfile.this);
        AsyncTaskCommon.send(MyProfile.this, "GetProfile", sRequestClass.mrreq("GPRF"), "702", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) throws Exception {
                // Closed first so the dialog goes away on both success and error statuses.
                BasePage.closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    // Each getString throws if its key is missing, which stops the fill at that
                    // view; views set before it keep their new values.
                    JSONObject pro = mrresp.getJSONObject("STMSG");
                    name.setText(pro.getString("MEMBERNAME"));
                    firm.setText(pro.getString("FIRMNAME"));
                    mcode.setText(pro.getString("MEMBERCODE"));
                    mid.setText(pro.getString("MEMBERID"));
                    mobile.setText(pro.getString("MOBILENO"));
                    email.setText(pro.getString("EMAIL"));
                    address.setText(pro.getString("ADDRESS"));
                    city.setText(pro.getString("CITY"));
                    bdate.setText(pro.getString("BDATE"));
                    bal.setText(pro.getString("BALANCE"));
                    // The DISCOUNT key feeds the commission view.
                    commision.setText(pro.getString("DISCOUNT"));
                    dpattern.setText(pro.getString("PATTERN"));
                    parent.setText(pro.getString("PARENT"));
                } else {
                    BasePage.toastValidationMessage(MyProfile.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(MyProfile.this, HomePage.class);
        // CLEAR_TOP returns to a HomePage already in the task and drops anything above it;
        // backpage "home" goes with it as the other screens' Back does.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the progress dialog from outliving the screen if it leaves while the GetProfile
        // request is pending.
        closeProgressDialog();
    }
}
