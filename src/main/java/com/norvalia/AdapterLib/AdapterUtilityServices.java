/*
 * Shows a list of operators by service name only. It inflates the row layout when the list has no
 * recycled view and reuses the view otherwise.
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
 * List of utility services, one service name per row (text view desc of the row layout).
 */
public class AdapterUtilityServices extends ArrayAdapter<OperatorListGeSe> {
    int layoutResourceId;

    public AdapterUtilityServices(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only desc is written, so a recycled row needs nothing reset. The item is read at
        // position from the list given to the constructor.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(getItem(position).getServiceName());
        return row;
    }
}
