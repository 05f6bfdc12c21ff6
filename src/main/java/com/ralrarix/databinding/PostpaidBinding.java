/*
 * Wraps the views of the postpaid layout in one object of final, typed references so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which is the only place
 * an instance is built. bind resolves the ten child ids in a fixed order and either returns a
 * complete binding or throws, so no field is left null. getRoot hands back the top view for the
 * caller to attach or show.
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

public final class PostpaidBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the passed root to that type; exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRoffer;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout llsmspin;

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

  /**
   * Private so that bind, after every lookup has succeeded, is the only caller.
   */
  private PostpaidBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRoffer,
      @NonNull Button button2, @NonNull LinearLayout container1, @NonNull LinearLayout llsmspin,
      @NonNull ImageView oprImage, @NonNull Spinner oprList, @NonNull TextView oprName,
      @NonNull EditText pAmount, @NonNull EditText pCustomermobile, @NonNull EditText pPin) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button2 = button2;
    this.container1 = container1;
    this.llsmspin = llsmspin;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own top view rather than
    // the parent; a non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.postpaid, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor; for example, if
    // btnRoffer and button2 resolve but container1 does not, id is left as R.id.container1.
    missingId: {
      id = R.id.btnRoffer;
      Button btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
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

      id = R.id.oprList;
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

      // The root is cast only after all children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new PostpaidBinding((RelativeLayout) rootView, btnRoffer, button2, container1,
          llsmspin, oprImage, oprList, oprName, pAmount, pCustomermobile, pPin);
    }
    // Turns the numeric id of the first failed lookup into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
