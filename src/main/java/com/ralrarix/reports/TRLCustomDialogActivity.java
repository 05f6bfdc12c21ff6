/*
 * Shows a dialog with a top-up's amount and order ID and a remarks field, and sends the user's
 * accept or reject decision as a "TopupRequestAction" request. Accept sends status "1" and reject
 * sends "9", each with the order ID, amount, wallet type and remarks. On a "0" status code it
 * shows the reply, dismisses itself and calls back the host activity through DialogClickListener.
 * On any other code it dismisses and shows the server's message.
 */
package com.ralrarix.reports;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.callback;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;

public class TRLCustomDialogActivity extends DialogFragment {
    Context context;
    TextInputLayout inputlayoutId;
    EditText editRemarks;
    TextView txtoid, tamnt;
    Button btnAccept;
    Button btnReject;
    /**
     * Reloaded from the arguments in onCreateView, so their values survive the dialog being
     * recreated.
     */
    String trl_amount, orid, remarks, wallet;
    BaseActivity ba;
    /**
     * The system recreates the dialog (rotation, a restored process) through this constructor; the
     * amount, order ID and wallet type then come from the arguments.
     */
    public TRLCustomDialogActivity() {
    }

    /**
     * The amount, order ID and wallet type are kept in fields and sent with either action. They
     * are kept in the arguments too, so a recreated dialog still has them.
     */
    public TRLCustomDialogActivity(Context context, String amount, String oid, String wallet_type)
    {
        this.context=context;
        trl_amount=amount;
        orid = oid;
        wallet = wallet_type;
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("oid", oid);
        args.putString("wallet", wallet_type);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated dialog has only its arguments and its new activity.
        context = getActivity();
        // getArguments() must not be null, so the dialog needs the arguments set by the
        // four-argument constructor.
        trl_amount = getArguments().getString("amount");
        orid = getArguments().getString("oid");
        wallet = getArguments().getString("wallet");
        // Inflated with a null root, so the layout is not attached here; the fragment attaches the
        // returned view.
        View view = inflater.inflate(R.layout.trl_customdialoglayout, null, false);
        editRemarks = view.findViewById(R.id.remarks);
        inputlayoutId = view.findViewById(R.id.inputlayoutId);
        txtoid = view.findViewById(R.id.dialog_oid);
        tamnt = view.findViewById(R.id.topup_amnt);
        btnAccept = view.findViewById(R.id.btnAccept);
        btnReject = view.findViewById(R.id.btnReject);
        ba = new BaseActivity();

        inputlayoutId.setHint("Remarks");
        getDialog().setTitle("Topup");

        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views and argument values are already bound.
        tamnt.setText(trl_amount);
        txtoid.setText(orid);
        btnReject.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                remarks = editRemarks.getText().toString();
                // Remarks are read at tap time and may be empty; the two buttons differ only in
                // the status value sent.
                callWebService(trl_amount, orid, remarks, "9");
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                remarks = editRemarks.getText().toString();
                callWebService(trl_amount, orid, remarks, "1");
            }
        });
    }

    public void callWebService(String amount, String oid, String remark, String status)
    {
        try
        {
            if (BaseActivity.isInternetConnected(getActivity())) {
                // The request takes the order ID, amount, status, wallet and remark in that order,
                // followed by three empty strings.
                new AsyncTaskCommon(getActivity(), new callback() {
                    public void run(String returnArray) {
                        if (ResponseString.getStcode().equals("0")) {
                            Toast.makeText(context, ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                            ba.BalanceFetch();
                            getDialog().dismiss();
                            ((DialogClickListener) getActivity()).onFinishEditDialog();
                        } else {
                            // On failure the dialog closes before the message is shown, so the
                            // user must open it again to retry.
                            getDialog().dismiss();
                            BasePage.toastValidationMessage(getActivity(), ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }, oid, amount, status, wallet, remark, "", "", "").onPreExecute("TopupRequestAction");
            } else {
                // With no connection the dialog stays open, so the same button can be tapped
                // again.
                BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        }
        catch (Exception e)
        {
            // An exception while starting the request is only logged, and the dialog stays open.
            e.printStackTrace();
        }
    }
}
