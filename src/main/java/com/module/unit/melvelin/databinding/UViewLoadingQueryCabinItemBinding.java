package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewLoadingQueryCabinItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // The RelativeLayout field is returned as currently assigned.
    return rootView;
  }
}
