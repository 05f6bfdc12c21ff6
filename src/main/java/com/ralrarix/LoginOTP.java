/*
 * Sends the trimmed OTP to AsyncTaskCommon under "VerifyLoginOTP" after an internet check. On
 * status "0" it stores the user id, opens HomePage and dismisses itself; otherwise it shows the
 * server's message and stays open for another try. Reject only dismisses, so nothing is stored.
 */
package com.ralrarix;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.ralrarix.databinding.ActivityLoginOTPBinding;

/**
 * Login OTP dialog. A verified OTP records the user id typed in LoginActivity in sqtable_OTPStatus
 * (what the login looks up), so later logins of this user id send OTP flag 0, and opens HomePage
 * as LoginActivity does.
 */
public class LoginOTP extends DialogFragment {
    ActivityLoginOTPBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityLoginOTPBinding.inflate(inflater, container, false);

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP itself is not checked locally; an empty entry still goes to the server,
                // whose answer decides.
                if (!BaseActivity.isInternetConnected(getActivity())) {
                    BasePage.toastValidationMessage(getActivity(), getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    return;
                }
                new AsyncTaskCommon(getActivity(), new callback() {
                    @Override
                    public void run(String result) {
                        if (ResponseString.getStcode().equals("0")) {
                            DatabaseHelper db = new DatabaseHelper(getActivity());
                            // The cast requires this dialog to be shown from LoginActivity, whose
                            // user field supplies the value; the ? placeholder binds it as a
                            // parameter instead of pasting it into the SQL.
                            db.getWritableDatabase().execSQL("INSERT INTO " + DatabaseHelper.sqtable_OTPStatus + " (MobileNumber) VALUES (?)",
                                    new Object[]{((LoginActivity) getActivity()).user});
                            // Closed right after the single insert; each successful verification
                            // opens its own helper.
                            db.close();
                            Intent gotodashboard = new Intent(getActivity(), HomePage.class);
                            gotodashboard.putExtra("backpage", "home");
                            startActivity(gotodashboard);
                            // getActivity() is still LoginActivity here, so the transition applies
                            // to it; dismiss() comes last because the calls above need the
                            // attached activity.
                            getActivity().overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                            dismiss();
                        } else {
                            BasePage.toastValidationMessage(getActivity(), result, com.norvalia.R.drawable.error);
                        }
                    }
                }, binding.otp.getText().toString().trim()).onPreExecute("VerifyLoginOTP");
            }
        });

        binding.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
