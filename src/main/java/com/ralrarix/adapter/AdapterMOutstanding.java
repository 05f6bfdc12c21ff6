/*
 * Feeds MOutstandingGeSe items to a ListView through ArrayAdapter. getView inflates the row layout
 * given to the constructor only when no recycled view is offered, then writes the seven values of
 * the item at that position into the row's text views.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.MOutstandingGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * Outstanding per member (moutstanding_custom_layout): firm, member code, refill, received,
 * debit, outstanding and balance.
 */
public class AdapterMOutstanding extends ArrayAdapter<MOutstandingGeSe> {
    int layoutResourceId;

    public AdapterMOutstanding(Context context, int layoutResourceId, ArrayList<MOutstandingGeSe> data) {
        // The list goes to ArrayAdapter, which then provides getItem and the row count.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row from the ListView is reused, and a new row is inflated only when there is
        // none.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        // The seven views are found again on every call, since no holder is kept on the row.
        MOutstandingGeSe item = getItem(position);
        ((TextView) row.findViewById(R.id.firm)).setText(item.getFirmName());
        ((TextView) row.findViewById(R.id.mcode)).setText(item.getMemberCode());
        ((TextView) row.findViewById(R.id.refillValue)).setText(item.getRefill());
        ((TextView) row.findViewById(R.id.receivedValue)).setText(item.getReceived());
        ((TextView) row.findViewById(R.id.debitvalue)).setText(item.getDebit());
        ((TextView) row.findViewById(R.id.outstandingValue)).setText(item.getOutstanding());
        ((TextView) row.findViewById(R.id.balance)).setText(item.getBalance());
        return row;
    }
}
