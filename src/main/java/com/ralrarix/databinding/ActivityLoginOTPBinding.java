/*
 * Wraps the activity_login_o_t_p layout, whose LinearLayout root doubles as customdialog, and
 * exposes two Buttons, an EditText and a TextInputLayout. inflate inflates the layout without
 * attaching it, adds the root to a parent if asked, then calls bind. bind searches for four
 * children by id in order and throws on the first one missing, naming it.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrarix.R;

public final class ActivityLoginOTPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Not found by id: bind assigns the root view itself, so customdialog and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextInputLayout otpInputLayout;

  private ActivityLoginOTPBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull LinearLayout customdialog, @NonNull EditText otp,
      @NonNull TextInputLayout otpInputLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.otp = otp;
    this.otpInputLayout = otpInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_login_o_t_p, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOTPBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // This cast sits between two lookups and leaves id unchanged. A root that is not a
      // LinearLayout throws ClassCastException here, before otp is searched.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      // otp and otpInputLayout are found independently, and nothing checks that one sits inside
      // the other.
      id = R.id.otpInputLayout;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      // Reached only after both buttons, otp and otpInputLayout are found.
      return new ActivityLoginOTPBinding((LinearLayout) rootView, btnAccept, btnReject, customdialog,
          otp, otpInputLayout);
    }
    // id names the first view not found, reported by resource name, e.g.
    // "com.ralrarix:id/otp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
