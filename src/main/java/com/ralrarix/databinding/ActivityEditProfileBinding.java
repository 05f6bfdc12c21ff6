/*
 * Binds the activity_edit_profile layout: a RelativeLayout root with text inputs, a button, a
 * spinner, an image and label views. Callers get an instance either from inflate, which inflates
 * and optionally attaches the layout before calling bind, or from bind on an existing hierarchy.
 * bind fetches all twelve children by id and stops at the first absent one, so it never builds a
 * binding with a null field. The root is cast only at construction, after every lookup has
 * succeeded.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aadharno;

  @NonNull
  public final Button btnEditpro;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText editproAddress1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText editproFname;

  @NonNull
  public final EditText editproLname;

  @NonNull
  public final EditText pancard;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtState;

  /**
   * Parameters follow the order in which bind passes them. Several are EditText, so swapping two
   * of them would compile and silently assign the wrong view to a field.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText aadharno,
      @NonNull Button btnEditpro, @NonNull LinearLayout container1,
      @NonNull EditText editproAddress1, @NonNull TextView editproFirm,
      @NonNull EditText editproFname, @NonNull EditText editproLname, @NonNull EditText pancard,
      @NonNull EditText pincode, @NonNull ImageView profilePic, @NonNull Spinner sState,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.aadharno = aadharno;
    this.btnEditpro = btnEditpro;
    this.container1 = container1;
    this.editproAddress1 = editproAddress1;
    this.editproFirm = editproFirm;
    this.editproFname = editproFname;
    this.editproLname = editproLname;
    this.pancard = pancard;
    this.pincode = pincode;
    this.profilePic = profilePic;
    this.sState = sState;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; attaching, if
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that, after a break, id names the view that was not
    // found. Reordering the steps changes which id is reported when several views are missing.
    missingId: {
      id = R.id.aadharno;
      EditText aadharno = ViewBindings.findChildViewById(rootView, id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.btn_editpro;
      Button btnEditpro = ViewBindings.findChildViewById(rootView, id);
      if (btnEditpro == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.editpro_address1;
      EditText editproAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editproAddress1 == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.editpro_fname;
      EditText editproFname = ViewBindings.findChildViewById(rootView, id);
      if (editproFname == null) {
        break missingId;
      }

      id = R.id.editpro_lname;
      EditText editproLname = ViewBindings.findChildViewById(rootView, id);
      if (editproLname == null) {
        break missingId;
      }

      id = R.id.pancard;
      EditText pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.sState;
      // The generic lookup is checked on assignment, so a view with id sState that is not a
      // Spinner throws ClassCastException instead of the missing-view error.
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The RelativeLayout cast here
      // throws ClassCastException for any other root type.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, aadharno, btnEditpro,
          container1, editproAddress1, editproFirm, editproFname, editproLname, pancard, pincode,
          profilePic, sState, txtState);
    }
    // For instance, if the layout lacks pincode, the eight earlier lookups succeed, id is
    // R.id.pincode, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
