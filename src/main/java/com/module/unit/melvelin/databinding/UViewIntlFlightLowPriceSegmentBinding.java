package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewIntlFlightLowPriceSegmentBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // The field is public and non-final, so callers see its latest value.
    return rootView;
  }
}
