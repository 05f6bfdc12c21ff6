/*
 * Binds the memberlist layout, a LinearLayout root with a Button, an EditText and a RecyclerView,
 * to typed final fields. Inflation through either overload ends in bind, which resolves the three
 * children in order and only then constructs the object, so a partly bound instance never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class MemberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReferesh;

  @NonNull
  public final EditText dialogEtMember;

  @NonNull
  public final RecyclerView listMemberlist;

  private MemberlistBinding(@NonNull LinearLayout rootView, @NonNull Button btnReferesh,
      @NonNull EditText dialogEtMember, @NonNull RecyclerView listMemberlist) {
    this.rootView = rootView;
    this.btnReferesh = btnReferesh;
    this.dialogEtMember = dialogEtMember;
    this.listMemberlist = listMemberlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberlist, parent, false);
    // addView runs after inflating with attach false, so the returned root, not the parent,
    // reaches bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checking stops at the first null: if btnReferesh is missing, the other two ids are never
      // looked up.
      id = R.id.btnReferesh;
      Button btnReferesh = ViewBindings.findChildViewById(rootView, id);
      if (btnReferesh == null) {
        break missingId;
      }

      id = R.id.dialog_et_member;
      EditText dialogEtMember = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtMember == null) {
        break missingId;
      }

      id = R.id.listMemberlist;
      RecyclerView listMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (listMemberlist == null) {
        break missingId;
      }

      // Casting to LinearLayout after the lookups means a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new MemberlistBinding((LinearLayout) rootView, btnReferesh, dialogEtMember,
          listMemberlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
