package com.module.person.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PViewEmptyBinding implements ViewBinding {
  public LinearLayout rootLayout;

  /**
   * Returns rootLayout as stored; nothing in this class assigns it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
