/*
 * Reuses the bottom_sheet layout as the whole screen and fills its home_recycler_view. The tiles
 * appear in the order they are added, four to a row, so the nine tiles fill two rows and leave one
 * tile on a third. Back always starts a fresh HomePage and closes this screen, and pausing closes
 * any progress dialog a tile may have opened.
 */
package com.ralrarix.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.InterfaceLib.dialogdiss;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.beans.listview_data;

import java.util.ArrayList;

/**
 * The settings tiles of the home page's bottom sheet as a screen of their own, handled by the same
 * AdapterHomeIcon. There is no sheet to close here, so dismiss_dialog does nothing.
 */
public class settingList extends BaseActivity implements dialogdiss {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet layout provides the recycler looked up below.
        setContentView(R.layout.bottom_sheet);
        Updatetollfrg(getResources().getString(com.norvalia.R.string.setting));

        // List order is grid order: index 0 is the top-left tile.
        ArrayList<listview_data> settingsarray = new ArrayList<>();
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_user, getResources().getString(com.norvalia.R.string.mydetails)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_change_pwd, getResources().getString(R.string.txt_changepwd)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_phone, getResources().getString(R.string.changemobileno)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_pin, getResources().getString(R.string.txt_changesmspin)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_refresh, getResources().getString(R.string.refresh)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_agenda, getResources().getString(com.norvalia.R.string.contactus)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_notifications, getResources().getString(com.norvalia.R.string.notification_txt)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_balance, getResources().getString(com.norvalia.R.string.balance)));
        settingsarray.add(new listview_data(com.norvalia.R.drawable.ic_logout, getResources().getString(com.norvalia.R.string.btn_logout)));

        RecyclerView rv = (RecyclerView) findViewById(R.id.home_recycler_view);
        // Four columns, so nine tiles lay out as rows of 4, 4 and 1.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setItemAnimator(new DefaultItemAnimator());
        // This activity is passed as the adapter's context.
        rv.setAdapter(new AdapterHomeIcon(this, settingsarray));
    }

    @Override
    public void dismiss_dialog() {
    }

    @Override
    public void onBackPressed() {
        // The home tile finished HomePage before opening this list.
        startActivity(new Intent(this, HomePage.class));
        // The transition is set right after startActivity so that it applies to this switch.
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        // Finishing keeps this list out of the back stack, so back from the new HomePage does not
        // return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dialog opened by a tile action is closed so that it does not outlive the paused
        // screen.
        closeProgressDialog();
    }
}
