package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewMealsFoodBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout field as currently assigned.
    return rootView;
  }
}
