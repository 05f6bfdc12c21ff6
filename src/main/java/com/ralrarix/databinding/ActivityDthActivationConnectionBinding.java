/*
 * Wraps the activity_dth_activation_connection layout with no bound children and keeps only its
 * ConstraintLayout root. The short inflate passes a null parent and no attachment to the full
 * overload, which inflates, attaches if asked, and hands the root to bind.
 */
package com.ralrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrarix.R;

public final class ActivityDthActivationConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDthActivationConnectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDthActivationConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthActivationConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params even though the root is not attached
    // here.
    View root = inflater.inflate(R.layout.activity_dth_activation_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthActivationConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; only a null root gets the
    // NullPointerException above.
    return new ActivityDthActivationConnectionBinding((ConstraintLayout) rootView);
  }
}
