/*
 * Fills the grid cells of a RecyclerView from a list of operator or service entries, each showing
 * a title and an icon, and turns a tap on a cell into a move to the next screen. The tag string
 * given at construction drives three things: the title suffix, the icon's lookup key and file
 * path, and which activity opens with which extras. Icons come from a packaged drawable named by
 * the key, else from a JPEG under an app-named folder, else a placeholder is shown while BasePage
 * is asked to download the icon. Every tap starts an activity, applies a slide transition and
 * finishes the host, so the Context passed in must be an Activity.
 */
package com.ralrarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.R;
import com.ralrarix.PrepaidActivity;
import com.ralrarix.recharge.DTH;
import com.ralrarix.recharge.Postpaid;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * One adapter instance serves one list and one tag. Its per-item working values (tempfile,
 * edited_oprid, ServiceID) are fields rather than locals, so they only ever hold the values of the
 * most recent bind or tap.
 */
public class OprGridViewAdapter extends RecyclerView.Adapter<OprGridViewAdapter.MyViewHolder>{
    /**
     * Layout inflated for every cell. It must contain views with the ids item_text and item_image,
     * because the holder looks them up by those ids.
     */
    int layoutResourceId;
    Context context;
    ArrayList<OperatorListGeSe> data;
    /**
     * Overwritten on every bind with the icon path of the item being bound, and read again within
     * that same bind.
     */
    File tempfile;
    /**
     * Root folder for icon files. It is fixed once in the constructor, so a later change in
     * storage state does not move the lookup.
     */
    private File extBaseDir;
    /**
     * Compared case-insensitively against fixed strings in both bind and click. A null tag would
     * throw a NullPointerException on the first bind.
     */
    private String TAG;
    private String Operatortype;
    /**
     * Drawable lookup key for the item being bound: tag plus operator id for pr, po and d,
     * otherwise "0". It is also passed to the download request.
     */
    String edited_oprid;
    int imageid;
    String ServiceID;
    private BasePage baseP;

    /**
     * The list is stored by reference, not copied. Bind and getItemCount read the caller's list
     * directly, so any changes the caller makes to it reach the grid through that shared
     * reference.
     */
    public OprGridViewAdapter(Context context, int layresourceid,
                              ArrayList<OperatorListGeSe> imagesitems, String tg, String Otype) {
        this.layoutResourceId = layresourceid;
        this.context = context;
        this.data = imagesitems;
        this.TAG=tg;
        this.Operatortype = Otype;
        this.baseP = new BasePage();
        // When checkExternalStorage returns true, icon files are looked for under the public DCIM
        // directory. Otherwise they are looked for under the device data directory.
        if (baseP.checkExternalStorage()) {
            this.extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            this.extBaseDir = Environment.getDataDirectory();
        }

    }

    @Override
    public OprGridViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent so its layout params resolve, but with
        // attachToRoot false. RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResourceId, parent, false);
        return new OprGridViewAdapter.MyViewHolder(view);
    }

    /**
     * Caches the title and icon views once per created cell. Rebinding a recycled cell then skips
     * the view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem;
        TextView txtTitle;
        MyViewHolder(View itemView) {
            super(itemView);
            // These ids come from com.ralrarix.R, while the placeholder and animations come from
            // com.norvalia.R. The layout must define both ids here, or the fields stay null and
            // the first bind throws.
            txtTitle = (TextView) itemView.findViewById(com.ralrarix.R.id.item_text);
            imageItem = (ImageView) itemView.findViewById(com.ralrarix.R.id.item_image);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // RecyclerView passes a position within 0..size-1 of the list as it stood at the last
        // change notification.
        OperatorListGeSe opr_ser = data.get(position);


        // The "roffer" tag only adds a suffix to the title. For example, a service name "Jio" with
        // tag "ROFFER" shows "Jio R-Offer". For navigation that tag is unlisted, so a tap on it
        // falls to the final else branch.
        if (TAG.equalsIgnoreCase("roffer")){
            holder.txtTitle.setText(opr_ser.getServiceName() + " R-Offer");
        }else {
            holder.txtTitle.setText(opr_ser.getServiceName());
        }

        // Example for tag "pr", operator id "12" and app name "App": the file is
        // <base>/App/pr12.jpg and the drawable key is "pr12". For tag "ele" with service id "45",
        // the file is <base>/App/45.jpg and the key is "0".
        if (TAG.equalsIgnoreCase("pr") ||
                TAG.equalsIgnoreCase("po") ||
                TAG.equalsIgnoreCase("d")){
            tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + TAG + opr_ser.getOprID() + ".jpg");
            edited_oprid=TAG + opr_ser.getOprID();
        }else {
            tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + opr_ser.getServiceId() + ".jpg");
            edited_oprid="0";
        }

        // Prefer a bundled drawable, then a previously downloaded file, else request a download
        int identifier = context.getResources().getIdentifier(edited_oprid, "drawable", context.getPackageName());

        // getIdentifier returns 0 when no drawable of that name exists in the package. Only a
        // non-zero result uses the bundled image.
        if (identifier != 0) {
            // The image is scaled to fit inside 80x80 while keeping its aspect ratio.
            // imagenotavailable shows while it loads and stays if loading fails.
            Picasso.get()
                    .load(identifier)
                    .resize(80, 80)
                    .centerInside()
                    .placeholder(R.drawable.imagenotavailable)
                    .error(R.drawable.imagenotavailable)
                    .into(holder.imageItem);
        } else {
            // This existence check runs on the main thread on every bind of a cell whose key has
            // no bundled drawable.
            if (tempfile.exists()) {
                Picasso.get()
                        .load(tempfile)
                        .resize(80, 80)
                        .centerInside()
                        .placeholder(R.drawable.imagenotavailable)
                        .error(R.drawable.imagenotavailable)
                        .into(holder.imageItem);
            }else {
                // The try covers both the placeholder load and the download request. Any exception
                // is only printed, and the cell keeps whatever it showed.
                try {
                    // The placeholder is loaded explicitly, so a recycled cell does not keep the
                    // icon of the item it showed before. Picasso replaces any earlier request
                    // aimed at the same ImageView.
                    Picasso.get()
                            .load(R.drawable.imagenotavailable)
                            .resize(80, 80)
                            .centerInside()
                            .placeholder(R.drawable.imagenotavailable)
                            .error(R.drawable.imagenotavailable)
                            .into(holder.imageItem);

                    // The request gets the service id, the lookup key and the fixed value "960".
                    // Nothing in this adapter rebinds the cell afterwards, so the shown icon does
                    // not change here when the request ends.
                    baseP.requestForImageDownload(context, opr_ser.getServiceId(), edited_oprid, "960");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // A new listener is set on every bind and replaces the one left from the cell's previous
        // item. It captures the holder rather than the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item fields are read at the holder's current adapter position, not the bound
                // position, so a tap follows moves made after binding. A cell with no position (the
                // list was just replaced) does nothing.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // All five item fields are read at one adapter position just before branching, so
                // every extra in the launched intent describes the same item.
                String Operatorid = data.get(holder.getAdapterPosition()).getOprID();
                ServiceID = data.get(holder.getAdapterPosition()).getServiceId();
                String SMSCode = data.get(holder.getAdapterPosition()).getSMSCode();
                String serName = data.get(holder.getAdapterPosition()).getServiceName();
                String planLink = data.get(holder.getAdapterPosition()).getPlansLink();

                // Tags are tested in this fixed order with case-insensitive equality. The first
                // match wins, and any tag not listed, including "d" and "roffer", reaches the
                // final else and opens DTH. For example, "PO" opens Postpaid, while "water" (not
                // "wat") opens DTH.
                if (TAG.equalsIgnoreCase("pr")) {
                    // The recharge screens (PrepaidActivity, Postpaid, DTH) get the keys oprid,
                    // serid, oprCode, serName, planLink and position. The receiving screen must
                    // read these exact key names.
                    Intent myIntent = new Intent(context, PrepaidActivity.class);
                    myIntent.putExtra("oprid", Operatorid);
                    myIntent.putExtra("serid", ServiceID);
                    myIntent.putExtra("oprCode", SMSCode);
                    myIntent.putExtra("serName", serName);
                    myIntent.putExtra("planLink", planLink);
                    // Sent as the item's current adapter position, not the position it was bound
                    // at.
                    myIntent.putExtra("position", holder.getAdapterPosition());
                    // The transition call must come right after startActivity so it applies to
                    // this launch. finish then closes the grid screen. Both calls cast the context
                    // to Activity, which throws ClassCastException for any other Context.
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (TAG.equalsIgnoreCase("po")) {
                    // Same extras as the prepaid branch, with serName and oprCode added in the
                    // other order; key order has no effect on the intent.
                    Intent myIntent = new Intent(context, Postpaid.class);
                    myIntent.putExtra("oprid", Operatorid);
                    myIntent.putExtra("serid", ServiceID);
                    myIntent.putExtra("serName", serName);
                    myIntent.putExtra("oprCode", SMSCode);
                    myIntent.putExtra("planLink", planLink);
                    myIntent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("ele")) {
                    // Bill-type tags all open OSerDynamicDetail. They use the keys pre, serid,
                    // sernm, planlink, opcode and position, spelled differently from the recharge
                    // keys, and send no operator id.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // The heading in "pre" comes from the string resource electricity in
                    // com.ralrarix.R, so it follows the app's localisation.
                    intent.putExtra("pre", context.getResources().getString(com.ralrarix.R.string.electricity));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("gas")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Unlike the resource-backed headings, this label is a fixed literal and does
                    // not change with locale.
                    intent.putExtra("pre", "Gas Bill");
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("wat")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Literal heading, as for gas.
                    intent.putExtra("pre", "Water Bill");
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("payins")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Heading from lbl_payinstallment in com.ralrarix.R, read through
                    // context.getString, which returns the same text as getResources().getString.
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_payinstallment));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("emi")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Literal heading, not localised.
                    intent.putExtra("pre", "EMI Collection");
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("int")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // This label comes from com.norvalia.R, unlike the neighbouring branches, so
                    // lbl_internet must exist in that package's resources.
                    intent.putExtra("pre", context.getResources().getString(R.string.lbl_internet));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("ins")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Literal heading, not localised.
                    intent.putExtra("pre", "Insurance");
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("land")) {
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    // Literal heading, not localised.
                    intent.putExtra("pre", "Landline Bill");
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("os")) {
                    // Matches only the tag "os". Its heading comes from lbl_otherservice in
                    // com.norvalia.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(R.string.lbl_otherservice));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("fasttag")) {
                    // The tag must be spelled "fasttag" (any case) to reach this branch.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.fasttag));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("loanrepay")) {
                    // Heading from lbl_loanrepay in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_loanrepay));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("credit")) {
                    // Heading from lbl_creditcard in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_creditcard));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("cable")) {
                    // Heading from lbl_cabletv in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_cabletv));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("broadband")) {
                    // Heading from lbl_broadband in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_broadband));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("subscription")) {
                    // Heading from lbl_subscription in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_subscription));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("muncipal")) {
                    // Reached only by the tag spelled "muncipal" (any case). The heading comes
                    // from lbl_muncipaltax.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_muncipaltax));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("housing")) {
                    // Heading from lbl_housing in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_housing));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("eduction")) {
                    // Reached only by the tag spelled "eduction". A caller passing "education"
                    // gets the DTH screen instead.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_education));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (TAG.equalsIgnoreCase("hospital")) {
                    // Last listed bill tag. Its heading comes from lbl_hospital in com.ralrarix.R.
                    Intent intent = new Intent(context, OSerDynamicDetail.class);
                    intent.putExtra("pre", context.getString(com.ralrarix.R.string.lbl_hospital));
                    intent.putExtra("serid", ServiceID);
                    intent.putExtra("sernm", serName);
                    intent.putExtra("planlink", planLink);
                    intent.putExtra("opcode", SMSCode);
                    intent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                } else {
                    // Default branch for "d" and every unlisted tag. It sends the same
                    // recharge-style extras as the prepaid branch, to DTH.
                    Intent myIntent = new Intent(context, DTH.class);
                    myIntent.putExtra("oprid", Operatorid);
                    myIntent.putExtra("serid", ServiceID);
                    myIntent.putExtra("oprCode", SMSCode);
                    myIntent.putExtra("serName", serName);
                    myIntent.putExtra("planLink", planLink);
                    myIntent.putExtra("position", holder.getAdapterPosition());
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // The count is read from the shared list at each call.
        return data.size();
    }



}
