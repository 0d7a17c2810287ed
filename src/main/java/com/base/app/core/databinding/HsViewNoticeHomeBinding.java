/*
 * Wraps the LinearLayout root of layout hs_view_notice_home, created by inflating or adopted from
 * an existing view.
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

public final class HsViewNoticeHomeBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewNoticeHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewNoticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewNoticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching sets the root's layout params for it; the attach itself
    // is the guarded addView call.
    View root = inflater.inflate(R.layout.hs_view_notice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewNoticeHomeBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new HsViewNoticeHomeBinding((LinearLayout) rootView);
  }
}
