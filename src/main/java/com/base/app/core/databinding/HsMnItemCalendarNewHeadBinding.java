/*
 * Holds the LinearLayout root of layout hs_mn_item_calendar_new_head and keeps no child views;
 * inflate builds the view and bind wraps it.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsMnItemCalendarNewHeadBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsMnItemCalendarNewHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsMnItemCalendarNewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so no container layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsMnItemCalendarNewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hs_mn_item_calendar_new_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsMnItemCalendarNewHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new HsMnItemCalendarNewHeadBinding((LinearLayout) rootView);
  }
}
