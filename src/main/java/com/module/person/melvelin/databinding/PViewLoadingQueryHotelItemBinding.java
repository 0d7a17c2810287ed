package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PViewLoadingQueryHotelItemBinding implements ViewBinding {
  /**
   * Public RelativeLayout field, not final; getRoot returns its current value.
   */
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
