/*
 * Wraps the core_acty_push_launch layout, whose FrameLayout root is the only view it holds. Both
 * inflate overloads build the view tree and hand it to bind, which wraps the root. getRoot then
 * returns that same FrameLayout.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class CoreActyPushLaunchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Public, so callers can wrap a FrameLayout directly without the null check or cast that bind
   * performs.
   */
  public CoreActyPushLaunchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActyPushLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActyPushLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view rather than parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.core_acty_push_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActyPushLaunchBinding bind(@NonNull View rootView) {
    // Fails with the parameter name before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a FrameLayout.
    return new CoreActyPushLaunchBinding((FrameLayout) rootView);
  }
}
