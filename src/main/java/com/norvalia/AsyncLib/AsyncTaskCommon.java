/*
 * Builds the request of a named operation from the OPERATIONS table, wraps it in a SOAP envelope
 * and posts it with Volley. The JSON is cut from the reply text, STCODE and STMSG are stored in
 * the shared ResponseString, and then the caller's Reply runs. The list tasks use rows to read
 * STMSG. Parse errors and network errors both close the progress dialog and show an error toast.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.R;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one operation, leaves STCODE/STMSG in ResponseString and calls back with the message.
 * Also holds the transport the other tasks share (send, rows).
 */
public class AsyncTaskCommon {

    /**
     * Called with MRRESP after ResponseString is updated. Anything it throws is caught in send,
     * which closes the dialog and shows the error toast instead.
     */
    public interface Reply {
        void run(JSONObject mrresp) throws Exception;
    }

    // "operation REQTYPE tags..." of every operation whose request this class builds (request())
    private static final String[] OPERATIONS = {
            "VerifyLoginOTP VOTP OTP",
            "GetBalance GB",
            "MobileRecharge RCH CUSTMOBILE AMOUNT WALLET MSGTYPE OPRCODE",
            "DTHRecharge DTHR CUSTMOBILE AMOUNT WALLET MSGTYPE OPRCODE",
            "PostpaidRecharge PPR CUSTMOBILE AMOUNT WALLET MSGTYPE OPRCODE",
            "TopupRequestAction TRA ORDERID AMOUNT STATUS WALLET REMARKS",
            "GetClickToCallCounter GCTC",
            "ClickToCallRequest CTCR",
            "DoForgotPassword FPWD MOBILE EMAIL SMSPIN",
            "DoEnquiry ENQ MTYPE NAME FIRM MOBILE CITY STATE",
            "DoUpdateProfile UPRF FNAME LNAME ADDRESS PINCODE PAN AADHAAR STATE PHOTO",
            "DoChangePassword CPWD OLDPWD NEWPWD",
            "DoChangeMobile CMOB OLDMOBILE NEWMOBILE",
            "DoChangeSMSPin CPIN OLDPIN NEWPIN",
            "DoComplaintRegister CMPR CTYPE TRNNO DETAILS",
            "DoRegistration REG MTYPE FNAME MNAME LNAME FIRM MOBILE EMAIL BDATE GENDER ADDRESS CITY PINCODE STATE PATTERNID GROUPID",
            "DoTopupTransfer TT MEMBERCODE AMOUNT WALLET REMARKS",
            "DoVoucherEntry VE MEMBERCODE VDATE AMOUNT REFNO REMARKS",
            "DoCancelVoucher CVCH VOUCHERNO",
            "DoMemberDebit MDB MEMBERCODE AMOUNT REASON WALLET"
    };
    /**
     * Maps each operation name to its split line: index 0 is the name, index 1 the REQTYPE, and
     * index 2 onward the tags in value order.
     */
    private static final HashMap<String, String[]> operationMap = new HashMap<String, String[]>();

    static {
        for (String line : OPERATIONS) {
            // Split on single spaces, so names and tags must not contain spaces, and the
            // separators must not be doubled.
            String[] parts = line.split(" ");
            operationMap.put(parts[0], parts);
        }
    }

    private Context context;
    private callback call;
    private String[] values;

    public AsyncTaskCommon(Context context, callback call, String... values) {
        this.context = context;
        this.call = call;
        this.values = values;
    }

    /**
     * methodName both picks the OPERATIONS entry and names the SOAP method. The callback gets
     * STMSG whatever STCODE is, so success must be told from ResponseString.
     */
    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        send(context, methodName, request(methodName, values), "300", new Reply() {
            public void run(JSONObject mrresp) {
                BasePage.closeProgressDialog();
                call.run(ResponseString.getStmsg());
            }
        });
    }

    /**
     * The request of a listed operation: its REQTYPE and the values under its tags, in order (extra
     * values are dropped).
     */
    static String request(String methodName, String... values) {
        // An unlisted methodName gives null here, and the next line throws.
        String[] op = operationMap.get(methodName);
        // Pairs as many tags as there are values. MobileRecharge has five tags, so three values
        // send only CUSTMOBILE, AMOUNT and WALLET, and seven values lose the last two.
        int count = Math.min(op.length - 2, values.length);
        String[] tagsAndValues = new String[count * 2];
        for (int i = 0; i < count; i++) {
            tagsAndValues[i * 2] = op[i + 2];
            tagsAndValues[i * 2 + 1] = values[i];
        }
        return sRequestClass.mrreq(op[1], tagsAndValues);
    }

    /**
     * Posts the SOAP envelope of innerXml to service.asmx, stores STCODE and STMSG in ResponseString
     * and hands MRRESP to reply. An empty reply does nothing.
     */
    public static void send(final Context context, String methodName, String innerXml, final String volleyTag, final Reply reply) {
        final BasePage ba = new BasePage();
        // Built once, before queueing; getBody reads it each time Volley sends the request.
        final String envelope = ba.soapRequestdata(innerXml, methodName);
        // The service path is appended directly, so the configured base must end with a slash.
        String URL = CommonSettingGeSe.getURL() + "service.asmx";
        StringRequest strReq = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String resString) {
                Log.d(volleyTag, resString);
                if ((resString != null) && (!resString.isEmpty())) {
                    try {
                        // Takes the text from the first { to the last } inclusive, dropping the
                        // SOAP markup around one JSON object. With no braces, substring throws and
                        // the catch below reports it.
                        JSONObject jsonObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
                        JSONObject object = jsonObject.getJSONObject("MRRESP");
                        // A missing STCODE throws before either value is stored, so ResponseString
                        // keeps the previous request's values. A missing STMSG replaces only the
                        // code and leaves the old message.
                        ResponseString.setStcode(object.getString("STCODE"));
                        ResponseString.setStmsg(object.getString("STMSG"));
                        // Volley delivers responses on the main thread, so reply may touch views
                        // and the dialog.
                        reply.run(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.closeProgressDialog();
                        String Message = volleyTag + "  " + context.getResources().getString(R.string.error_occured);
                        BasePage.toastValidationMessage(context, Message, R.drawable.error);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(volleyTag, "Error: " + error.getMessage());
                BasePage.closeProgressDialog();
                String Message = ba.ErrorChecking(context, volleyTag, error);
                BasePage.toastValidationMessage(context, Message, R.drawable.error);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return envelope.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/soap+xml";
            }
        };
        // Timeout from Constants, with Volley's default retry count and backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The volley tag is also the cancel tag, so cancelAll with it drops every queued request
        // sent under that tag.
        AppController.getInstance().addToRequestQueue(strReq, volleyTag);
    }

    /**
     * The rows of STMSG: an array gives its objects, a single object gives itself, anything else none.
     */
    public static ArrayList<JSONObject> rows(JSONObject mrresp) {
        // For STMSG [{...},{...}] this gives two rows; a plain string gives none, so callers loop
        // zero times.
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        Object stmsg = mrresp.opt("STMSG");
        if (stmsg instanceof JSONArray) {
            // optJSONObject gives null for an element that is not an object, so the list can hold
            // null entries.
            for (int i = 0; i < ((JSONArray) stmsg).length(); i++)
                list.add(((JSONArray) stmsg).optJSONObject(i));
        } else if (stmsg instanceof JSONObject) {
            list.add((JSONObject) stmsg);
        }
        return list;
    }
}
