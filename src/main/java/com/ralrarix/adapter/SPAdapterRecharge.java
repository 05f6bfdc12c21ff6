/*
 * The data list goes to ArrayAdapter, which supplies getItem and getCount. The closed spinner and
 * its drop-down both draw through getCustomView, so they look the same. The base directory for
 * downloaded logos is chosen once, in the constructor, and each row then tries its logo sources in
 * a fixed order.
 */
package com.ralrarix.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.ralrarix.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Operator spinner of the recharge screens (spinner_item_row): logo and name. The logo is named by
 * prefix plus operator id ("d" + "31" gives "d31"): a bundled drawable first, else a downloaded
 * file <DCIM or data dir>/<appName>/d31.jpg, else the not-available image.
 */
public class SPAdapterRecharge extends ArrayAdapter<OperatorListGeSe> {
    int layoutResourceId;
    String prefix;
    File extBaseDir;

    public SPAdapterRecharge(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String prefix) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.prefix = prefix;
        // Storage is checked only here; if its state changes later, this adapter keeps the
        // directory it chose.
        if (new BasePage().checkExternalStorage()) {
            extBaseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            extBaseDir = Environment.getDataDirectory();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A row is inflated only when no recycled one is passed in.
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        OperatorListGeSe item = getItem(position);
        ((TextView) row.findViewById(R.id.item_text)).setText(item.getServiceName());
        ImageView logo = row.findViewById(R.id.spinnerimageIcon);
        String imageName = prefix + item.getOprID();
        // getIdentifier returns 0 when no drawable of that name exists, and that 0 is what the
        // first test below checks.
        int identifier = getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
        // The file path is built for every row, even when a bundled drawable makes it unneeded.
        File imageFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + imageName + ".jpg");
        // A bundled drawable wins even when a downloaded file of the same name exists.
        if (identifier != 0) {
            logo.setImageResource(identifier);
        } else if (imageFile.exists()) {
            // Picasso decodes the file off the main thread and shows the not-available image while
            // loading and again if decoding fails.
            Picasso.get().load(imageFile).placeholder(com.norvalia.R.drawable.imagenotavailable)
                    .error(com.norvalia.R.drawable.imagenotavailable).into(logo);
        } else {
            logo.setImageResource(com.norvalia.R.drawable.imagenotavailable);
        }
        return row;
    }
}
