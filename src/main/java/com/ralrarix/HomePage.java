/*
 * Builds the home screen. It requests runtime permissions, shows the wallet balance and a
 * scrolling news footer, and fills icon grids whose contents depend on how Constants.membertype
 * compares with Constants.rtlevel. News text reaches the footer only through the inherited
 * newsInfo LiveData, which the footer tap and the broadcast receiver post into and one observer
 * reads. The balance is read from ResponseString when the screen is created and again on each
 * "home_bal_update" broadcast that carries isBal. The one-time loads (news, service or member
 * list, update check) run only while the inherited flags required1 or required are true, and both
 * onCreate and onBackPressed clear those flags.
 */
package com.ralrarix;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.AsynctaskOperatorList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.dialogdiss;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrarix.adapter.AdapterHomeIcon;
import com.ralrarix.beans.listview_data;

import java.util.ArrayList;

/**
 * Implements dialogdiss so that code holding this activity through that interface can close the
 * settings bottom sheet by calling dismiss_dialog.
 */
public class HomePage extends BaseActivity implements dialogdiss {

    RelativeLayout layout_billp, layout_reeport;
    LinearLayout layout_other, llDMR, llMain;
    /**
     * Set from BuildConfig.VERSION_CODE in onCreate and handed to checkUpdates; being static, it
     * is shared by every HomePage instance.
     */
    static double versionCode;
    /**
     * bal keeps the raw balance string from the last setHomeBal call, in either "main|dmr" or
     * plain form.
     */
    static String versionName, bal;
    TextView txt_report, txt_dtnotification, txt_discout, text_other, txt_recharge, txt_mttransfer, txt_mainbal, txt_dmrbal, txt_billpaymnet;

    ImageView imgdtnotification;
    /**
     * Static because the news observer and the footer click code both write to it; each onCreate
     * points it at the newest layout's footer view.
     */
    static TextView textViewMarqToLeft;

    ArrayList<listview_data> mticonArray;
    ArrayList<listview_data> billpaymneticonArray;
    ArrayList<listview_data> rechargeiconarray;
    ArrayList<listview_data> reporticonArray;
    ArrayList<listview_data> othericonarray;
    /**
     * Scratch reference reused for every grid tile; each add stores a freshly built object, so
     * reusing lv never makes two tiles share data.
     */
    listview_data lv;
    ArrayList<listview_data> settingsarray;
    /**
     * Replaced with a new sheet on each getmoreapp call and null until the first one, which is why
     * dismiss_dialog checks for null.
     */
    BottomSheetDialog dialog_moreapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before any findViewById below, or every lookup returns null and
        // the setters throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        String[] PERMISSIONS;
            // POST_NOTIFICATIONS exists as a runtime permission only from Android 13 (TIRAMISU,
            // API 33), so only that branch asks for it; both branches use request code 1 and ask
            // only when hasPermissions returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PERMISSIONS  = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                }
            }else {
                PERMISSIONS  = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                }
            }

        // These grids are kept in locals because only onCreate configures them; the adapters hold
        // the data afterwards.
        RecyclerView rechargef = (RecyclerView) findViewById(R.id.rechargemenu);
        RecyclerView mtf = (RecyclerView) findViewById(R.id.mtmenu);
        RecyclerView other = (RecyclerView) findViewById(R.id.menu_other);

        RecyclerView report = (RecyclerView) findViewById(R.id.reportmenu);

        layout_other = (LinearLayout) findViewById(R.id.layout_other);
        layout_reeport = (RelativeLayout) findViewById(R.id.layout_report);
        txt_mainbal = findViewById(R.id.txt_mainwallet);
        txt_dmrbal = findViewById(R.id.txt_dmrwalet);
        llDMR = findViewById(R.id.ll_dmr_wallet);
        llMain = findViewById(R.id.ll_main_bal);
        txt_discout = findViewById(R.id.txt_discount);
        txt_recharge = findViewById(R.id.text_recharge);
        txt_mttransfer = findViewById(R.id.text_mt);
        text_other = (TextView) findViewById(R.id.text_other);
        imgdtnotification = findViewById(R.id.more);
        txt_report = findViewById(R.id.txt_report);

        txt_dtnotification = (TextView) findViewById(R.id.txt_dtnotification);
        textViewMarqToLeft = findViewById(R.id.home_foter);

        try {

            // Any exception from GetStateList is logged and swallowed, so the rest of the home
            // screen is still built.
            GetStateList(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        textViewMarqToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // With no connection the tap does nothing at all, and no message is shown.
                    if (BaseActivity.isInternetConnected(HomePage.this)) {
                        AsynctaskNewsTicker ast = new AsynctaskNewsTicker(HomePage.this, new callback() {
                            @Override
                            public void run(String result) {
                                // The progress dialog opened before the task starts is closed
                                // first, on both the success and the error path.
                                BasePage.closeProgressDialog();
                                // ResponseString is a static holder filled by the task, so the
                                // status code read here is the one from this news request; "0" is
                                // the only value treated as success.
                                if (ResponseString.getStcode().equals("0")) {
                                    newsInfo.postValue(result);
                                    Intent ntIntent = new Intent(HomePage.this, NewsTickerActivity.class);
                                    startActivity(ntIntent);
                                    overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                                    // Finishing HomePage after starting the news screen takes this
                                    // instance off the back stack.
                                    finish();
                                } else {
                                    try {
                                        BasePage.toastValidationMessage(HomePage.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                    } catch (NullPointerException ne) {
                                        ne.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // The dialog is shown before the task starts so that it already exists
                        // when the callback closes it.
                        BasePage.showProgressDialog(HomePage.this);
                        ast.onPreExecute("GetNewsList");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Dropping observers that belong to this activity first means re-running this registration
        // for the same owner still leaves exactly one observer on newsInfo.
        newsInfo.removeObservers(HomePage.this);
        newsInfo.observe(HomePage.this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                // An empty string hides the footer completely rather than leaving an empty marquee
                // strip.
                if (result.equals("")) {
                    textViewMarqToLeft.setVisibility(View.GONE);
                } else {
                    // A TextView scrolls as a marquee only while it is selected and single-line,
                    // so both are set along with the text; a footer hidden by an earlier failed
                    // fetch is shown again.
                    textViewMarqToLeft.setVisibility(View.VISIBLE);
                    textViewMarqToLeft.setSelected(true);
                    textViewMarqToLeft.setSingleLine(true);
                    textViewMarqToLeft.setText("" + result);
                }
            }
        });


        txt_dtnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomePage.this, NotificationList.class);
                startActivity(i);
                overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            }
        });

        imgdtnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getmoreapp();
            }
        });
        // The balance is drawn once from the current ResponseString value before the receiver is
        // registered; later changes arrive through update_broadcast.
        setHomeBal(this);

        db = new DatabaseHelper(this);
        // The receiver is registered for the "home_bal_update" action and reacts only to its
        // isNews and isBal extras.
        registerBroadCast(this, update_broadcast, "home_bal_update");

        // BuildConfig.VERSION_CODE is an int, so storing it widens it to a double without losing
        // any value.
        versionCode = BuildConfig.VERSION_CODE;

        try {
            // Both values are parsed only when both are non-empty; otherwise Constants keeps
            // whatever values it already had.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            Toast.makeText(HomePage.this, getResources().getString(com.norvalia.R.string.numberformaterror), Toast.LENGTH_LONG).show();
        }

        try {
            // The load branch uses >= while the grid branch below uses ==, so the two can
            // disagree: with membertype 4 and rtlevel 3, the service list is loaded but the
            // reduced two-grid layout is shown.
            if (Constants.membertype >= Constants.rtlevel) {
                if (required1) {
                    NewsWebServiceCall(this);

                    // The callback body is empty, so nothing on this screen uses the returned
                    // list.
                    operatorListCallback cb = new operatorListCallback() {
                        public void run(ArrayList<OperatorListGeSe> roster) {
                        }
                    };
                    AsynctaskOperatorList ast = new AsynctaskOperatorList(HomePage.this, cb, "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", true);
                    ast.onPreExecute("GetServiceList");

                    checkUpdates(HomePage.this, versionCode);
                    // Cleared only after all calls are issued, so this block does not run again
                    // while the flag stays false; if a call throws first, the flag stays true.
                    required1 = false;
                }

            } else {

                // Taken when membertype is below rtlevel, for example 2 against 3, and guarded by
                // its own flag, required.
                if (required) {
                    NewsWebServiceCall(this);
                    // a failure while loading the member list must not stop the update check
                    try {
                        MemberListCallback cb = new MemberListCallback() {
                            public void run(ArrayList<MemebrListGeSe> roster) {
                            }
                        };
                        AsynctaskMemberList ast = new AsynctaskMemberList(HomePage.this, cb, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL");
                        ast.onPreExecute("GetMemberList");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs even when the member-list call failed, because that failure is caught
                    // just above.
                    checkUpdates(HomePage.this, versionCode);
                    required = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Equal levels get the full layout with four grids: recharge, money transfer and bills,
        // reports, and other. Any other pair hides the last two sections and reuses the first two
        // grids.
        if (Constants.membertype == Constants.rtlevel) {
            Updatetollfrg(getResources().getString(R.string.lbl_home));
            txt_recharge.setText("Recharge");
            rechargeiconarray = new ArrayList<>();
            lv = new listview_data(com.norvalia.R.drawable.ic_prepaid, getResources().getString(com.norvalia.R.string.lbl_prepaid));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_dth, getResources().getString(com.norvalia.R.string.lbl_dth));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_prepaid, getResources().getString(com.norvalia.R.string.lbl_postpaid));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_dthactivation, getResources().getString(com.norvalia.R.string.dth_activation));
            rechargeiconarray.add(lv);

            // The KYC upload tile is added only when the logged-in mobile number equals this one
            // fixed value, making five recharge tiles instead of four.
            if (ResponseString.getMobno().equals("9000000001")) {
                lv = new listview_data(com.norvalia.R.drawable.ic_kyc_black, getResources().getString(com.norvalia.R.string.kyc_upload));
                rechargeiconarray.add(lv);
            }

            AdapterHomeIcon roadapter = new AdapterHomeIcon(this, rechargeiconarray);
            // Four spans per row; vertical scrolling is turned off in the grid itself, so it does
            // not scroll on its own inside the page. Four or five recharge tiles fill one or two
            // rows.
            rechargef.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rechargef.setItemAnimator(new DefaultItemAnimator());
            rechargef.setAdapter(roadapter);

            mticonArray = new ArrayList<>();
            // These 17 tiles at four per row lay out as 4+4+4+4+1, which makes five rows.
            txt_mttransfer.setText("Money Transfer/ bill Payment");
            lv = new listview_data(com.norvalia.R.drawable.ic_money_transfer, getResources().getString(com.norvalia.R.string.mtransfer));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_electricity, getResources().getString(R.string.electricity));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_gas, getResources().getString(R.string.gas));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_landline, getResources().getString(R.string.lbl_landline));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_water, getResources().getString(R.string.lbl_waterbill));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_insurance, getResources().getString(com.norvalia.R.string.lbl_insurance));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_topuprequest, getResources().getString(com.norvalia.R.string.topuprequest));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_fastag, getResources().getString(R.string.fasttag));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_loan, getResources().getString(R.string.lbl_loanrepay));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_credit_card_red_24dp, getResources().getString(R.string.lbl_creditcard));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_cabletv, getResources().getString(R.string.lbl_cabletv));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_broadband, getResources().getString(R.string.lbl_broadband));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_subscription, getResources().getString(R.string.lbl_subscription));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_muncipal_taxes, getResources().getString(R.string.lbl_muncipaltax));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_housing, getResources().getString(R.string.lbl_housing));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_education, getResources().getString(R.string.lbl_education));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_hospital, getResources().getString(R.string.lbl_hospital));
            mticonArray.add(lv);

            AdapterHomeIcon adaptermt = new AdapterHomeIcon(this, mticonArray);
            mtf.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mtf.setItemAnimator(new DefaultItemAnimator());
            mtf.setAdapter(adaptermt);

            reporticonArray = new ArrayList<>();
            // The seven report tiles fill two rows, 4+3.
            txt_report.setText("Reports");
            lv = new listview_data(com.norvalia.R.drawable.ic_transctionstatus, getResources().getString(com.norvalia.R.string.trnstatus));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_rechargereport, getResources().getString(R.string.trnreport));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_ledger, getResources().getString(R.string.lbl_myledger));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_topuprev, getResources().getString(R.string.topuprcv));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_dailyreport, getResources().getString(R.string.lbl_dailyreport));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_utiltyservicereport, getResources().getString(R.string.utility_service_report));
            reporticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_money_transfer, getResources().getString(R.string.lbl_moneytrnreport));
            reporticonArray.add(lv);


            AdapterHomeIcon adapterreport = new AdapterHomeIcon(this, reporticonArray);
            report.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            report.setItemAnimator(new DefaultItemAnimator());
            report.setAdapter(adapterreport);


            //other iteam

            othericonarray = new ArrayList<>();
            // The six tiles in this grid fill two rows, 4+2.
            text_other.setText("Other menu");
            lv = new listview_data(com.norvalia.R.drawable.ic_complaints_entry, getResources().getString(R.string.lbl_complaintentery));
            othericonarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_complaintstatus, getResources().getString(R.string.lbl_complaintstatus));
            othericonarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_mycommision, getResources().getString(R.string.lbl_mycommision));
            othericonarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_discountt, getResources().getString(R.string.lbl_discountledger));
            othericonarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_call, getResources().getString(R.string.lbl_call));
            othericonarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_addmoney, getResources().getString(com.norvalia.R.string.lbl_addmoney));
            othericonarray.add(lv);


            AdapterHomeIcon adapterother = new AdapterHomeIcon(this, othericonarray);
            other.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            other.setItemAnimator(new DefaultItemAnimator());
            other.setAdapter(adapterother);

        } else {

            // These two sections have no content in this branch, so they are hidden instead of
            // left empty.
            layout_reeport.setVisibility(View.GONE);
            layout_other.setVisibility(View.GONE);
            Updatetolbarhome(getResources().getString(R.string.lbl_home));

            rechargeiconarray = new ArrayList<>();
            // The recharge grid and its heading are reused here for registration, top-up and
            // voucher tiles, five of them in two rows.
            txt_recharge.setText("Registration and Other menu");
            lv = new listview_data(com.norvalia.R.drawable.ic_regestration, getResources().getString(com.norvalia.R.string.txt_Registration));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_topuptransfer, getResources().getString(com.norvalia.R.string.txt_topup));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_voucher, getResources().getString(com.norvalia.R.string.txt_voucher));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_voucher_summary, getResources().getString(com.norvalia.R.string.txt_vouchersummary));
            rechargeiconarray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_addmoney, getResources().getString(com.norvalia.R.string.lbl_addmoney));
            rechargeiconarray.add(lv);


            AdapterHomeIcon roadapter = new AdapterHomeIcon(this, rechargeiconarray);
            rechargef.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rechargef.setItemAnimator(new DefaultItemAnimator());
            rechargef.setAdapter(roadapter);

            //report
            mticonArray = new ArrayList<>();
            // The money-transfer grid is reused for the ten report tiles, 4+4+2 over three rows.
            txt_mttransfer.setText("Reports");

            lv = new listview_data(com.norvalia.R.drawable.ic_transctionstatus, getResources().getString(com.norvalia.R.string.trnstatus));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_rechargereport, getResources().getString(R.string.trnreport));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_team, getResources().getString(R.string.lbl_memberlst));
            mticonArray.add(lv);


            lv = new listview_data(com.norvalia.R.drawable.ic_ledger, getResources().getString(R.string.lbl_myledger));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_wallet, getResources().getString(com.norvalia.R.string.topuplist));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_topuprev, getResources().getString(R.string.topuprcv));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_ledger, getResources().getString(R.string.lbl_memberledger));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_discount_matrix, getResources().getString(R.string.discount_matrix));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_rechargereport, getResources().getString(com.norvalia.R.string.topuprequestlist));
            mticonArray.add(lv);

            lv = new listview_data(com.norvalia.R.drawable.ic_membership__1_, getResources().getString(R.string.moutstanding));
            mticonArray.add(lv);

            AdapterHomeIcon adaptermt = new AdapterHomeIcon(this, mticonArray);
            mtf.setLayoutManager(new GridLayoutManager(this, 4) {
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mtf.setItemAnimator(new DefaultItemAnimator());
            mtf.setAdapter(adaptermt);

        }

    }

    /**
     * Splits a combined balance string into a main balance and a DMR balance when a pipe is
     * present, for example "1250.50 | 300.00" becomes "1250.50" and "300.00" after trim, and shows
     * both rows. A string without a pipe fills only the main row and hides the DMR row. The
     * context argument is not read.
     */
    public void setHomeBal(Context context) {
        try {
            bal = ResponseString.getBal();

            // A null balance throws here; the catch below logs it and leaves every view as it was.
            if (bal.contains("|")) {

                // Split the bal string using the pipe character as a delimiter
                String[] parts = bal.split("\\|");

                // The pipe is escaped because split takes a regex and a bare | would split between
                // every character. split also drops trailing empty strings, so "100|" gives one
                // part and parts[1] throws before any view changes.
                String mainbal = parts[0];
                String dmrbal = parts[1];

                txt_mainbal.setText(mainbal.trim());
                txt_dmrbal.setText(dmrbal.trim());
                txt_discout.setText(ResponseString.getCommision());
                llMain.setVisibility(View.VISIBLE);
                llDMR.setVisibility(View.VISIBLE);

            } else {
                // Concatenating with "" only forces a String; bal is already one.
                txt_mainbal.setText("" + bal.trim());
                txt_discout.setText(ResponseString.getCommision());
                llMain.setVisibility(View.VISIBLE);
                llDMR.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One intent may carry both isNews and isBal, and each is handled on its own. Missing extras
     * default to false, so a bare "home_bal_update" intent changes nothing.
     */
    private BroadcastReceiver update_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isNews = intent.getBooleanExtra("isNews", false);
            if (isNews) {
                // Posting into newsInfo routes the text through the observer in onCreate, which
                // shows the footer or hides it for an empty string.
                newsInfo.postValue(intent.getStringExtra("news"));
            }
            if (intent.getBooleanExtra("isBal", false)) {
                // Re-reads ResponseString rather than taking a balance from the intent, so
                // whatever updates the balance must store it there before sending the broadcast.
                setHomeBal(HomePage.this);
            }
        }
    };


    @Override
    public void onBackPressed() {
        // Both flags are cleared even if the user answers no, so the one-time loads in onCreate
        // are skipped from then on.
        required = required1 = false;
        // super.onBackPressed is not called, so back never closes this screen directly; only the
        // yes button leads anywhere, and that is to logout.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Do you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        logout(HomePage.this);
                    }
                }).create().show();
    }


    /**
     * Builds a fresh settings bottom sheet on each call, with nine tiles in a four-column grid
     * laid out 4+4+1, and shows it. Unlike the home grids, this grid keeps normal scrolling. The
     * previous sheet reference is simply overwritten.
     */
    public void getmoreapp() {
        dialog_moreapp = new BottomSheetDialog(this);
        dialog_moreapp.setContentView(R.layout.bottom_sheet);
        // A cancelable sheet also closes on back or on a tap outside it, without going through
        // dismiss_dialog.
        dialog_moreapp.setCancelable(true);

        // The view is looked up on the dialog, not the activity, and only after setContentView has
        // given the sheet its layout.
        RecyclerView rv = (RecyclerView) dialog_moreapp.findViewById(R.id.home_recycler_view);
        settingsarray = new ArrayList<>();
            lv = new listview_data(com.norvalia.R.drawable.ic_user, getResources().getString(com.norvalia.R.string.mydetails));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_change_pwd, getResources().getString(R.string.txt_changepwd));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_phone, getResources().getString(R.string.changemobileno));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_pin, getResources().getString(R.string.txt_changesmspin));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_refresh, getResources().getString(R.string.refresh));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_agenda, getResources().getString(com.norvalia.R.string.contactus));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_notifications, getResources().getString(com.norvalia.R.string.notification_txt));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_balance, getResources().getString(com.norvalia.R.string.balance));
            settingsarray.add(lv);
            lv = new listview_data(com.norvalia.R.drawable.ic_logout, getResources().getString(com.norvalia.R.string.btn_logout));
            settingsarray.add(lv);
        AdapterHomeIcon adapterother = new AdapterHomeIcon(this, settingsarray);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapterother);

        dialog_moreapp.show();
    }

    /**
     * Closes the settings sheet only when one has been built and is still on screen, so calling it
     * before getmoreapp or twice in a row does nothing.
     */
    @Override
    public void dismiss_dialog() {

        if (dialog_moreapp != null && dialog_moreapp.isShowing()) {
            dialog_moreapp.dismiss();
        }
    }


}
