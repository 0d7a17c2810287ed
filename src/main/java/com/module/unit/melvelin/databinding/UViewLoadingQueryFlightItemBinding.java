package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewLoadingQueryFlightItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // Returns the mutable RelativeLayout field at its current value.
    return rootView;
  }
}
