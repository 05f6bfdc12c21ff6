/*
 * Runs a UPI add-money screen. On creation it asks a SOAP web service for a QR code. Once that
 * reply's status code parses, it asks a second service for account details, so the two calls run
 * in that order. The QR reply fills the shared UPI link, Base64 image and min/max amount fields.
 * The pay, download and share buttons all read those fields later. Pay checks the typed amount
 * against the limits and opens an app chooser on the link with the amount inserted, while download
 * and share write the decoded image as a JPEG and share hands that file to another app.
 */
package com.ralrarix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class IcIcIUPI extends BaseActivity {
    EditText et_amount;
    TextView tvaccno, tvbankname, tvifsc, tvupi;
    /**
     * Set only when the amount field is non-empty. An empty field is rejected before this value is
     * checked, so a stale value from an earlier tap is never used.
     */
    double amount;
    private ArrayList<EKOBankGeSe> bankArray;
    ImageView ivqrcode;

    LinearLayout llvirtual;
    /**
     * Both stay empty until the QR reply sets them. While strupi is empty, pay and download do
     * nothing and show no message.
     */
    String strupi ="" ,base64="";
    File sharefile;
    /**
     * A separately constructed BaseActivity, used here only to call checkExternalStorage when
     * choosing the save folder.
     */
    BaseActivity baseActivity = new BaseActivity();
    /**
     * Filled from MINAMT and MAXAMT in the QR reply and compared against the typed amount on each
     * pay tap.
     */
    Double SMaxamt, SMinamt;

    public IcIcIUPI() {

        // Both limits stay 0.0 until the QR code response arrives. Until then the pay check
        // rejects every amount, because any amount above 0 is above the 0.0 maximum.
        SMaxamt = SMinamt = 0.00;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iciciupi);

        // A new handler is installed only when the current default is not already an
        // ExceptionHandler, so reopening the screen keeps the existing one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(IcIcIUPI.this));
        }

        Updatetollfrg(getResources().getString(R.string.lbl_addmoney));
        Button btndownload = (Button) findViewById(R.id.btndownload);
        Button btnshare = (Button) findViewById(R.id.btnshare);
        Button btnupipayment = (Button) findViewById(R.id.btnupipayment);
        et_amount = (EditText) findViewById(R.id.et_amount);
        llvirtual = (LinearLayout) findViewById(R.id.llvirtual);
        ivqrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tvaccno = (TextView) findViewById(R.id.accountno);
        tvbankname = (TextView) findViewById(R.id.bankname);
        tvifsc = (TextView) findViewById(R.id.ifsc);
        tvupi = (TextView) findViewById(R.id.upi);


        btnupipayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = et_amount.getText().toString();
                // Parsing happens only for non-empty text, because the empty case is handled first
                // below.
                if (et_amount.getText().toString().length() != 0) {
                    amount = Double.parseDouble(et_amount.getText().toString());
                }

                // The checks run in order: empty field, then zero or negative, then the server
                // limits. With limits 10 and 5000, entering 5 shows "Please Enter The Amount 10.0
                // Min and 5000.0 Max", since Double concatenation prints the trailing ".0".
                if (et_amount.getText().toString().length() == 0) {
                    toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.plsenteramnt), R.drawable.error);
                }else if ( amount <= 0) {
                    toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.plsentercrectamnt), R.drawable.error);
                }
                else if (Double.parseDouble(str)<SMinamt ||  Double.parseDouble(str)>SMaxamt ) {
                    String strtoast = "Please Enter The Amount " + SMinamt + " Min  and " + SMaxamt + " Max ";
                    toastValidationMessage(IcIcIUPI.this, strtoast, R.drawable.error);

                }
                else {
                    Intent intent = new Intent();

                    // With no link loaded, an amount that passes every check still does nothing.
                    if(!strupi.equals(""))
                    {
                        // Put the entered amount into the UPI link
                        String UPIdata = strupi.replace("&am=","&am="+ et_amount.getText().toString());

                        // Set the action to VIEW to open the UPI payment page
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(UPIdata));


                        // Create a chooser to let the user select the UPI payment app
                        Intent chooserIntent = Intent.createChooser(intent, "Pay with...");
                        // The chooser lets the user pick any installed app that can view the link.
                        // The result returns under request code 123.
                        startActivityForResult(chooserIntent, 123);
                    }
                }
            }
        });

        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!strupi.equals("")) {
                        try {
                            convertBase64ToBitmap(base64);
                            // Uses a fixed file name, so each download replaces the previous
                            // QRCode.jpeg in the same folder.
                            sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                            if (sharefile.exists() || sharefile != null) {
                                toastValidationMessage(IcIcIUPI.this, "Download Completed Please Check IN Filemeanger", R.drawable.success);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // base64 starts as "" and is only assigned from getString, so this check
                    // passes even before the QR code has loaded. A failed decode or save then ends
                    // in the catch below, which shows the error message.
                    if (base64  !=null) {

                        convertBase64ToBitmap(base64);
                        sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
                        if (sharefile.exists() || sharefile != null) {
                            // The send intent is tied to a single package, so resolveActivity
                            // returns null when that app is not installed, and the user gets the
                            // "No App Found" message.
                            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                            whatsappIntent.setType("image/*");
                            // The authority is the package name plus ".fileprovider", and
                            // FileProvider only accepts it if a provider with that authority
                            // covers the saved folder. Otherwise getUriForFile throws and the
                            // catch below shows the error.
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(IcIcIUPI.this, getPackageName() + ".fileprovider", sharefile));
                            // Without this grant the receiving app could not read the content URI.
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            whatsappIntent.setPackage("com.whatsapp");
                            if (whatsappIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(whatsappIntent);
                            } else {
                                toastValidationMessage(IcIcIUPI.this, "No  App Found", R.drawable.error);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                }

            }
        });
        // Called after all listeners are set. The buttons depend on fields this request fills, and
        // until then pay and download do nothing.
        Getqrcode();

    }

    /**
     * Sends the GQC request and, on a parsed reply, chains into virtualdetails. When there is no
     * connection it returns early, so the account details request is never made either.
     */
    private void Getqrcode() {
        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            showProgressDialog(this);

            // The mobile number and SMS password are trimmed and placed straight into the request
            // XML, which soapRequestdata then wraps with the "GetQRCode" name.
            String mrequest = soapRequestdata("<MRREQ><REQTYPE>GQC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>", "GetQRCode");

            // The body is sent as the string's bytes in the platform default charset, under the
            // SOAP 1.2 content type.
            AndroidNetworking.post("https://www.service.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(mrequest.getBytes())
                    .setTag("GetQRCode")
                    .setPriority(com.androidnetworking.common.Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    // The JSON is cut out of the reply text from the first "{" to
                                    // the last "}". For "<r>{"MRRESP":{...}}</r>" that keeps only
                                    // the braces part. A reply with no "{" gives index -1,
                                    // substring throws, and the catch shows the error message.
                                    int i = response.indexOf("{");
                                    int j = response.lastIndexOf("}");
                                    response = response.substring(i, j + 1);
                                    JSONObject obj = new JSONObject(response);

                                    JSONObject objdata = obj.getJSONObject("MRRESP");
                                    int STCODE = objdata.getInt("STCODE");
                                    // The dialog is closed before virtualdetails opens its own.
                                    // The account request is made whatever STCODE turned out to
                                    // be.
                                    closeProgressDialog();
                                    virtualdetails();

                                    // On STCODE 0, STMSG is an object holding the QR details. On
                                    // any other code it is read as a plain message string.
                                    if (STCODE == 0) {
                                        JSONObject qrDetails = objdata.getJSONObject("STMSG");
                                       strupi = qrDetails.getString("UPI");
                                          // A missing MINAMT or MAXAMT throws into the catch, but
                                          // strupi has already been set, so pay can run with the
                                          // limits still at 0.0.
                                          SMinamt = qrDetails.getDouble("MINAMT");
                                        SMaxamt = qrDetails.getDouble("MAXAMT");

                                        if(!strupi.equals("")) {
                                            // The service sends "&" as "$$", so a link containing
                                            // "$$am=" becomes "&am=", which is the key the pay
                                            // button fills in.
                                            strupi = strupi.replace("$$", "&");
                                        }
                                        base64 = qrDetails.getString("QRC");

                                        // An empty QRC leaves the image view unchanged. A
                                        // non-empty one that fails to decode shows the
                                        // not-available image instead.
                                        if(!base64.equals("")) {
                                            Bitmap  qrbitmap = convertBase64ToBitmap(base64);

                                            if (qrbitmap != null) {
                                                ivqrcode.setImageBitmap(qrbitmap);
                                            } else {
                                                ivqrcode.setImageResource(R.drawable.imagenotavailable);
                                            }
                                        }
                                     } else {
                                        toastValidationMessage(IcIcIUPI.this, objdata.getString("STMSG"), R.drawable.error);
                                    }
                                    closeProgressDialog();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                    closeProgressDialog();

                                }
                            } else {
                                closeProgressDialog();
                                toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            closeProgressDialog();
                            // The "GetQRCode" prefix marks which request failed in the message.
                            toastValidationMessage(IcIcIUPI.this, "GetQRCode" + getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the bank account tied to the user from the DMR service with the same request pattern.
     * On success it fills and shows the account panel, and on a failing status it hides the panel.
     */
    private void virtualdetails() {

        try {
            if (!isInternetConnected(this)) {
                toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            showProgressDialog(this);

            String mrequest = soapRequestdata("<MRREQ><REQTYPE>ICECGAL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>", "ICEC_GetAccountList");

            AndroidNetworking.post("https://www.service.example/mRechargeWSA/DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(mrequest.getBytes())
                    .setTag("ICEC_GetAccountList")
                    .setPriority(com.androidnetworking.common.Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    int i = response.indexOf("{");
                                    int j = response.lastIndexOf("}");
                                    // The same brace-based cut as the QR reply, with the same
                                    // failure path when no "{" is present.
                                    response = response.substring(i, j + 1);
                                    JSONObject obj = new JSONObject(response);

                                    JSONObject objdata = obj.getJSONObject("MRRESP");
                                    int STCODE = objdata.getInt("STCODE");
                                    if (STCODE == 0) {
                                        JSONObject accountDetails = objdata.getJSONObject("STMSG");


                                        // Only on STCODE 0 is STMSG an object with BKNM, ACNO and
                                        // IFSC, and only then is the panel made visible.
                                        showdetaiiils(accountDetails.getString("BKNM"), accountDetails.getString("ACNO"), accountDetails.getString("IFSC"));
                                        llvirtual.setVisibility(View.VISIBLE);
                                        closeProgressDialog();

                                    }else {
                                        llvirtual.setVisibility(View.GONE);
                                        toastValidationMessage(IcIcIUPI.this, objdata.getString("STMSG"), R.drawable.error);
                                            closeProgressDialog();
                                    }

                                    closeProgressDialog();

                                } catch (Exception e) {
                                    closeProgressDialog();
                                    e.printStackTrace();
                                    toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                }
                            } else {
                                closeProgressDialog();
                                toastValidationMessage(IcIcIUPI.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }

                        }

                        // A network error only closes the dialog, with no message, so the panel
                        // keeps whatever visibility it had.
                        @Override
                        public void onError(ANError error) {
                            // handle error
                            closeProgressDialog();
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private  void  showdetaiiils(String BKNM, String ACNO, String IFSC)
    {
        tvbankname.setText(BKNM);
        tvaccno.setText(ACNO);
        tvifsc.setText(IFSC);


    }

    /**
     * Decodes the Base64 text through the base class's decodeBase64 and writes it under
     * "<dir>/<app name>QRCODE/<fileName>". With app name "Pay", that is
     * ".../PayQRCODE/QRCode.jpeg". A null bitmap makes compress throw, and the callers' catch
     * blocks show the error.
     */
    @Override
    public File saveToFileAndUri(String base64String, String fileName, String format) throws Exception {
        Bitmap bitmap = decodeBase64(base64String);

        File dir;
        // Files go to the public DCIM folder when external storage is available, and to the app's
        // own files folder otherwise.
        if (baseActivity.checkExternalStorage()) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            dir = getFilesDir();
        }

        File qrFolder = new File(dir.getAbsoluteFile() + "/" + getResources().getString(R.string.app_name) + "QRCODE");

        if (!qrFolder.exists()) {
            if (!qrFolder.mkdirs()) {
                qrFolder.mkdirs();
            }
        }
        // Any older file with the same name is deleted first, so the new image replaces it rather
        // than being written next to it.
        File file2Delete = new File(dir.getAbsoluteFile() + "/" + getResources().getString(R.string.app_name) + "QRCODE/" + fileName);
        if (file2Delete.exists()) {
            file2Delete.delete();
        }

        String imgpath = qrFolder.getAbsolutePath() + "/" + fileName;
        FileOutputStream out = new FileOutputStream(imgpath);

        try {
            // JPEG and JPG are written at quality 90, and PNG is lossless, so its quality value
            // has no effect. Any other format still creates and closes the file, but writes
            // nothing into it.
            if (format.equalsIgnoreCase(".jpeg") || format.equalsIgnoreCase(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else if (format.equalsIgnoreCase(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            }
            out.flush();
        } finally {
            out.close();
        }
        // Points at the same path as imgpath, so the caller gets the file just written.
        return file2Delete;
    }
    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which reaches the callers'
     * catch blocks.
     */
    private Bitmap convertBase64ToBitmap(String base64Img) {
        // decodeByteArray returns null when the bytes are not a decodable image.
        byte[] decodedBytes = Base64.decode(base64Img.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Finishes this screen and returns to HomePage with CLEAR_TOP and backpage set to "home". That
     * drops any HomePage instance's above activities instead of stacking a new one on top.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
