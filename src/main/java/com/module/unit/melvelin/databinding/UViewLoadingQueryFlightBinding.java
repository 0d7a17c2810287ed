package com.module.unit.melvelin.databinding;

import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;

public final class UViewLoadingQueryFlightBinding implements ViewBinding {
  public NotScrollview rootView;

  @Override
  public NotScrollview getRoot() {
    // Returns the NotScrollview field as currently assigned, without checks.
    return rootView;
  }
}
