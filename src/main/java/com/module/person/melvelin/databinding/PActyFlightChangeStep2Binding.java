package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PActyFlightChangeStep2Binding implements ViewBinding {

  /**
   * Public and mutable, and never assigned here, so it stays null until a caller sets it.
   */
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
