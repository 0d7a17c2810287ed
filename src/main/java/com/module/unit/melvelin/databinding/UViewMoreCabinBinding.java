package com.module.unit.melvelin.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewMoreCabinBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout field directly, with no lookup performed.
    return rootView;
  }
}
