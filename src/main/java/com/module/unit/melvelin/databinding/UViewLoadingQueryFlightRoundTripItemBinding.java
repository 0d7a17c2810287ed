package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewLoadingQueryFlightRoundTripItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout field unchanged; no lookup happens here.
    return rootView;
  }
}
