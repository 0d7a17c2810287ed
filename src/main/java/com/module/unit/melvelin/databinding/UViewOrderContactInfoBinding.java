package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewOrderContactInfoBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // Returns the field directly, reflecting its most recent assignment.
    return rootView;
  }
}
