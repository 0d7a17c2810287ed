/*
 * Wraps the p_view_more_cabin layout, whose root is a FrameLayout, and keeps only that root;
 * inflate creates it and bind checks and casts it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewMoreCabinBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so callers get it from getRoot without casting.
   */
  public FrameLayout rootView;

  private PViewMoreCabinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewMoreCabinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewMoreCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_more_cabin, parent, false);
    // Attaches only when requested; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewMoreCabinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a FrameLayout.
    return new PViewMoreCabinBinding((FrameLayout) rootView);
  }
}
