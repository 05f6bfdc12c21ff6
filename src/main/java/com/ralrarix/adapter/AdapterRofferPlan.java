/*
 * Feeds RofferGeSe items to a ListView through ArrayAdapter. getView reuses a recycled row or
 * inflates the layout given to the constructor, then writes the item's amount and description into
 * it.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.RofferGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * R-offer rows (roffer_plan_row): the offer amount and its description.
 */
public class AdapterRofferPlan extends ArrayAdapter<RofferGeSe> {
    int layoutResourceId;

    public AdapterRofferPlan(Context context, int layoutResourceId, ArrayList<RofferGeSe> data) {
        // ArrayAdapter keeps the list, and getItem reads from it.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A new row is inflated only when the ListView offers none to reuse.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        RofferGeSe item = getItem(position);
        ((TextView) row.findViewById(R.id.amount)).setText(item.getAmount());
        ((TextView) row.findViewById(R.id.description)).setText(item.getDescription());
        return row;
    }
}
