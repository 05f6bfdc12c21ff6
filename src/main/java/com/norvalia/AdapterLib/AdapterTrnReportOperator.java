/*
 * Feeds a spinner. The closed view and each drop-down entry go through one method, which inflates
 * the layout when no recycled view is given and shows the operator's service name.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Operator spinner of the transaction reports. Items keep the order of the given list, so a
 * spinner position indexes that list.
 */
public class AdapterTrnReportOperator extends ArrayAdapter<OperatorListGeSe> {
    int layoutResourceId;

    public AdapterTrnReportOperator(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    /**
     * The closed view and the drop-down share one binding, so the chosen entry looks the same as
     * it does in the open list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflated only when the spinner has no view to recycle. Otherwise the given view is
        // reused and only its desc text is replaced.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(getItem(position).getServiceName());
        return row;
    }
}
