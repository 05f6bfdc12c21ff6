/*
 * Binds the memberoutstanding layout, a LinearLayout root with a ListView, an inner LinearLayout
 * and a TextView, to typed final fields. inflate creates the tree and passes its root to bind.
 * bind finds the three children in order and throws NullPointerException naming the first one that
 * is absent.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class MemberoutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMoutstanding;

  /**
   * A descendant LinearLayout found by id, distinct from the private rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout outstandinglayout;

  @NonNull
  public final TextView txtTtloutstanding;

  private MemberoutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMoutstanding, @NonNull LinearLayout outstandinglayout,
      @NonNull TextView txtTtloutstanding) {
    this.rootView = rootView;
    this.listMoutstanding = listMoutstanding;
    this.outstandinglayout = outstandinglayout;
    this.txtTtloutstanding = txtTtloutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, and without a parent its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberoutstanding, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberoutstandingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listMoutstanding;
      ListView listMoutstanding = ViewBindings.findChildViewById(rootView, id);
      if (listMoutstanding == null) {
        break missingId;
      }

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglayout == null) {
        break missingId;
      }

      // If listMoutstanding and outstandinglayout are found but this TextView is not, the error
      // names txt_ttloutstanding.
      id = R.id.txt_ttloutstanding;
      TextView txtTtloutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtTtloutstanding == null) {
        break missingId;
      }

      // Casting the root happens last, so calling bind on a non-LinearLayout root fails with
      // ClassCastException only after the three lookups.
      return new MemberoutstandingBinding((LinearLayout) rootView, listMoutstanding,
          outstandinglayout, txtTtloutstanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
