package com.base.app.core.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root; getRoot returns the field unchanged.
 */
public final class HsViewPriceShowBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
