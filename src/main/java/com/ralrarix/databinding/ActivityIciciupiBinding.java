/*
 * Binds the activity_iciciupi layout to typed view references so callers need no lookups of their
 * own. Either inflate overload inflates the layout and hands its root to bind, and bind can also
 * be called on a root that was inflated elsewhere. bind searches for each child by id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when every view is found does it build the holder, whose fields never change after that.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class ActivityIciciupiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given for this field, so it is not found by a
   * child search.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the root view itself rather than a found child, so Scroll and getRoot() are the
   * same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout Scroll;

  @NonNull
  public final TextView accountno;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final Button btndownload;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final Button btnupipayment;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llvirtual;

  @NonNull
  public final TextView upi;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private ActivityIciciupiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Scroll, @NonNull TextView accountno, @NonNull TextView bankname,
      @NonNull Button btndownload, @NonNull Button btnshare, @NonNull Button btnupipayment,
      @NonNull EditText etAmount, @NonNull TextView ifsc, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llvirtual, @NonNull TextView upi) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.accountno = accountno;
    this.bankname = bankname;
    this.btndownload = btndownload;
    this.btnshare = btnshare;
    this.btnupipayment = btnupipayment;
    this.etAmount = etAmount;
    this.ifsc = ifsc;
    this.ivQrcode = ivQrcode;
    this.llvirtual = llvirtual;
    this.upi = upi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIciciupiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIciciupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root instead of parent, and
    // bind always receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_iciciupi, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIciciupiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting throws ClassCastException if the layout's root is not a RelativeLayout, before any
      // child is searched.
      RelativeLayout Scroll = (RelativeLayout) rootView;

      // id is set before each search, so after a break it names the view that failed and not an
      // earlier one.
      id = R.id.accountno;
      TextView accountno = ViewBindings.findChildViewById(rootView, id);
      if (accountno == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.btndownload;
      Button btndownload = ViewBindings.findChildViewById(rootView, id);
      if (btndownload == null) {
        break missingId;
      }

      id = R.id.btnshare;
      Button btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.btnupipayment;
      Button btnupipayment = ViewBindings.findChildViewById(rootView, id);
      if (btnupipayment == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.llvirtual;
      LinearLayout llvirtual = ViewBindings.findChildViewById(rootView, id);
      if (llvirtual == null) {
        break missingId;
      }

      id = R.id.upi;
      TextView upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned non-null views.
      return new ActivityIciciupiBinding((RelativeLayout) rootView, Scroll, accountno, bankname,
          btndownload, btnshare, btnupipayment, etAmount, ifsc, ivQrcode, llvirtual, upi);
    }
    // id still holds the view that failed, and the message carries its full resource name, e.g.
    // "com.ralrarix:id/upi".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
