/*
 * The operator arrives through intent extras and is then kept in step with the spinner: every
 * selection overwrites the operator id, service id, name and SMS code. ServideID, mOpcode and msg
 * are inherited fields that the recharge calls read. Submit validates, disables the button and
 * shows a confirmation. On confirm, Constants.membertype, Constants.rtlevel and the PG flag choose
 * between paymentOption and RechargesWebServiceCall. The button is re-enabled on cancel, in
 * selectCall and in onClearControl, which also clears the form and returns to OperatorGrid.
 */
package com.ralrarix.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.clearControl;
import com.ralrarix.BaseActivity;
import com.ralrarix.R;
import com.ralrarix.adapter.SPAdapterRecharge;
import com.ralrarix.databinding.PostpaidBinding;

import java.util.ArrayList;

/**
 * Postpaid bill payment: like PrepaidActivity for a bill. The operator comes from the grid (extras
 * "oprid", "serid", "serName", "oprCode", "planLink", "position") and can be changed in the spinner.
 */
public class Postpaid extends BaseActivity implements clearControl {

    /**
     * Passed to OperatorList when the operator list is loaded.
     */
    String TAG = "575";
    PostpaidBinding binding;
    ArrayList<OperatorListGeSe> PostpaidList;
    SPAdapterRecharge spinnerAdapter;
    String Operatorid, OperrName, oprPlanLink;
    AlertDialog.Builder builder;
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PostpaidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.lbl_postpaid));

        Intent i = getIntent();
        // Defaults to 0 when the extra is missing.
        int position = i.getIntExtra("position", 0);
        Operatorid = i.getStringExtra("oprid");
        ServideID = i.getStringExtra("serid");
        OperrName = i.getStringExtra("serName");
        mOpcode = i.getStringExtra("oprCode");
        oprPlanLink = i.getStringExtra("planLink");

        builder = new AlertDialog.Builder(this);
        btnSubmit = binding.button2;
        binding.oprName.setText(OperrName);
        setLogo(Operatorid);

        try {
            // Parses only when both values are present. If either fails to parse, the catch leaves
            // Constants as they were, which may be a partial update if only the second value
            // fails.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The PIN row is shown only when the server requires an SMS PIN.
        if (ResponseString.getRequiredSmsPin())
            binding.llsmspin.setVisibility(View.VISIBLE);
        else
            binding.llsmspin.setVisibility(View.GONE);

        // No postpaid offer or bill fetch exists on the server, so the offer button stays hidden.
        binding.btnRoffer.setVisibility(View.GONE);

        // The "po" prefix matches setLogo and the adapter, so both find the same drawables.
        PostpaidList = OperatorList(this, getResources().getString(com.norvalia.R.string.postpaidserviceid), "po", TAG);
        spinnerAdapter = new SPAdapterRecharge(this, R.layout.spinner_item_row, PostpaidList, "po");
        binding.oprList.setAdapter(spinnerAdapter);
        // Bounds guard: an out-of-range position leaves the spinner on its first item.
        if (position < PostpaidList.size())
            binding.oprList.setSelection(position);
        // The spinner also reports its initial selection, so this listener re-reads the operator
        // from the list item even when it matches the extras.
        binding.oprList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                OperatorListGeSe opr = spinnerAdapter.getItem(pos);
                Operatorid = opr.getOprID();
                ServideID = opr.getServiceId();
                OperrName = opr.getServiceName();
                mOpcode = opr.getSMSCode();
                binding.oprName.setText(OperrName);
                setLogo(Operatorid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number and amount are read untrimmed.
                final String custNo = binding.pCustomermobile.getText().toString();
                final String amt = binding.pAmount.getText().toString();

                if (custNo.length() == 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(R.string.plsentercustmobileno), com.norvalia.R.drawable.error);
                    binding.pCustomermobile.requestFocus();
                    return;
                } else if (custNo.length() != 10) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.norvalia.R.string.plsenterdigitmobno), com.norvalia.R.drawable.error);
                    binding.pCustomermobile.requestFocus();
                    return;
                } else if (amt.length() == 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.norvalia.R.string.plsenteramnt), com.norvalia.R.drawable.error);
                    binding.pAmount.requestFocus();
                    return;
                } else if (Integer.parseInt(amt) <= 0) {
                    toastValidationMessage(Postpaid.this, getResources().getString(com.norvalia.R.string.plsentercrectamnt), com.norvalia.R.drawable.error);
                    binding.pAmount.requestFocus();
                    return;
                } else if (ResponseString.getRequiredSmsPin()) {
                    if (!checkSMSPin(Postpaid.this, binding.pPin.getText().toString())) {
                        toastValidationMessage(Postpaid.this, BasePage.ErrorSMSPin, com.norvalia.R.drawable.error);
                        binding.pPin.requestFocus();
                        return;
                    }
                }

                // Disabled while a confirmation is pending, so a second tap cannot open another
                // one.
                btnSubmit.setClickable(false);
                // For example "Operator : <name>\nMobile No : <number>\nAmount : 150".
                msg = "Operator : " + OperrName + "\n" + "Mobile No : " + custNo + "\n" + "Amount : " + amt;

                builder.setTitle(R.string.app_name);
                builder.setIcon(com.norvalia.R.drawable.confirmation);
                builder.setMessage(msg);
                // The builder is reused, so each submit replaces the previous button listeners.
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setClickable(false);
                        dialog.dismiss();
                        // Example: membertype 5, rtlevel 3 and PG "1" lead to paymentOption; if
                        // membertype is not above rtlevel, or the PG flag is anything other than
                        // "1", the recharge is sent directly. "150" is passed as 150.0.
                        if (Constants.membertype > Constants.rtlevel && ResponseString.getPGAvailable().equals("1"))
                            paymentOption(Postpaid.this, custNo, Double.parseDouble(amt), "0", "PostpaidRecharge", mOpcode);
                        else
                            RechargesWebServiceCall(Postpaid.this, custNo, Double.parseDouble(amt), "0", "PostpaidRecharge", mOpcode);
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        btnSubmit.setClickable(true);
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so the user must press a button; dismissing any other way would
                // leave submit disabled.
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    /** Bundled drawable "po" + operator id, else the not-available image. */
    void setLogo(String oprId) {
        // getIdentifier gives 0 when no drawable "po" plus the id exists.
        int resID = getResources().getIdentifier("po" + oprId, "drawable", getPackageName());
        binding.oprImage.setImageResource(resID != 0 ? resID : com.norvalia.R.drawable.imagenotavailable);
    }

    @Override
    public void onBackPressed() {
        Intent aj = new Intent(Postpaid.this, OperatorGrid.class);
        aj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The grid receives the postpaid label under "TAG".
        aj.putExtra("TAG", getResources().getString(com.norvalia.R.string.lbl_postpaid));
        startActivity(aj);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }

    @Override
    public void selectCall(int position) {
        // Re-enables submit whenever this callback arrives.
        btnSubmit.setClickable(true);
    }

    @Override
    public void onClearControl() {
        btnSubmit.setClickable(true);
        // The home UI is updated before the form is cleared and the screen is left.
        updateHomeUI(this);
        binding.pCustomermobile.setText("");
        binding.pAmount.setText("");
        binding.pPin.setText("");
        // After the form is reset, the user returns to the operator grid.
        onBackPressed();
    }
}
