/*
 * Shows child members in a RecyclerView and opens a top-up screen for the member whose button is
 * pressed. Rows are inflated from the layout id given to the constructor and bound through
 * MemberlistCustomRowBinding, and onBindViewHolder copies the member's fields into them. The click
 * handler puts the member's code and firm, with the caller's from tag, into an Intent for
 * TopupTransfer and finishes the current activity.
 */
package com.ralrarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.ralrarix.TopupTransfer;
import com.ralrarix.databinding.MemberlistCustomRowBinding;

import java.util.ArrayList;

/**
 * Child member rows (memberlist_custom_row): firm, name, code, mobile, balance, discount and,
 * for members with the DMR wallet, the DMR balance. The row's top-up button opens TopupTransfer
 * with TAG (the caller, "memberlist"), "mcode" and "firm" of that member.
 */
public class AdapterMemberList extends RecyclerView.Adapter<AdapterMemberList.ViewHolder> {
    Context context;
    ArrayList<MemebrListGeSe> data;
    int layoutResourceId;
    /**
     * Sent unchanged as the TAG extra, so TopupTransfer can tell which screen started it.
     */
    String from;

    public AdapterMemberList(Context context, ArrayList<MemebrListGeSe> data, int layoutResourceId, String from) {
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
        this.from = from;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        // bind works on the view inflated from layoutResourceId, so that layout must hold every
        // view MemberlistCustomRowBinding expects.
        return new ViewHolder(MemberlistCustomRowBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MemebrListGeSe item = data.get(position);
        holder.binding.firmname.setText(item.getFirmName());
        holder.binding.membername.setText(item.getMemebrName());
        holder.binding.membercode.setText(item.getMemberCode());
        holder.binding.mobNo.setText(item.getMobileNo());
        holder.binding.balance.setText(item.getBalance());
        holder.binding.discount.setText(item.getCommision());
        holder.binding.dmrBal.setText(item.getDMRBal());
        // The DMR balance text is always set, but its row shows only when ResponseString.getDMR()
        // returns 2; any other value hides it.
        holder.binding.dmrRow.setVisibility(ResponseString.getDMR() == 2 ? View.VISIBLE : View.GONE);
        holder.binding.topuptrans.setOnClickListener(v -> {
            // The member is taken from the holder's position at click time, not the position
            // captured when the row was bound, so a row that has moved opens the right member.
            MemebrListGeSe member = data.get(holder.getAdapterPosition());
            Intent intent = new Intent(context, TopupTransfer.class);
            intent.putExtra("TAG", from);
            intent.putExtra("mcode", member.getMemberCode());
            intent.putExtra("firm", member.getFirmName());
            // context must be an Activity, since the next lines cast it to override the transition
            // and finish the member list.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
            ((Activity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MemberlistCustomRowBinding binding;

        ViewHolder(MemberlistCustomRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
