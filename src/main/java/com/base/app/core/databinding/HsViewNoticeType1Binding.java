/*
 * Holds the LinearLayout root of layout hs_view_notice_type_1; both inflate overloads end in bind,
 * which checks and casts the root.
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

public final class HsViewNoticeType1Binding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewNoticeType1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewNoticeType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewNoticeType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout params, so the addView step below is the only
    // place the root can be attached.
    View root = inflater.inflate(R.layout.hs_view_notice_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewNoticeType1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind throws ClassCastException unless the root is a LinearLayout.
    return new HsViewNoticeType1Binding((LinearLayout) rootView);
  }
}
