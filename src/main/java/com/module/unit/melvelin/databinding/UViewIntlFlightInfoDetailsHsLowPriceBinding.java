package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewIntlFlightInfoDetailsHsLowPriceBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // Returns rootView as stored; this method does no validation.
    return rootView;
  }
}
