/*
 * Collects a new member's details, checks them in a fixed order and sends them with DoRegistration
 * through AsyncTaskCommon. The discount pattern and group spinners are filled from local tables
 * filtered by the logged-in member's mobile number. Each spinner's ids are kept in a parallel list
 * (patternIds, groupIds), so a selected position maps to the id sent to the server. A successful
 * reply shows a non-cancelable dialog whose OK clears the text fields; a failed one shows the
 * server message as a toast.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;

import java.util.ArrayList;

/**
 * Registers a new member below the logged-in one (DoRegistration): member type, personal and firm
 * details, state, and the discount pattern and group from the local lists the Refresh tile fills.
 */
public class Registration extends BaseActivity {
    RadioGroup rtypeRadio;
    EditText fname, lname, firm, mobile, email, address, city, pincode;
    Spinner sState, sPattern, sGroup;
    Button btnRegister;
    /**
     * Parallel to the spinner entries: index i holds the id of the name at spinner position i.
     * Both lists are filled once in onCreate by localList.
     */
    ArrayList<String> patternIds = new ArrayList<>(), groupIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.txt_Registration));
        rtypeRadio = (RadioGroup) findViewById(R.id.rtypeRadio);
        fname = (EditText) findViewById(R.id.fname);
        lname = (EditText) findViewById(R.id.lname);
        firm = (EditText) findViewById(R.id.firm);
        mobile = (EditText) findViewById(R.id.mobile);
        email = (EditText) findViewById(R.id.email);
        address = (EditText) findViewById(R.id.address);
        city = (EditText) findViewById(R.id.city);
        pincode = (EditText) findViewById(R.id.pincode);
        sState = (Spinner) findViewById(R.id.sState);
        sPattern = (Spinner) findViewById(R.id.sDiscount);
        sGroup = (Spinner) findViewById(R.id.sGroup);
        btnRegister = (Button) findViewById(R.id.btnRegister);

        // Both lists are read synchronously on the main thread when the screen opens. An empty
        // table leaves both the spinner and its id list empty.
        sPattern.setAdapter(localList(DatabaseHelper.sqtable_PatternListInfo, "PatternID", "PatternName", patternIds));
        sGroup.setAdapter(localList(DatabaseHelper.sqtable_GroupListInfo, "GroupID", "GroupName", groupIds));

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * Names of the logged-in member's rows of a local pattern/group table; their ids go to ids.
     */
    private ArrayAdapter<String> localList(String table, String idColumn, String nameColumn, ArrayList<String> ids) {
        ArrayList<String> names = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(this);
        // Only rows whose MobileNo equals the logged-in member's number are read. A null cursor
        // skips the loop and yields an empty adapter.
        Cursor c = helper.getParticularRecord(table, "MobileNo", ResponseString.getMobno());
        if (c != null) {
            while (c.moveToNext()) {
                // ids and names are appended in the same loop so their indexes stay aligned; for
                // example, the third row gives ids.get(2) and spinner position 2.
                ids.add(c.getString(c.getColumnIndex(idColumn)));
                names.add(c.getString(c.getColumnIndex(nameColumn)));
            }
            // The cursor is closed inside the null check, and the helper is closed after it
            // whether or not rows were found.
            c.close();
        }
        helper.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void register() {
        // radio0 maps to member type "2" and radio1 to "3". With no button checked the result is
        // "", which stops at the first check below.
        String mtype = rtypeRadio.getCheckedRadioButtonId() == R.id.radio0 ? "2" : rtypeRadio.getCheckedRadioButtonId() == R.id.radio1 ? "3" : "";
        if (mtype.isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsselectmtype), com.norvalia.R.drawable.error);
        } else if (fname.getText().toString().trim().isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterfname), com.norvalia.R.drawable.error);
        } else if (firm.getText().toString().trim().isEmpty()) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
        } else if (mobile.getText().toString().trim().length() != 10) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.plsenterdigitmobno), com.norvalia.R.drawable.error);
        } else if (sState.getSelectedItemPosition() == 0) {
            BasePage.toastValidationMessage(this, getResources().getString(R.string.plsselectstate), com.norvalia.R.drawable.error);
        } else if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        } else {
            // stateID is indexed by the same spinner position, so that array must list ids in the
            // same order as the spinner's state names.
            String state = getResources().getStringArray(R.array.stateID)[sState.getSelectedItemPosition()];
            // Empty pattern/group (local lists not loaded yet) lets the server use the caller's own.
            String pattern = patternIds.isEmpty() ? "" : patternIds.get(sPattern.getSelectedItemPosition());
            // Reading by selected position relies on the spinner and its id list having the same
            // length, which localList keeps.
            String group = groupIds.isEmpty() ? "" : groupIds.get(sGroup.getSelectedItemPosition());
            // The argument order after the callback must match what AsyncTaskCommon expects for
            // DoRegistration. "" fills the slots this form does not collect.
            new AsyncTaskCommon(this, new callback() {
                @Override
                public void run(String result) {
                    if (ResponseString.getStcode().equals("0")) {
                        new AlertDialog.Builder(Registration.this)
                                .setTitle(R.string.app_name)
                                .setMessage(ResponseString.getStmsg())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Only the text fields are cleared. The member type,
                                        // state, pattern and group selections stay as they were
                                        // for the next entry.
                                        for (EditText e : new EditText[]{fname, lname, firm, mobile, email, address, city, pincode})
                                            e.setText("");
                                    }
                                }).show();
                    } else {
                        BasePage.toastValidationMessage(Registration.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, mtype, fname.getText().toString().trim(), "", lname.getText().toString().trim(), firm.getText().toString().trim(),
                    mobile.getText().toString().trim(), email.getText().toString().trim(), "", "", address.getText().toString().trim(),
                    city.getText().toString().trim(), pincode.getText().toString().trim(), state, pattern, group).onPreExecute("DoRegistration");
        }
    }

    @Override
    public void onBackPressed() {
        // Starts HomePage with no flags, sets the transition, and only then finishes this screen.
        startActivity(new Intent(this, HomePage.class));
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
