package com.base.app.core.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only field is the LinearLayout root view.
 */
public final class HsViewPriceBigTitleBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
