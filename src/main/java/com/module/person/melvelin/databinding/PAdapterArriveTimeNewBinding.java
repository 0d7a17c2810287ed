package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PAdapterArriveTimeNewBinding implements ViewBinding {
  /**
   * Never assigned in this class; getRoot returns null until a caller stores a view here.
   */
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
