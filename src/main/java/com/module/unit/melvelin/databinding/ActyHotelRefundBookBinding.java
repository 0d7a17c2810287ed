package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind, so getRoot returns whatever a caller last assigned to rootView.
 */
public final class ActyHotelRefundBookBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
