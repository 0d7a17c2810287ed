package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActyHotelQueryListNewBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  /**
   * Returns rootLayout as assigned, which is null until a caller sets the field.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
