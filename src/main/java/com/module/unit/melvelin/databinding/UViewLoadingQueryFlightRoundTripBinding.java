package com.module.unit.melvelin.databinding;

import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;

public final class UViewLoadingQueryFlightRoundTripBinding implements ViewBinding {
  public NotScrollview rootView;

  @Override
  public NotScrollview getRoot() {
    // Returns the NotScrollview field directly; its value reflects the last assignment.
    return rootView;
  }
}
