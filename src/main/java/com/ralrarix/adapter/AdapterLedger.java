/*
 * Binds LedgerGeSe entries to RecyclerView rows inflated from ledger_custom_row. Each ViewHolder
 * looks up its five text views once and keeps them, and onBindViewHolder copies the entry at the
 * given position into those views as strings.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.LedgerGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * Ledger rows (ledger_custom_row): date, particulars, credit, debit and running balance.
 */
public class AdapterLedger extends RecyclerView.Adapter<AdapterLedger.ViewHolder> {
    ArrayList<LedgerGeSe> data;
    Context context;

    /**
     * The list is held by reference, so the row count follows the caller's list.
     */
    public AdapterLedger(ArrayList<LedgerGeSe> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into data, which getItemCount also sizes, so both stay in
        // step.
        LedgerGeSe item = data.get(position);
        holder.trndate.setText(item.getTrnDate());
        holder.particulars.setText(item.getParticulars());
        holder.credit.setText(item.getCredit());
        holder.debit.setText(item.getDebit());
        holder.balance.setText(item.getBalance());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView trndate, particulars, credit, debit, balance;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups run once per holder; a recycled holder reuses the same views and only
            // gets new text.
            trndate = itemView.findViewById(R.id.trndate);
            particulars = itemView.findViewById(R.id.particulars);
            credit = itemView.findViewById(R.id.credit);
            debit = itemView.findViewById(R.id.debit);
            balance = itemView.findViewById(R.id.balance);
        }
    }
}
