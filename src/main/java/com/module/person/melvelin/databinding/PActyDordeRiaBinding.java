package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PActyDordeRiaBinding implements ViewBinding {
  public RelativeLayout rootView;

  /**
   * getRoot returns whatever was last assigned to the public, non-final rootView field.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
