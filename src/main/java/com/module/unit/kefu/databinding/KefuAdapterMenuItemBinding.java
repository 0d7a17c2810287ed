package com.module.unit.kefu.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class KefuAdapterMenuItemBinding implements ViewBinding {
  /**
   * Nothing here assigns rootView, so getRoot starts out returning null.
   */
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
