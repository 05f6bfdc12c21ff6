/*
 * Turns each recharge record of the list into one row. It inflates the given layout once per new
 * row and copies the record's eight text fields into fixed text views.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Rows of the last recharges: number, date, service, customer number, amount, status, operator
 * id and status message. The row layout must hold the trnreport_custom_row text views.
 */
public class AdapterLastRecharge extends ArrayAdapter<LastRechargeGeSe> {
    /**
     * Layout inflated for new rows. It must contain all eight ids read in getView, or setText is
     * called on a null view.
     */
    int layoutResourceId;

    public AdapterLastRecharge(Context context, int layoutResourceId, ArrayList<LastRechargeGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row recycled by the list is reused and only rewritten. Inflation happens only when no
        // row is offered, with attachToRoot false because the list adds the row itself.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        LastRechargeGeSe item = getItem(position);
        ((TextView) row.findViewById(R.id.trnno)).setText(item.getTrnNo());
        ((TextView) row.findViewById(R.id.trndate)).setText(item.getTrnDate());
        ((TextView) row.findViewById(R.id.Opername)).setText(item.getSerName());
        ((TextView) row.findViewById(R.id.mobNo)).setText(item.getCustNo());
        ((TextView) row.findViewById(R.id.trnamount)).setText(item.getAmt());
        ((TextView) row.findViewById(R.id.trnstatus)).setText(item.getStatus());
        ((TextView) row.findViewById(R.id.oprid)).setText(item.getOprId());
        ((TextView) row.findViewById(R.id.statusmsg)).setText(item.getStatusMsg());
        return row;
    }
}
