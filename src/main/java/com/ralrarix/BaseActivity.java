/*
 * Base activity for the app's screens. It keeps the messaging token registered with the server,
 * checks connectivity, switches the network-state receiver on or off, and shows payment and wallet
 * dialogs. It also starts recharge and cancel web calls, opens files, encodes images, logs out and
 * loads news. Many results go back to the calling screen by casting the passed Context to
 * clearControl (onClearControl, selectCall) or to Activity, so callers must be activities that
 * implement that interface. Static fields such as selectedWallet, required, stcode and newsArray
 * are shared by every instance and outlive a single screen. News text reaches the UI
 * asynchronously through the newsInfo LiveData.
 */
package com.ralrarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.clearControl;
import com.norvalia.sRequestClass;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends BasePage {

    /**
     * Database name; it is paired with DB_PATH, whose absolute folder contains the package name
     * com.ralrarix and must change with it.
     */
    public static String DBNAME = "RalraRix";
    public static String DB_PATH = "/data/data/com.ralrarix/databases/";
    /**
     * Base of the web service address; NewsWebServiceCall appends "service.asmx" to it, while
     * logout uses its own full address.
     */
    public static final String MAINURL = "https://www.rechargehub.example/mRechargeWSA/";
    /**
     * Form field name under which logout posts its request string.
     */
    public static final String REQUESTATTR = "sRequest";
    public static Boolean isDisplayrtype = true;
    /**
     * required and required1 are both set back to true on logout, whether the server call succeeds
     * or fails.
     */
    public static Boolean required = true;
    public static Boolean required1 = true;
    public static Boolean isDTHDisplayrtype = false;
    /**
     * stcode is overwritten with the STCODE of every news response that parses, and is copied into
     * ResponseString too.
     */
    public static String stcode, ServideID;
    public static String footer_url="http://www.rechargeportal.example/";
    public static String mOpcode;
    public static final int getContact_requestcode = 3;
    String balance;
    public String msg;
    //MutableLiveData to get news from server
    MutableLiveData<String> newsInfo = new MutableLiveData<>();

    public static final int level = 3;
    /**
     * 1-based wallet index: the wallet dialog stores list position which as which + 1 and resets
     * it to 1 on Cancel. Being static, the choice carries over to later dialogs and screens.
     */
    public static int selectedWallet = 1;
    /**
     * Used as the Volley log tag and as the prefix of the news parse-error toast.
     */
    public static final String TAG = "PayUMoneySDK Sample"; // debug tag

    DatabaseHelper db;
    /**
     * Replaced with a new SessionManage each time a token arrives in token_send.
     */
    SessionManage session;
    /**
     * Hold only the last news entry parsed, not the whole list.
     */
    String news, newsId;
    CountDownTimer countDown = null;
    /**
     * Static so the click listener in paymentOption can dismiss the dialog it belongs to; a later
     * call replaces the reference for every instance.
     */
    static AlertDialog levelDialog, toastDialog;
    /**
     * Holds the raw STMSG value so its type (array or single object) can be tested before it is
     * read.
     */
    Object objectType;

    /**
     * Joined news text, rebuilt from empty on each NewsWebServiceCall.
     */
    StringBuilder sb;
    public static ArrayList<String> newsArray;

    public static final String wallet = "wallet";
    public static final String service = "service";
    public static final String txtstatus = "status";
    public static final String date = "date";
    public static final String pattern = "pattern";

    /**
     * Fetches the current messaging token whenever a "token_send" broadcast arrives, stores it in
     * the session and then sends it to the server. The extras "success_dialog" and "progressNeed"
     * are read as false when the sender leaves them out. A failed fetch shows the generic error.
     */
    BroadcastReceiver token_send = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The token is fetched asynchronously, so this listener runs later and uses the
            // captured context and intent.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        BasePage.toastValidationMessage(BaseActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                        return;
                    }
                    String token = task.getResult();
                    session = new SessionManage(context);
                    // The token is saved in the session before sendTokenToServer runs, and that
                    // same session object is passed to it.
                    session.setToken(token);
                    Log.e("TAG", "onReceive: " + session.getToken());
                    try {
                        sendTokenToServer(BaseActivity.this, session, intent.getBooleanExtra("success_dialog", false), intent.getBooleanExtra("progressNeed", false));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BasePage.toastValidationMessage(BaseActivity.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                    }
                }
            });
        }
    };

    /**
     * Registers for the "token_send" action after the layout is set; onResume registers again and
     * onPause unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        registerBroadCast(BaseActivity.this, token_send, "token_send");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount (MEDIA_MOUNTED_READ_ONLY) or any
     * other state gives false.
     */
    @Override
    public boolean checkExternalStorage() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Enables the NetworkStateReceiver component through PackageManager; the setting persists
     * across app restarts, and DONT_KILL_APP keeps the process running while it changes.
     */
    public static void enabledReceiver(Context context) {

        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Counterpart of enabledReceiver; it sets the same component to disabled with the same flag.
     */
    public static void disabledReceiver(Context context) {

        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns true as soon as any network reports CONNECTED and logs each state it checks on the
     * way; a null manager, a null array or no connected entry gives false.
     */
    public static boolean isInternetConnected(Context ctx) {
        ConnectivityManager connectivityMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr != null) {
            NetworkInfo[] netInfo = connectivityMgr.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    Log.i("Class", ni.getState().toString());
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Stops listening for token_send while the screen is not in front; onResume registers it
        // again.
        unregisterBroadCast(BaseActivity.this, token_send);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        registerBroadCast(BaseActivity.this, token_send, "token_send");
        super.onResume();
    }

    /**
     * The dialog has no preselected item (-1), so the first tap acts at once. Position 0 pays from
     * the wallet through RechargesWebServiceCall with the given methodname. Position 1 calls
     * OnlinePaymentWebServiceCall with the fixed method name "PGPaymentProcess". The wallet label
     * shows ResponseString.getBal() as it was when the dialog was built.
     */
    public void paymentOption(final Context activity, final String custMobno, final double txtAmount, final String msgtype, final String methodname,
                              final String oprcode) {
        final CharSequence[] items = new CharSequence[]{"Wallet Rs " + ResponseString.getBal(), "Online Payment"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Payment Option");
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        RechargesWebServiceCall(activity, custMobno, txtAmount, msgtype, methodname, oprcode);
                        break;
                    case 1:
                        OnlinePaymentWebServiceCall(activity, custMobno, txtAmount, msgtype, "PGPaymentProcess", oprcode);
                        break;
                    default:
                        break;
                }
                // Dismissed after every tap, including an unexpected index that hits the default
                // branch.
                levelDialog.dismiss();
            }
        });

        // Kept in the static levelDialog so the listener above can reach it.
        levelDialog = builder.create();
        levelDialog.show();
    }

    /**
     * Runs only when online. It builds an AsynctaskgetBalance with the order details and the
     * "BALANCE", "DISCOUNT", "TRUE" arguments and hands it Methodname. The callback reads the
     * outcome from ResponseString, not from its result argument. Status "0" refreshes the home UI
     * and shows a dialog whose OK calls onClearControl. Any other status calls selectCall(0) and
     * toasts the server message. context must implement clearControl.
     */
    public void RechargesWebServiceCall(final Context context, String custMobno, double txtAmount, String msgtype, String Methodname,
                                        final String oprcode) {

        final AlertDialog.Builder infoBuilder = new AlertDialog.Builder(context);
        try {
            if (isInternetConnected(context)) {
                AsynctaskgetBalance objBalance = new AsynctaskgetBalance(context, new callback() {
                    @Override
                    public void run(String result) {

                        if (ResponseString.getStcode().equals("0")) {
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(ResponseString.getStmsg());

                            infoBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((clearControl) context).onClearControl();
                                }
                            });
                            BasePage.updateHomeUI(context);
                            infoBuilder.show();
                        } else {

                            ((clearControl) context).selectCall(0);
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, custMobno, txtAmount, 0, msgtype, oprcode, "BALANCE", "DISCOUNT", "TRUE");
                // Methodname goes to onPreExecute; the outcome is handled only in the callback
                // above.
                objBalance.onPreExecute(Methodname);
            } else {
                // When offline no request is made; only a short toast is shown.
                Toast.makeText(context, getResources().getString(com.norvalia.R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void OnlinePaymentWebServiceCall(final Context context, String custMobno, double txtAmount, String msgtype, String Methodname,
                                            final String oprcode) {

        try {
            if (!isInternetConnected(context)) {
                Toast.makeText(context, getResources().getString(com.norvalia.R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When online, builds an AsyncTaskCommon with cancelOrder and statusMsg and passes it orderId.
     * Its callback shows statusMsg with the error icon whatever the result holds. When offline, a
     * no-internet toast is shown instead.
     */
    public void cancelWebserviceCall(final Context c, String orderId, String cancelOrder, final String statusMsg) {

        try {
            if (isInternetConnected(c)) { // fire webservice
                AsyncTaskCommon chkStatus = new AsyncTaskCommon(c, new callback() {
                    @Override
                    public void run(String result) {

                        BasePage.toastValidationMessage(c, statusMsg, com.norvalia.R.drawable.error);
                    }
                }, cancelOrder, statusMsg);
                chkStatus.onPreExecute(orderId);

            } else {
                BasePage.toastValidationMessage(c, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void closeKeyboard(Activity acs) {
        // this will give us the view
        // which is currently focus
        // in this layout
        View view = acs.getCurrentFocus();

        // if nothing is currently
        // focus then this will protect
        // the app from crash
        if (view != null) {
            // now assign the system
            // service to InputMethodManager
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses this activity's InputMethodManager with the focused view's window token; flag 0
            // requests no special hide behaviour.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The dialog cannot be cancelled from outside, so it closes only through OK or Cancel. Tapping
     * an item only updates selectedWallet. OK passes it to selectCall, and Cancel resets it to 1
     * without calling selectCall. Example: tapping the second item gives which 1, so
     * selectedWallet is 2 and OK calls selectCall(2).
     */
    public void walletSelection(final Context activity, final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Wallet Selection");
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((clearControl) activity).selectCall(selectedWallet);
            }

        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedWallet = 1;
                dialog.dismiss();

            }
        });

        // The preselected row is selectedWallet - 1, so the last choice shows as checked when the
        // dialog reopens.
        builder.setSingleChoiceItems(items, selectedWallet - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedWallet = which + 1;
            }
        });


        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The MIME type comes from a substring match anywhere in the full path, with images checked
     * before PDF. For example "/x/report.pdf" gets "application/pdf", and a path with neither
     * match gets data with no type. context must be an Activity; the viewer is started with
     * request code 1.
     */
    public void showFile(File file, Context context) {
        Uri fileUri;
        try {
            fileUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (file.toString().contains(".jpeg") || file.toString().contains(".jpg") || file.toString().contains(".png")) {
                // Image file
                intent.setDataAndType(fileUri, "image/*");
            } else if (file.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(fileUri, "application/pdf");
            } else {
                // Other file type
                intent.setData(fileUri);
            }
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Reached when no installed app handles the intent.
            toastValidationMessage(context, "File supported application is not installed in your device", com.norvalia.R.drawable.error);
        } catch (NullPointerException e) {
            e.printStackTrace();
            // A null file or null context field ends here with the generic error toast.
            toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
        }
    }

    /**
     * Decodes the file into a Bitmap, recompresses it with the given format and quality (0–100;
     * PNG ignores quality) and Base64-encodes the bytes. A file that cannot be decoded gives ""
     * plus an "Invalid Image" toast, and any exception also gives "".
     */
    public String ConvertImagetoBase64(String ImagePath, Bitmap.CompressFormat format, int quality) {
        try {
            String encodedImage="";
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bm = BitmapFactory.decodeFile(ImagePath);
            if (bm != null) {
                bm.compress(format, quality, baos); //bm is the bitmap object
                byte[] byteArrayImage = baos.toByteArray();
                // Base64.DEFAULT inserts a line break every 76 output characters.
                encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            } else {
                Toast.makeText(this, "Invalid Image", Toast.LENGTH_LONG).show();
            }
            return encodedImage;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Posts the logout request string to the DoLogout service with a progress dialog showing.
     * Success and failure both clear Constants.finalArray, reset the required flags, cancel
     * requests tagged "Logout", close the progress dialog and open a fresh task. Success goes to
     * LoginActivity and failure goes to LoginEnquiryTab. context must be an Activity.
     */
    public void logout(final Context context) {

        // Built before the request and read later inside getParams when Volley sends the body.
        String resStr = sRequestClass.getLogout();
        showProgressDialog(context);

        StringRequest postReq = new StringRequest(Request.Method.POST, "https://www.rechargehub.example/mRechargeWSA/service.asmx/DoLogout",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Toast.makeText(context, "Logging Out ... ", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, response);

                        // Local logged-in state is cleared here even though the server reply is
                        // only logged.
                        Constants.finalArray = null;
                        required = required1 = true;
                        // Drops any other queued requests that share the "Logout" tag.
                        AppController.getInstance().getRequestQueue().cancelAll("Logout");
                        closeProgressDialog();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK, plus finishing the current activity,
                        // keeps Back from returning to a logged-in screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());

                        Constants.finalArray = null;
                        required = required1 = true;
                        AppController.getInstance().getRequestQueue().cancelAll("Logout");
                        closeProgressDialog();
                        // On failure the user goes to LoginEnquiryTab rather than LoginActivity,
                        // still in a cleared task.
                        Intent intent = new Intent(context, LoginEnquiryTab.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                }
        ) {


            /**
             *  Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map as a form-encoded POST body with the single field named by
                // REQUESTATTR.
                Map<String, String> params = new HashMap<String, String>();
                params.put(REQUESTATTR, resStr);
                return params;
            }
        };
        // Adding request to request queue

        postReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The tag here matches the one passed to cancelAll in both listeners.
        AppController.getInstance().addToRequestQueue(postReq, "Logout");

    }

    /**
     * Resets sb and newsArray first, so an offline, failed or unparsable call leaves them empty.
     * When offline nothing else happens and no toast is shown. Otherwise it wraps an XML request
     * (type GNL, trimmed mobile number and SMS password from ResponseString) in a SOAP envelope
     * via soapRequestdata. It then posts that as application/soap+xml, tagged GetNewsList.
     */
    public void NewsWebServiceCall(final Context context) {

        sb = new StringBuilder();
        newsArray = new ArrayList<>();
        try {
            if (isInternetConnected(context)) { // fire webservice
                String xmlsDATA = "<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";
                String urlWEBSERVICE = MAINURL + "service.asmx";
                String METHOD_NAME = "GetNewsList";
                String soapRequestdata = soapRequestdata(xmlsDATA, METHOD_NAME);

                AndroidNetworking.post(urlWEBSERVICE)
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequestdata.getBytes())
                        .setTag(METHOD_NAME)
                        .setPriority(Priority.HIGH)
                        .build().getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        // An empty body is ignored silently: no toast and no LiveData update.
                        if (!response.isEmpty()) {
                            try {
                                // The JSON sits inside the SOAP envelope, so the text from the
                                // first "{" to the last "}" is cut out. For example,
                                // "<r>{"MRRESP":{…}}</r>" yields the whole object. A body with no
                                // brace makes substring(-1, 0) throw, which lands in the catch
                                // below.
                                JSONObject xmlJSONObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                JSONObject jsonObject = xmlJSONObj.getJSONObject("MRRESP");
                                stcode = jsonObject.getString("STCODE");
                                ResponseString.setStcode(stcode);
                                if (stcode.equals("0")) {
                                    // STMSG is a JSONArray when several news items come back and a
                                    // single JSONObject when there is one, so both shapes are
                                    // handled.
                                    objectType = jsonObject.get("STMSG");

                                    if (objectType instanceof JSONArray) {
                                        JSONArray jsonArry = jsonObject.getJSONArray("STMSG");

                                        for (int i = 0; i < jsonArry.length(); i++) { // first pos can be zero
                                            JSONObject obj = jsonArry.getJSONObject(i);
                                            newsId = obj.getString("NEWSID");
                                            news = obj.getString("NEWS");
                                            // Each item is followed by "..": items "A" and "B"
                                            // give "A..B..", and both are also added to newsArray.
                                            sb.append(news);
                                            sb.append("..");
                                            newsArray.add(news);
                                        }

                                    } else if (objectType instanceof JSONObject) {
                                        if (stcode.equals("0")) {
                                            JSONObject obj = jsonObject.getJSONObject("STMSG");
                                            newsId = obj.getString("NEWSID");
                                            news = obj.getString("NEWS");
                                            sb.append(news);
                                            sb.append("..");
                                            newsArray.add(news);
                                        } else {
                                            ResponseString.setStmsg(jsonObject.getString("STMSG"));
                                        }
                                    }

                                    // postValue passes the joined text to newsInfo observers on
                                    // the main thread, so it can be called from this network
                                    // callback.
                                    newsInfo.postValue(sb.toString());
                                } else {
                                    // A non-zero status hides the marquee through HomePage's
                                    // static view, which must already be set, and posts an empty
                                    // string.
                                    HomePage.textViewMarqToLeft.setVisibility(View.GONE);
                                    newsInfo.postValue("");

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // Any parse or field error shows the generic error toast prefixed
                                // with TAG.
                                BasePage.toastValidationMessage(BaseActivity.this, TAG + "  " + getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                        if (error.getErrorCode() != 0) {
                            // received error from server
                            // error.getErrorCode() - the error code from server
                            // error.getErrorBody() - the error body from server
                            // error.getErrorDetail() - just a error detail
                            Log.d("NewsLog", "onError errorCode : " + error.getErrorCode());
                            Log.d("NewsLog", "onError errorBody : " + error.getErrorBody());
                            Log.d("NewsLog", "onError errorDetail : " + error.getErrorDetail());
                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d("NewsLog", "onError errorDetail : " + error.getErrorDetail());
                        }
                        // Both kinds of failure end with the same common error toast; only the log
                        // lines differ.
                        BasePage.toastValidationMessage(BaseActivity.this, getResources().getString(R.string.common_error), com.norvalia.R.drawable.error);                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
