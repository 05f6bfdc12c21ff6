/*
 * Gives typed access to the seven required views of the earnings_cust_row layout, which is rooted
 * at a LinearLayout. inflate inflates the layout, attaches it to a parent only when asked, and
 * passes the root to bind. bind looks up each child by resource ID in a fixed order. It throws
 * with the name of the first one absent, and otherwise builds a holder whose final fields never
 * change.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class EarningsCustRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView charg;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView sernm;

  @NonNull
  public final TextView totamt;

  @NonNull
  public final TextView tottrn;

  /**
   * The constructor stores references without checks; only bind calls it, and only after every
   * view has been found.
   */
  private EarningsCustRowBinding(@NonNull LinearLayout rootView, @NonNull TableLayout cardTable2,
      @NonNull TextView charg, @NonNull TextView discount, @NonNull ImageView oprImage,
      @NonNull TextView sernm, @NonNull TextView totamt, @NonNull TextView tottrn) {
    this.rootView = rootView;
    this.cardTable2 = cardTable2;
    this.charg = charg;
    this.discount = discount;
    this.oprImage = oprImage;
    this.sernm = sernm;
    this.totamt = totamt;
    this.tottrn = tottrn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsCustRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this leaves the root without a parent, so its layout attributes are not yet applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsCustRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout params, and
    // attaching happens through addView when the flag asks for it.
    View root = inflater.inflate(R.layout.earnings_cust_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsCustRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The lookups follow alphabetical order of the resource names, with id set before each one, so
    // after a break it names the view that failed.
    missingId: {
      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.charg;
      TextView charg = ViewBindings.findChildViewById(rootView, id);
      if (charg == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // This resource is opr_image, with an underscore, so a failure message shows that name
      // rather than the field name oprImage.
      id = R.id.opr_image;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.sernm;
      TextView sernm = ViewBindings.findChildViewById(rootView, id);
      if (sernm == null) {
        break missingId;
      }

      id = R.id.totamt;
      TextView totamt = ViewBindings.findChildViewById(rootView, id);
      if (totamt == null) {
        break missingId;
      }

      id = R.id.tottrn;
      TextView tottrn = ViewBindings.findChildViewById(rootView, id);
      if (tottrn == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException once all seven children have been found.
      return new EarningsCustRowBinding((LinearLayout) rootView, cardTable2, charg, discount,
          oprImage, sernm, totamt, tottrn);
    }
    // Example: if both sernm and tottrn are missing, sernm is checked first, so id holds its ID
    // and the exception names only sernm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
