package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewOrderMenuInfoBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // Returns the public, non-final field at its current value.
    return rootView;
  }
}
