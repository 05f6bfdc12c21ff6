/*
 * Binds the memberledger_report layout, a LinearLayout root holding one ListView, so callers reach
 * the list through listmLedger instead of searching by id. inflate feeds bind, which throws
 * NullPointerException naming the id if the list is absent.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class MemberledgerReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listmLedger;

  private MemberledgerReportBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listmLedger) {
    this.rootView = rootView;
    this.listmLedger = listmLedger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, and that root, not
    // parent, is what bind must receive.
    View root = inflater.inflate(R.layout.memberledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerReportBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This is the only required child; if it is absent, the block is left and the error names
      // this id.
      id = R.id.listmLedger;
      ListView listmLedger = ViewBindings.findChildViewById(rootView, id);
      if (listmLedger == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type that contains the
      // list throws ClassCastException here.
      return new MemberledgerReportBinding((LinearLayout) rootView, listmLedger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
