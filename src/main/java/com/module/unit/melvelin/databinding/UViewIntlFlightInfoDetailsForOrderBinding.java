package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewIntlFlightInfoDetailsForOrderBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // Callers receive the field's current value, with no lookup performed.
    return rootView;
  }
}
