package com.module.person.melvelin.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PViewMoreCabinBinding implements ViewBinding {
  /**
   * Public FrameLayout field, not final; getRoot returns its current value.
   */
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
