/*
 * Binds TrnReportStatusGeSe entries to RecyclerView rows inflated from the layout id passed in.
 * Each ViewHolder looks up eight text views once, and onBindViewHolder fills them from the entry
 * at that position.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Transaction rows: number, date, service, customer mobile, amount, status, operator id and
 * status message. The row layout must hold the trnreport_custom_row text views.
 */
public class AdapterTrnReport extends RecyclerView.Adapter<AdapterTrnReport.ViewHolder> {
    Context context;
    ArrayList<TrnReportStatusGeSe> data;
    /**
     * The layout passed must hold all eight ids from the com.norvalia resources, or the lookups in
     * ViewHolder find nothing.
     */
    int layoutResourceId;

    public AdapterTrnReport(Context context, ArrayList<TrnReportStatusGeSe> data, int layoutResourceId) {
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrnReportStatusGeSe item = data.get(position);
        holder.trnno.setText(item.getTrnNo());
        holder.trndate.setText(item.getTrnDate());
        // The service name goes into the view held as opername.
        holder.opername.setText(item.getServiceName());
        holder.mobno.setText(item.getCustomerMobile());
        holder.amount.setText(item.getAmount());
        // Status is shown through getStatusText; the status message gets its own view.
        holder.status.setText(item.getStatusText());
        holder.oprid.setText(item.getOprId());
        holder.statusmsg.setText(item.getStatusMsg());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView trnno, trndate, opername, mobno, amount, status, oprid, statusmsg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            trnno = itemView.findViewById(R.id.trnno);
            trndate = itemView.findViewById(R.id.trndate);
            // Several field names differ from their ids: opername reads Opername, mobno reads
            // mobNo, amount reads trnamount and status reads trnstatus.
            opername = itemView.findViewById(R.id.Opername);
            mobno = itemView.findViewById(R.id.mobNo);
            amount = itemView.findViewById(R.id.trnamount);
            status = itemView.findViewById(R.id.trnstatus);
            oprid = itemView.findViewById(R.id.oprid);
            statusmsg = itemView.findViewById(R.id.statusmsg);
        }
    }
}
