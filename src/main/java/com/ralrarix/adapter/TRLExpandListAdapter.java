/*
 * Both fields are static, so every instance shares them, and each two-argument construction
 * replaces the list and context for all adapters. The no-argument constructor relies on that:
 * onReferesh uses the static context, so a two-argument adapter must have been built first. Each
 * group has exactly one child, and both read the same TRLDefaultGeSe by group position. A refresh
 * runs the server request, replaces groups in its callback and then asks TopupRequestList to
 * redraw.
 */
package com.ralrarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.trlCallback;
import com.ralrarix.R;
import com.ralrarix.reports.TRLCustomDialogActivity;
import com.ralrarix.reports.TopupRequestList;

import java.util.ArrayList;

/**
 * Pending top-up requests: each group row (trl_default_item) shows firm, order id, amount and
 * date; its one child row (trl_child_item) shows the details, and a tap on it opens the
 * accept/reject dialog. The list and context are static so that an adapter made with the
 * no-argument constructor can reload them in onReferesh.
 */
public class TRLExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Static and shared, and also cast to Activity when a child row is tapped, so it must be an
     * Activity.
     */
    private static Context context;
    private static ArrayList<TRLDefaultGeSe> groups;

    public TRLExpandListAdapter(Context context, ArrayList<TRLDefaultGeSe> groups) {
        TRLExpandListAdapter.context = context;
        TRLExpandListAdapter.groups = groups;
    }

    /**
     * Leaves the statics as the last two-argument constructor set them.
     */
    public TRLExpandListAdapter() {
    }

    /**
     * Reloads the requests from the server and redraws TopupRequestList. With no request left the
     * list becomes empty.
     */
    public void onReferesh() {
        if (BasePage.isInternetConnected(context)) {
            // The twelve keys and the method name GetTopupRequestList are handed to the task,
            // which is started by calling onPreExecute directly.
            new AsynctaskTopupRequestList(context, new trlCallback() {
                @Override
                public void run(ArrayList<TRLDefaultGeSe> data) {
                    // Status "0" takes the task's static groupArray; any other status gives an
                    // empty list, so getGroupCount falls to 0.
                    groups = ResponseString.getStcode().equals("0") ? AsynctaskTopupRequestList.groupArray : new ArrayList<TRLDefaultGeSe>();
                    // Runs only after groups is replaced, so the redraw sees the new list.
                    TopupRequestList.refereshActivity();
                }
            }, "FIRMNAME", "ORDERID", "ORDERAMT", "MEMBERCODE", "TOPUPAMT", "BANKNAME", "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN").onPreExecute("GetTopupRequestList");
        } else {
            BasePage.toastValidationMessage(context, context.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
        }
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so a view bound before any data arrives draws
        // nothing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one detail row per request.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the group's own item; childPosition is always 0 here.
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because each group has a single child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Inflates with the parent's context, not the static one.
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.trl_default_item, parent, false);
        }
        TRLDefaultGeSe item = groups.get(groupPosition);
        ((TextView) row.findViewById(R.id.trl_firm)).setText(item.getFirmName());
        ((TextView) row.findViewById(R.id.trl_oid)).setText(item.getOrderId());
        ((TextView) row.findViewById(R.id.trl_amount)).setText(item.getOrderAmt());
        ((TextView) row.findViewById(R.id.trl_date)).setText(item.getOrderDate());
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.trl_child_item, parent, false);
        }
        // Final so the click lambda below can capture it.
        final TRLDefaultGeSe item = groups.get(groupPosition);
        ((TextView) row.findViewById(R.id.trl_mcode)).setText(item.getMemberCode());
        ((TextView) row.findViewById(R.id.trl_topup)).setText(item.getTopupAmt());
        ((TextView) row.findViewById(R.id.trl_bankValue)).setText(item.getBankName());
        ((TextView) row.findViewById(R.id.trl_pmode)).setText(item.getPaymentMode());
        ((TextView) row.findViewById(R.id.trl_discper)).setText(item.getDiscPer());
        ((TextView) row.findViewById(R.id.trl_discrs)).setText(item.getDiscRs());
        ((TextView) row.findViewById(R.id.trl_wallet)).setText(item.getWTN());
        // The listener is set again on every bind, so a recycled row opens the dialog for the item
        // it now shows.
        row.setOnClickListener(v -> {
            // The dialog sends the top-up amount, order id and wallet (WT) with Accept or Reject.
            TRLCustomDialogActivity dialog = new TRLCustomDialogActivity(context, item.getTopupAmt(), item.getOrderId(), item.getWT());
            dialog.show(((Activity) context).getFragmentManager(), "dialog");
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
