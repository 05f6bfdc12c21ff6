/*
 * Binds the prepaid activity layout, rooted in a ScrollView, to eighteen typed child references.
 * Compared with the prepaid binding it also requires an operator spinner, a note text view, a
 * second amount field and a LinearLayout named rtypeRadio, and it has no linearLayout3. Both
 * inflate overloads finish in bind, which checks each child in declaration order before calling
 * the private constructor. A layout that lacks any of these views makes bind throw instead of
 * returning a partly filled object.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class PrepaidactivityBinding implements ViewBinding {
  /**
   * The ScrollView top view; callers place it on screen through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRoffer;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout linearLayoutone;

  @NonNull
  public final LinearLayout linearLayouttwo;

  @NonNull
  public final LinearLayout llsmspin;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final EditText pAmount;

  @NonNull
  public final EditText pAmount2;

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
  public final LinearLayout rtypeRadio;

  @NonNull
  public final Button viewPlans;

  /**
   * Private, and reached only from bind once all eighteen lookups have returned non-null views.
   */
  private PrepaidactivityBinding(@NonNull ScrollView rootView, @NonNull Button btnRoffer,
      @NonNull Button button4, @NonNull LinearLayout linearLayoutone,
      @NonNull LinearLayout linearLayouttwo, @NonNull LinearLayout llsmspin, @NonNull TextView note,
      @NonNull ImageView oprImage, @NonNull Spinner oprList, @NonNull TextView oprName,
      @NonNull EditText pAmount, @NonNull EditText pAmount2, @NonNull EditText pCustomermobile,
      @NonNull EditText pPin, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioGroup radioGroup1, @NonNull LinearLayout rtypeRadio,
      @NonNull Button viewPlans) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button4 = button4;
    this.linearLayoutone = linearLayoutone;
    this.linearLayouttwo = linearLayouttwo;
    this.llsmspin = llsmspin;
    this.note = note;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pAmount2 = pAmount2;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.rtypeRadio = rtypeRadio;
    this.viewPlans = viewPlans;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the ScrollView itself rather than the parent,
    // which is what bind needs to cast.
    View root = inflater.inflate(R.layout.prepaidactivity, parent, false);
    // When true, parent must be non-null, otherwise addView fails with a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidactivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; the code after the labeled block reads it to report
    // which view was missing.
    int id;
    // Any null result leaves this block at once; for example, if the first ten views resolve but
    // pAmount2 does not, id holds R.id.pAmount2 and the remaining seven are never searched.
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

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.oprImage;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprList;
      // The lookup result is cast to the declared local type, so a view with this id that is not a
      // Spinner throws ClassCastException rather than leaving oprList null.
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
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

      id = R.id.pAmount2;
      EditText pAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (pAmount2 == null) {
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

      id = R.id.rtypeRadio;
      // rtypeRadio is checked as a LinearLayout, separately from radioGroup1, even though both
      // follow the radio buttons in the lookup order.
      LinearLayout rtypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtypeRadio == null) {
        break missingId;
      }

      id = R.id.viewPlans;
      Button viewPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPlans == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ScrollView fails here only after every
      // child lookup has succeeded.
      return new PrepaidactivityBinding((ScrollView) rootView, btnRoffer, button4, linearLayoutone,
          linearLayouttwo, llsmspin, note, oprImage, oprList, oprName, pAmount, pAmount2,
          pCustomermobile, pPin, radio0, radio1, radioGroup1, rtypeRadio, viewPlans);
    }
    // Resolves the failed id to a readable resource name and throws a NullPointerException
    // carrying it, so no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
