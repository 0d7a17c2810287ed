package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewIntlFlightInfoStopBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // No view lookup occurs; the current rootView value is returned.
    return rootView;
  }
}
