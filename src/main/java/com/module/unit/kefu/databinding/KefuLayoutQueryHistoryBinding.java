package com.module.unit.kefu.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class KefuLayoutQueryHistoryBinding implements ViewBinding {
  /**
   * getRoot returns null until a caller assigns this public field.
   */
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
