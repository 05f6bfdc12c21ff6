/*
 * Binds TopupReceiveListGeSe entries for top-ups given to members to RecyclerView rows inflated
 * from the layout id passed in. Each ViewHolder finds its seven text views once, and
 * onBindViewHolder fills them from the entry at that position.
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
 * Top-ups given to members (card_item_topuplist): firm, member code, order date and amount,
 * payment mode, top-up date and amount.
 */
public class AdapterTopupList extends RecyclerView.Adapter<AdapterTopupList.ViewHolder> {
    Context context;
    ArrayList<TopupReceiveListGeSe> data;
    /**
     * The layout passed must contain the seven ids the ViewHolder looks up.
     */
    int layoutResourceId;

    public AdapterTopupList(Context context, ArrayList<TopupReceiveListGeSe> data, int layoutResourceId) {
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
        // Firm and member code come first; AdapterTopupReceiveList binds the same item type but
        // shows who gave the top-up and its status instead.
        holder.firm.setText(item.getFirmName());
        holder.mcode.setText(item.getMemberCode());
        holder.odate.setText(item.getOrderDate());
        holder.oamount.setText(item.getOrderAmt());
        holder.pmode.setText(item.getPaymentMode());
        holder.tdate.setText(item.getTopupDate());
        holder.tamount.setText(item.getTopupAmt());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView firm, mcode, odate, oamount, pmode, tdate, tamount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            firm = itemView.findViewById(R.id.firm);
            mcode = itemView.findViewById(R.id.mcode);
            // Order date and amount read the ids o_date and o_amount.
            odate = itemView.findViewById(R.id.o_date);
            oamount = itemView.findViewById(R.id.o_amount);
            pmode = itemView.findViewById(R.id.pmode);
            tdate = itemView.findViewById(R.id.tdate);
            tamount = itemView.findViewById(R.id.tamount);
        }
    }
}
