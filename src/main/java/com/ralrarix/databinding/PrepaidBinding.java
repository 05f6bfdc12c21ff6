/*
 * Binds the prepaid layout, whose top view is a ScrollView, to fifteen typed child references,
 * including two radio buttons, their radio group and several buttons and text fields. Callers
 * either inflate the layout or pass an already inflated view to bind. bind is the single gate that
 * checks every required child and is the only route to the private constructor. The caller gets
 * back either a fully populated binding or an exception naming the first missing view.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class PrepaidBinding implements ViewBinding {
  /**
   * The ScrollView that bind receives; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRoffer;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutone;

  @NonNull
  public final LinearLayout linearLayouttwo;

  @NonNull
  public final LinearLayout llsmspin;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final EditText pAmount;

  @NonNull
  public final EditText pCustomermobile;

  @NonNull
  public final EditText pPin;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final Button viewPlans;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private PrepaidBinding(@NonNull ScrollView rootView, @NonNull Button btnRoffer,
      @NonNull Button button4, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayoutone, @NonNull LinearLayout linearLayouttwo,
      @NonNull LinearLayout llsmspin, @NonNull ImageView oprImage, @NonNull TextView oprName,
      @NonNull EditText pAmount, @NonNull EditText pCustomermobile, @NonNull EditText pPin,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull Button viewPlans) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button4 = button4;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutone = linearLayoutone;
    this.linearLayouttwo = linearLayouttwo;
    this.llsmspin = llsmspin;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.viewPlans = viewPlans;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own ScrollView even
    // when a parent is given, which bind relies on for its cast.
    View root = inflater.inflate(R.layout.prepaid, parent, false);
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that failed.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if the first eleven
    // views up to pPin resolve but radio0 does not, id is R.id.radio0 and radio1, radioGroup1 and
    // viewPlans are never searched.
    missingId: {
      id = R.id.btnRoffer;
      Button btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutone;
      LinearLayout linearLayoutone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutone == null) {
        break missingId;
      }

      id = R.id.linearLayouttwo;
      LinearLayout linearLayouttwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayouttwo == null) {
        break missingId;
      }

      id = R.id.llsmspin;
      LinearLayout llsmspin = ViewBindings.findChildViewById(rootView, id);
      if (llsmspin == null) {
        break missingId;
      }

      id = R.id.oprImage;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprName;
      TextView oprName = ViewBindings.findChildViewById(rootView, id);
      if (oprName == null) {
        break missingId;
      }

      id = R.id.pAmount;
      EditText pAmount = ViewBindings.findChildViewById(rootView, id);
      if (pAmount == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      EditText pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.pPin;
      EditText pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
        break missingId;
      }

      id = R.id.radio0;
      // Each radio button is searched from rootView on its own, not from radioGroup1, so only its
      // presence in the layout is checked, not which parent holds it.
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.viewPlans;
      Button viewPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPlans == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException at this cast, after all
      // fifteen lookups have passed.
      return new PrepaidBinding((ScrollView) rootView, btnRoffer, button4, linearLayout3,
          linearLayoutone, linearLayouttwo, llsmspin, oprImage, oprName, pAmount, pCustomermobile,
          pPin, radio0, radio1, radioGroup1, viewPlans);
    }
    // Converts the failed id to its resource name for the message; the NullPointerException
    // reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
