/*
 * Shows a single-column list of operators for one recharge or bill service, chosen by the "TAG"
 * intent extra, and for most services lets the user filter that list by name. onCreate maps the
 * tag to a service id, a short prefix and search-box visibility. When storage permissions are
 * held, it first deletes per-service jpg files under the app folder, guarded by a flag kept in
 * SessionManage. It then loads the operator list and hands it to OprGridViewAdapter. A TextWatcher
 * on the search box queries the local operator table and swaps adapters, and Back returns to
 * HomePage.
 */
package com.ralrarix.recharge;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.OprGridViewAdapter;

import java.io.File;
import java.util.ArrayList;

public class OperatorGrid extends BaseActivity {

    SessionManage session;

    /**
     * Base folder for the image cleanup, chosen again on each loop pass: public DCIM when
     * checkExternalStorage returns true, otherwise the device data directory.
     */
    private File extBaseDir;

    private RecyclerView recyclerView;
    private OprGridViewAdapter mAdapter;
    /**
     * Full operator list for the chosen service; search results go into a separate list, so
     * clearing the search box can rebuild the adapter from this one unchanged.
     */
    private ArrayList<OperatorListGeSe> OprList;
    /**
     * Empty-state view, made visible only when the initial list is empty; nothing in this class
     * hides it again.
     */
    TextView non;
    /**
     * Raw TAG extra, kept for the branch choice and passed to every adapter this class builds.
     */
    String oprType;
    EditText search_operator;

    DatabaseHelper dbHelper;

    /**
     * Id string for the chosen service; used by OperatorList and spliced as is into the search
     * query's ServiceType condition.
     */
    private String ServiceType = "";
    /**
     * Short code for the service, e.g. "pr" prepaid, "po" postpaid and "d" for the fallback
     * branch; passed to OperatorList and the adapter, and in the search it decides whether
     * PLANS_LINK is read.
     */
    private String prefix = "";
    LinearLayout cust;
    RelativeLayout relMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operator_list);

        non = findViewById(R.id.none);
        recyclerView = findViewById(R.id.recycler_view);
        search_operator = findViewById(R.id.dialog_et_operator);
        // A GridLayoutManager with span count 1 lays rows out as one vertical column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        cust = findViewById(R.id.cust);

        // The TAG extra must be present; a missing extra leaves oprType null and the first
        // equalsIgnoreCase call throws.
        oprType = getIntent().getStringExtra("TAG");
        // Tags are matched case-insensitively against resource labels, some from the norvalia
        // library and some from this app, and the first match wins; each branch sets the title
        // through Updatetollfrg, the service id, the prefix and the search box's visibility, which
        // is hidden only for prepaid and postpaid.
        if (oprType.equalsIgnoreCase(getResources().getString(com.norvalia.R.string.lbl_prepaid))) {
            Updatetollfrg(getResources().getString(com.norvalia.R.string.lbl_prepaid));
            ServiceType = getResources().getString(com.norvalia.R.string.prepaidserviceid);
            prefix = "pr";
            search_operator.setVisibility(View.GONE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(com.norvalia.R.string.lbl_postpaid))) {
            Updatetollfrg(getResources().getString(com.norvalia.R.string.lbl_postpaid));
            ServiceType = getResources().getString(com.norvalia.R.string.postpaidserviceid);
            prefix = "po";
            search_operator.setVisibility(View.GONE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.electricity))) {
            Updatetollfrg(getResources().getString(R.string.electricity));
            ServiceType = getResources().getString(R.string.electricityserviceid);
            prefix = "ele";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.gas))) {
            Updatetollfrg(getResources().getString(R.string.gas));
            ServiceType = getResources().getString(R.string.gasserviceid);
            prefix = "gas";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.emi))) {
            Updatetollfrg(getResources().getString(R.string.emi));
            ServiceType = getResources().getString(R.string.emiserviceid);
            prefix = "emi";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_landline))) {
            Updatetollfrg(getResources().getString(R.string.lbl_landline));
            ServiceType = getResources().getString(R.string.landserviceid);
            prefix = "land";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.internet))) {
            Updatetollfrg(getResources().getString(R.string.internet));
            ServiceType = getResources().getString(R.string.internetserviceid);
            prefix = "int";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_waterbill))) {
            Updatetollfrg(getResources().getString(R.string.lbl_waterbill));
            ServiceType = getResources().getString(R.string.waterserviceid);
            prefix = "wat";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.insurance))) {
            Updatetollfrg(getResources().getString(R.string.insurance));
            ServiceType = getResources().getString(R.string.insuranceserviceid);
            prefix = "ins";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_payinstallment))) {
            Updatetollfrg(getResources().getString(R.string.lbl_payinstallment));
            ServiceType = getResources().getString(R.string.loanserviceid);
            prefix = "payins";
            search_operator.setVisibility(View.VISIBLE);
        } else if (oprType.equalsIgnoreCase(getResources().getString(R.string.fasttag))) {
            Updatetollfrg(getResources().getString(R.string.fasttag));
            ServiceType = getResources().getString(R.string.fasttagid);
            prefix = "fasttag";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_loanrepay))) {
            Updatetollfrg(getResources().getString(R.string.lbl_loanrepay));
            ServiceType = getResources().getString(R.string.lbl_loanrepayid);
            prefix = "loanrepay";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_creditcard))) {
            Updatetollfrg(getResources().getString(R.string.lbl_creditcard));
            ServiceType = getResources().getString(R.string.creditcardid);
            prefix = "credit";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_cabletv))) {
            Updatetollfrg(getResources().getString(R.string.lbl_cabletv));
            ServiceType = getResources().getString(R.string.cabeltvid);
            prefix = "cable";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_broadband))) {
            Updatetollfrg(getResources().getString(R.string.lbl_broadband));
            ServiceType = getResources().getString(R.string.broadbandid);
            prefix = "broadband";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_subscription))) {
            Updatetollfrg(getResources().getString(R.string.lbl_subscription));
            ServiceType = getResources().getString(R.string.subscriptionid);
            prefix = "subscription";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_muncipaltax))) {
            Updatetollfrg(getResources().getString(R.string.lbl_muncipaltax));
            ServiceType = getResources().getString(R.string.muncipalid);
            prefix = "muncipal";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_housing))) {
            Updatetollfrg(getResources().getString(R.string.lbl_housing));
            ServiceType = getResources().getString(R.string.housingid);
            prefix = "housing";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_education))) {
            Updatetollfrg(getResources().getString(R.string.lbl_education));
            ServiceType = getResources().getString(R.string.eductionid);
            prefix = "eduction";
            search_operator.setVisibility(View.VISIBLE);
        }else if (oprType.equalsIgnoreCase(getResources().getString(R.string.lbl_hospital))) {
            Updatetollfrg(getResources().getString(R.string.lbl_hospital));
            ServiceType = getResources().getString(R.string.hospitalid);
            prefix = "hospital";
            search_operator.setVisibility(View.VISIBLE);
        }else {
            // Any tag that matches none of the labels above falls through to DTH, with a fixed
            // title string and the search box hidden.
            Updatetollfrg("DTH Recharge");
            ServiceType = getResources().getString(com.norvalia.R.string.dthserviceid);
            prefix = "d";
            search_operator.setVisibility(View.GONE);
        }

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Without the permissions a request is made with code 1 and the cleanup is skipped for
        // this launch; the list below is still loaded either way.
        if (hasPermissions(this, permissions)) {
            session = new SessionManage(this);
            // Delete cached service images once, then mark the cleanup as done
            if(session.getString("0","0").equals("0")) {
                try {
                    // The service list from getUtilityServices supplies the ids that name the
                    // cached image files.
                    OprList = getUtilityServices(OperatorGrid.this, true);

                    for (int i = 0; i < OprList.size(); i++) {
                        String serviceId = OprList.get(i).getServiceId();

                        if (checkExternalStorage()) {
                            extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        } else {
                            extBaseDir = Environment.getDataDirectory();
                        }

                        // Files are removed only when the app folder exists; for a service id of
                        // 12 the path is <base>/<app name>/12.jpg.
                        if (new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()).exists()) {
                            File imageFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + serviceId + ".jpg");
                            if (imageFile.exists()) {
                                imageFile.delete();
                            }
                        }
                    }
                    // The flag under key "0" becomes "1" only after the loop finishes, so an
                    // IndexOutOfBoundsException or NullPointerException leaves it at "0" and the
                    // cleanup runs again on the next launch; other exceptions are not caught here.
                    session.setString1("0","1");
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        OprList = new ArrayList<>();

        // Both branches make the same call, so the list always comes from OperatorList with the
        // service id, prefix and the caller name "OperatorGrid".
        if (prefix.equals("pr")) {
            OprList = OperatorList(OperatorGrid.this, ServiceType,
                    prefix, "OperatorGrid");
        } else {
            OprList = OperatorList(OperatorGrid.this, ServiceType,
                    prefix, "OperatorGrid");
        }


        if (OprList.size() == 0)
            non.setVisibility(View.VISIBLE);

        // The adapter gets the row layout, the list, the prefix and the raw tag.
        mAdapter = new OprGridViewAdapter(OperatorGrid.this, R.layout.gridview_operator_row, OprList, prefix, oprType);
        mAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mAdapter);


        search_operator.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // An emptied box restores the full list with a fresh adapter over OprList; one or
                // two typed characters trigger neither this nor the query, so whatever list was
                // last shown stays.
                if (search_operator.getText().toString().equals("")) {

                    try {
                        mAdapter = new OprGridViewAdapter(OperatorGrid.this, R.layout.gridview_operator_row, OprList, prefix, oprType);
                        mAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(mAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Runs before every edit and only sets the box focusable.
                search_operator.setFocusable(true);
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String result = s.toString();
                String OpPlans = "";

                Log.d("text", "" + result);
                int textlength = result.length();
                // The query runs only from three characters on: typing "ai" changes nothing, "air"
                // searches.
                if (OprList != null && textlength >= 3) {
                    Cursor mCursor = null;
                    try {
                        // A new DatabaseHelper is opened per qualifying keystroke and closed in
                        // the finally block, together with the cursor.
                        dbHelper = new DatabaseHelper(OperatorGrid.this);
                        // Matches ServiceName anywhere in the text with LIKE '%term%' within the
                        // current ServiceType; single quotes are doubled so the term stays one SQL
                        // string, e.g. o'n becomes '%o''n%'.
                        mCursor = dbHelper.getData("Select * From " + DatabaseHelper.sqtable_OperatorList + " Where ServiceName like '%" + result.replace("'", "''") + "%'" + "AND ServiceType=" + ServiceType, DatabaseHelper.sqtable_OperatorList);

                        ArrayList<OperatorListGeSe> list = new ArrayList<>();
                        // With no cursor or zero rows the toast below is shown and the previously
                        // shown list stays on screen.
                        if (mCursor != null && mCursor.getCount() > 0) {
                            mCursor.moveToFirst();
                            do {
                                String OpID = mCursor.getString(mCursor.getColumnIndex("OperatorID"));
                                String Opname = mCursor.getString(mCursor.getColumnIndex("ServiceName"));
                                String OpSMSCode = mCursor.getString(mCursor.getColumnIndex("SMSCode"));
                                String OpService = mCursor.getString(mCursor.getColumnIndex("ServiceID"));
                                // PLANS_LINK is read only for prepaid; OpPlans is declared outside
                                // the loop, so for every other service each bean gets "".
                                if (prefix.equalsIgnoreCase("pr")) {
                                    OpPlans = mCursor.getString(mCursor.getColumnIndex("PLANS_LINK"));
                                }

                                OperatorListGeSe objBean = new OperatorListGeSe();

                                objBean.setServiceName(Opname);
                                objBean.setSMSCode(OpSMSCode);
                                objBean.setOprID(OpID);
                                objBean.setServiceId(OpService);
                                objBean.setPlansLink(OpPlans);

                                list.add(objBean);
                            } while (mCursor.moveToNext());
                            // Matches get their own adapter; OprList is left untouched for later
                            // restoring.
                            mAdapter = new OprGridViewAdapter(OperatorGrid.this, R.layout.gridview_operator_row, list, prefix, oprType);
                            mAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(mAdapter);

                        } else {
                            BasePage.toastValidationMessage(OperatorGrid.this, "Operator Not Found,Please try after sometime or Invalid Operator Character", com.norvalia.R.drawable.error);
                        }
                    } catch (Exception e) {
                        // Any failure while querying or building beans is printed and dropped,
                        // leaving the current list displayed.
                        e.printStackTrace();
                    } finally {
                        if (mCursor != null) {
                            mCursor.close();
                        }
                        dbHelper.close();
                    }

                }
            }
        });

    }

    @Override
    public void onBackPressed() {

        // CLEAR_TOP makes an existing HomePage in the task come to the top, with the activities
        // above it closed; this screen finishes before HomePage starts, and the slide animation
        // then replaces the default transition.
        Intent i = new Intent(this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }
}
