/*
 * Gives typed access to the views of the voucher-entry layout, so callers reach each widget
 * without their own lookups. Both inflate overloads build R.layout.voucherentry and hand its root
 * to bind. bind looks up fifteen child views by id and passes them, with the root, to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial object, so every
 * public field of an existing binding is non-null. getRoot returns the RelativeLayout that the
 * caller attaches or sets as content.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

/**
 * Instances exist only after a successful bind, so the fields can be used directly without null
 * checks.
 */
public final class VoucherentryBinding implements ViewBinding {
  /**
   * The root is kept apart from the children; bind casts the passed view to RelativeLayout, so a
   * layout with a different root type fails in that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText refno;

  @NonNull
  public final TextView removeVoucher;

  @NonNull
  public final TextView setVoucherdate;

  @NonNull
  public final TextView topupBal1;

  @NonNull
  public final LinearLayout topupLayout2;

  @NonNull
  public final TextView topupMcode;

  @NonNull
  public final TextView topupMob;

  @NonNull
  public final TextView topupName;

  @NonNull
  public final TextView topupOutstanding;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final EditText voucherAmount;

  @NonNull
  public final Button voucherButton;

  @NonNull
  public final EditText voucherRemarks;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups have succeeded.
   */
  private VoucherentryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull LinearLayout container1,
      @NonNull EditText refno, @NonNull TextView removeVoucher, @NonNull TextView setVoucherdate,
      @NonNull TextView topupBal1, @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode,
      @NonNull TextView topupMob, @NonNull TextView topupName,
      @NonNull TextView topupOutstanding, @NonNull TextView txtBal, @NonNull EditText voucherAmount,
      @NonNull Button voucherButton, @NonNull EditText voucherRemarks) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.container1 = container1;
    this.refno = refno;
    this.removeVoucher = removeVoucher;
    this.setVoucherdate = setVoucherdate;
    this.topupBal1 = topupBal1;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.txtBal = txtBal;
    this.voucherAmount = voucherAmount;
    this.voucherButton = voucherButton;
    this.voucherRemarks = voucherRemarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and is not
    // attached; the caller must add it somewhere or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent. A non-null parent still supplies layout
    // params. Passing true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.voucherentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherentryBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break the error below names the
    // exact view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw after it. The
    // return inside is reached only when all fifteen views are found, checked in the order listed.
    missingId: {
      id = R.id.autoCompleteTextView1;
      // findChildViewById returns null when no view under the root carries this id, which ends the
      // block.
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.refno;
      EditText refno = ViewBindings.findChildViewById(rootView, id);
      if (refno == null) {
        break missingId;
      }

      id = R.id.removeVoucher;
      TextView removeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucher == null) {
        break missingId;
      }

      id = R.id.setVoucherdate;
      TextView setVoucherdate = ViewBindings.findChildViewById(rootView, id);
      if (setVoucherdate == null) {
        break missingId;
      }

      id = R.id.topup_bal1;
      TextView topupBal1 = ViewBindings.findChildViewById(rootView, id);
      if (topupBal1 == null) {
        break missingId;
      }

      id = R.id.topup_layout2;
      LinearLayout topupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topupLayout2 == null) {
        break missingId;
      }

      id = R.id.topup_mcode;
      TextView topupMcode = ViewBindings.findChildViewById(rootView, id);
      if (topupMcode == null) {
        break missingId;
      }

      id = R.id.topup_mob;
      TextView topupMob = ViewBindings.findChildViewById(rootView, id);
      if (topupMob == null) {
        break missingId;
      }

      id = R.id.topup_name;
      TextView topupName = ViewBindings.findChildViewById(rootView, id);
      if (topupName == null) {
        break missingId;
      }

      id = R.id.topup_outstanding;
      TextView topupOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (topupOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      EditText voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_button;
      Button voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      id = R.id.voucher_remarks;
      EditText voucherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemarks == null) {
        break missingId;
      }

      // The cast here is what requires the layout's root to be a RelativeLayout.
      return new VoucherentryBinding((RelativeLayout) rootView, autoCompleteTextView1, container1,
          refno, removeVoucher, setVoucherdate, topupBal1, topupLayout2, topupMcode, topupMob,
          topupName, topupOutstanding, txtBal, voucherAmount, voucherButton, voucherRemarks);
    }
    // Resolves the numeric id to its full resource name, e.g. "com.ralrarix:id/refno", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
