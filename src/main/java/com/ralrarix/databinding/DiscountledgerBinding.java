/*
 * Gives typed, named access to the views of the discountledger layout, so callers avoid repeated
 * lookups. A caller can use one of the inflate methods, which inflates the layout and passes the
 * new root to bind. A caller can also pass a root it inflated itself straight to bind. bind looks
 * up each required child by ID and throws as soon as one is absent. Only when all are found does
 * it build the holder, whose fields never change afterward.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

/**
 * Instances come only from bind, so a caller that holds one can rely on every public field having
 * been found in the layout.
 */
public final class DiscountledgerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button btn;

  /**
   * This view is not looked up by ID, because bind stores the root itself here, so this field and
   * getRoot() return the same ScrollView object.
   */
  @NonNull
  public final ScrollView frameMember1;

  @NonNull
  public final RecyclerView listTrnReport;

  @NonNull
  public final TextView setLedgerFromdate;

  @NonNull
  public final TextView setLedgerTodate;

  private DiscountledgerBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button btn,
      @NonNull ScrollView frameMember1, @NonNull RecyclerView listTrnReport,
      @NonNull TextView setLedgerFromdate, @NonNull TextView setLedgerTodate) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.btn = btn;
    this.frameMember1 = frameMember1;
    this.listTrnReport = listTrnReport;
    this.setLedgerFromdate = setLedgerFromdate;
    this.setLedgerTodate = setLedgerTodate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountledgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the view is added by hand below; a
    // non-null parent still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.discountledger, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountledgerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ScrollView throws
      // ClassCastException even when later views are missing.
      ScrollView frameMember1 = (ScrollView) rootView;

      id = R.id.listTrnReport;
      RecyclerView listTrnReport = ViewBindings.findChildViewById(rootView, id);
      if (listTrnReport == null) {
        break missingId;
      }

      id = R.id.setLedgerFromdate;
      TextView setLedgerFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setLedgerFromdate == null) {
        break missingId;
      }

      id = R.id.setLedgerTodate;
      TextView setLedgerTodate = ViewBindings.findChildViewById(rootView, id);
      if (setLedgerTodate == null) {
        break missingId;
      }

      return new DiscountledgerBinding((ScrollView) rootView, autoCompleteTextView1, btn,
          frameMember1, listTrnReport, setLedgerFromdate, setLedgerTodate);
    }
    // Example: if listTrnReport and setLedgerTodate are both absent, id still holds the ID for
    // listTrnReport, because it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
