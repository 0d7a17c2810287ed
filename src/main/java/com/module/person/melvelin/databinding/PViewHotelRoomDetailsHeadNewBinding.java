package com.module.person.melvelin.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PViewHotelRoomDetailsHeadNewBinding implements ViewBinding {
  /**
   * Public ConstraintLayout field, not final, so getRoot returns whatever was last assigned here.
   */
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
