/*
 * Binds the activity_earnings_report layout: a CoordinatorLayout root holding a search image, a
 * RecyclerView, two date text views and three total text views. inflate creates the views and
 * hands the root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding holding them all or throws, naming the first id it cannot find. The fields are
 * final and set once in the private constructor, so a binding always refers to the hierarchy it
 * was built from.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarix.R;

public final class ActivityEarningsReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind assigns this from the cast root, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgsearch;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvRpt;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final TextView totamt;

  @NonNull
  public final TextView totchg;

  @NonNull
  public final TextView totdisc;

  private ActivityEarningsReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgsearch,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvRpt,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate, @NonNull TextView totamt,
      @NonNull TextView totchg, @NonNull TextView totdisc) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imgsearch = imgsearch;
    this.rootLayout = rootLayout;
    this.rvRpt = rvRpt;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.totamt = totamt;
    this.totchg = totchg;
    this.totdisc = totdisc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; attaching, if
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_earnings_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than with the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgsearch;
      // findChildViewById searches below rootView, and its generic result is cast on assignment,
      // so a view with this id but of the wrong class throws ClassCastException.
      ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
      if (imgsearch == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_rpt;
      RecyclerView rvRpt = ViewBindings.findChildViewById(rootView, id);
      if (rvRpt == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnTodate == null) {
        break missingId;
      }

      id = R.id.totamt;
      TextView totamt = ViewBindings.findChildViewById(rootView, id);
      if (totamt == null) {
        break missingId;
      }

      id = R.id.totchg;
      TextView totchg = ViewBindings.findChildViewById(rootView, id);
      if (totchg == null) {
        break missingId;
      }

      id = R.id.totdisc;
      TextView totdisc = ViewBindings.findChildViewById(rootView, id);
      if (totdisc == null) {
        break missingId;
      }

      return new ActivityEarningsReportBinding((CoordinatorLayout) rootView, coordinatorLayout,
          imgsearch, rootLayout, rvRpt, setTrnFromdate, setTrnTodate, totamt, totchg, totdisc);
    }
    // id still holds the last id tried, which is the missing one. For example, if imgsearch and
    // rootLayout are found but rv_rpt is not, the message ends with the package:id/rv_rpt resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
