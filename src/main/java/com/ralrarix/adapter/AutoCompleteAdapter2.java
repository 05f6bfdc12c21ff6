/*
 * Suggestions come only from the filtered list, which starts empty and is filled by memberFilter.
 * ArrayAdapter gets no items of its own, so getCount, getItem and getView all go through filtered.
 * Android's Filter calls performFiltering on a worker thread and publishResults on the UI thread.
 * Only publishResults replaces filtered, so each keystroke's search scans the full members list.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * Member suggestions for an AutoCompleteTextView. The typed text is matched, ignoring case,
 * anywhere in the firm, mobile, member code or name. Positions index the current filtered list,
 * and a picked member puts its firm name into the field.
 */
public class AutoCompleteAdapter2 extends ArrayAdapter<AutocompletetextviewGeSe> {
    int layoutResourceId;
    ArrayList<AutocompletetextviewGeSe> members;
    /**
     * Empty until the first filter result arrives, so getCount returns 0 and no row is drawn
     * before then.
     */
    ArrayList<AutocompletetextviewGeSe> filtered = new ArrayList<>();

    public AutoCompleteAdapter2(Context context, int layoutResourceId, ArrayList<AutocompletetextviewGeSe> data) {
        // No data goes to the superclass, so its own list stays empty and only the overrides below
        // supply items.
        super(context, layoutResourceId);
        this.layoutResourceId = layoutResourceId;
        // The caller's list reference is kept, so changes the caller makes to it show up in the
        // next filtering.
        this.members = data;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public AutocompletetextviewGeSe getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A recycled row is reused as is; a new one is inflated only when none is passed in.
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        AutocompletetextviewGeSe item = getItem(position);
        ((TextView) row.findViewById(R.id.a_firm)).setText(item.getAfirm());
        ((TextView) row.findViewById(R.id.a_mcode)).setText(item.getAmcode());
        ((TextView) row.findViewById(R.id.a_mobno)).setText(item.getAmob());
        return row;
    }

    @Override
    public Filter getFilter() {
        return memberFilter;
    }

    /**
     * Callers must pass text already in upper case. A null field never matches, and empty text
     * matches any non-null field because contains("") is true; for example "Shree Traders" with
     * "TRAD" gives "SHREE TRADERS".contains("TRAD"), which is true.
     */
    static boolean has(String value, String text) {
        return value != null && value.toUpperCase().contains(text);
    }

    Filter memberFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This string is what the AutoCompleteTextView writes into the field when a suggestion
            // is picked.
            return ((AutocompletetextviewGeSe) resultValue).getAfirm();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<AutocompletetextviewGeSe> found = new ArrayList<>();
            // A null constraint leaves found empty. Text of only spaces trims to "" and so matches
            // every member with a non-null field.
            if (constraint != null) {
                String text = constraint.toString().trim().toUpperCase();
                for (AutocompletetextviewGeSe m : members) {
                    if (has(m.getAfirm(), text) || has(m.getAmob(), text) || has(m.getAmcode(), text) || has(m.getAname(), text)) {
                        found.add(m);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list reference is swapped here, on the UI thread, before the notify calls read
            // it.
            filtered = (ArrayList<AutocompletetextviewGeSe>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                // With zero matches the view is told the data is invalid rather than merely
                // changed.
                notifyDataSetInvalidated();
            }
        }
    };
}
