package com.module.unit.melvelin.databinding;

import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;

public final class UViewLoadingQueryHotelBinding implements ViewBinding {
  public NotScrollview rootView;

  @Override
  public NotScrollview getRoot() {
    // Returns the reassignable NotScrollview field as it currently stands.
    return rootView;
  }
}
