/*
 * Gives typed access to the fifteen required views of the dth layout, which is rooted at a
 * RelativeLayout. A caller gets an instance either from inflate, which inflates the layout and
 * forwards the root to bind, or by calling bind on a root it already has. bind finds each child by
 * resource ID in a fixed order and throws, naming the first missing one. Only when every child is
 * found does it build the holder. Each field is public and final, so it points at the same view
 * for the life of the binding.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class DthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final Button infoBtn;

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

  /**
   * The constructor does no checks of its own; the non-null promise on each field holds only
   * because bind calls this after every lookup has succeeded.
   */
  private DthBinding(@NonNull RelativeLayout rootView, @NonNull Button button4,
      @NonNull LinearLayout container1, @NonNull Button infoBtn, @NonNull LinearLayout llsmspin,
      @NonNull TextView note, @NonNull ImageView oprImage, @NonNull Spinner oprList,
      @NonNull TextView oprName, @NonNull EditText pAmount, @NonNull EditText pCustomermobile,
      @NonNull EditText pPin, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioGroup radioGroup1, @NonNull LinearLayout rtypeRadio) {
    this.rootView = rootView;
    this.button4 = button4;
    this.container1 = container1;
    this.infoBtn = infoBtn;
    this.llsmspin = llsmspin;
    this.note = note;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.rtypeRadio = rtypeRadio;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes stay unresolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the optional parent only supplies layout params, and
    // attaching happens below with addView when the caller asks for it.
    View root = inflater.inflate(R.layout.dth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in alphabetical order of the resource names, and id is assigned before each one,
    // so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // The resource name has an underscore where the field name is camel case, so a failure
      // message shows info_btn rather than infoBtn.
      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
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
      // findChildViewById is generic, so a view with this ID that is not a Spinner causes a
      // ClassCastException here rather than the missing-view path.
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
      LinearLayout rtypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtypeRadio == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout is
      // reported by ClassCastException only once every child has been found.
      return new DthBinding((RelativeLayout) rootView, button4, container1, infoBtn, llsmspin, note,
          oprImage, oprList, oprName, pAmount, pCustomermobile, pPin, radio0, radio1, radioGroup1,
          rtypeRadio);
    }
    // Example: a layout lacking both pAmount and pPin breaks at pAmount, the earlier check, so the
    // message names only pAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
