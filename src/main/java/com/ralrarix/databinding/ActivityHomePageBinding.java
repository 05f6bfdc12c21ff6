/*
 * Binds activity_home_page, whose root is a ScrollView, to twenty-two descendant views: four
 * RecyclerViews, twelve TextViews, five layouts and one ImageView. inflate produces the hierarchy
 * and hands its root to bind. bind resolves the children one by one in a fixed order, then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id. Every field is final, so binding different views means calling bind again for
 * a new instance.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class ActivityHomePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are assigned once from bind's lookups, so none is null in an instance returned
   * by bind.
   */
  @NonNull
  public final TextView disctext;

  @NonNull
  public final TextView dmrtext;

  @NonNull
  public final TextView homeFoter;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutReport;

  @NonNull
  public final LinearLayout llDmrWallet;

  @NonNull
  public final LinearLayout llMainBal;

  @NonNull
  public final TextView maintext;

  @NonNull
  public final RecyclerView menuOther;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView mtmenu;

  @NonNull
  public final RecyclerView rechargemenu;

  @NonNull
  public final RecyclerView reportmenu;

  @NonNull
  public final LinearLayout rtLayout;

  @NonNull
  public final TextView textMt;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textRecharge;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDmrwalet;

  @NonNull
  public final TextView txtDtnotification;

  @NonNull
  public final TextView txtMainwallet;

  @NonNull
  public final TextView txtReport;

  /**
   * The twenty-three parameters, twelve of them TextView, must stay in the same order as the
   * arguments in bind. Swapping two TextViews compiles but silently links a field to the wrong
   * view.
   */
  private ActivityHomePageBinding(@NonNull ScrollView rootView, @NonNull TextView disctext,
      @NonNull TextView dmrtext, @NonNull TextView homeFoter, @NonNull LinearLayout layoutOther,
      @NonNull RelativeLayout layoutReport, @NonNull LinearLayout llDmrWallet,
      @NonNull LinearLayout llMainBal, @NonNull TextView maintext, @NonNull RecyclerView menuOther,
      @NonNull ImageView more, @NonNull RecyclerView mtmenu, @NonNull RecyclerView rechargemenu,
      @NonNull RecyclerView reportmenu, @NonNull LinearLayout rtLayout,
      @NonNull TextView textMt, @NonNull TextView textOther, @NonNull TextView textRecharge,
      @NonNull TextView txtDiscount, @NonNull TextView txtDmrwalet,
      @NonNull TextView txtDtnotification, @NonNull TextView txtMainwallet,
      @NonNull TextView txtReport) {
    this.rootView = rootView;
    this.disctext = disctext;
    this.dmrtext = dmrtext;
    this.homeFoter = homeFoter;
    this.layoutOther = layoutOther;
    this.layoutReport = layoutReport;
    this.llDmrWallet = llDmrWallet;
    this.llMainBal = llMainBal;
    this.maintext = maintext;
    this.menuOther = menuOther;
    this.more = more;
    this.mtmenu = mtmenu;
    this.rechargemenu = rechargemenu;
    this.reportmenu = reportmenu;
    this.rtLayout = rtLayout;
    this.textMt = textMt;
    this.textOther = textOther;
    this.textRecharge = textRecharge;
    this.txtDiscount = txtDiscount;
    this.txtDmrwalet = txtDmrwalet;
    this.txtDtnotification = txtDtnotification;
    this.txtMainwallet = txtMainwallet;
    this.txtReport = txtReport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root stored at construction, which is the view that bind was called with.
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container until it is attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; addView
    // attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it holds exactly the id that came
    // back null. Only the first missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.disctext;
      // findChildViewById looks among rootView's descendants, and its generic return is cast on
      // assignment. A TextView id attached to another widget class therefore throws
      // ClassCastException here, not the missing-view error.
      TextView disctext = ViewBindings.findChildViewById(rootView, id);
      if (disctext == null) {
        break missingId;
      }

      id = R.id.dmrtext;
      TextView dmrtext = ViewBindings.findChildViewById(rootView, id);
      if (dmrtext == null) {
        break missingId;
      }

      id = R.id.home_foter;
      TextView homeFoter = ViewBindings.findChildViewById(rootView, id);
      if (homeFoter == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_report;
      RelativeLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.ll_dmr_wallet;
      LinearLayout llDmrWallet = ViewBindings.findChildViewById(rootView, id);
      if (llDmrWallet == null) {
        break missingId;
      }

      id = R.id.ll_main_bal;
      LinearLayout llMainBal = ViewBindings.findChildViewById(rootView, id);
      if (llMainBal == null) {
        break missingId;
      }

      id = R.id.maintext;
      TextView maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.menu_other;
      // The four RecyclerViews are only located here. Their adapters and layout managers are not
      // set here, so a caller must configure them before they can show any items.
      RecyclerView menuOther = ViewBindings.findChildViewById(rootView, id);
      if (menuOther == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mtmenu;
      RecyclerView mtmenu = ViewBindings.findChildViewById(rootView, id);
      if (mtmenu == null) {
        break missingId;
      }

      id = R.id.rechargemenu;
      RecyclerView rechargemenu = ViewBindings.findChildViewById(rootView, id);
      if (rechargemenu == null) {
        break missingId;
      }

      id = R.id.reportmenu;
      RecyclerView reportmenu = ViewBindings.findChildViewById(rootView, id);
      if (reportmenu == null) {
        break missingId;
      }

      id = R.id.rt_layout;
      LinearLayout rtLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtLayout == null) {
        break missingId;
      }

      id = R.id.text_mt;
      TextView textMt = ViewBindings.findChildViewById(rootView, id);
      if (textMt == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_recharge;
      TextView textRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textRecharge == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_dmrwalet;
      TextView txtDmrwalet = ViewBindings.findChildViewById(rootView, id);
      if (txtDmrwalet == null) {
        break missingId;
      }

      id = R.id.txt_dtnotification;
      TextView txtDtnotification = ViewBindings.findChildViewById(rootView, id);
      if (txtDtnotification == null) {
        break missingId;
      }

      id = R.id.txt_mainwallet;
      TextView txtMainwallet = ViewBindings.findChildViewById(rootView, id);
      if (txtMainwallet == null) {
        break missingId;
      }

      id = R.id.txt_report;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty-two lookups succeed. A root that passes
      // every lookup but is not a ScrollView fails here with ClassCastException.
      return new ActivityHomePageBinding((ScrollView) rootView, disctext, dmrtext, homeFoter,
          layoutOther, layoutReport, llDmrWallet, llMainBal, maintext, menuOther, more, mtmenu,
          rechargemenu, reportmenu, rtLayout, textMt, textOther, textRecharge, txtDiscount,
          txtDmrwalet, txtDtnotification, txtMainwallet, txtReport);
    }
    // For example, if only txt_report is absent, twenty-one lookups succeed and id is
    // R.id.txt_report. The message is then "Missing required view with ID: " followed by its
    // package:id/txt_report name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
