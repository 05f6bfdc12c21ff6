/*
 * Builds a typed holder for the activity_k_y_c_upload layout, which has a RelativeLayout root and
 * eighteen child views: an AutoCompleteTextView, two LinearLayouts, image and text fields named
 * proof_*, a RadioGroup, two RadioButtons and a Button. Either inflate overload inflates the
 * layout unattached and passes its root to bind; bind also accepts a root that was inflated
 * elsewhere. bind resolves the children one by one in declaration order. It either returns a
 * holder with every field set or throws, naming the first id it did not find.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrarix.R;

public final class ActivityKYCUploadBinding implements ViewBinding {
  /**
   * The root is only cast from the view given to bind; unlike the other fields, it is not found by
   * a child search.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoCompleteTextView, and the proof text fields as Material TextInputEditText, so
   * callers get those subclasses' methods without casting.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout memberLayou;

  /**
   * The proof views come in ImageView and TextInputEditText pairs per id prefix, except
   * proofAadhaarcardbackImage, which has no matching text field.
   */
  @NonNull
  public final ImageView proofAadhaarcardImage;

  @NonNull
  public final TextInputEditText proofAadhaarcardNo;

  @NonNull
  public final ImageView proofAadhaarcardbackImage;

  @NonNull
  public final ImageView proofDrivingImage;

  @NonNull
  public final TextInputEditText proofDrivingNo;

  @NonNull
  public final ImageView proofElectionImage;

  @NonNull
  public final TextInputEditText proofElectionNo;

  @NonNull
  public final ImageView proofGstImage;

  @NonNull
  public final TextInputEditText proofGstNo;

  @NonNull
  public final ImageView proofPancardImage;

  @NonNull
  public final TextInputEditText proofPancardNo;

  /**
   * The group and the two RadioButtons are bound separately, and this class does not check that
   * rdbRTL or rdbSelf sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdbRTL;

  @NonNull
  public final RadioButton rdbSelf;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so only bind creates instances, passing views it has already null-checked.
   */
  private ActivityKYCUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout memberLayou, @NonNull ImageView proofAadhaarcardImage,
      @NonNull TextInputEditText proofAadhaarcardNo,
      @NonNull ImageView proofAadhaarcardbackImage, @NonNull ImageView proofDrivingImage,
      @NonNull TextInputEditText proofDrivingNo, @NonNull ImageView proofElectionImage,
      @NonNull TextInputEditText proofElectionNo, @NonNull ImageView proofGstImage,
      @NonNull TextInputEditText proofGstNo, @NonNull ImageView proofPancardImage,
      @NonNull TextInputEditText proofPancardNo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdbRTL, @NonNull RadioButton rdbSelf, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.autoCompleteMember = autoCompleteMember;
    this.container1 = container1;
    this.memberLayou = memberLayou;
    this.proofAadhaarcardImage = proofAadhaarcardImage;
    this.proofAadhaarcardNo = proofAadhaarcardNo;
    this.proofAadhaarcardbackImage = proofAadhaarcardbackImage;
    this.proofDrivingImage = proofDrivingImage;
    this.proofDrivingNo = proofDrivingNo;
    this.proofElectionImage = proofElectionImage;
    this.proofElectionNo = proofElectionNo;
    this.proofGstImage = proofGstImage;
    this.proofGstNo = proofGstNo;
    this.proofPancardImage = proofPancardImage;
    this.proofPancardNo = proofPancardNo;
    this.radioGroup = radioGroup;
    this.rdbRTL = rdbRTL;
    this.rdbSelf = rdbSelf;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKYCUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKYCUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root instead of parent, so bind always
    // gets the layout root; parent still provides layout params when given.
    View root = inflater.inflate(R.layout.activity_k_y_c_upload, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKYCUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before every search. For example, if memberLayou is absent, the block exits
      // with id equal to R.id.memberLayou and no proof view is searched.
      id = R.id.autoCompleteMember;
      AutoCompleteTextView autoCompleteMember = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMember == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.memberLayou;
      LinearLayout memberLayou = ViewBindings.findChildViewById(rootView, id);
      if (memberLayou == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, e.g. R.id.proof_aadhaarcard_image fills
      // proofAadhaarcardImage.
      id = R.id.proof_aadhaarcard_image;
      ImageView proofAadhaarcardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardImage == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_no;
      TextInputEditText proofAadhaarcardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardNo == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcardback_image;
      ImageView proofAadhaarcardbackImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardbackImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_image;
      ImageView proofDrivingImage = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_no;
      TextInputEditText proofDrivingNo = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingNo == null) {
        break missingId;
      }

      id = R.id.proof_election_image;
      ImageView proofElectionImage = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionImage == null) {
        break missingId;
      }

      id = R.id.proof_election_no;
      TextInputEditText proofElectionNo = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionNo == null) {
        break missingId;
      }

      id = R.id.proof_gst_image;
      ImageView proofGstImage = ViewBindings.findChildViewById(rootView, id);
      if (proofGstImage == null) {
        break missingId;
      }

      id = R.id.proof_gst_no;
      TextInputEditText proofGstNo = ViewBindings.findChildViewById(rootView, id);
      if (proofGstNo == null) {
        break missingId;
      }

      id = R.id.proof_pancard_image;
      ImageView proofPancardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardImage == null) {
        break missingId;
      }

      id = R.id.proof_pancard_no;
      TextInputEditText proofPancardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardNo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdbRTL;
      RadioButton rdbRTL = ViewBindings.findChildViewById(rootView, id);
      if (rdbRTL == null) {
        break missingId;
      }

      id = R.id.rdbSelf;
      RadioButton rdbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rdbSelf == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // All eighteen lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityKYCUploadBinding((RelativeLayout) rootView, autoCompleteMember, container1,
          memberLayou, proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage,
          proofDrivingImage, proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage,
          proofGstNo, proofPancardImage, proofPancardNo, radioGroup, rdbRTL, rdbSelf, submitBtn);
    }
    // id names the first view not found, and the message carries its resource name, e.g.
    // "com.ralrarix:id/submitBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view appears in the message; any later absent ones show up only once
    // that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
