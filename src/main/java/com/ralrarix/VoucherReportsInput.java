/*
 * Loads the logged-in member's vouchers from the server and shows them in a ListView, with a
 * button on each row that cancels that voucher. onCreate sets up the binding and the toolbar
 * title, then calls getreport, which sends GetVoucherList and builds a SimpleAdapter from the
 * reply. Each row's button passes that row's VOUCHERNO to cancelVoucher, and a successful cancel
 * calls getreport again, so the list is rebuilt from a fresh reply rather than edited in place.
 * Both replies are judged by ResponseString's status code and message, not by the callback
 * argument.
 */
package com.ralrarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;
import com.ralrarix.databinding.VoucherreportsBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The vouchers the logged-in member entered (GetVoucherList, all dates), one voucher_custom_row
 * each; a row's cancel button cancels that voucher (DoCancelVoucher) and reloads the list.
 */
public class VoucherReportsInput extends BaseActivity {
    VoucherreportsBinding binding;
    /**
     * Serves twice: as the JSON field names copied into each row map, and as SimpleAdapter's
     * from-keys. SimpleAdapter pairs from-keys with the view-id array by index, so keys[4] AMOUNT
     * goes to R.id.amount; a new column must go into both arrays at the same place.
     */
    final String[] keys = {"VOUCHERNO", "VDATE", "FIRMNAME", "MEMBERCODE", "AMOUNT", "REFNO", "REMARKS", "STATUS"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoucherreportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.txt_vouchersummary));
        getreport();
    }

    private void getreport() {
        // The connection check runs before showProgressDialog, so when offline only the toast
        // appears and no dialog is left open.
        if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "GetVoucherList", sRequestClass.mrreq("GVL", "FROMDATE", "", "TODATE", ""), "VoucherList", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                // A new list is made for each reply, and it is final because the cancel listeners
                // read from it. On a non-zero status code it stays empty and the adapter is still
                // replaced, so the old rows disappear.
                final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                if (ResponseString.getStcode().equals("0")) {
                    for (JSONObject row : AsyncTaskCommon.rows(mrresp)) {
                        HashMap<String, String> map = new HashMap<>();
                        // optString gives an empty string for a field the row lacks, so every map
                        // holds all eight keys.
                        for (String key : keys) map.put(key, row.optString(key));
                        rows.add(map);
                    }
                } else {
                    BasePage.toastValidationMessage(VoucherReportsInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
                binding.listVoucher.setAdapter(new SimpleAdapter(VoucherReportsInput.this, rows, R.layout.voucher_custom_row, keys,
                        new int[]{R.id.voucherNo, R.id.vdate, R.id.firmname, R.id.membercode, R.id.amount, R.id.refno, R.id.remarks, R.id.status}) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // super.getView fills the text views and may return a recycled row, so the
                        // listener is set again on every call to point at the current position.
                        View view = super.getView(position, convertView, parent);
                        view.findViewById(R.id.cancel_voucher).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelVoucher(rows.get(position).get("VOUCHERNO"));
                            }
                        });
                        return view;
                    }
                });
            }
        });
    }

    private void cancelVoucher(String voucherNo) {
        if (!isInternetConnected(this)) {
            BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        // The result string passed to run is not read; success means ResponseString.getStcode()
        // equals "0". Unlike getreport, no progress dialog is opened here.
        new AsyncTaskCommon(this, new callback() {
            @Override
            public void run(String result) {
                if (ResponseString.getStcode().equals("0")) {
                    BasePage.toastValidationMessage(VoucherReportsInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                    // Only a successful cancel reloads the list; on failure the shown rows stay as
                    // they were.
                    getreport();
                } else {
                    BasePage.toastValidationMessage(VoucherReportsInput.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        }, voucherNo).onPreExecute("DoCancelVoucher");
    }

    @Override
    public void onBackPressed() {
        // activity_name=Homepage: started from the home tile, which finished HomePage.
        if ("Homepage".equals(getIntent().getStringExtra("activity_name"))) {
            startActivity(new Intent(this, HomePage.class));
            overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any dialog that getreport opened if the activity leaves the foreground before the
        // reply arrives.
        closeProgressDialog();
    }
}
