/*
 * Binds a list of EarningReportGeSe items to RecyclerView rows, one row per element.
 * onCreateViewHolder inflates an EarningsCustRowBinding and the ViewHolder keeps it, so
 * onBindViewHolder can set the five text fields straight from the item's getters without view
 * lookups.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.EarningReportGeSe;
import com.ralrarix.databinding.EarningsCustRowBinding;

import java.util.ArrayList;

/**
 * Earnings per service (earnings_cust_row): service name, transactions, charge, discount and
 * total amount.
 */
public class AdapterEarnings extends RecyclerView.Adapter<AdapterEarnings.ViewHolder> {
    Context context;
    ArrayList<EarningReportGeSe> data;

    public AdapterEarnings(Context context, ArrayList<EarningReportGeSe> data) {
        this.context = context;
        // The caller's list is kept by reference, and getItemCount reads its size on each call.
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(EarningsCustRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EarningReportGeSe item = data.get(position);
        holder.binding.sernm.setText(item.getServiceNm());
        holder.binding.tottrn.setText(item.getTotalTrn());
        holder.binding.charg.setText(item.getCharge());
        holder.binding.discount.setText(item.getDiscount());
        holder.binding.totamt.setText(item.getTotalAmt());
        // Every row gets the same placeholder image; nothing from the item chooses it.
        holder.binding.oprImage.setImageResource(com.norvalia.R.drawable.imagenotavailable);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        EarningsCustRowBinding binding;

        ViewHolder(EarningsCustRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
