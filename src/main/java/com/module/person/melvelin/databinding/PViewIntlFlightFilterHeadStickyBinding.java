package com.module.person.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PViewIntlFlightFilterHeadStickyBinding implements ViewBinding {
  /**
   * Public and not final, so getRoot returns whatever was last assigned here.
   */
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
