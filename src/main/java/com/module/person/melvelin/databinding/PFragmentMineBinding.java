package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the RelativeLayout that serves as this binding's root.
 */
public final class PFragmentMineBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  /**
   * Returns rootLayout as stored; nothing in this class assigns it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
