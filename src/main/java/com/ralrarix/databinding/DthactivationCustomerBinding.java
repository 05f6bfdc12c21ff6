/*
 * Gives typed access to the ten required views of the dthactivation_customer layout, which is
 * rooted at a ScrollView. A caller either uses inflate, which inflates the layout and passes the
 * root to bind, or calls bind directly on a root it already has. bind finds each child by resource
 * ID in a fixed order and throws, naming the first one missing. It builds the holder only when all
 * of them are present, and the final fields stay fixed from then on.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class DthactivationCustomerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fname;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner state;

  /**
   * The constructor performs no validation; the non-null annotations hold only because bind calls
   * it after every lookup has returned a view.
   */
  private DthactivationCustomerBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull Button btnSubmit, @NonNull EditText city, @NonNull TextView editproFirm,
      @NonNull EditText email, @NonNull EditText fname, @NonNull EditText lname,
      @NonNull EditText mobile, @NonNull EditText pincode, @NonNull Spinner state) {
    this.rootView = rootView;
    this.address = address;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.editproFirm = editproFirm;
    this.email = email;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.pincode = pincode;
    this.state = state;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so the parent, if any, only supplies layout
    // params; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.dthactivation_customer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationCustomerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The checks run in alphabetical order of the resource names, and id is set before each
    // lookup, so a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The resource is named btn_submit while the field is btnSubmit, and editpro_firm is
      // likewise underscored; failure messages use the resource names.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      // A view with this ID that is not a Spinner throws ClassCastException from the generic
      // lookup, not the missing-view error.
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a root that is not a ScrollView is
      // reported by ClassCastException only when no child is missing.
      return new DthactivationCustomerBinding((ScrollView) rootView, address, btnSubmit, city,
          editproFirm, email, fname, lname, mobile, pincode, state);
    }
    // Example: if both email and mobile are absent, email is checked first, so id holds its ID and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
