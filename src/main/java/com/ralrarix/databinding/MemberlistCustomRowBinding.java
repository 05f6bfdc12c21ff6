/*
 * Wraps the memberlist_custom_row layout, a RelativeLayout root, in typed references to ten
 * descendants: seven TextViews, a TableLayout, a TableRow and a Button. A row can be inflated
 * fresh or an existing row view passed to bind. bind checks the ten ids in a fixed order and
 * constructs the instance only when all are present. The root is not one of the named fields and
 * is reached through getRoot.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

/**
 * Every field is final and set once in the constructor, so an instance never changes which views
 * it refers to.
 */
public final class MemberlistCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView dmrBal;

  /**
   * Looked up by its own id, independently of dmrBal; bind does not check that dmrBal lies inside
   * this row.
   */
  @NonNull
  public final TableRow dmrRow;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView membercode;

  @NonNull
  public final TextView membername;

  @NonNull
  public final TextView mobNo;

  @NonNull
  public final Button topuptrans;

  private MemberlistCustomRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TableLayout cardTable2, @NonNull TextView discount,
      @NonNull TextView dmrBal, @NonNull TableRow dmrRow, @NonNull TextView firmname,
      @NonNull TextView membercode, @NonNull TextView membername, @NonNull TextView mobNo,
      @NonNull Button topuptrans) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardTable2 = cardTable2;
    this.discount = discount;
    this.dmrBal = dmrBal;
    this.dmrRow = dmrRow;
    this.firmname = firmname;
    this.membercode = membercode;
    this.membername = membername;
    this.mobNo = mobNo;
    this.topuptrans = topuptrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the RelativeLayout root's XML layout params are dropped and
    // the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row root; with true it would return parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.memberlist_custom_row, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistCustomRowBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whichever lookup fails, id still names that view
      // when control leaves the block.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // Example: with balance, cardTable2 and discount present but dmr_bal absent, the block exits
      // here and the remaining six ids are never searched.
      id = R.id.dmr_bal;
      TextView dmrBal = ViewBindings.findChildViewById(rootView, id);
      if (dmrBal == null) {
        break missingId;
      }

      id = R.id.dmr_row;
      TableRow dmrRow = ViewBindings.findChildViewById(rootView, id);
      if (dmrRow == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.membercode;
      TextView membercode = ViewBindings.findChildViewById(rootView, id);
      if (membercode == null) {
        break missingId;
      }

      id = R.id.membername;
      TextView membername = ViewBindings.findChildViewById(rootView, id);
      if (membername == null) {
        break missingId;
      }

      id = R.id.mobNo;
      TextView mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      id = R.id.topuptrans;
      Button topuptrans = ViewBindings.findChildViewById(rootView, id);
      if (topuptrans == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups pass, so a different root type
      // throws ClassCastException at this point.
      return new MemberlistCustomRowBinding((RelativeLayout) rootView, balance, cardTable2,
          discount, dmrBal, dmrRow, firmname, membercode, membername, mobNo, topuptrans);
    }
    // The message carries the full resource name of the first missing id, for example
    // "com.ralrarix:id/dmr_bal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
