package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewIntlFlightInfoDetailsForQueryBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // Returns the mutable field directly, reflecting its latest assignment.
    return rootView;
  }
}
