/*
 * Holds the LinearLayout root of layout hs_nm_calendar_new; inflate builds it and hands it to
 * bind, which checks and casts it.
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

public final class HsNmCalendarNewBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsNmCalendarNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsNmCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching produce a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsNmCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the addView step attaches the root, and only when
    // the flag is true.
    View root = inflater.inflate(R.layout.hs_nm_calendar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsNmCalendarNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind throws ClassCastException at this cast unless the root is a LinearLayout.
    return new HsNmCalendarNewBinding((LinearLayout) rootView);
  }
}
