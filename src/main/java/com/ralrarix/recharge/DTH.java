/*
 * Runs the DTH recharge screen: it reads the operator and service ids from the launching Intent,
 * shows that operator's name and image, and collects a customer id, an amount and, when the
 * account needs one, an SMS PIN. Submitting validates these fields, disables the submit button and
 * opens a confirmation dialog whose CONFIRM button sends the request either to a payment option or
 * straight to the recharge web service, depending on member type and RT level. Two SOAP calls post
 * an XML request and cut a JSON object out of the reply: one shows customer account details, the
 * other finds the operator for a number and selects it in the spinner. The submit button's
 * clickable state is the shared guard: cancel, selectCall and onClearControl turn it back on.
 * Every response path of both SOAP calls closes the progress dialog, and onPause closes it as
 * well.
 */
package com.ralrarix.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.clearControl;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.SPAdapterRecharge;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class DTH extends BaseActivity implements clearControl {

    /**
     * Used as the log tag for network errors and passed to OperatorList; it also prefixes the
     * error toast when rebuilding the spinner after a permission grant fails.
     */
    String TAG = "656";
    LinearLayout llsmspin;
    RadioButton r0, r1;
    /**
     * Service id read from a resource string and used only to load the DTH operator list.
     */
    String dthServiceType;
    EditText txtCustomerMob, txtAmount, pin;
    AlertDialog.Builder builder;
    DatabaseHelper db;

    /**
     * Parsed from the amount field on each submit click; the later confirm step re-parses the text
     * as a double instead of using this value.
     */
    int amount;
    Button b;

    /**
     * Recharge type code sent with the request, "0" for Topup and "1" for Scheme, set in the
     * submit listener.
     */
    String msgtype;
    LinearLayout rtypeLayout;
    Spinner oprlist;
    SPAdapterRecharge spinnerAdapter;
    /**
     * Operatorid builds the operator image name; oprName is shown on screen and in the
     * confirmation text, and OperatorCheckdth overwrites it with the server's operator name.
     */
    String Operatorid, oprName;
    /**
     * Operator rows for the spinner, loaded once in onCreate and reused each time the adapter is
     * rebuilt.
     */
    ArrayList<OperatorListGeSe> DTHList;
    ImageView oprImage;
    TextView operatorName;
    Button btnCustomerInfo;
    String CustNo = "", OperrName = "";
    TextView note;
    /**
     * Base folder for locally saved operator images: DCIM when external storage is available,
     * otherwise the data directory.
     */
    File extBaseDir;
    int length=0;
    String tempmob="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dth);
        // ServideID and mOpcode are not declared in this class, so they are inherited fields;
        // ServideID is later sent as SERID and checked for an empty value, and mOpcode is passed
        // to the recharge and payment calls.
        Intent in = getIntent();
        Operatorid = in.getStringExtra("oprid");
        ServideID = in.getStringExtra("serid");
        mOpcode = in.getStringExtra("oprCode");
        oprName = in.getStringExtra("serName");
        db = new DatabaseHelper(this);
        dthServiceType = getResources().getString(com.norvalia.R.string.dthserviceid);

        llsmspin=findViewById(R.id.llsmspin);
        r0=findViewById(R.id.radio0);
        r1=findViewById(R.id.radio1);
        txtCustomerMob = (EditText)findViewById(R.id.pCustomermobile);
        txtAmount = (EditText)findViewById(R.id.pAmount);
        pin = (EditText)findViewById(R.id.pPin);
        oprlist = (Spinner)findViewById(R.id.oprList);
        builder = new AlertDialog.Builder(this);

        rtypeLayout = (LinearLayout) findViewById(R.id.rtypeRadio);
        btnCustomerInfo=(Button)findViewById(R.id.info_btn);
        note=(TextView)findViewById(R.id.note);



        oprImage = (ImageView) findViewById(R.id.oprImage);

        operatorName = (TextView) findViewById(R.id.oprName);
        // The "d" argument here matches the "d" given to every SPAdapterRecharge built in this
        // class and the "d" prefix of the operator image name.
        DTHList = OperatorList(this, dthServiceType, "d", TAG);

        Updatetollfrg(getResources().getString(com.norvalia.R.string.lbl_dth));

        btnCustomerInfo.setOnClickListener(new CustomerInfoClickListener());
        // The string is lower-cased before the contains check, so the host match ignores case;
        // INVISIBLE hides the spinner but keeps its space in the layout.
        String serviceUrl = "https://www.rechargeportal.example/mRechargeWSA/".toLowerCase();
            if (serviceUrl.contains("www.partnerportal.example")) {
                oprlist.setVisibility(View.INVISIBLE);
            }
        spinnerAdapter = new SPAdapterRecharge(DTH.this,
                R.layout.spinner_item_row, DTHList,"d");
        oprlist.setAdapter(spinnerAdapter);

        try {
            // Both values are parsed only when both strings are non-empty; a non-numeric value is
            // only logged and leaves the Constants values as they were, and these values later
            // decide the path taken on confirm.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase(""))
            {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

        // SMS PIN entry is shown only when the account requires it
        if (ResponseString.getRequiredSmsPin()) {
            llsmspin.setVisibility(View.VISIBLE);
        }
        else
        {
            llsmspin.setVisibility(View.GONE);
        }
        // For example, Operatorid "12" gives "d12". The image is looked up in this order: a
        // bundled drawable named d12, then d12.jpg in an app-named folder under extBaseDir, and
        // finally the placeholder plus a download request.
        String imagename = "d" + Operatorid;
        if (checkExternalStorage())
        {
            extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        }
        else
        {
            extBaseDir = Environment.getDataDirectory();
        }
        File imgFileExist = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + imagename + ".jpg");
        // getIdentifier returns 0 when no drawable has that name, so a non-zero id means the image
        // ships with the app.
        boolean imageExist = getResources().getIdentifier(imagename, "drawable", getPackageName()) != 0;

            if (imageExist) {
                Picasso.get().load(getResources().getIdentifier(imagename, "drawable", getPackageName())).placeholder(com.norvalia.R.drawable.imagenotavailable).fit()
                        .error(com.norvalia.R.drawable.imagenotavailable)
                        .into(oprImage);
            }
            else
            {
                if (imgFileExist.exists())
                {
                    Picasso.get().load(imgFileExist).fit().placeholder(com.norvalia.R.drawable.imagenotavailable)
                            .error(com.norvalia.R.drawable.imagenotavailable)
                            .into(oprImage);
                }
                else
                {
                   // The try keeps a failure while loading the placeholder or requesting the
                   // download from stopping the rest of onCreate.
                   try {
                        Picasso.get().load(com.norvalia.R.drawable.imagenotavailable).fit().placeholder(com.norvalia.R.drawable.imagenotavailable)
                                .error(com.norvalia.R.drawable.imagenotavailable)
                                .into(oprImage);
                        requestForImageDownload(this, ServideID, imagename, "959");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        operatorName.setText(oprName);

        // The same flag also decides in the submit listener whether the radio buttons pick the
        // recharge type.
        if (isDTHDisplayrtype) {
            rtypeLayout.setVisibility(View.VISIBLE);
        } else {
            rtypeLayout.setVisibility(View.GONE);
        }

        b = (Button) findViewById(R.id.button4);

        b.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View view) {
                                     // Integer.parseInt throws NumberFormatException for non-digit
                                     // text or a value beyond the int range, and this listener has
                                     // no catch around it.
                                     if (txtAmount.getText().toString().length() != 0) {
                                         amount = Integer.parseInt(txtAmount.getText().toString());
                                     }
                                     // Checks run in order: customer id present, amount present,
                                     // amount above zero. The first failure shows a toast, moves
                                     // focus to the field and returns, leaving the button
                                     // clickable.
                                     if (txtCustomerMob.getText().toString().length() == 0) {
                                         toastValidationMessage(DTH.this, getResources().getString(R.string.plsentercustid), com.norvalia.R.drawable.error);
                                         txtCustomerMob.requestFocus();
                                         return;
                                     } else if (txtAmount.getText().toString().length() == 0) {
                                         toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
                                         txtAmount.requestFocus();
                                         return;
                                     } else if (amount <= 0) {
                                         toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.plsentercrectamnt), com.norvalia.R.drawable.error);
                                         txtAmount.requestFocus();
                                         return;
                                     }
                                     // The PIN is checked only for accounts that require it;
                                     // ErrorSMSPin is a message field not declared in this class.
                                     if (ResponseString.getRequiredSmsPin()) {
                                         String sms_pin = pin.getText().toString();
                                         if (!checkSMSPin(DTH.this, sms_pin)) {
                                             toastValidationMessage(DTH.this, ErrorSMSPin, com.norvalia.R.drawable.error);
                                             pin.requestFocus();
                                             return;
                                         }
                                     }

                                     // The button stays disabled from here until CANCEL,
                                     // selectCall or onClearControl turns it back on, so repeated
                                     // taps cannot open more confirmation dialogs.
                                     b.setClickable(false);
                                     String tType = null;
                                     // With the radio group shown, the checked button sets both
                                     // the display text and the code (r0 gives Topup/"0", r1 gives
                                     // Scheme/"1"); with it hidden, the type is always Topup/"0".
                                     if(isDTHDisplayrtype) {
                                         if (r0.isChecked()) {
                                             tType = "Topup";
                                             msgtype = "0";
                                         }
                                         if (r1.isChecked()) {
                                             tType = "Scheme";
                                             msgtype = "1";
                                         }
                                     }else{
                                         tType = "Topup";
                                         msgtype = "0";
                                     }
                                     try {
                                         // msg is an inherited field. For example, customer id
                                         // 123456 and amount 500 give "Operator : <name>\nType :
                                         // Topup\nCustomer ID : 123456\nAmount : 500".
                                         msg="Operator : " + oprName
                                                 + "\nType : " + tType
                                                 + "\nCustomer ID : "+ txtCustomerMob.getText().toString()
                                                 + "\nAmount : " + txtAmount.getText().toString();

                                     } catch (NullPointerException e1) {
                                         toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                         b.setClickable(true);
                                         e1.printStackTrace();
                                     }
                                     // The builder is shared across clicks, so every click sets
                                     // the title, icon, message and both buttons again before
                                     // showing a new dialog.
                                     builder.setTitle(R.string.app_name);
                                     builder.setIcon(com.norvalia.R.drawable.confirmation);
                                     builder.setMessage(msg);
                                     builder.setPositiveButton("CONFIRM",
                                             new DialogInterface.OnClickListener() {
                                                 public void onClick(DialogInterface dialog,
                                                                     int which) {
                                                     ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setClickable(false);
                                                     dialog.dismiss();
                                                     // Routing example: membertype 5 and rtlevel 3 with
                                                     // PGAvailable "1" goes to paymentOption; the same
                                                     // levels with any other PGAvailable value, or
                                                     // membertype 3 and rtlevel 3, call the recharge
                                                     // service directly.
                                                     if (Constants.membertype > Constants.rtlevel)
                                                     {
                                                         if (ResponseString.getPGAvailable().equals("1")) {
                                                             // Both calls get the customer id, the amount text
                                                             // parsed as a double, msgtype, the "DTHRecharge"
                                                             // label and mOpcode; only the entry point differs.
                                                             paymentOption(DTH.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge", mOpcode);
                                                         }
                                                         else
                                                         {
                                                             RechargesWebServiceCall(DTH.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge", mOpcode);
                                                         }
                                                     }
                                                     else {
                                                         RechargesWebServiceCall(DTH.this, txtCustomerMob.getText().toString(), Double.parseDouble(txtAmount.getText().toString()), msgtype, "DTHRecharge", mOpcode);
                                                     }
                                                 }
                                             });
                                     builder.setNegativeButton("CANCEL",
                                             new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {
                                                     // Cancelling is the only path out of this dialog
                                                     // that makes the submit button clickable again.
                                                     b.setClickable(true);
                                                     dialog.dismiss();
                                                 }
                                             });
                                     // With cancelling off, back presses and outside touches
                                     // cannot close the dialog, so it only closes through CONFIRM
                                     // or CANCEL.
                                     builder.setCancelable(false);
                                     builder.show();
                                 }
                             }

        );
    }

    /**
     * Validates the customer number and service id, then fetches account details; when offline it
     * returns without a message, because fetchCustomerInfo is not reached.
     */
    class CustomerInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Focus moves to the amount field first and only returns to the customer field if that
            // field is empty.
            txtAmount.requestFocus();
            if (txtCustomerMob.getText().toString().length() == 0) {
                BasePage.toastValidationMessage(DTH.this, "Please Enter Customer Number", com.norvalia.R.drawable.error);
                txtCustomerMob.requestFocus();
                return;
            }
            if (ServideID.equals("")) {
                BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                return;
            }
            if (BasePage.isInternetConnected(DTH.this)) {
                fetchCustomerInfo();
            }
        }
    }

    /**
     * Builds a GDID request from the logged-in account's mobile number and SMS password, the
     * service id and the typed customer number, wraps it with soapRequestdata under the
     * GetDTHInfo_Dynamic method name, and posts it. The reply is shown as a six-line info dialog,
     * or as an error toast.
     */
    private void fetchCustomerInfo() {

            try {
                if (txtCustomerMob.getText().toString().length() == 0) {
                    txtCustomerMob.requestFocus();
                    toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.plsentermobileno), com.norvalia.R.drawable.error);
                    return;
                }
                if (!isInternetConnected(DTH.this)) {
                    toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                } else {
                    // The progress dialog is shown only if one is not already running, so repeated
                    // taps do not stack dialogs.
                    if (!showProgressDialogrunng())
                        showProgressDialog(DTH.this);
                    // Values are joined into the XML as typed, with only the account mobile number
                    // and password trimmed.
                    String request = "<MRREQ><REQTYPE>GDID</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim()+
                            "</SMSPWD><SERID>"
                            + ServideID + "</SERID><MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE></MRREQ>";

                    String soapRequest = soapRequestdata(request, "GetDTHInfo_Dynamic");

                    // Sending the body as bytes with a SOAP content type posts the envelope from
                    // soapRequestdata as is; the tag names the request by its method.
                    AndroidNetworking.post("https://www.rechargeportal.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.getBytes())
                            .setTag("GetDTHInfo_Dynamic")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // An empty response closes the progress dialog and shows the
                                    // generic error.
                                    if (!response.isEmpty())
                                    {
                                        try {

                                            // The JSON sits inside the SOAP reply, so the text
                                            // from the first "{" to the last "}" inclusive is
                                            // kept. With no "{" at all, indexOf gives -1 and
                                            // substring throws, which the catch below turns into
                                            // the generic error toast.
                                            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                            JSONObject jsonObject=new JSONObject(response);
                                            JSONObject jsonObjectMRRESP=jsonObject.getJSONObject("MRRESP");
                                            int STCODE=jsonObjectMRRESP.getInt("STCODE");
                                            // STCODE 0 means STMSG is an object with fields F1 to
                                            // F6; any missing field throws JSONException and ends
                                            // in the generic error. Any other code means STMSG is
                                            // a plain message, shown as an error toast.
                                            if (STCODE == 0) {

                                                JSONObject jsonObjectSTMSG=jsonObjectMRRESP.getJSONObject("STMSG");
                                                String F1 = jsonObjectSTMSG.getString("F1");
                                                String F2 = jsonObjectSTMSG.getString("F2");
                                                String F3 = jsonObjectSTMSG.getString("F3");
                                                String F4 = jsonObjectSTMSG.getString("F4");
                                                String F5 = jsonObjectSTMSG.getString("F5");
                                                String F6 = jsonObjectSTMSG.getString("F6");

                                                // The six values are joined with newlines in a fixed
                                                // order, one per dialog line.
                                                String AccountInfo=F1 + "\n" + F2 + "\n" + F3 + "\n" + F4 + "\n" + F5 + "\n" + F6;

                                                new AwesomeInfoDialog(DTH.this)
                                                        .setTitle(com.norvalia.R.string.app_name)
                                                        .setMessage(AccountInfo)
                                                        .setColoredCircle(com.norvalia.R.color.dialogInfoBackgroundColor)
                                                        .setDialogIconAndColor(com.norvalia.R.drawable.ic_dialog_info, com.norvalia.R.color.white)
                                                        .setCancelable(true)
                                                        .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                        .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogInfoBackgroundColor)
                                                        .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                        .setPositiveButtonClick(new Closure() {
                                                            // The OK closure has no action of its own.
                                                            @Override
                                                            public void exec() {
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                toastValidationMessage(DTH.this, jsonObjectMRRESP.getString("STMSG"), com.norvalia.R.drawable.error);

                                            }
                                            // Reached after both the success and the server-error
                                            // branch, so the progress dialog closes either way.
                                            closeProgressDialog();

                                        } catch (Exception e) {
                                            closeProgressDialog();
                                            e.printStackTrace();
                                            toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                        }
                                    } else {
                                        closeProgressDialog();
                                        toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // A non-zero error code means the server replied with an HTTP
                                    // status, so its body is logged too; otherwise only the detail
                                    // text is logged.
                                    if (error.getErrorCode() != 0) {
                                        Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                    } else {
                                        Log.d(TAG, error.getErrorDetail());
                                    }
                                    closeProgressDialog();
                                    toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            });
                }
            } catch (Exception e) {
                // This outer catch only prints the stack trace; it shows no toast and does not
                // close the progress dialog.
                e.printStackTrace();
            }

    }

    @Override
    public void onBackPressed() {
        // Goes back to the operator grid with a "DTH Recharge" TAG extra, then finishes this
        // activity so it does not stay on the back stack.
        Intent in = new Intent(this, OperatorGrid.class);
        overridePendingTransition(com.norvalia.R.anim.slide_out_down, com.norvalia.R.anim.slide_up_dialog);
        in.putExtra("TAG", "DTH Recharge");
        startActivity(in);
        // A transition given right after startActivity is the one applied to this switch.
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing here keeps a progress dialog from staying attached after the activity leaves the
        // foreground.
        closeProgressDialog();
    }

    @Override
    public void selectCall(int val) {
        b.setClickable(true);
    }

    /**
     * Re-enables submit, refreshes the home screen data through updateHomeUI, then returns to the
     * operator grid by the same path as the back button.
     */
    public void onClearControl() {

        b.setClickable(true);
        updateHomeUI(this);
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. An empty grantResults, as from a cancelled request, is
        // treated like a denial.
        if (requestCode == 1) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                try {
                    // After a grant the adapter is rebuilt over the same DTHList, so the spinner
                    // rows are created again.
                    spinnerAdapter = new SPAdapterRecharge(DTH.this,
                            R.layout.spinner_item_row, DTHList, "d");
                    oprlist.setAdapter(spinnerAdapter);
                } catch (Exception e) {
                    toastValidationMessage(this, TAG + " - " + getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                    e.printStackTrace();
                }
            } else {
                toastValidationMessage(this, "Permission Compulsary for Image Save", com.norvalia.R.drawable.error);
            }
        }
    }

    /**
     * Sends a DOPRCH request asking which operator serves mobileNO. On success it stores the
     * returned OPER value in oprName, rebuilds the spinner and selects the first row whose service
     * name contains that name upper-cased.
     */
    public void OperatorCheckdth(String mobileNO) {

            try {
                // Unlike fetchCustomerInfo, this shows the progress dialog without first checking
                // whether one is running.
                showProgressDialog(DTH.this);
                String request = "<MRREQ><REQTYPE>DOPRCH</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><MOBNO>" + mobileNO + "</MOBNO></MRREQ>";
                String soapRequest = soapRequestdata(request, "DTHOperatorCheck");

                AndroidNetworking.post("https://www.rechargeportal.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("DTHOperatorCheck")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                if (!response.isEmpty()) {

                                    try {
                                        int STCODE;
                                        String STMSG = "";
                                        // Same extraction as in fetchCustomerInfo: keeps the JSON
                                        // object inside the SOAP reply from the first "{" to the
                                        // last "}".
                                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject jsonObjectMRRESP = jsonObject.getJSONObject("MRRESP");
                                        STCODE = jsonObjectMRRESP.getInt("STCODE");
                                        STMSG = jsonObjectMRRESP.getString("STMSG");

                                        if (STCODE == 0) {
                                            JSONObject jsonObjectSTMSG = jsonObjectMRRESP.getJSONObject("STMSG");
                                            // Overwriting oprName changes the operator text used
                                            // in the confirmation message of later submits, but
                                            // not the name label already on screen.
                                            oprName = jsonObjectSTMSG.getString("OPER");

                                            spinnerAdapter = new SPAdapterRecharge(DTH.this,R.layout.spinner_item_row, DTHList, "d");
                                            oprlist.setAdapter(spinnerAdapter);

                                            // Example: OPER "abc" is compared as "ABC" and matches
                                            // a row named "ABC DTH". The match is case-sensitive
                                            // on the row's name, and if no row matches, the fresh
                                            // adapter keeps its first row selected.
                                            for (int i = 0; i < oprlist.getCount(); i++) {
                                                String oprdt = spinnerAdapter.getItem(i).getServiceName();
                                                if (oprdt.contains(oprName.toUpperCase())) {
                                                    oprlist.setSelection(i);
                                                    break;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // On a non-zero code the server message is shown and
                                            // the spinner is rebuilt without a selection change,
                                            // so it falls back to the first row.
                                            closeProgressDialog();
                                            toastValidationMessage(DTH.this, STMSG, com.norvalia.R.drawable.error);
                                            spinnerAdapter = new SPAdapterRecharge(DTH.this,
                                                    R.layout.spinner_item_row, DTHList, "d");
                                            oprlist.setAdapter(spinnerAdapter);
                                        }
                                        // Closing again after either branch covers the success
                                        // path, which does not close the dialog itself.
                                        closeProgressDialog();
                                    } catch (Exception e) {
                                        closeProgressDialog();
                                        e.printStackTrace();
                                        toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }

                                } else {
                                    closeProgressDialog();
                                    toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                // Logged the same way as in fetchCustomerInfo: code, body and
                                // detail when the server replied, detail only otherwise.
                                if (error.getErrorCode() != 0) {
                                    Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                                } else {
                                    Log.d(TAG, error.getErrorDetail());
                                }
                                closeProgressDialog();
                                toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                            }
                        });
            } catch (Exception e) {
                // Catches failures while building or sending the request, so the progress dialog
                // opened above does not stay on screen.
                closeProgressDialog();
                e.printStackTrace();
                toastValidationMessage(DTH.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
            }
    }

}
