package com.module.unit.melvelin.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UViewHotelRoomDetailsHeadNewBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    // Returns whatever rootView holds now, since the field stays reassignable.
    return rootView;
  }
}
