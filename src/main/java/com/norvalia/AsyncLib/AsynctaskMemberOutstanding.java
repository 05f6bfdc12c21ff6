/*
 * Fetches per-member outstanding figures from a SOAP endpoint through Volley and hands them to an
 * MOutstandingCallback as a list of MOutstandingGeSe beans. The caller passes in the JSON key
 * names to read from each row, then calls onPreExecute. onPreExecute shows a progress dialog, and
 * doInBackground builds the envelope that webServiceCalling queues as a POST. The response
 * listener cuts the JSON out of the reply, checks the status code, fills the list from STMSG,
 * closes the dialog and then calls back. Most fields are static, so a newer instance or call
 * replaces the tag names, envelope and list that earlier ones also read.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.MOutstandingCallback;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsynctaskMemberOutstanding {

    /**
     * Public and static: each onPreExecute replaces it with a new list, and the response listener
     * points it back at the list its own request captured before adding rows.
     */
    public static ArrayList<MOutstandingGeSe> outstandingArray;
    MOutstandingCallback call;
    JSONObject object, jsonObject;
    Object objectType;
    BasePage ba;
    private Context context;
    private int wallet;
    private static String resStr;
    private static String methodName;
    private static String resString = "";
    private MOutstandingGeSe outstandingGeSe;

    private static String selectedMcode, stcode, id, envelope;
    /**
     * Key of the total outstanding amount inside MRRESP, read only when STCODE is 0.
     */
    private String TotalOSTag="TOTALOS";
    /**
     * Set from the reply's TOTALOS value on success; a failed call leaves the previous value in
     * place.
     */
    public static String totalOutStanding;

    /**
     * The seven tag arguments are the JSON key names read from each STMSG row. They go into static
     * fields, so a pending response reads them with whatever keys the latest instance set. wall is
     * passed to the request builder along with the member code.
     */
    public AsynctaskMemberOutstanding(Context context, MOutstandingCallback call, String selectedmcode, int wall, String midTag1, String mcodetag1,
                                      String fnameTag1, String refillTag1, String receivedTag1, String debitTag1, String outstandingTag1) {
        this.context = context;
        this.midTag = midTag1;
        this.mcodetag = mcodetag1;
        this.fnameTag = fnameTag1;
        this.refillTag = refillTag1;
        this.receivedTag = receivedTag1;
        this.debitTag = debitTag1;
        this.outstandingTag = outstandingTag1;
        this.call = call;
        this.selectedMcode = selectedmcode;
        wallet = wall;
    }

    /**
     * method names the SOAP operation. The new list must exist before doInBackground runs, because
     * webServiceCalling captures it for the response. Everything here runs on the calling thread;
     * only the network exchange is deferred through Volley's queue.
     */
    public void onPreExecute(String method) {

        methodName=method;
        ba=new BasePage();
        outstandingArray = new ArrayList<MOutstandingGeSe>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    /**
     * Builds the payload for the selected member and wallet, wraps it in a SOAP envelope for
     * methodName, then queues the call; a failure while queueing is only printed.
     */
    protected void doInBackground() {
        resStr = sRequestClass.getOutstanding(selectedMcode, wallet);
        envelope = ba.soapRequestdata(resStr, methodName);

        try {
            webServiceCalling();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Key for the balance field; unlike the other row keys it is fixed here rather than passed to
     * the constructor.
     */
    private static String balTag="BAL";
    private static String midTag,mcodetag,fnameTag,refillTag,receivedTag,debitTag,outstandingTag;

    /**
     * Scratch values for the row being parsed; optString gives an empty string for a missing key,
     * which the checks below use to skip that setter.
     */
    private static String balFetch = "",outstandingFetch = "",debitFetch = "",receivedFetch = "",refillFetch = "";
    private static String midFetch = "", mcodeFetch = "", fnameFetch = "";

    private void webServiceCalling() throws Exception {
        try {

            // The endpoint is the configured base URL with service.asmx appended directly, with no
            // separator added.
            String URL = CommonSettingGeSe.getURL() + "service.asmx";
            // This request's own envelope and list, so a later lookup cannot swap them.
            final String body = envelope;
            final ArrayList<MOutstandingGeSe> list = outstandingArray;
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("331", response);
                    // Cancels any request still queued under the same tag as this one.
                    AppController.getInstance().getRequestQueue().cancelAll("MO_Req");

                    resString = response;
                    // Points the static list back at the one this request captured, so the rows
                    // added below and the callback use it even if onPreExecute has run again
                    // since.
                    outstandingArray = list;
                    if ((resString != null) && (!resString.isEmpty())) {
                        try {
                            // Takes the text from the first { to the last } inclusive, cutting the
                            // JSON out of the SOAP wrapper: <r>{"MRRESP":{}}</r> yields
                            // {"MRRESP":{}}. With no { in the reply, indexOf gives -1, substring
                            // throws, and the general catch below shows the error.
                            jsonObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
                            Log.d("jsonObject  group2", "" + jsonObject);
                            object = jsonObject.getJSONObject("MRRESP");

                            stcode = object.getString("STCODE");
                            // The status is stored globally before branching so the caller can
                            // check it once the callback runs.
                            ResponseString.setStcode(stcode);

                            // Only code 0 fills the list; any other code leaves it empty.
                            if (stcode.equalsIgnoreCase("0")) {
                                // getString throws if TOTALOS is missing, which skips the callback
                                // and shows the error toast.
                                totalOutStanding=object.getString(TotalOSTag);
                                objectType = object.get("STMSG");
                                // An array in STMSG gives one bean per element and a single object
                                // gives one bean; any other type adds no rows but still reaches
                                // the callback.
                                if (objectType instanceof JSONArray) {
                                    JSONArray responseArray = object.getJSONArray("STMSG");
                                    for (int i = 0; i < responseArray.length(); i++) {
                                        JSONObject dataObject = responseArray.getJSONObject(i);
                                        midFetch = dataObject.optString(midTag);
                                        mcodeFetch = dataObject.optString(mcodetag);
                                        fnameFetch = dataObject.optString(fnameTag);
                                        refillFetch = dataObject.optString(refillTag);
                                        receivedFetch = dataObject.optString(receivedTag);
                                        debitFetch = dataObject.optString(debitTag);
                                        outstandingFetch = dataObject.optString(outstandingTag);
                                        balFetch = dataObject.optString(balTag);

                                        // A fresh bean per row; fields that came back empty are
                                        // left unset on it.
                                        outstandingGeSe = new MOutstandingGeSe();

                                        if (!midFetch.isEmpty())
                                            outstandingGeSe.setMemberId(midFetch);

                                        if (!mcodeFetch.isEmpty())
                                            outstandingGeSe.setMemberCode(mcodeFetch);

                                        if (!fnameFetch.isEmpty())
                                            outstandingGeSe.setFirmName(fnameFetch);

                                        if (!refillFetch.isEmpty())
                                            outstandingGeSe.setRefill(refillFetch);

                                        if (!receivedFetch.isEmpty())
                                            outstandingGeSe.setReceived(receivedFetch);

                                        if (!debitFetch.isEmpty())
                                            outstandingGeSe.setDebit(debitFetch);

                                        if (!outstandingFetch.isEmpty())
                                            outstandingGeSe.setOutstanding(outstandingFetch);

                                        if (!balFetch.isEmpty())
                                            outstandingGeSe.setBalance(balFetch);

                                        outstandingArray.add(outstandingGeSe);

                                    }
                                } else if (objectType instanceof JSONObject) {

                                    // Same mapping as the loop above, for an STMSG that is a
                                    // single object.
                                    JSONObject dataObject = object.getJSONObject("STMSG");
                                    midFetch = dataObject.optString(midTag);
                                    mcodeFetch = dataObject.optString(mcodetag);
                                    fnameFetch = dataObject.optString(fnameTag);
                                    refillFetch = dataObject.optString(refillTag);
                                    receivedFetch = dataObject.optString(receivedTag);
                                    debitFetch = dataObject.optString(debitTag);
                                    outstandingFetch = dataObject.optString(outstandingTag);
                                    balFetch = dataObject.optString(balTag);

                                    outstandingGeSe = new MOutstandingGeSe();

                                    if (!midFetch.isEmpty())
                                        outstandingGeSe.setMemberId(midFetch);

                                    if (!mcodeFetch.isEmpty())
                                        outstandingGeSe.setMemberCode(mcodeFetch);

                                    if (!fnameFetch.isEmpty())
                                        outstandingGeSe.setFirmName(fnameFetch);

                                    if (!refillFetch.isEmpty())
                                        outstandingGeSe.setRefill(refillFetch);

                                    if (!receivedFetch.isEmpty())
                                        outstandingGeSe.setReceived(receivedFetch);

                                    if (!debitFetch.isEmpty())
                                        outstandingGeSe.setDebit(debitFetch);

                                    if (!outstandingFetch.isEmpty())
                                        outstandingGeSe.setOutstanding(outstandingFetch);

                                    if (!balFetch.isEmpty())
                                        outstandingGeSe.setBalance(balFetch);

                                    outstandingArray.add(outstandingGeSe);

                                }
                            } else {

                                // On a non-zero code STMSG holds message text, saved for the
                                // caller to show.
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }

                            // Reached for both success and failure codes, so the callback gets an
                            // empty list whenever the status is not 0.
                            BasePage.closeProgressDialog();
                            call.run(outstandingArray);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            // The 331 prefix matches the code used in this class's logs and error
                            // listener.
                            String Message = "331" + "  " + context.getResources().getString(R.string.error_occured);
                            BasePage.toastValidationMessage(context, Message, R.drawable.error);

                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            String Message = "331" + "  " + context.getResources().getString(R.string.error_occured);
                            BasePage.toastValidationMessage(context, Message, R.drawable.error);

                        }
                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("331", "Error: " + error.getMessage());
                    BasePage.closeProgressDialog();
                    // Network and server failures end here: ErrorChecking turns the Volley error
                    // into the shown message, and the callback is not called.
                    String Message = ba.ErrorChecking(context, "331", error);
                    BasePage.toastValidationMessage(context, Message, R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the captured envelope, encoded with the platform default charset
                    // because getBytes is called without one.
                    return body.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 media type.
                    return "application/soap+xml";
                }
            };
            // The timeout comes from Constants.connectTimeout; the retry count and backoff
            // multiplier are Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag is what onResponse uses to cancel other requests queued under the same name.
            AppController.getInstance().addToRequestQueue(strReq, "MO_Req");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
