package com.module.person.melvelin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;

public final class PViewLoadingQueryFlightRoundTripBinding implements ViewBinding {
  /**
   * Public NotScrollview field, not final; getRoot returns its current value.
   */
  public NotScrollview rootView;

  @Override
  @NonNull
  public NotScrollview getRoot() {
    return rootView;
  }
}
