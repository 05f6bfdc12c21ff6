/*
 * Gives typed access to the activity_login layout, whose RelativeLayout root has a ScrollView, two
 * EditTexts, a checkbox, text views, an image and a LinearLayout beneath it. inflate inflates the
 * layout without letting LayoutInflater attach it, adds the root to the parent if asked, then
 * passes it to bind. bind finds each of the nine children by id and stops at the first absent one,
 * throwing with its resource name. Otherwise it returns a holder built by the private constructor.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike Scroll in the activity_iciciupi binding, this ScrollView is a child found by id, not
   * the root.
   */
  @NonNull
  public final ScrollView Scroll;

  /**
   * Typed as LinearLayout, not Button, so Button-specific methods are not available through this
   * field.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final AppCompatCheckBox chkRem;

  @NonNull
  public final EditText edtpassword;

  @NonNull
  public final TextView enquiry;

  @NonNull
  public final EditText etusername;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView itemImage;

  /**
   * Private, so only bind builds instances, and only once every view is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull LinearLayout btn, @NonNull AppCompatCheckBox chkRem, @NonNull EditText edtpassword,
      @NonNull TextView enquiry, @NonNull EditText etusername, @NonNull TextView footerLogin,
      @NonNull TextView forgotPassword, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btn = btn;
    this.chkRem = chkRem;
    this.edtpassword = edtpassword;
    this.enquiry = enquiry;
    this.etusername = etusername;
    this.footerLogin = footerLogin;
    this.forgotPassword = forgotPassword;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind gets the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If the ScrollView is missing, the block exits with id equal to R.id.Scroll and none of the
      // other eight views is searched.
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.chkRem;
      // The generic lookup casts on assignment, so a view of a class not assignable to
      // AppCompatCheckBox under this id throws ClassCastException rather than the missing-view
      // error.
      AppCompatCheckBox chkRem = ViewBindings.findChildViewById(rootView, id);
      if (chkRem == null) {
        break missingId;
      }

      id = R.id.edtpassword;
      EditText edtpassword = ViewBindings.findChildViewById(rootView, id);
      if (edtpassword == null) {
        break missingId;
      }

      id = R.id.enquiry;
      TextView enquiry = ViewBindings.findChildViewById(rootView, id);
      if (enquiry == null) {
        break missingId;
      }

      id = R.id.etusername;
      EditText etusername = ViewBindings.findChildViewById(rootView, id);
      if (etusername == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Reached only after all nine lookups; the root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, Scroll, btn, chkRem, edtpassword,
          enquiry, etusername, footerLogin, forgotPassword, itemImage);
    }
    // id holds the first view not found, reported by resource name, e.g.
    // "com.ralrarix:id/btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
