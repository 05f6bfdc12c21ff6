/*
 * Downloads the pattern list from the SOAP service, replaces the locally stored pattern table with
 * it and passes the list to a PGinterface callback. The constructor takes the JSON keys for a
 * pattern's id and name. onPreExecute sets up the database helper and a fresh list, then
 * doInBackground builds the envelope and webServiceCalling queues a Volley POST. The response
 * listener parses the reply, rebuilds the table on success, and calls back with the list whenever
 * parsing completes.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.PGinterface;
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

public class AsynctaskPatternList {

    PGinterface callback;
    PatternGroupGeSe pggs;
    JSONObject object, jsonObject;
    Object objectType;
    BasePage ba;
    /**
     * Static, so the keys and method name set by the latest instance are the ones every pending
     * response reads.
     */
    public static String name, id, idTag, methodName,nameTag;
    DatabaseHelper db;
    private Context context;
    int sddp_pattern = 0;

    public AsynctaskPatternList(Context context, PGinterface call, String idtag, String nametag) {
        this.context = context;
        this.callback = call;
        idTag=idtag;
        nameTag=nametag;
    }

    /**
     * sddp selects which patterns the request asks for. db and nameArray must be set before
     * doInBackground, because the response listener uses both.
     */
    public void onPreExecute(String method, int sddp) {
        methodName=method;
        db = new DatabaseHelper(context);//init db
        ba=new BasePage();
        sddp_pattern = sddp;
        nameArray = new ArrayList<PatternGroupGeSe>();
        doInBackground();
    }

    /**
     * Instance field, so each instance's listener fills only its own list.
     */
    ArrayList<PatternGroupGeSe> nameArray = null;
    public static String resStr;
    public static String stcode;
    public static String character, particulars, trndate, credit, debit, balance;

    public static String fromdate, todate, crdt, debt;
    public static String resString = "";
    public static String envelope;

    /**
     * Builds the payload from the stored selector, wraps it for methodName, then queues the call;
     * a failure while queueing is only printed.
     */
    protected void doInBackground() {
        resStr = sRequestClass.getPattern(sddp_pattern);
        envelope = ba.soapRequestdata(resStr, methodName);
        try {
            webServiceCalling();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void webServiceCalling() throws Exception {

        try {
            String URL = CommonSettingGeSe.getURL() + "service.asmx";
            // This request's own envelope, so a later fetch cannot swap it.
            final String body = envelope;
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String Response) {
                    Log.d("301", Response);
                    // Cancels any request still queued under the same tag.
                    AppController.getInstance().getRequestQueue().cancelAll("Pattern_Req");

                    resString = Response;
                    if ((resString != null) && (!resString.isEmpty())) {
                        try {
                            // Cuts the JSON out of the SOAP wrapper by taking the text from the
                            // first { to the last } inclusive.
                            jsonObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
                            Log.d("jsonObject  group2", "" + jsonObject);
                            object = jsonObject.getJSONObject("MRRESP");

                            String statusCode = object.getString("STCODE");
                            ResponseString.setStcode(statusCode);

                            // Read before the status check; on a failure code STMSG is read again
                            // below as a string.
                            objectType = object.get("STMSG");
                            // Exact match on 0. On success the stored table is cleared first and
                            // then refilled in a single save after all rows are built.
                            if (statusCode.equals("0")) {
                                db.deleteData(db.sqtable_PatternListInfo);

                                if (objectType instanceof JSONArray) {
                                    JSONArray responseArray = object.getJSONArray("STMSG");

                                    for (int i = 0; i < responseArray.length(); i++) {
                                        JSONObject dataObject = responseArray.getJSONObject(i);
                                        // getString throws when a row lacks either key, which ends
                                        // parsing through the JSONException handler.
                                        name = dataObject.getString(nameTag);
                                        id = dataObject.getString(idTag);

                                        pggs = new PatternGroupGeSe();
                                        pggs.setPatternId(id);
                                        pggs.setPatternName(name);

                                        nameArray.add(pggs);
                                    }

                                } else if (objectType instanceof JSONObject) {
                                    JSONObject dataObject = object.getJSONObject("STMSG");
                                    name = dataObject.getString(nameTag);
                                    id = dataObject.getString(idTag);

                                    pggs = new PatternGroupGeSe();
                                    pggs.setPatternId(id);
                                    pggs.setPatternName(name);

                                    nameArray.add(pggs);

                                }
                                // Rows are stored under the current mobile number from
                                // ResponseString; an empty list leaves the table cleared.
                                db.savePatternListInfo(db.sqtable_PatternListInfo, ResponseString.getMobno(), nameArray);

                            } else {
                                ResponseString.setStmsg(object.getString("STMSG"));
                            }
                             // Runs for both success and failure codes; on failure nameArray is
                             // empty and the message is in ResponseString.
                             callback.run(nameArray);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            // The 301 prefix matches the code used in this class's logs and error
                            // listener.
                            String Message = "301" + "  " + context.getResources().getString(R.string.error_occured);
                            BasePage.toastValidationMessage(context, Message, R.drawable.error);

                        } catch (Exception e) {
                            e.printStackTrace();
                            BasePage.closeProgressDialog();
                            String Message = "301" + "  " + context.getResources().getString(R.string.error_occured);
                            BasePage.toastValidationMessage(context, Message, R.drawable.error);

                        }
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("301", "Error: " + error.getMessage());
                    BasePage.closeProgressDialog();
                    // ErrorChecking turns the Volley error into the shown message; the callback is
                    // not called on this path.
                    String Message = ba.ErrorChecking(context, "301", error);
                    BasePage.toastValidationMessage(context, Message, R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the captured envelope, encoded with the platform default charset.
                    return body.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/soap+xml";
                }
            };
            // The timeout comes from Constants.connectTimeout; the retry count and backoff
            // multiplier are Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag is what onResponse uses to cancel other requests queued under the same name.
            AppController.getInstance().addToRequestQueue(strReq, "Pattern_Req");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
