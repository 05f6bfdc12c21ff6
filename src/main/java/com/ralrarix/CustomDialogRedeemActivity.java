/*
 * onCreateView inflates the layout, shows the current commission from the shared ResponseString
 * state, and wires the button to redeem. redeem rejects an empty amount or a missing connection,
 * then sends the amount as the AMOUNT entry of an RDM request. On status "0" the reply copies the
 * new balance and discount into ResponseString, asks BasePage to refresh the home screen, and
 * dismisses the dialog. On any other status the dialog stays open with an error toast.
 */
package com.ralrarix;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

/**
 * Dialog over the home page that moves an amount of the commission (discount) balance to the main
 * balance (DoRedeem), then refreshes the home balance.
 */
public class CustomDialogRedeemActivity extends DialogFragment {
    TextView txtDiscount;
    EditText etAmount;
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customdialoglayout, null, false);
        txtDiscount = view.findViewById(R.id.txt_discount);
        etAmount = view.findViewById(R.id.et_amount);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        getDialog().setTitle(getResources().getString(com.norvalia.R.string.redeem));
        // Shows the commission value stored in ResponseString, without a new request.
        txtDiscount.setText(ResponseString.getCommision());

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeem(etAmount.getText().toString().trim());
            }
        });
        return view;
    }

    private void redeem(String amount) {
        // Only emptiness is checked here. The amount is sent as typed, with no numeric parsing, so
        // any limits are left to the server.
        if (amount.isEmpty()) {
            BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
            return;
        }
        if (!BasePage.isInternetConnected(getActivity())) {
            BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        BasePage.showProgressDialog(getActivity());
        AsyncTaskCommon.send(getActivity(), "DoRedeem", sRequestClass.mrreq("RDM", "AMOUNT", amount), "Redeem", new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                BasePage.closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    // Each value falls back to the current one when its key is absent, so a reply
                    // without BALANCE or DISCOUNT leaves that figure unchanged.
                    ResponseString.setBal(mrresp.optString("BALANCE", ResponseString.getBal()));
                    ResponseString.setCommision(mrresp.optString("DISCOUNT", ResponseString.getCommision()));
                    BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                    // Called after both setters so the home screen shows the updated figures. The
                    // dialog is dismissed only on success.
                    BasePage.updateHomeUI(getActivity());
                    dismiss();
                } else {
                    BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }
}
