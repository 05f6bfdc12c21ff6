/*
 * Backs a grid of home-screen icons: each row shows one listview_data item's name and image, and a
 * tap matches the item's display name against string resources to pick an action. Most actions
 * open another screen with a slide transition and finish the current one; some show a toast, an
 * alert or a dialog fragment instead. Server-backed actions start a task from the AsyncLib
 * package, and its callback reads the outcome from the static ResponseString, acting only on
 * status "0". The refresh action links tasks through fields, so each callback starts the next and
 * the last one sends local broadcasts. The constructor's context must be an Activity, and every
 * branch that calls dismiss_dialog also needs it to implement dialogdiss.
 */
package com.ralrarix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskGroupList;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.AsynctaskOperatorList;
import com.norvalia.AsyncLib.AsynctaskPatternList;
import com.norvalia.AsyncLib.AsynctaskPaymentMode;
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.PGinterface;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.dialogdiss;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.InterfaceLib.trlCallback;
import com.norvalia.LoginLib;
import com.norvalia.modulelib.EcommBasePage;
import com.ralrarix.BaseActivity;
import com.ralrarix.ChangeMobNo;
import com.ralrarix.ChangePwd;
import com.ralrarix.ChangeSmspin;
import com.ralrarix.ComplaintRegister;
import com.ralrarix.ComplaintStatus;
import com.ralrarix.ContactUs;
import com.ralrarix.CustomDialogRedeemActivity;
import com.ralrarix.EarningsReport;
import com.ralrarix.EditProfile;
import com.ralrarix.ExceptionHandler;
import com.ralrarix.IcIcIUPI;
import com.ralrarix.LastRecharge;
import com.ralrarix.MyProfile;
import com.ralrarix.NTDMTHomePage;
import com.ralrarix.New_KYCUpload;
import com.ralrarix.NotificationList;
import com.ralrarix.R;
import com.ralrarix.Registration;
import com.ralrarix.TopupRequest;
import com.ralrarix.TopupTransfer;
import com.ralrarix.TransactionReportInput;
import com.ralrarix.VoucherEntry;
import com.ralrarix.VoucherReportsInput;
import com.ralrarix.beans.listview_data;
import com.ralrarix.recharge.DTHActivation_connection;
import com.ralrarix.recharge.OperatorGrid;
import com.ralrarix.reports.DiscountMatrix;
import com.ralrarix.reports.MemberDiscLedgerReportInput;
import com.ralrarix.reports.MemberLedger;
import com.ralrarix.reports.MemberList;
import com.ralrarix.reports.MemberOutstanding;
import com.ralrarix.reports.MyLedger;
import com.ralrarix.reports.OSerRptInput;
import com.ralrarix.reports.TopupList;
import com.ralrarix.reports.TopupReceiveList;
import com.ralrarix.reports.TopupRequestList;
import com.ralrarix.reports.TransactionStatus;
import com.ralrarix.reports.memberdebit;
import com.novitytech.ntdmoneytransfer.NTDMTReport;

import java.util.ArrayList;

/**
 * Items come from the list given to the constructor. The adapter reads that same list on every
 * bind, count and click, so the caller must notify the adapter after changing it or positions and
 * the list will disagree.
 */
public class AdapterHomeIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {


    /**
     * Serves as the source of string resources and as the Activity that starts screens, applies
     * transitions, finishes and hosts dialogs. Any branch that casts it throws ClassCastException
     * if it is not an Activity, and the dismiss_dialog branches throw the same way if it does not
     * implement dialogdiss.
     */
    private Context context;
    /**
     * Grid positions index straight into this list, both when binding and when a click looks up
     * its item.
     */
    ArrayList<listview_data> data;

    /**
     * The refresh chain keeps its tasks in fields, not locals, because each task's callback
     * reaches the next task through them. The member-type path reassigns all five on every
     * refresh; the other path reassigns only newsTask.
     */
    AsynctaskMemberList memberListTask;
    AsynctaskPatternList patternListTask;
    AsynctaskGroupList groupListTask;
    AsynctaskPaymentMode payAsynctask;
    AsynctaskNewsTicker newsTask;

    /**
     * Used only by the logout branch, which calls logout(context) on it.
     */
    BaseActivity basePage=new BaseActivity();


    /**
     * filteredList is stored as given, not copied, so later edits the caller makes to it are seen
     * here.
     */
    public AdapterHomeIcon(Context context, ArrayList<listview_data> filteredList) {
        this.context = context;
        this.data = filteredList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the inflated row gets layout params that fit it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // This item supplies only the label and icon. The click handler looks the item up again by
        // its position at click time, so it can differ from this one.
        final listview_data item = data.get(position);

        holder.txtTitle.setText(item.getName());
        // getPhoto must return a drawable resource id, since it goes straight to setImageResource.
        holder.imgIcon.setImageResource(item.getPhoto());

        // Binding sets a new listener each time, replacing the old one, so a recycled row never
        // runs an action for the item it showed before.
        holder.item.setOnClickListener(v -> {
            Intent intent;
            // The position is read when the click happens, not taken from the bind argument. A row
            // that has moved since binding therefore still dispatches by the item it now shows, and
            // a row being removed or rebound (no position) does nothing.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
           listview_data clickedItem = data.get(currentPosition);
            // str is the display name only; the string resource lookups below must resolve in the
            // same locale the names were built with, or no branch matches.
            String str = clickedItem.getName();

            // Dispatch compares the item's display name with localized strings, so item names must
            // come from the same resources. A name that matches no string does nothing. The
            // branches form one chain, so a name runs only the first branch it matches.
            if (str.equals(context.getResources().getString(com.norvalia.R.string.lbl_prepaid))) {
                // OperatorGrid receives the localized label as its TAG extra, so it has to compare
                // TAG against the same string resources to know which service was chosen.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(com.norvalia.R.string.lbl_prepaid));
                // The order is startActivity, then overridePendingTransition, then finish: the
                // transition call applies to the launch just made, and finish removes the home
                // screen so Back does not return to it.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();



            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.lbl_dth))) {
                // Unlike the other OperatorGrid entries, DTH sends the literal "DTH" as TAG rather
                // than its localized label, so OperatorGrid sees the same value in every language.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", "DTH");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();



            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.lbl_postpaid))) {
                // Postpaid and the bill entries that follow repeat the OperatorGrid pattern: the
                // localized label goes in TAG, then slide transition and finish.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(com.norvalia.R.string.lbl_postpaid));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.electricity))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.electricity));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.redeem))) {

                // Redeem stays on the home screen: the dialog fragment is shown over it through
                // the framework FragmentManager with the tag "dialog", and the activity is not
                // finished.
                FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
                CustomDialogRedeemActivity dialogFragment = new CustomDialogRedeemActivity();
                dialogFragment.show(fragmentManager, "dialog");


            } else if (str.equals(context.getResources().getString(R.string.internet))) {
                // Internet, landline, gas, water, fastag, loan repayment, credit card, cable TV,
                // broadband, subscription, municipal tax, housing, education and hospital each
                // differ only in the label put in TAG.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.internet));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_landline))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_landline));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.gas))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.gas));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_waterbill))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_waterbill));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.fasttag))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.fasttag));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_loanrepay))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_loanrepay));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_creditcard))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_creditcard));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_cabletv))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_cabletv));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_broadband))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_broadband));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_subscription))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_subscription));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_muncipaltax))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_muncipaltax));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_housing))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_housing));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_education))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_education));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_hospital))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_hospital));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            }
            else if (str.equals(context.getResources().getString(R.string.last_recharge))) {
                // Last recharge makes a server request before any screen opens; without a
                // connection it shows the checkinternet toast and sends nothing.
                try {
                    if (BasePage.isInternetConnected(context)) {

                        // The callback ignores its data argument and reads the outcome from the
                        // static ResponseString: status "0" opens LastRecharge and closes home,
                        // any other code shows the server's message as an error toast and leaves
                        // home open.
                        AsynctaskLastRecharge myTask = new AsynctaskLastRecharge(context, new LastRechargeCallback() {
                            @Override
                            public void run(ArrayList<LastRechargeGeSe> data) {

                                if (ResponseString.getStcode().equals("0")) {
                                    Intent intent = new Intent(context, LastRecharge.class);
                                    ((Activity) context).startActivity(intent);
                                    ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                                    ((Activity) context).finish();
                                } else {
                                    BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                }


                            }
                        }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE");
                        // The column-name strings given to the constructor are passed to the task
                        // unchanged; this call hands it the operation name GetLastRecharge.
                        myTask.onPreExecute("GetLastRecharge");

                    } else {
                        BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // After printing the trace, ExceptionHandler is installed as the process-wide
                    // default, so from then on it receives uncaught exceptions on every thread
                    // that has no handler of its own.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context));
                }

            } else if (str.equals(context.getResources().getString(R.string.insurance))) {
                // Insurance, loan and EMI follow the same OperatorGrid pattern with their
                // localized labels as TAG.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.insurance));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.lbl_loan))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_loan));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.emi))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.emi));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }
            else if (str.equals(context.getResources().getString(com.norvalia.R.string.dth_activation))) {
                // DTH activation opens its own screen and passes no TAG extra, unlike the DTH
                // recharge entry that goes through OperatorGrid.
                intent = new Intent(context, DTHActivation_connection.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();


            } else if (str.equals(context.getResources().getString(R.string.editprofile))) {
                // Edit profile, my details, KYC upload and contact us also call dismiss_dialog
                // after finishing, so they close the host's dialog as well as the home screen.
                intent = new Intent(context, EditProfile.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.mydetails))) {
                intent = new Intent(context, MyProfile.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.kyc_upload))) {
                intent = new Intent(context, New_KYCUpload.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.contactus))) {
                intent = new Intent(context, ContactUs.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(R.string.moutstanding))) {
                try {
                    // Member outstanding goes through webServiceCalling with filter 1; the
                    // MemberOutstanding screen opens only if that request reports status "0".
                    webServiceCalling(context, 1);
                } catch (Exception ex) {
                    // Any exception from webServiceCalling, including a failed cast of context, is
                    // printed here and the click does nothing more.
                    ex.printStackTrace();
                }

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.mtransfer))) {
                // The backpage extra with value "home" is also sent by the commission and
                // discount-ledger entries further down.
                Intent NTDMT_HomePage = new Intent(context, NTDMTHomePage.class);
                NTDMT_HomePage.putExtra("backpage","home");
                context.startActivity(NTDMT_HomePage);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.PANCard))) {

                // PAN card has no screen in the app; the tap only shows a long toast.
                Toast.makeText(context, "Please Use Website For This Service",Toast.LENGTH_LONG).show();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.aeps))) {

                // AEPS, and AEPS settlement below, only show a coming-soon toast; no screen opens
                // and no request is made.
                Toast.makeText(context, "Coming Soon",Toast.LENGTH_LONG).show();
            } else if (str.equals(context.getResources().getString(R.string.earning_report))) {

                // Earnings report does not finish the home screen, so Back from the report returns
                // to it.
                Intent i = new Intent(context, EarningsReport.class);
                ((Activity) context).startActivity(i);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.ecommerce))) {
                // The ecommerce module starts its own home activity; the slide transition is still
                // applied here, and the home screen is not finished.
                EcommBasePage.startHomeActivity((Activity) context);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);

            } else if (str.equals(context.getResources().getString(R.string.fasttag))) {
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.fasttag));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();

            } else if (str.equals(context.getResources().getString(R.string.aeps_settelment))) {


                Toast.makeText(context, "ComingSoon", Toast.LENGTH_LONG).show();
            } else if (str.equals(context.getResources().getString(R.string.trnreport))) {
                // trnreport and lbl_trnreport both open TransactionReportInput the same way, with
                // no extra.
                intent = new Intent(context, TransactionReportInput.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.refresh))) {

                // Refresh reloads cached lists by member type. The dismiss_dialog call after the
                // try runs on every path: no connection, an exception, or a normal start.
                try {
                    if (BasePage.isInternetConnected(context)) {
                        BasePage.showProgressDialog(context);

                        // These two objects are created with the context, and the branch does
                        // nothing further with them.
                        SessionManage sessionManage = new SessionManage(context);
                        LoginLib loginlib = new LoginLib(context);

                        // Member types "1" and "2" reload patterns, groups, members, payment modes
                        // and news in that order; every other member type reloads the service list
                        // and then news.
                        if (ResponseString.getMemberType().equals("1") || ResponseString.getMemberType().equals("2")) {
                            // Each callback reads the next task from its field when it runs, so
                            // all five fields must be assigned before patternListTask starts at
                            // the end of this block. Starting it earlier would leave the callback
                            // with null on the first refresh or a previous refresh's task later.
                            patternListTask = new AsynctaskPatternList(context, new PGinterface() {
                                @Override
                                public void run(ArrayList<PatternGroupGeSe> data) {
                                    // The callbacks in this chain ignore their data arguments;
                                    // each only starts the next task by its operation name.
                                    groupListTask.onPreExecute("GetGroupList");
                                }
                            }, "PATTERNID", "PATTERNNAME");

                            groupListTask = new AsynctaskGroupList(context, new PGinterface() {
                                @Override
                                public void run(ArrayList<PatternGroupGeSe> data) {
                                    memberListTask.onPreExecute("GetMemberList");
                                }
                            }, "GROUPID", "GROUPNAME");

                            memberListTask = new AsynctaskMemberList(context, new MemberListCallback() {
                                @Override
                                public void run(ArrayList<MemebrListGeSe> data) {
                                    payAsynctask.onPreExecute("GetPaymentMode");
                                }
                            }, "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL");

                            // Payment modes come after the member list and before news.
                            payAsynctask = new AsynctaskPaymentMode(context, new ListCallback() {
                                @Override
                                public void run(ArrayList<String> data) {
                                    newsTask.onPreExecute("GetNewsList");
                                }
                            }, "ID", "NAME", false);


                            // Final link of the chain: the news text goes out on home_bal_update
                            // with isNews true and isBal false, then token_send with
                            // success_dialog true and progressNeed false.
                            newsTask = new AsynctaskNewsTicker(context, new callback() {
                                @Override
                                public void run(String result) {
                                    Intent intent1 = new Intent("home_bal_update");
                                    intent1.putExtra("news", result);
                                    intent1.putExtra("isBal", false);
                                    intent1.putExtra("isNews", true);
                                    // LocalBroadcastManager delivers only to receivers registered
                                    // in this app process, so the home screen must register for
                                    // home_bal_update and token_send to see the refresh finish.
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                                    Intent intent = new Intent("token_send");
                                    intent.putExtra("success_dialog", true);
                                    intent.putExtra("progressNeed", false);
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);



                                }
                            });


                            // Only the pattern task is started directly, with the extra argument
                            // 1; the other four run in turn from the callbacks.
                            patternListTask.onPreExecute("GetPatternList", 1);
                        } else {
                            // This path ends in the same news task and broadcasts as the
                            // member-type chain above. newsTask is assigned before the service-list
                            // task starts, because that task's callback uses it.
                            newsTask = new AsynctaskNewsTicker(context, new callback() {
                                @Override
                                public void run(String result) {

                                    // Same two broadcasts, in the same order, as the member-type
                                    // path, so receivers see the same result whichever path ran.
                                    Intent intent1 = new Intent("home_bal_update");
                                    intent1.putExtra("news", result);
                                    intent1.putExtra("isBal", false);
                                    intent1.putExtra("isNews", true);
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                                    Intent intent = new Intent("token_send");
                                    intent.putExtra("success_dialog", true);
                                    intent.putExtra("progressNeed", false);
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);


                                }
                            });
                            // The operator list callback also ignores its data and only moves on
                            // to the news task.
                            AsynctaskOperatorList syncTask = new AsynctaskOperatorList(context, new operatorListCallback() {
                                @Override
                                public void run(ArrayList<OperatorListGeSe> data) {
                                    newsTask.onPreExecute("GetNewsList");
                                }
                            }, "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", false);
                            // Starting the service list is the last step here; news and the
                            // broadcasts follow from its callback.
                            syncTask.onPreExecute("GetServiceList");

                        }


                    } else {
                        BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }
                } catch (Exception e) {
                    // An exception anywhere in the chain setup is printed and swallowed;
                    // dismiss_dialog below still runs.
                    e.printStackTrace();
                }
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(R.string.txt_clicktocall))) {
                // Click-to-call, and lbl_call further down, both go through getctc, which asks the
                // server for confirmation before placing a call request.
                getctc();

            } else if (str.equals(context.getResources().getString(R.string.txt_changepwd))) {
                // Change password, change mobile number and change SMS PIN open their screens and
                // finish home, without calling dismiss_dialog.
                intent = new Intent(context, ChangePwd.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();

            } else if (str.equals(context.getResources().getString(R.string.changemobileno))) {
                intent = new Intent(context, ChangeMobNo.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();

            } else if (str.equals(context.getResources().getString(R.string.txt_changesmspin))) {
                intent = new Intent(context, ChangeSmspin.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.btn_logout))) {
                // Logout goes through the BaseActivity held in basePage, then dismisses the host
                // dialog.
                basePage.logout(context);
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.notification_txt))) {

                intent = new Intent(context, NotificationList.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.balance))) {
                // Balance differs from the other server actions: this if has no else, so with no
                // connection the tap does nothing at all, not even a toast.
                try {
                    if (BasePage.isInternetConnected(context)) {
                        AsynctaskgetBalance obj = new AsynctaskgetBalance(context, new callback() {
                            @Override
                            public void run(String result) {
                                // The message is built from ResponseString, not from result, and
                                // is shown without checking the status code. For balance 250.00
                                // and discount 2.5 it reads "Your Current Balance is 250.00", a
                                // new line, then "Your Discount is 2.5".
                                final String msg = "Your Current Balance is " + ResponseString.getBal() + "\nYour Discount is " + ResponseString.getCommision();
                                // updateHomeUI is called before the dialog is built, so the home
                                // screen shows the new figures behind it.
                                BasePage.updateHomeUI(context);
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                // setCancelable(false) stops Back and outside taps from closing
                                // the alert; only Ok does, and Ok also closes the host dialog
                                // through dialogdiss.
                                builder.setMessage(msg)
                                        .setCancelable(false)
                                        .setTitle(CommonSettingGeSe.getAppName())
                                        .setIcon(com.norvalia.R.drawable.information)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                dialog.dismiss();
                                                ((dialogdiss) context).dismiss_dialog();
                                            }
                                        });

                                builder.create().show();

                            }
                        }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "TRUE");
                        // The empty strings, zero values and "TRUE" given to the constructor are
                        // passed to the task unchanged, with BALANCE and DISCOUNT as the column
                        // names.
                        obj.onPreExecute("GetBalance");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (str.equals(context.getResources().getString(R.string.lbl_myledger))) {
                // My ledger does not finish home, so Back returns to it.
                intent = new Intent(context, MyLedger.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_complaint ))) {
                // txt_complaint and lbl_complaintentery both open ComplaintRegister;
                // txt_complaint_status and lbl_complaintstatus both open ComplaintStatus.
                intent = new Intent(context, ComplaintRegister.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_complaint_status ))) {
                intent = new Intent(context, ComplaintStatus.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }  else if (str.equals(context.getResources().getString(R.string.lbl_memberledger))) {
                // Member ledger and member discount ledger open their report screens and finish
                // home.
                intent = new Intent(context, MemberLedger.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_memberdiscledger))) {
                intent = new Intent(context, MemberDiscLedgerReportInput.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }  else if (str.equals(context.getResources().getString(com.norvalia.R.string.setting))) {
                // Settings also calls dismiss_dialog after finishing home.
                intent = new Intent(context, settingList.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
                ((dialogdiss) context).dismiss_dialog();

            } else if (str.equals(context.getResources().getString(R.string.lbl_memberlst))) {
                // The member list opens only if BasePage.GetList returns a non-empty list for this
                // context; null or empty shows the membernotfound error toast and home stays open.
                BasePage base = new BasePage();
                ArrayList<MemebrListGeSe> myList = base.GetList(context);
                if (myList != null && myList.size() > 0) {
                    intent = new Intent(context, MemberList.class);
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                    ((Activity) context).finish();
                } else {
                    BasePage.toastValidationMessage(context, context.getResources().getString(R.string.membernotfound), com.norvalia.R.drawable.error);
                }
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.trnstatus))) {
                // Transaction status opens here with no extra.
                intent = new Intent(context, TransactionStatus.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.topuprequestlist))) {
                // The top-up request list is fetched first; TRLcallwebService opens the screen
                // only when that request reports status "0".
                TRLcallwebService(context);
            }
            else if (str.equals(context.getResources().getString(R.string.discount_matrix))) {
                // This entry starts DiscountMatrix for a result with request code 20, so the
                // result comes back to the hosting activity's onActivityResult, and home is not
                // finished. The lbl_mycommision entry opens the same screen normally, with
                // backpage=home, and does finish home.
                intent = new Intent(context, DiscountMatrix.class);
                ((Activity) context).startActivityForResult(intent,20);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            }
            else if (str.equals(context.getResources().getString(R.string.topuprcv))) {
                // Top-up receive list and top-up list open their screens and finish home, with no
                // server call first.
                intent = new Intent(context, TopupReceiveList.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }
            else if (str.equals(context.getResources().getString(com.norvalia.R.string.topuplist))) {
                intent = new Intent(context, TopupList.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }
            else if (str.equals(context.getResources().getString(R.string.prod_ord_status))) {
                // Product order status is handed to the ecommerce module's report activity; home
                // stays open.
                EcommBasePage.startReportActivity((Activity) context);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_vouchersummary))) {
                // Voucher summary passes activity_name "Homepage" to VoucherReportsInput.
                intent = new Intent(context, VoucherReportsInput.class);
                intent.putExtra("activity_name", "Homepage");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }

            else if (str.equals(context.getResources().getString(com.norvalia.R.string.topuprequest))) {
                // Top-up request, voucher entry and registration open their screens and finish
                // home.
                intent = new Intent(context, TopupRequest.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_voucher))) {
                intent = new Intent(context, VoucherEntry.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_Registration ))) {
                intent = new Intent(context, Registration.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }   else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_topup ))) {
                // TopupTransfer is given TAG "home", the key OperatorGrid uses for the service
                // label.
                intent = new Intent(context, TopupTransfer.class);
                intent.putExtra("TAG", "home");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }  else if (str.equals(context.getResources().getString(com.norvalia.R.string.trnstatus))) {
                intent = new Intent(context, TransactionStatus.class);
                intent.putExtra("activity_name", "Homepage");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.txt_mdebit))) {
                // Member debit opens its screen and finishes home.
                intent = new Intent(context, memberdebit.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }  else if (str.equals(context.getResources().getString(R.string.lbl_memberlst))) {
                intent = new Intent(context, MemberList.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_payinstallment))) {
                // Pay installment follows the OperatorGrid pattern with its localized label as
                // TAG.
                intent = new Intent(context, OperatorGrid.class);
                intent.putExtra("TAG", context.getResources().getString(R.string.lbl_payinstallment));
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }else if (str.equals(context.getResources().getString(R.string.lbl_dailyreport))) {
                // Daily report only shows a short coming-soon toast.
                Toast.makeText(context,"Coming Soon",Toast.LENGTH_SHORT).show();
            } else if (str.equals(context.getResources().getString(R.string.lbl_trnreport))) {
                intent = new Intent(context, TransactionReportInput.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.utility_service_report))) {
                // Utility service report opens OSerRptInput and finishes home.
                intent = new Intent(context, OSerRptInput.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_moneytrnreport))) {
                // The money transfer report from the external module receives home="home".
                // overridePendingTransition is not called here, so the default transition is used.
                intent = new Intent(context, NTDMTReport.class);
                intent.putExtra("home","home");
                context.startActivity(intent);
                ((Activity)context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_complaintentery))) {
                intent = new Intent(context, ComplaintRegister.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_complaintstatus))) {
                intent = new Intent(context, ComplaintStatus.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_mycommision))) {
                intent = new Intent(context, DiscountMatrix.class);
                intent.putExtra("backpage","home");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_discountledger))) {
                // Discount ledger opens the same input screen as lbl_memberdiscledger, adding
                // backpage=home.
                intent = new Intent(context, MemberDiscLedgerReportInput.class);
                intent.putExtra("backpage","home");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            } else if (str.equals(context.getResources().getString(R.string.lbl_call))){
                getctc();
            } else if (str.equals(context.getResources().getString(com.norvalia.R.string.lbl_addmoney))) {
                // Add money opens IcIcIUPI and closes home.
                intent = new Intent(context, IcIcIUPI.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                ((Activity) context).finish();
            }

        });

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it follows the list only as far
        // as the adapter has been notified.
        return data.size();
    }

    /**
     * Holds the two child views found in gridview_row plus the row root, so binding does no
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView imgIcon;
        View item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // gridview_row must contain item_text and item_image; otherwise findViewById returns
            // null and the first bind fails on setText or setImageResource.
            txtTitle = itemView.findViewById(R.id.item_text);
            imgIcon = itemView.findViewById(R.id.item_image);

            // The whole row is kept as item so a tap anywhere on it, not only on the icon or
            // label, triggers the action.
            item = itemView;
        }
    }

    /**
     * Fetches the top-up request list, then opens TopupRequestList and finishes the calling
     * activity only if ResponseString reports status "0"; any other code shows the server message
     * as an error toast. No connection gives the checkinternet toast, and exceptions are printed
     * and swallowed.
     */
    private void TRLcallwebService(final Context context) {
        try {
            if (BasePage.isInternetConnected(context)) {
                AsynctaskTopupRequestList obj = new AsynctaskTopupRequestList(context, new trlCallback() {
                    @Override
                    public void run(ArrayList<TRLDefaultGeSe> data) {
                        if (ResponseString.getStcode().equals("0")) {
                            // This path finishes without calling overridePendingTransition, so the
                            // default transition is used.
                            Intent intent = new Intent(context, TopupRequestList.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, "FIRMNAME", "ORDERID", "ORDERAMT", "MEMBERCODE", "TOPUPAMT", "BANKNAME", "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN");
                // The column names above go to the task unchanged; this call hands it the
                // operation name GetTopupRequestList.
                obj.onPreExecute("GetTopupRequestList");

            } else {
                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches member outstanding with the given filter and opens MemberOutstanding on status "0",
     * otherwise shows the server message. It has no try/catch of its own; the moutstanding click
     * branch wraps the call.
     */
    private void webServiceCalling(final Context context, int Filter) {

        if (BasePage.isInternetConnected(context)) {
            AsynctaskMemberOutstanding myAsynctask = new AsynctaskMemberOutstanding(context, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> data) {
                    if (ResponseString.getStcode().equals("0")) {
                        Intent intent = new Intent(context, MemberOutstanding.class);
                        ((Activity) context).startActivity(intent);
                        ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }

                }
            }, "", Filter, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING");
            // The filter reaches the task through the constructor; this call gives only the
            // operation name GetMemberOutstanding.
            myAsynctask.onPreExecute("GetMemberOutstanding");
        } else {
            BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }

    /**
     * Click-to-call takes two requests: GetClickToCallCounter first, and on status "0" a Yes/No
     * alert shows the server's message; Yes sends ClickToCallRequest and toasts its result. It
     * reads the context field, so it depends on the constructor's context.
     */
    private void getctc() {
        try {
            if (BasePage.isInternetConnected(context)) {
                AsyncTaskCommon obj = new AsyncTaskCommon(context, new callback() {
                    @Override
                    public void run(String result) {
                        // Only a failed first request calls closeProgressDialog, before the error
                        // toast; the success path shows the alert and leaves the progress dialog
                        // alone.
                        if (ResponseString.getStcode().equals("0")) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // The alert's text is whatever message the server returned with status
                            // "0", and it cannot be cancelled with Back, so the user must pick Yes
                            // or No.
                            builder.setMessage(ResponseString.getStmsg())
                                    .setCancelable(false)
                                    .setTitle(CommonSettingGeSe.getAppName())
                                    .setIcon(com.norvalia.R.drawable.confirmation)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        // Yes checks the connection again when tapped, since the
                                        // first check was made before the alert appeared. The
                                        // alert closes itself after a button tap, so neither
                                        // button has to dismiss it for that.
                                        public void onClick(final DialogInterface dialog, final int id) {


                                            if (BasePage.isInternetConnected(context)) {
                                                AsyncTaskCommon obj = new AsyncTaskCommon(context, new callback() {
                                                    @Override
                                                    public void run(String result) {
                                                        // The second request's outcome uses the same status
                                                        // rule: "0" shows the server message with the
                                                        // success icon, anything else with the error icon.
                                                        if (ResponseString.getStcode().equals("0")) {
                                                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                                                        } else {
                                                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                                        }
                                                    }
                                                }, "", "");
                                                obj.onPreExecute("ClickToCallRequest");
                                            } else {
                                                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                                            }


                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        // No sends nothing; the only effect is closing the alert.
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        } else {
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, "", "");
                // The first request is sent with empty arguments and the operation name
                // GetClickToCallCounter; everything else happens from its callback.
                obj.onPreExecute("GetClickToCallCounter");
            } else {
                BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        } catch (Exception e) {
            // Exceptions while starting either request are printed and swallowed, so the tap shows
            // nothing.
            e.printStackTrace();
        }
    }
}
