/*
 * Binds TopupReceiveListGeSe entries for the member's own top-ups to RecyclerView rows inflated
 * from the layout id passed in. Each ViewHolder finds its seven text views once, and
 * onBindViewHolder fills them from the entry at that position, including who gave the top-up and
 * its status.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.ralrarix.R;

import java.util.ArrayList;

/**
 * The member's own top-ups and requests (card_item_topupreceivelist): order date and amount,
 * payment mode, top-up date and amount, who gave it, and status.
 */
public class AdapterTopupReceiveList extends RecyclerView.Adapter<AdapterTopupReceiveList.ViewHolder> {
    Context context;
    ArrayList<TopupReceiveListGeSe> data;
    /**
     * The layout passed must contain the seven ids the ViewHolder looks up.
     */
    int layoutResourceId;

    public AdapterTopupReceiveList(Context context, ArrayList<TopupReceiveListGeSe> data, int layoutResourceId) {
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
        TopupReceiveListGeSe item = data.get(position);
        holder.odate.setText(item.getOrderDate());
        holder.oamount.setText(item.getOrderAmt());
        holder.pmode.setText(item.getPaymentMode());
        holder.tdate.setText(item.getTopupDate());
        holder.tamount.setText(item.getTopupAmt());
        // Who gave the top-up and its status take the place of the firm and member code shown by
        // AdapterTopupList.
        holder.tby.setText(item.getTopupBy());
        holder.tstatus.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView odate, oamount, pmode, tdate, tamount, tby, tstatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Order date and amount read the ids o_date and o_amount, the same ids
            // AdapterTopupList uses.
            odate = itemView.findViewById(R.id.o_date);
            oamount = itemView.findViewById(R.id.o_amount);
            pmode = itemView.findViewById(R.id.pmode);
            tdate = itemView.findViewById(R.id.tdate);
            tamount = itemView.findViewById(R.id.tamount);
            tby = itemView.findViewById(R.id.tby);
            tstatus = itemView.findViewById(R.id.tstatus);
        }
    }
}
