/*
 * Binds OfflineReportGeSe entries to RecyclerView rows inflated from the layout id passed in. Each
 * ViewHolder finds its seven text views once, and onBindViewHolder fills them from the entry at
 * that position.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.OfflineReportGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * Bill payment rows (offline_report_row): number, date, service, customer number and name,
 * amount and status.
 */
public class AdapterOfflineReport extends RecyclerView.Adapter<AdapterOfflineReport.ViewHolder> {
    Context context;
    ArrayList<OfflineReportGeSe> data;
    /**
     * Whatever layout is passed must contain all seven ids looked up in the ViewHolder.
     */
    int layoutResourceId;

    public AdapterOfflineReport(Context context, ArrayList<OfflineReportGeSe> data, int layoutResourceId) {
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false, as RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineReportGeSe item = data.get(position);
        holder.trnno.setText(item.getTrnNo());
        holder.trndate.setText(item.getTrnDate());
        holder.service.setText(item.getServiceName());
        holder.custNo.setText(item.getCustomerNo());
        holder.custName.setText(item.getCustomerName());
        holder.amount.setText(item.getAmount());
        // Status is shown through getStatusText.
        holder.status.setText(item.getStatusText());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView trnno, trndate, service, custNo, custName, amount, status;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The service, customer number and customer name fields read the ids service_name,
            // cust_no and cust_name.
            trnno = itemView.findViewById(R.id.trnno);
            trndate = itemView.findViewById(R.id.trndate);
            service = itemView.findViewById(R.id.service_name);
            custNo = itemView.findViewById(R.id.cust_no);
            custName = itemView.findViewById(R.id.cust_name);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
        }
    }
}
