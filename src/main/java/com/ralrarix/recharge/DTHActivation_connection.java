/*
 * Choosing an operator runs getPlans, which empties plans and the spinners, asks the server for
 * that operator's plans and, on the reply, fills the three choice spinners with distinct values
 * before calling showOffers. Any change in those three spinners runs showOffers again, and it
 * rebuilds offers from plans. offers and the offer-pack spinner entries are built in the same
 * loop, so a spinner position indexes offers directly. submit validates the form in a fixed order,
 * then sends the selected offer's PLANID and the state id found at the same position in stateID.
 */
package com.ralrarix.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.ralrarix.BaseActivity;
import com.ralrarix.HomePage;
import com.ralrarix.R;
import com.ralrarix.adapter.SPAdapterRecharge;
import com.ralrarix.adapter.SpinnerAdapter;
import com.ralrarix.databinding.DthactivationConnectionBinding;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * New DTH connection: operator, then connection type, box type and language narrow the operator's
 * activation plans to the offer packs shown; number of connections and customer details; the server
 * books it and debits (amount - discount) per connection.
 */
public class DTHActivation_connection extends BaseActivity {

    /**
     * Passed with the operator list load and with every server request.
     */
    String TAG = "657";
    DthactivationConnectionBinding binding;
    ArrayList<OperatorListGeSe> DTHList;
    SPAdapterRecharge spinnerAdapter;
    /**
     * Replaced whole by each plans reply; it stays empty after a failure because getPlans clears
     * it first.
     */
    ArrayList<JSONObject> plans = new ArrayList<JSONObject>();
    /**
     * Same order as the offer-pack spinner entries.
     */
    ArrayList<JSONObject> offers = new ArrayList<JSONObject>();
    /**
     * Parallel to the stateOption entries, index for index.
     */
    String[] stateID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DthactivationConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(com.norvalia.R.string.dth_activation));

        // The "d" prefix here matches the adapter's, so logos resolve as "d" plus the operator id.
        DTHList = OperatorList(this, getResources().getString(com.norvalia.R.string.dthserviceid), "d", TAG);
        spinnerAdapter = new SPAdapterRecharge(this, R.layout.spinner_item_row, DTHList, "d");
        binding.oprList.setAdapter(spinnerAdapter);
        // A Spinner also reports its initial selection, so plans load for the first operator
        // without a tap.
        binding.oprList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getPlans(spinnerAdapter.getItem(position).getServiceId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One listener serves all three spinners. The adapters that fill sets also trigger
        // selection callbacks, so showOffers can run several times per reply, rebuilding from
        // scratch each time.
        AdapterView.OnItemSelectedListener filter = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showOffers();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.connectionType.setOnItemSelectedListener(filter);
        binding.boxType.setOnItemSelectedListener(filter);
        binding.languange.setOnItemSelectedListener(filter);
        binding.offerPack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Valid because showOffers adds to offers and to the spinner names in the same
                // loop.
                JSONObject o = offers.get(position);
                binding.offer.setText(o.optString("OFFER"));
                binding.oamount.setText(o.optString("AMOUNT"));
                binding.odisc.setText(o.optString("DISC"));
                binding.offerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Hidden until an offer is selected.
        binding.offerLayout.setVisibility(View.GONE);

        stateID = getResources().getStringArray(R.array.stateID);
        // Position 0 of this spinner is rejected by submit.
        binding.state.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc,
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.stateOption)))));

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** GetDTHActivationPlans of the chosen operator; fills the three choice spinners. */
    void getPlans(String serviceId) {
        // Clearing and refilling before the request removes the previous operator's choices while
        // loading and if the request fails.
        plans.clear();
        fill(binding.connectionType, "CONTYPE");
        fill(binding.boxType, "BOXTYPE");
        fill(binding.languange, "LANGUAGE");
        showOffers();
        // Without a connection the spinners stay empty.
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "GetDTHActivationPlans", sRequestClass.mrreq("GDAP", "SERID", serviceId), TAG, new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                if (ResponseString.getStcode().equals("0")) {
                    // One JSONObject per plan row of the reply.
                    plans = AsyncTaskCommon.rows(mrresp);
                } else {
                    toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
                // New adapters reset each spinner to its first distinct value.
                fill(binding.connectionType, "CONTYPE");
                fill(binding.boxType, "BOXTYPE");
                fill(binding.languange, "LANGUAGE");
                showOffers();
            }
        });
    }

    /** The distinct values of one plan key, in plan order. */
    void fill(Spinner spinner, String key) {
        ArrayList<String> values = new ArrayList<String>();
        // Example: CONTYPE values "A", "B", "A" give ["A", "B"]. A missing key gives "" from
        // optString, and that also becomes an entry.
        for (JSONObject p : plans) {
            if (!values.contains(p.optString(key)))
                values.add(p.optString(key));
        }
        // With no values the spinner has no selection, and selected returns "" for it.
        spinner.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, values));
    }

    /** Offer packs of the plans matching the chosen connection type, box type and language. */
    void showOffers() {
        offers = new ArrayList<JSONObject>();
        ArrayList<String> names = new ArrayList<String>();
        // A plan is kept only if all three keys equal the current choices. With choices A, X, L,
        // the plan {A, X, L} matches and {A, Y, L} does not.
        for (JSONObject p : plans) {
            if (p.optString("CONTYPE").equals(selected(binding.connectionType))
                    && p.optString("BOXTYPE").equals(selected(binding.boxType))
                    && p.optString("LANGUAGE").equals(selected(binding.languange))) {
                offers.add(p);
                names.add(p.optString("OFFER"));
            }
        }
        binding.offerPack.setAdapter(new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc, names));
        // When offers remain, the detail panel keeps showing the last offer until the offer-pack
        // listener updates it.
        if (offers.isEmpty())
            binding.offerLayout.setVisibility(View.GONE);
    }

    String selected(Spinner spinner) {
        // A null selection becomes "", so the string comparisons never call equals on null.
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    String connections() {
        // Returns -1 when no button is checked, which, like any id other than the four below,
        // gives "1".
        int id = binding.noofconnection.getCheckedRadioButtonId();
        if (id == R.id.two) return "2";
        if (id == R.id.three) return "3";
        if (id == R.id.four) return "4";
        if (id == R.id.five) return "5";
        return "1";
    }

    void submit() {
        String mobile = binding.mobile.getText().toString();
        String email = binding.email.getText().toString();
        String pincode = binding.pincode.getText().toString();

        // getSelectedItemPosition gives -1 when nothing is selected.
        if (binding.offerPack.getSelectedItemPosition() < 0 || offers.isEmpty()) {
            toastValidationMessage(this, getResources().getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
            return;
        } else if (binding.fname.getText().toString().trim().length() == 0) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterfname), com.norvalia.R.drawable.error);
            binding.fname.requestFocus();
            return;
        } else if (binding.lname.getText().toString().trim().length() == 0) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterlname), com.norvalia.R.drawable.error);
            binding.lname.requestFocus();
            return;
        } else if (mobile.length() != 10) {
            toastValidationMessage(this, getResources().getString(R.string.plsentercustmobileno), com.norvalia.R.drawable.error);
            binding.mobile.requestFocus();
            return;
        } else if (email.length() != 0 && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.plsenteremailformat), com.norvalia.R.drawable.error);
            binding.email.requestFocus();
            return;
        } else if (binding.address.getText().toString().trim().length() == 0) {
            toastValidationMessage(this, getResources().getString(R.string.plsenteradres), com.norvalia.R.drawable.error);
            binding.address.requestFocus();
            return;
        } else if (binding.city.getText().toString().trim().length() == 0) {
            toastValidationMessage(this, getResources().getString(R.string.plsentercitynm), com.norvalia.R.drawable.error);
            binding.city.requestFocus();
            return;
        } else if (pincode.length() != 6) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterpincode), com.norvalia.R.drawable.error);
            binding.pincode.requestFocus();
            return;
        } else if (binding.state.getSelectedItemPosition() <= 0) {
            toastValidationMessage(this, getResources().getString(R.string.plsselectstate), com.norvalia.R.drawable.error);
            return;
        }
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }

        // The operator and offer are read from the spinners at submit time, not at the time the
        // plans were loaded.
        String serviceId = spinnerAdapter.getItem(binding.oprList.getSelectedItemPosition()).getServiceId();
        String planId = offers.get(binding.offerPack.getSelectedItemPosition()).optString("PLANID");
        String request = sRequestClass.mrreq("DTHA", "SERID", serviceId, "PLANID", planId, "CONNECTIONS", connections(),
                "FNAME", binding.fname.getText().toString().trim(), "LNAME", binding.lname.getText().toString().trim(),
                "MOBILE", mobile, "EMAIL", email, "ADDRESS", binding.address.getText().toString().trim(),
                "CITY", binding.city.getText().toString().trim(), "PINCODE", pincode,
                "STATE", stateID[binding.state.getSelectedItemPosition()]);
        // Disabled until the reply arrives, so a second tap cannot send a duplicate request; the
        // reply re-enables it on success and on failure.
        binding.btnSubmit.setClickable(false);
        showProgressDialog(this);
        AsyncTaskCommon.send(this, "DoDTHActivation", request, TAG, new AsyncTaskCommon.Reply() {
            @Override
            public void run(JSONObject mrresp) {
                closeProgressDialog();
                binding.btnSubmit.setClickable(true);
                if (ResponseString.getStcode().equals("0")) {
                    // The balance is refreshed after the server confirms the booking.
                    setBalance();
                    toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.norvalia.R.drawable.success);
                    // Only the customer fields are cleared; operator, plan choices, connections
                    // and state stay for the next booking.
                    binding.fname.setText("");
                    binding.lname.setText("");
                    binding.mobile.setText("");
                    binding.email.setText("");
                    binding.address.setText("");
                    binding.city.setText("");
                    binding.pincode.setText("");
                } else {
                    toastValidationMessage(DTHActivation_connection.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomePage.class);
        // With CLEAR_TOP, an existing HomePage in the back stack comes to the top and the
        // activities above it are closed.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
        overridePendingTransition(com.norvalia.R.anim.pull_in_left, com.norvalia.R.anim.push_out_right);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog so that it does not outlive the paused screen.
        closeProgressDialog();
    }
}
