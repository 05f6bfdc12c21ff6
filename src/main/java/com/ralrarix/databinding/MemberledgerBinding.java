/*
 * Gives typed access to seven child views of the memberledger layout, whose root is a
 * RelativeLayout: an AutoCompleteTextView, a Button, a LinearLayout, a ScrollView, a TextView and
 * two TableRows. inflate creates the view tree and hands it to bind, which looks up each child by
 * id and throws on the first one that is absent. bind can also be called directly on a tree
 * inflated elsewhere. None of the fields is the root itself; the root is reachable only through
 * getRoot.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class MemberledgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ScrollView frameMember1;

  @NonNull
  public final TextView setLedgerFromdate;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  /**
   * Receives views that bind has already checked for null; no other code in the class constructs
   * an instance.
   */
  private MemberledgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button btn,
      @NonNull LinearLayout container1, @NonNull ScrollView frameMember1,
      @NonNull TextView setLedgerFromdate, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow3) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.btn = btn;
    this.container1 = container1;
    this.frameMember1 = frameMember1;
    this.setLedgerFromdate = setLedgerFromdate;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result must be added to a hierarchy by the caller, and with no parent the root's XML
    // layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberledger, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id for the error message.
    int id;
    missingId: {
      // No cast happens before the lookups here, so a wrong root type is detected only at the cast
      // in the constructor call, after all seven children were found.
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.frameMember1;
      ScrollView frameMember1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMember1 == null) {
        break missingId;
      }

      id = R.id.setLedgerFromdate;
      TextView setLedgerFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setLedgerFromdate == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      return new MemberledgerBinding((RelativeLayout) rootView, autoCompleteTextView1, btn,
          container1, frameMember1, setLedgerFromdate, tableRow2, tableRow3);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
