package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; getRoot returns the stored root layout.
 */
public final class UAdapterDateItemOldBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
