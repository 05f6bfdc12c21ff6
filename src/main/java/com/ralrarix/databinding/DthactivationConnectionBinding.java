/*
 * Gives typed access to the twenty-six required views of the dthactivation_connection layout,
 * which is rooted at a RelativeLayout. Callers reach it through inflate, which inflates the layout
 * and hands the root to bind, or by calling bind on a root they inflated themselves. bind resolves
 * each child by resource ID in a fixed order. It stops with an exception naming the first one
 * absent, and only after all are found does it call the private constructor. The fields are public
 * and final, so every reference is fixed for the life of the binding.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

/**
 * Many of the fields are Spinner, RadioButton or EditText inputs; this class only holds references
 * to them and reads or sets nothing on them.
 */
public final class DthactivationConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Spinner boxType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText city;

  @NonNull
  public final Spinner connectionType;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText email;

  @NonNull
  public final RadioButton five;

  @NonNull
  public final EditText fname;

  @NonNull
  public final RadioButton four;

  @NonNull
  public final Spinner languange;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final RadioGroup noofconnection;

  @NonNull
  public final TextView oamount;

  @NonNull
  public final TextView odisc;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final Spinner offerPack;

  @NonNull
  public final RadioButton one;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner state;

  @NonNull
  public final RadioButton three;

  @NonNull
  public final RadioButton two;

  /**
   * The constructor copies each argument into its field in the same order as the parameter list;
   * it adds no checks, relying on bind to pass only views it has found.
   */
  private DthactivationConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText address, @NonNull Spinner boxType, @NonNull Button btnSubmit,
      @NonNull EditText city, @NonNull Spinner connectionType, @NonNull LinearLayout container1,
      @NonNull TextView editproFirm, @NonNull EditText email, @NonNull RadioButton five,
      @NonNull EditText fname, @NonNull RadioButton four, @NonNull Spinner languange,
      @NonNull EditText lname, @NonNull EditText mobile, @NonNull RadioGroup noofconnection,
      @NonNull TextView oamount, @NonNull TextView odisc, @NonNull TextView offer,
      @NonNull LinearLayout offerLayout, @NonNull Spinner offerPack, @NonNull RadioButton one,
      @NonNull Spinner oprList, @NonNull EditText pincode, @NonNull Spinner state,
      @NonNull RadioButton three, @NonNull RadioButton two) {
    this.rootView = rootView;
    this.address = address;
    this.boxType = boxType;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.connectionType = connectionType;
    this.container1 = container1;
    this.editproFirm = editproFirm;
    this.email = email;
    this.five = five;
    this.fname = fname;
    this.four = four;
    this.languange = languange;
    this.lname = lname;
    this.mobile = mobile;
    this.noofconnection = noofconnection;
    this.oamount = oamount;
    this.odisc = odisc;
    this.offer = offer;
    this.offerLayout = offerLayout;
    this.offerPack = offerPack;
    this.one = one;
    this.oprList = oprList;
    this.pincode = pincode;
    this.state = state;
    this.three = three;
    this.two = two;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent, if present, only shapes the layout
    // params, and the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.dthactivation_connection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationConnectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The checks follow alphabetical order of the resource names, and id is updated before each
    // one, so after a break it names the view that failed.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.boxType;
      Spinner boxType = ViewBindings.findChildViewById(rootView, id);
      if (boxType == null) {
        break missingId;
      }

      // The ID name uses an underscore, so a failure message shows btn_submit while the field is
      // btnSubmit; editpro_firm and offer_layout behave the same way.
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

      id = R.id.connectionType;
      Spinner connectionType = ViewBindings.findChildViewById(rootView, id);
      if (connectionType == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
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

      // Because the order is alphabetical, the radio buttons are checked as five, four, one,
      // three, two rather than in numeric order; if one and five are both missing, the message
      // names five.
      id = R.id.five;
      RadioButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.four;
      RadioButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.languange;
      Spinner languange = ViewBindings.findChildViewById(rootView, id);
      if (languange == null) {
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

      id = R.id.noofconnection;
      // If the view found here is not a RadioGroup, the generic lookup's implicit cast throws
      // ClassCastException instead of taking the missing-view path.
      RadioGroup noofconnection = ViewBindings.findChildViewById(rootView, id);
      if (noofconnection == null) {
        break missingId;
      }

      id = R.id.oamount;
      TextView oamount = ViewBindings.findChildViewById(rootView, id);
      if (oamount == null) {
        break missingId;
      }

      id = R.id.odisc;
      TextView odisc = ViewBindings.findChildViewById(rootView, id);
      if (odisc == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerPack;
      Spinner offerPack = ViewBindings.findChildViewById(rootView, id);
      if (offerPack == null) {
        break missingId;
      }

      id = R.id.one;
      RadioButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oprList;
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.three;
      RadioButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout is reported by
      // ClassCastException only after all twenty-six lookups succeed.
      return new DthactivationConnectionBinding((RelativeLayout) rootView, address, boxType,
          btnSubmit, city, connectionType, container1, editproFirm, email, five, fname, four,
          languange, lname, mobile, noofconnection, oamount, odisc, offer, offerLayout, offerPack,
          one, oprList, pincode, state, three, two);
    }
    // Example: with both pincode and state missing, the break happens at pincode, the earlier
    // check, and the exception names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
