/*
 * Lists report names with icons in a RecyclerView and opens the matching screen when a row is
 * tapped. onBindViewHolder finds the icon by treating SERVICEID as a drawable name and sets a
 * click listener that passes the row's label to open. open compares that label with string
 * resources and, on a match, starts an activity through start, fetches data before opening, or
 * shows a toast. The casts to Activity mean context must be an Activity.
 */
package com.ralrarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.modulelib.EcommBasePage;
import com.ralrarix.LastRecharge;
import com.ralrarix.R;
import com.ralrarix.TransactionReportInput;
import com.ralrarix.beans.listview_data;
import com.ralrarix.databinding.ListviewItemRowBinding;
import com.ralrarix.reports.DiscountMatrix;
import com.ralrarix.reports.MemberLedger;
import com.ralrarix.reports.MemberList;
import com.ralrarix.reports.MemberOutstanding;
import com.ralrarix.reports.MyLedger;
import com.ralrarix.reports.TopupList;
import com.ralrarix.reports.TopupReceiveList;
import com.ralrarix.reports.TransactionStatus;

import java.util.ArrayList;

/**
 * Report menu rows (listview_item_row): the icon named by SERVICEID and the label. A tap opens
 * the report whose label it shows, the way the home tiles do.
 */
public class AdapterReportList extends RecyclerView.Adapter<AdapterReportList.ViewHolder> {
    Context context;
    ArrayList<listview_data> data;

    public AdapterReportList(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListviewItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        listview_data item = data.get(position);
        holder.binding.txtTitle.setText(item.getName());
        // getIdentifier returns 0 when there is no drawable with that name, and then
        // setImageResource is skipped.
        int icon = context.getResources().getIdentifier(item.getSERVICEID(), "drawable", context.getPackageName());
        if (icon != 0) {
            holder.binding.imgIcon.setImageResource(icon);
        }
        // The label is read at click time through getAdapterPosition, so a moved row opens the
        // report it now shows.
        holder.itemView.setOnClickListener(v -> open(data.get(holder.getAdapterPosition()).getName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ListviewItemRowBinding binding;

        ViewHolder(ListviewItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * An exact match with the resource string, so the labels in data must equal the current
     * resource text character for character.
     */
    private boolean is(String str, int label) {
        return str.equals(context.getResources().getString(label));
    }

    /**
     * With finish true the menu activity is closed after starting the screen, so Back from that
     * screen does not return to the menu.
     */
    private void start(Class<?> screen, boolean finish) {
        context.startActivity(new Intent(context, screen));
        ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
        if (finish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The first matching branch wins, and a label that matches no branch does nothing. Discount
     * matrix is started with startActivityForResult and request code 20, so its result reaches the
     * hosting activity's onActivityResult.
     */
    void open(String str) {
        if (is(str, com.norvalia.R.string.trnstatus)) {
            start(TransactionStatus.class, true);
        } else if (is(str, R.string.trnreport)) {
            start(TransactionReportInput.class, true);
        } else if (is(str, com.norvalia.R.string.ministatement)) {
            // Mini statement is the only branch besides member outstanding that fetches data
            // before opening a screen.
            lastRecharge();
        } else if (is(str, R.string.topuprcv)) {
            start(TopupReceiveList.class, true);
        } else if (is(str, R.string.lbl_myledger)) {
            // MyLedger is started without finishing the menu, so Back returns to it.
            start(MyLedger.class, false);
        } else if (is(str, R.string.prod_ord_status)) {
            EcommBasePage.startReportActivity((Activity) context);
            ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
        } else if (is(str, R.string.discount_matrix)) {
            ((Activity) context).startActivityForResult(new Intent(context, DiscountMatrix.class), 20);
            ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
        } else if (is(str, R.string.aeps_report) || is(str, R.string.aeps_settlement) || is(str, R.string.aeps_settlement_account)) {
            // The three AEPS labels share this toast and open no screen.
            Toast.makeText(context, "Coming Soon", Toast.LENGTH_LONG).show();
        } else if (is(str, R.string.lbl_memberledger)) {
            start(MemberLedger.class, true);
        } else if (is(str, R.string.lbl_memberlst)) {
            start(MemberList.class, true);
        } else if (is(str, R.string.moutstanding)) {
            outstanding();
        } else if (is(str, com.norvalia.R.string.topuplist)) {
            start(TopupList.class, true);
        }
    }

    /** Loads the last recharges, then opens LastRecharge; a non-zero code shows the message. */
    private void lastRecharge() {
        if (BasePage.isInternetConnected(context)) {
            // The strings name the fields to read from each record. The callback's list is not
            // used, and the status code alone decides whether LastRecharge opens.
            new AsynctaskLastRecharge(context, new LastRechargeCallback() {
                @Override
                public void run(ArrayList<LastRechargeGeSe> result) {
                    if (ResponseString.getStcode().equals("0")) {
                        start(LastRecharge.class, true);
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").onPreExecute("GetLastRecharge");
        } else {
            BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }

    /** Loads the outstanding of all members (wallet 1), then opens MemberOutstanding. */
    private void outstanding() {
        if (BasePage.isInternetConnected(context)) {
            // The list of field names follows the empty string and 1; as with last recharge, only
            // ResponseString's status code decides whether the screen opens.
            new AsynctaskMemberOutstanding(context, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> result) {
                    if (ResponseString.getStcode().equals("0")) {
                        start(MemberOutstanding.class, true);
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                    }
                }
            }, "", 1, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");
        } else {
            BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }
}
