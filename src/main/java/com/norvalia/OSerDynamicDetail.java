/*
 * Builds a bill-payment form at run time for one service and sends it to the server. On creation
 * the service id from the intent goes out in a UB_GetFieldList request. Each field in the reply
 * becomes either a spinner with a label (types master or choice) or an EditText, appended to
 * container in reply order, and each spinner then fetches its own options with UB_GetMasterList.
 * The verify and submit buttons read those views back by tag, walking fieldArray, into a string of
 * id|value pairs joined by $ held in fieldData, and post it with UB_VerifyBill or UB_BillPayment.
 * Every request is an MRREQ XML string carrying the stored mobile number and SMS password, and
 * every reply is cut down to its JSON object, where STCODE 0 takes the success branch.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.UBSerFieldGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.awesomedialoglibrary.AwesomeInfoDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one service's generated form; it implements PermissionListener, whose two callbacks
 * below do nothing.
 */
public class OSerDynamicDetail extends BasePage implements PermissionListener {

    /**
     * Holds every generated label, input, spinner and error line in the order added; every lookup
     * by tag in the builders and reply handlers searches it.
     */
    private LinearLayout container;
    private int oprID;
    /**
     * ServiceID comes from the "serid" extra and is sent as SID in the field-list, verify and
     * payment requests; only ServiceName starts as an empty string, so ServiceID is null until
     * onCreate reads it.
     */
    private String ServiceID,ServiceName = "";
    Button btnSubmit,btnInfo;
    private DatabaseHelper helper;
    /**
     * One bean per field of the field-list reply, in reply order; it stays null until that reply
     * succeeds, so a builder called earlier throws on its size() call and reports through its
     * catch block.
     */
    private ArrayList<UBSerFieldGeSe> fieldArray;
    /**
     * The "pre" extra; onBackPressed hands it back as TAG when opening the operator grid.
     */
    private String prefix;
    /**
     * Unused: each selector's option list is a local of AddSingleSelectionView, and field data
     * reads the spinner's selected item.
     */
    tempClass tempclass;
    ArrayList<MasterDataGeSe> masterArray;
    private String SMSCode;
    /**
     * fieldData is rewritten by each field builder as id|value pairs joined by $; amtField is the
     * tag, FIELD followed by the id, of the input flagged ISAF=1, which the verify reply fills
     * with BAMT.
     */
    String fieldData,amtField;

    String[] mStringArray ;
    private int[] source;
    /**
     * Tag, FIELD plus the id, of the input whose field name is exactly Customer Name; it stays
     * empty until the field-list reply sets it.
     */
    String crname="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oser_detail_layout);
        Updatetollfrg(getResources().getString(R.string.offlineservices));

        if (getIntent() != null) {

            ServiceID = getIntent().getStringExtra("serid");
            ServiceName = getIntent().getStringExtra("sernm");
            prefix =  getIntent().getStringExtra("pre");
        }
        Updatetollfrg(prefix);

        helper = new DatabaseHelper(this);


        container = (LinearLayout) findViewById(R.id.detail_container);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnInfo = (Button) findViewById(R.id.btninfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // The primary-field check runs first and also rebuilds fieldData, so a missing
                    // primary value is reported before a missing location.
                    if(!GetFieldDatavery())
                        return;
                    // The three location values are read from ResponseString; any one of them
                    // empty blocks the request.
                    if(ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty() || ResponseString.getAccuracy().isEmpty())
                    {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", R.drawable.error);
                        return;
                    }

                    if(fieldData.isEmpty())
                    {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this,"Fill all require field",R.drawable.error);
                        return;
                    }
                    if (!isInternetConnected(OSerDynamicDetail.this)) {
                        toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                        return;
                    }
                    // The progress dialog shown here is closed at the end of onResponse, whatever
                    // branch it took, and in onError.
                    BasePage.showProgressDialog(OSerDynamicDetail.this);
                    // DATA carries fieldData passed through htmlEncode, so a value such as A&B
                    // goes out as A&amp;B and cannot break the MRREQ markup; LO, LA and GA carry
                    // the location.
                    String strInnerXML = "<MRREQ><REQTYPE>UBVB</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                            "<SID>" + ServiceID  + "</SID><DATA>"+ TextUtils.htmlEncode(fieldData) + "</DATA><LO>"+ResponseString.getLongitude()+"</LO><LA>"+ResponseString.getLatitude()+"</LA><GA>"+ResponseString.getAccuracy()+"</GA></MRREQ>";


                    // soapRequestdata receives the inner XML and the operation name; the string it
                    // returns is posted as the body, turned into bytes by getBytes in the platform
                    // default charset.
                    String soapRequest = soapRequestdata(strInnerXML,"UB_VerifyBill");
                    AndroidNetworking.post(CommonSettingGeSe.getURL()+"service.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.getBytes())
                            .setTag("UB_VerifyBill")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // Only the text from the first { to the last } is parsed. With
                                    // no { the start index is -1, and with no } the end index is
                                    // 0, so substring throws in both cases, mainJsonObject stays
                                    // null and the parse error toast is shown.
                                    JSONObject mainJsonObject = null;
                                    try {
                                        //extracting only the JSON object from the SOAP response
                                        String jsonstring = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        //converting String response to JSONObject
                                        mainJsonObject = new JSONObject(jsonstring);
                                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                    if (mainJsonObject != null) {
                                        try {
                                            JSONObject jobjMRRESP = mainJsonObject.getJSONObject("MRRESP");
                                            // STCODE 0 takes the success branch, where STMSG is an
                                            // object of details; on any other code STMSG is read
                                            // as a plain message and shown as an error.
                                            if (jobjMRRESP.getInt("STCODE") == 0) {
                                                JSONObject jobjSTMSG = jobjMRRESP.getJSONObject("STMSG");
                                                String key;
                                                StringBuilder sb=new StringBuilder();
                                                // Each STMSG key becomes one line of the dialog,
                                                // with dashes turned to spaces, so a key Due-Amount
                                                // with value 120 shows as Due Amount : 120.
                                                for (Iterator<String> iter = jobjSTMSG.keys(); iter.hasNext(); ) {
                                                    key = iter.next();

                                                    String value = jobjSTMSG.getString(key);
                                                    sb.append(key.replace("-"," ")+" : "+value+"\n");

                                                }
                                                // amtField stays null when no field is flagged ISAF=1.
                                                if(amtField!=null)
                                                    ((EditText)container.findViewWithTag(amtField)).setText(jobjMRRESP.getString("BAMT"));
                                               // crname holds the FIELD tag of the Customer Name
                                               // input; the name is copied in only when that tag is
                                               // set and the reply has a Customer-Name key.
                                               EditText name= (EditText)container.findViewWithTag(crname);
                                                if(!crname.isEmpty())
                                                {

                                                    if(jobjSTMSG.has("Customer-Name")) {
                                                        name.setText(jobjSTMSG.getString("Customer-Name"));
                                                    }

                                                }

                                              // Shows the collected key : value lines; the OK
                                              // closure is empty, so closing the dialog leaves the
                                              // form and any filled amount or name as they are.
                                              new AwesomeInfoDialog(OSerDynamicDetail.this)
                                                        .setTitle(R.string.app_name)
                                                        .setMessage(sb.toString())
                                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                                        .setCancelable(true)
                                                        .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                                        .setPositiveButtonTextColor(R.color.white)
                                                        .setPositiveButtonClick(new Closure() {
                                                            @Override
                                                            public void exec() {
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                toastValidationMessage(OSerDynamicDetail.this, jobjMRRESP.getString("STMSG"), R.drawable.error);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", R.drawable.error);
                                        }
                                    } else {
                                        toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    BasePage.closeProgressDialog();
                                    toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                }
                            });

                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });
        // Submit runs the mandatory-field check, the location check, the SMS PIN check and the
        // connectivity check in that order, and any failure stops before the payment is posted.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // This uses the ISMND mandatory flags, while verify checks only the ISPF
                    // primary flags.
                    if(!GetFieldData())
                        return;
                    if(ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty() || ResponseString.getAccuracy().isEmpty())
                    {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this, "Location detail not found", R.drawable.error);
                        return;
                    }

                    if(fieldData.isEmpty())
                    {
                        BasePage.toastValidationMessage(OSerDynamicDetail.this,"Fill all require field",R.drawable.error);
                        return;
                    }
                    // When a PIN is required, the FIELDPIN input added at the bottom of the form
                    // by GetFieldList is read and passed to checkSMSPin; if that returns false,
                    // ErrorSMSPin is shown.
                    if (ResponseString.getRequiredSmsPin()) {
                        EditText edtPin = (EditText) container.findViewWithTag("FIELDPIN");
                        String SMSPIN = edtPin.getText().toString();
                        if (!checkSMSPin(OSerDynamicDetail.this, SMSPIN)) {
                            BasePage.toastValidationMessage(OSerDynamicDetail.this, ErrorSMSPin, R.drawable.error);
                            return;
                        }
                    }
                    if (!isInternetConnected(OSerDynamicDetail.this)) {
                        toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                        return;
                    }
                    BasePage.showProgressDialog(OSerDynamicDetail.this);
                    // Same MRREQ shape as verify but with REQTYPE UBBP; trim acts on the whole
                    // joined string, so only spaces before the first id or after the last value
                    // are dropped, not those inside values.
                    String strInnerXML = "<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                            "<SID>" + ServiceID  + "</SID><DATA>"+ TextUtils.htmlEncode(fieldData.trim()) + "</DATA><LO>"+ResponseString.getLongitude()+"</LO><LA>"+ResponseString.getLatitude()+"</LA><GA>"+ResponseString.getAccuracy()+"</GA></MRREQ>";


                    String soapRequest = soapRequestdata(strInnerXML,"UB_BillPayment");
                    AndroidNetworking.post(CommonSettingGeSe.getURL()+"service.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.getBytes())
                            .setTag("UB_BillPayment")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    JSONObject mainJsonObject = null;
                                    try {
                                        //extracting only the JSON object from the SOAP response
                                        String jsonstring = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                        //converting String response to JSONObject
                                        mainJsonObject = new JSONObject(jsonstring);
                                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                    if (mainJsonObject != null) {
                                        try {
                                            JSONObject jobjMRRESP = mainJsonObject.getJSONObject("MRRESP");
                                            // On success the balance is refreshed with setBalance
                                            // and a dialog that cannot be cancelled is kept in
                                            // Constants.toastDialog; its Ok button is the only way
                                            // out of it.
                                            if (jobjMRRESP.getInt("STCODE") == 0) {
                                                BasePage.closeProgressDialog();
                                                setBalance();
                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(OSerDynamicDetail.this);
                                                builder1.setMessage(jobjMRRESP.getString("STMSG"))
                                                        .setTitle(CommonSettingGeSe.getAppName())
                                                        .setIcon(R.drawable.success)
                                                        .setCancelable(false)
                                                        .setPositiveButton("Ok",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        // onBackPressed finishes this screen and opens the
                                                                        // operator grid, and the dialog is then dismissed.
                                                                        OSerDynamicDetail.this.onBackPressed();
                                                                        dialog.dismiss();
                                                                    }
                                                                });

                                                Constants.toastDialog = builder1.create();
                                                Constants.toastDialog.setCancelable(false);
                                                Constants.toastDialog.show();
                                            }
                                            else {
                                                toastValidationMessage(OSerDynamicDetail.this, jobjMRRESP.getString("STMSG"), R.drawable.error);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", R.drawable.error);
                                        }
                                    } else {
                                        toastValidationMessage(OSerDynamicDetail.this, "Data Parsing Error", R.drawable.error);
                                    }
                                    BasePage.closeProgressDialog();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    BasePage.closeProgressDialog();
                                    toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                }
                            });

                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        });

        GetFieldList();
    }
    /**
     * Required by PermissionListener; both callbacks are empty, so grants and denials change
     * nothing on this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> list)
    {

    }
    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> list)
    {

    }
    /**
     * Walks fieldArray in order and reads each field's view by tag. It stops at the first
     * mandatory field left empty, with a toast and false, and otherwise stores the pairs in
     * fieldData. For field 11 as text 1234 and field 12 as a choice with value A, fieldData
     * becomes 11|1234$12|A, the final substring dropping the trailing $. An empty fieldArray makes
     * substring(0, -1) throw, and the catch reports it and returns false.
     */
    private boolean GetFieldData() {
        StringBuilder sb = new StringBuilder();
        EditText editText;
        Spinner spinnerText;
        try {
            ViewGroup layout = container;
            for (int loopcntr = 0; loopcntr < fieldArray.size(); loopcntr++) {
                UBSerFieldGeSe temp=fieldArray.get(loopcntr);
                // master and choice fields, in any letter case, are spinners tagged spinner plus
                // the id; every other type is an EditText tagged FIELD plus the id, matching the
                // tags set when the views were built.
                if ((temp.getFieldType().equalsIgnoreCase("master"))|| temp.getFieldType().equalsIgnoreCase("choice")){
                    spinnerText = (Spinner) layout.findViewWithTag(String.format("spinner%s", fieldArray.get(loopcntr).getFieldId()));
                    // Position 0 is the --- Select --- placeholder, so a mandatory selector still
                    // on it fails.
                    if(temp.isMandatory() && spinnerText.getSelectedItemPosition() == 0)
                    {
                        toastValidationMessage(OSerDynamicDetail.this,"Select "+ fieldArray.get(loopcntr).getFieldName(),R.drawable.error);
                        return false;
                    }
                    // The value is read from the spinner's own selected item.
                    sb.append(temp.getFieldId() + "|" + ((MasterDataGeSe) spinnerText.getSelectedItem()).getValue_field()+ "$");
                } else {
                    editText = (EditText) layout.findViewWithTag(String.format("FIELD%s", temp.getFieldId()));
                    // Only a zero-length text fails here; a value made of spaces passes.
                    if(fieldArray.get(loopcntr).isMandatory() && editText.getText().toString().length() <= 0) {
                        toastValidationMessage(OSerDynamicDetail.this,"Enter "+ fieldArray.get(loopcntr).getFieldName(),R.drawable.error );
                        return false;
                    }
                    sb.append(fieldArray.get(loopcntr).getFieldId() + "|" + editText.getText().toString() + "$");
                }
            }
            fieldData = sb.toString().substring(0, sb.length() - 1);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            toastValidationMessage(OSerDynamicDetail.this, "Error Occurred - Get Field Data", R.drawable.error);
            return false;
        }
    }
    /**
     * Resets mandatory inputs, emptying EditTexts and returning spinners to the placeholder, then
     * rebuilds fieldData from what remains; optional fields keep their values. It returns nothing,
     * so a failure shows only as the error toast and fieldData keeps its old value.
     */
    private void GetFieldDataClear() {
        StringBuilder sb = new StringBuilder();
        EditText editText;
        Spinner spinnerText;
        ViewGroup layout ;
        try {
            layout = container;
            for (int loopcntr = 0; loopcntr < fieldArray.size(); loopcntr++) {
                UBSerFieldGeSe temp=fieldArray.get(loopcntr);
                if ((!temp.getFieldType().equalsIgnoreCase("master")) && (!temp.getFieldType().equalsIgnoreCase("choice")))
                {
                    editText = (EditText) layout.findViewWithTag(String.format("FIELD%s", temp.getFieldId()));
                    if(fieldArray.get(loopcntr).isMandatory() && editText.getText().toString().length() > 0) {
                        editText.setText("");
                    }
                    sb.append(fieldArray.get(loopcntr).getFieldId() + "|" + editText.getText().toString() + "$");
                } else {
                    spinnerText = (Spinner) layout.findViewWithTag(String.format("spinner%s", temp.getFieldId()));
                    if(temp.isMandatory() && spinnerText.getSelectedItemPosition() > 0)
                    {
                        spinnerText.setSelection(0);
                    }
                    // A spinner just reset to position 0 contributes the placeholder's empty
                    // value, so that field is sent as id| with nothing after the bar.
                    sb.append(temp.getFieldId() + "|" + ((MasterDataGeSe) spinnerText.getSelectedItem()).getValue_field()+ "$");
                }
            }
            // Same trailing-$ removal as GetFieldData, so an empty field list also throws here and
            // ends in the toast.
            fieldData = sb.toString().substring(0, sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            toastValidationMessage(OSerDynamicDetail.this, "Error Occured - Get Field Data", R.drawable.error);
        }
    }
    /**
     * Builds fieldData for the verify request, but only fields with ISPF=1 are checked. A selector
     * at position 0 counts as empty, because 0 is the placeholder.
     */
    private boolean GetFieldDatavery() {
        StringBuilder sb = new StringBuilder();
        EditText editText;
        Spinner spinnerText;
        ViewGroup layout ;
        try {
            layout = container;
            for (int loopcntr = 0; loopcntr < fieldArray.size(); loopcntr++) {
                UBSerFieldGeSe temp=fieldArray.get(loopcntr);
                // Looked up for every field; for spinner fields no EditText carries this tag, and
                // the lookup result is used only in the text branches.
                editText = (EditText) layout.findViewWithTag(String.format("FIELD%s", temp.getFieldId()));
                if ((temp.getFieldType().equalsIgnoreCase("master")) || (temp.getFieldType().equalsIgnoreCase("choice")))
                {
                    spinnerText = (Spinner) layout.findViewWithTag(String.format("spinner%s", temp.getFieldId()));
                     // <= 0 also catches -1, the position a spinner reports when its adapter holds
                     // no items.
                     if((temp.getPrimaryField()==1) && spinnerText.getSelectedItemPosition() <= 0)
                    {
                        toastValidationMessage(OSerDynamicDetail.this,"Select "+ temp.getFieldName(),R.drawable.error );
                        return false;
                    }
                }
                else {
                    if ((fieldArray.get(loopcntr).getPrimaryField() == 1) && editText.getText().toString().length() <= 0) {
                        toastValidationMessage(OSerDynamicDetail.this, "Enter " + temp.getFieldName(), R.drawable.error);
                        return false;
                    }
                }
                // Values are collected for every field, primary or not, so verify sends the whole
                // form just as submit does.
                if ((temp.getFieldType().equalsIgnoreCase("master")) || temp.getFieldType().equalsIgnoreCase("choice")){
                    spinnerText = (Spinner) layout.findViewWithTag(String.format("spinner%s", temp.getFieldId()));
                    sb.append(temp.getFieldId() + "|" + ((MasterDataGeSe) spinnerText.getSelectedItem()).getValue_field()+ "$");
                } else {
                    sb.append(fieldArray.get(loopcntr).getFieldId() + "|" + editText.getText().toString() + "$");
                }
            }
            fieldData = sb.toString().substring(0, sb.length() - 1);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            toastValidationMessage(OSerDynamicDetail.this, "Error Occured - Get Field Data", R.drawable.error);
            return false;
        }
    }
    /**
     * Requests the service's field definitions and builds one view per field in reply order. It
     * records the amount and customer-name tags, adds the PIN input when ResponseString requires
     * one, and shows the verify button only when ISVBE is 1. A failing STCODE hides both buttons,
     * and a network error only shows a toast.
     */
    private void GetFieldList(){
        try {

            if (!isInternetConnected(OSerDynamicDetail.this)) {
                toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            showProgressDialog(OSerDynamicDetail.this);
            // REQTYPE UBGFL carries only the credentials and the service id; no location is sent
            // with this call.
            String strInnerXML = "<MRREQ><REQTYPE>UBGFL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<SID>" + ServiceID + "</SID></MRREQ>";

            String soapRequest = soapRequestdata(strInnerXML, "UB_GetFieldList");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag("GetNewsList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            JSONObject mainJsonObject = null;
                            try {
                                //extracting only the JSON object from the SOAP response
                                String jsonstring = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                //converting String response to JSONObject
                                mainJsonObject = new JSONObject(jsonstring);
                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            if (mainJsonObject != null) {
                                try {
                                    JSONObject jobjMRRESP = mainJsonObject.getJSONObject("MRRESP");
                                    if (jobjMRRESP.getInt("STCODE") == 0) {
                                        // fieldArray is replaced on each successful reply, so
                                        // beans from an earlier reply are not kept.
                                        fieldArray = new ArrayList<>();
                                        // STMSG may be a JSONArray of field objects or a single
                                        // JSONObject; both branches read the same keys into a bean
                                        // and a view.
                                        if (jobjMRRESP.get("STMSG") instanceof JSONArray) {
                                            JSONArray jsonArray = jobjMRRESP.getJSONArray("STMSG");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject object = jsonArray.getJSONObject(i);
                                                UBSerFieldGeSe bData = new UBSerFieldGeSe();
                                                bData.setFieldId(object.getString("FLDID"));
                                                bData.setFieldName(object.getString("FLDNAME"));
                                                bData.setFieldType(object.getString("FLDTYPE"));
                                                bData.setMaxlength(object.getInt("MAXLEN"));
                                                bData.setPrimaryField(object.getInt("ISPF"));
                                                bData.setAmountField(object.getInt("ISAF"));
                                                // ISMND equal to 1 marks the field mandatory; any
                                                // other number leaves it optional.
                                                if(object.getInt("ISMND")==1) {
                                                    bData.setMandatory(true);
                                                }else{
                                                    bData.setMandatory(false);
                                                }
                                                fieldArray.add(bData);
                                                // The name must match Customer Name exactly, letter
                                                // case and spacing included, for the verify reply to
                                                // fill it.
                                                if(object.getString("FLDNAME").equals("Customer Name"))
                                                {
                                                    crname="FIELD"+object.getString("FLDID");
                                                }
                                                // If several fields carry ISAF=1, each one
                                                // overwrites amtField, so the last such field in the
                                                // reply receives BAMT.
                                                if(object.getInt("ISAF")==1)
                                                {
                                                    amtField="FIELD"+object.getString("FLDID");
                                                }

                                                // FLDTYPE picks the view: master or choice in any
                                                // case gives a selector, Numeric gives a number-only
                                                // input, anything else plain text; MAXLEN becomes
                                                // the input's length limit.
                                                if(object.getString("FLDTYPE").equalsIgnoreCase("master") || object.getString("FLDTYPE").equalsIgnoreCase("choice"))
                                                {

                                                    AddSingleSelectionView(object.getString("FLDNAME"),object.getString("FLDID"));
                                                }
                                                else
                                                AddEditText(object.getString("FLDNAME"),object.getString("FLDID"),object.getString("FLDTYPE").equalsIgnoreCase("Numeric") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT,object.getInt("MAXLEN"));
                                            }
                                        } else {
                                            JSONObject object = jobjMRRESP.getJSONObject("STMSG");
                                            UBSerFieldGeSe bData = new UBSerFieldGeSe();
                                            bData.setFieldId(object.getString("FLDID"));
                                            bData.setFieldName(object.getString("FLDNAME"));
                                            bData.setFieldType(object.getString("FLDTYPE"));
                                            bData.setMaxlength(object.getInt("MAXLEN"));
                                            bData.setPrimaryField(object.getInt("ISPF"));
                                            bData.setAmountField(object.getInt("ISAF"));
                                            if(object.getInt("ISMND")==1) {
                                                bData.setMandatory(true);
                                            }else{
                                                bData.setMandatory(false);
                                            }
                                            fieldArray.add(bData);
                                            if(object.getInt("ISAF")==1)
                                            {
                                                amtField="FIELD"+object.getString("FLDID");
                                            }
                                            if(object.getString("FLDTYPE").equalsIgnoreCase("master") || object.getString("FLDTYPE").equalsIgnoreCase("choice"))
                                            {
                                                AddSingleSelectionView(object.getString("FLDNAME"),object.getString("FLDID"));
                                            }
                                            else
                                                AddEditText(object.getString("FLDNAME"),object.getString("FLDID"),object.getString("FLDTYPE").equalsIgnoreCase("Numeric") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT,object.getInt("MAXLEN"));
                                        }
                                        // The PIN input is added after all field views, so it sits
                                        // at the end of the form; its tag FIELDPIN is what submit
                                        // looks up.
                                        if (ResponseString.getRequiredSmsPin()) {
                                            AddEditText("SMS Pin", "FIELDPIN", InputType.TYPE_CLASS_NUMBER, getResources().getInteger(R.integer.smspin_length));
                                        }
                                        // ISVBE equal to 1 shows the verify button; any other
                                        // value hides it.
                                        if(jobjMRRESP.getInt("ISVBE")==1)
                                        {
                                            btnInfo.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            btnInfo.setVisibility(View.GONE);
                                        }
                                        LocationRequest request=new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(5000).setFastestInterval(5000);

                                    } else {

                                        toastValidationMessage(OSerDynamicDetail.this, jobjMRRESP.getString("STMSG"), R.drawable.error);
                                        // With a failed field list there are no field views, so
                                        // both buttons are hidden.
                                        btnSubmit.setVisibility(View.GONE);
                                        btnInfo.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // A missing key or a wrong value type in the reply lands here
                                    // with only a stack trace and no toast; the progress dialog is
                                    // still closed below.
                                    e.printStackTrace();
                                }
                            }
                            BasePage.closeProgressDialog();
                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();
                            toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Option list for a selector. Index 0 is the "--- Select ---" placeholder with an empty value,
     * and index n holds the server entry n-1. The spinner's adapter draws row n from this list.
     */
    public class tempClass{

        private ArrayList<MasterDataGeSe> masterArray = new ArrayList<>();
        /**
         * Inserts at the position and shifts later entries; the position must be between 0 and the
         * current size, or ArrayList throws. The reply inserts at 0, then 1, 2 and so on, so each
         * insert lands at the end of the list.
         */
        public void addMasterArray(int position, MasterDataGeSe value) {
            masterArray.add(position, value);
        }

        public ArrayList<MasterDataGeSe> getMasterArray() {
            return masterArray;
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list.
         */
        public MasterDataGeSe getMasterArray(int position) {
            return masterArray.get(position);
        }
    }
    /**
     * Adds a label and an empty spinner tagged spinner plus the field id, then asks the server for
     * that field's options; the reply fills the spinner later. Because label and spinner are
     * appended before the request, their place in the form is fixed even if replies for several
     * selectors come back in another order.
     */
    private void AddSingleSelectionView(final String lbl, final String tag) {
        try {
            // A new option list is created for each selector and kept in this local, so the reply
            // below fills the list of its own spinner.
            final tempClass tempclass=new tempClass();
            final TextView label = new TextView(this);
            label.setText(lbl);
            LinearLayout.LayoutParams lblParams = setLayoutParam(0);
            label.setLayoutParams(lblParams);
            container.addView(label,lblParams);
            final Spinner spinner = new Spinner(this);
            spinner.setTag("spinner"+tag);
            // The adapter starts with no items of its own; it holds the option list as masterData
            // for drawing rows, and the reply later copies the same entries in through addAll,
            // which gives it its count.
            final AdapterOfflineMaster dataListAdapter = new AdapterOfflineMaster(OSerDynamicDetail.this, R.layout.listview_raw, tempclass.getMasterArray());

            spinner.setAdapter(dataListAdapter);
            spinner.setBackground(getResources().getDrawable(R.drawable.white_background_border,null));

            // 35 dp turned into pixels for the spinner height, for example 70 px at a display
            // density of 2.
            int height = convertDpToPixels(35, this);

            android.widget.LinearLayout.LayoutParams spinparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  height);
            spinparams.setMargins(0,10,0,10);
            spinner.setElevation(20);
            spinner.setLayoutParams(spinparams);
            container.addView(spinner);

            try {
                // Without a connection the label and spinner stay in the form, but the option
                // request is never sent, so the spinner has no entries.
                if (!isInternetConnected(OSerDynamicDetail.this)) {
                    toastValidationMessage(OSerDynamicDetail.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                    return;
                }
                // FID carries the field id, the same value used in the spinner's tag.
                String strInnerXML = "<MRREQ><REQTYPE>UBGML</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                        "<FID>" + tag + "</FID></MRREQ>";

                String soapRequest = soapRequestdata(strInnerXML, "UB_GetMasterList");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("UB_GetMasterList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                JSONObject mainJsonObject = null;
                                try {
                                    //extracting only the JSON object from the SOAP response
                                    String jsonstring = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    //converting String response to JSONObject
                                    mainJsonObject = new JSONObject(jsonstring);
                                } catch (JSONException | StringIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                                if (mainJsonObject != null) {
                                    try {
                                        JSONObject jobjMRRESP = mainJsonObject.getJSONObject("MRRESP");
                                        if (jobjMRRESP.getInt("STCODE") == 0) {
                                            Object object = jobjMRRESP.get("STMSG");

                                            masterArray = new ArrayList<>();
                                            if (object instanceof JSONArray) {
                                                JSONArray jsonArray = jobjMRRESP.getJSONArray("STMSG");
                                                int i=0;
                                                // do-while that adds the placeholder on the first
                                                // pass: entries [{DF:A,VF:1},{DF:B,VF:2}] give the
                                                // list --- Select ---, A, B at positions 0, 1, 2. An
                                                // empty array still runs the body once, so
                                                // getJSONObject(0) throws and the catch adds an
                                                // error line.
                                                do {

                                                    if(i==0)
                                                    {
                                                        MasterDataGeSe bData1 = new MasterDataGeSe();
                                                        bData1.setDisplay_field("--- Select ---");
                                                        // The placeholder's value is empty, so an optional
                                                        // selector left on it is sent as id| with nothing
                                                        // after the bar.
                                                        bData1.setValue_field("");
                                                        tempclass.addMasterArray(0, bData1);
                                                    }

                                                    MasterDataGeSe bData = new MasterDataGeSe();
                                                    JSONObject child = jsonArray.getJSONObject(i);
                                                    bData.setDisplay_field(child.getString("DF"));
                                                    bData.setValue_field(child.getString("VF"));
                                                    tempclass.addMasterArray(i+1,bData);

                                                }while (++i < jsonArray.length());
                                            } else if (object instanceof JSONObject) {
                                                JSONObject stmsg = jobjMRRESP.getJSONObject("STMSG");
                                                MasterDataGeSe bData = new MasterDataGeSe();

                                                bData.setDisplay_field("--- Select ---");
                                                bData.setValue_field("");
                                                tempclass.addMasterArray(0,bData);
                                                bData = new MasterDataGeSe();
                                                bData.setDisplay_field(stmsg.getString("DF"));
                                                bData.setValue_field(stmsg.getString("VF"));
                                                tempclass.addMasterArray(1,bData);

                                            }
                                            // addAll copies the finished list into the adapter's
                                            // own items, which sets the row count and what
                                            // getSelectedItem returns; notifyDataSetChanged then
                                            // redraws the spinner.
                                            dataListAdapter.addAll(tempclass.getMasterArray());
                                            dataListAdapter.notifyDataSetChanged();
                                        } else {
                                            // On a failing STCODE the placeholder goes only into
                                            // the option list and is never passed to addAll; an
                                            // error line is built from STMSG, an underscore and
                                            // the label.
                                            MasterDataGeSe bData = new MasterDataGeSe();
                                            bData.setDisplay_field("--- Select ---");
                                            bData.setValue_field("");
                                            tempclass.addMasterArray(0,bData);
                                            // AddErrorText appends to the end of container, so the
                                            // message appears below whatever views exist when the
                                            // reply arrives, not next to this spinner.
                                            AddErrorText(jobjMRRESP.getString("STMSG")+"_"+lbl);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AddErrorText("Exception Generate_"+lbl);
                                    }
                                }
                            }

                            // Network errors for the option list are ignored, so the spinner stays
                            // empty and no message is shown.
                            @Override
                            public void onError(ANError anError) {

                            }
                        });
            }catch (Exception ex){ex.printStackTrace();}
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Adds one single-line bold input with the label as its hint. Its tag is FIELD plus the id,
     * except for the literal FIELDPIN, which is kept as it is so submit can find the PIN.
     * maxlength caps the typed length through a LengthFilter.
     */
    private void AddEditText(String label, String tag, int type, int maxlength) {
        try {
            // FILL_PARENT is the older name for MATCH_PARENT; the margins and padding set below
            // are in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            EditText editText = new EditText(this);
            if (tag.equals("FIELDPIN")) {
                editText.setTag(tag);
            } else {
                editText.setTag("FIELD" + tag);
            }
            editText.setInputType(type);
            editText.setPadding(15, 15, 15, 15);
            editText.setElevation(20);
            editText.setBackground(getResources().getDrawable(R.drawable.edittext_background));
            editText.setTypeface(null, Typeface.BOLD);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxlength);
            editText.setFilters(FilterArray);
            editText.setHint(label);
            editText.setMaxLines(1);
            editText.setLayoutParams(params);
            container.addView(editText);
        }
        catch (Exception ex){ex.printStackTrace();}
    }
    /**
     * Appends a plain text line at the end of the form; the option-list reply uses it to report
     * failures.
     */
    private void AddErrorText(String message) {
        try {
            TextView errorText = new TextView(this);
            errorText.setText(message);
            container.addView(errorText);
        }
        catch (Exception ex){ex.printStackTrace();}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the base back handling, then opens the activity whose action is the package name plus
     * .OperatorGrid with prefix as TAG, and finishes with a slide animation. The Ok button of the
     * payment success dialog leaves through here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // An implicit intent, which resolves only when a component declares this action name.
        Intent in = new Intent(getPackageName() + ".OperatorGrid");
        in.putExtra("TAG", prefix);
        startActivity(in);
        OSerDynamicDetail.this.finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Members whose type is at or above Constants.rtlevel get menu_rt; all others get
        // menu_signout.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(R.menu.menu_rt, menu);
        } else {
            inflater.inflate(R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sign out is sent as a local broadcast named "drawer_menu", carrying the logout label.
        // LoginActivity, which stays under the session's screens, receives it and logs out.
        if (id == R.id.action_signout) {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(R.string.btn_logout));
            LocalBroadcastManager.getInstance(OSerDynamicDetail.this).sendBroadcast(intent);
        }
        else if (id == R.id.action_recharge_status) {
            // Every item, whether handled or not, is reported as consumed by returning true.
            lastRechargeStatus(OSerDynamicDetail.this);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the DatabaseHelper built in onCreate before the base teardown runs.
        helper=null;
        super.onDestroy();
    }
    /**
     * Multiplies dp by the display density and truncates the result: 35 dp at density 2.625 gives
     * 91.875, returned as 91.
     */
    public static int convertDpToPixels(float dp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    /**
     * A height of 0 gives full width and wrap-content height; any other value goes to the
     * LayoutParams as given, as a pixel height.
     */
    public LinearLayout.LayoutParams setLayoutParam(int height) {
        LinearLayout.LayoutParams lblParams;
        if(height !=0) {
            convertDpToPixels((float) height, this);
            lblParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else
            lblParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return lblParams;
    }
    /**
     * One selector option: display_field is the text of its row, and value_field is what the field
     * builders put after the bar.
     */
    class MasterDataGeSe {

        String display_field,value_field;

        MasterDataGeSe(){}
        String getValue_field() {
            return  value_field;
        }
        void setValue_field(String title) {
            this.value_field = title;
        }

        String getDisplay_field() {
            return display_field;
        }
        void setDisplay_field(String title) {
            this.display_field = title;
        }

    }

    /**
     * Spinner adapter that draws every row from masterData, the same list object the option list
     * fills. The base ArrayAdapter's own items, filled by addAll, decide how many rows exist and
     * what getSelectedItem returns.
     */
    public class AdapterOfflineMaster extends ArrayAdapter<MasterDataGeSe> {
        ArrayList<MasterDataGeSe> masterData;
        Context con;
        int resourceId;

        public AdapterOfflineMaster(Context context, int resource, ArrayList<MasterDataGeSe> reportDataList) {
            super(context, resource);
            this.masterData = reportDataList;
            this.con = context;
            this.resourceId = resource;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call, ignoring convertView, and writes the display text into
         * R.id.desc; the position must be inside masterData or get throws.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View rowView = inflater.inflate(resourceId, parent, false);
            // Get the data item for this position
            listHolder holder = new listHolder();
            holder.txtTitle = (TextView) rowView.findViewById(R.id.desc);
            MasterDataGeSe masterDataGeSe  = masterData.get(position);
            holder.txtTitle.setText(masterDataGeSe.getDisplay_field());

            return rowView;
        }

        /**
         * Holds the row's text view; a new holder is made for each row and is not kept on the
         * view.
         */
        class listHolder {
            TextView txtTitle;
        }
    }
}
