/*
 * The ArrayAdapter constructor that takes a text view id does all the work: it inflates the row
 * layout and writes each label's toString into that view.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner of plain labels, each drawn into the given text view of the row layout, for the
 * closed spinner and its drop-down alike.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, int layoutResourceId, int textViewResourceId, ArrayList<String> items) {
        super(context, layoutResourceId, textViewResourceId, items);
    }
}
