/*
 * The submit button runs every check in screen order and stops at the first failure. Each failure
 * shows a toast and, for text fields, moves focus to that field. After the connection check it
 * sends the checked radio button's label, the trimmed text fields and the state id as DoEnquiry.
 * The reply callback reads the shared ResponseString status and shows the server's text in a
 * dialog on "0", or as an error toast otherwise. Back always leads to LoginActivity.
 */
package com.ralrarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

/**
 * Business enquiry before login: member type, name, firm, mobile, city and state are sent to the
 * server, which stores the enquiry and answers with a message. Also the second tab of
 * LoginEnquiryTab.
 */
public class Enquiry extends BaseActivity {
    RadioGroup mtype;
    EditText name, firm, mobile, city;
    Spinner state;
    Button submit;
    /**
     * Indexed by spinner position, so it needs an entry for every row of stateOption, in the same
     * order.
     */
    String[] stateID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enquiry);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.enquiry));

        mtype = (RadioGroup) findViewById(R.id.enquiry_mtype);
        name = (EditText) findViewById(R.id.membername);
        firm = (EditText) findViewById(R.id.firm);
        mobile = (EditText) findViewById(R.id.mobile);
        city = (EditText) findViewById(R.id.city);
        state = (Spinner) findViewById(R.id.state);
        submit = (Button) findViewById(R.id.buttonSubmit);

        // Row 0 of stateOption is the prompt; stateID holds the id sent for each row.
        stateID = getResources().getStringArray(R.array.stateID);
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.stateOption));
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(stateAdapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RadioGroup reports -1 while no button is checked.
                if (mtype.getCheckedRadioButtonId() == -1) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(R.string.plsselectmtype), com.norvalia.R.drawable.error);
                    return;
                }
                // Each text field is trimmed before its check, so a field holding only spaces
                // counts as empty.
                if (name.getText().toString().trim().isEmpty()) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.norvalia.R.string.plsentername), com.norvalia.R.drawable.error);
                    name.requestFocus();
                    return;
                }
                if (firm.getText().toString().trim().isEmpty()) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(R.string.plsenterfirm), com.norvalia.R.drawable.error);
                    firm.requestFocus();
                    return;
                }
                // Empty is checked before length so each case gets its own message.
                if (mobile.getText().toString().trim().isEmpty()) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.norvalia.R.string.plsentermobileno), com.norvalia.R.drawable.error);
                    mobile.requestFocus();
                    return;
                }
                // The length must equal the mobile_length resource exactly. The characters
                // themselves are not checked here.
                if (mobile.getText().toString().trim().length() != getResources().getInteger(com.norvalia.R.integer.mobile_length)) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(R.string.tendigitnumber), com.norvalia.R.drawable.error);
                    mobile.requestFocus();
                    return;
                }
                if (city.getText().toString().trim().isEmpty()) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(R.string.plsentercitynm), com.norvalia.R.drawable.error);
                    city.requestFocus();
                    return;
                }
                // Row 0 is the prompt, so the user must choose a real state.
                if (state.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(R.string.plsselectstate), com.norvalia.R.drawable.error);
                    return;
                }
                if (!isInternetConnected(Enquiry.this)) {
                    BasePage.toastValidationMessage(Enquiry.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                // The member type is sent as the checked button's label text, not its id.
                // findViewById finds a button here because the first check guarantees one is
                // checked.
                String memberType = ((RadioButton) findViewById(mtype.getCheckedRadioButtonId())).getText().toString();
                // Arguments follow the DoEnquiry order: member type, name, firm, mobile, city,
                // then the state id for the selected row.
                new AsyncTaskCommon(Enquiry.this, new callback() {
                    @Override
                    public void run(String result) {
                        // Unlike the SMS PIN screen, the form keeps its values after a successful
                        // reply.
                        if (ResponseString.getStcode().equals("0")) {
                            AlertDialog.Builder infoBuilder = new AlertDialog.Builder(Enquiry.this);
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(result);
                            infoBuilder.setPositiveButton("OK", null);
                            infoBuilder.show();
                        } else {
                            BasePage.toastValidationMessage(Enquiry.this, result, com.norvalia.R.drawable.error);
                        }
                    }
                }, memberType, name.getText().toString().trim(), firm.getText().toString().trim(), mobile.getText().toString().trim(),
                        city.getText().toString().trim(), stateID[state.getSelectedItemPosition()]).onPreExecute("DoEnquiry");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // LoginActivity finished itself before opening this screen, so it is started again.
        finish();
        // The intent carries no flags or extras, unlike the returns to the home page on the other
        // screens.
        Intent i = new Intent(Enquiry.this, LoginActivity.class);
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog if the enquiry request is still pending, so it does not
        // outlive the screen.
        closeProgressDialog();
    }
}
