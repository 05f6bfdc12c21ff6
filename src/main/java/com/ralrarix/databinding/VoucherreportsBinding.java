/*
 * Binds the voucher report layout. inflate builds R.layout.voucherreports and passes its root to
 * bind, which finds container1 and listVoucher by id and throws if either is absent. reportLayout
 * is not looked up: it is the root itself, so reportLayout and getRoot return the same
 * RelativeLayout.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class VoucherreportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ListView listVoucher;

  @NonNull
  public final RelativeLayout reportLayout;

  private VoucherreportsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull ListView listVoucher,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listVoucher = listVoucher;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherreportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout root even when attaching;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.voucherreports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherreportsBinding bind(@NonNull View rootView) {
    int id;
    // A missing lookup breaks out to the throw below, with id naming the view that was not found.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listVoucher;
      ListView listVoucher = ViewBindings.findChildViewById(rootView, id);
      if (listVoucher == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so a root of another type throws
      // ClassCastException here.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new VoucherreportsBinding((RelativeLayout) rootView, container1, listVoucher,
          reportLayout);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
