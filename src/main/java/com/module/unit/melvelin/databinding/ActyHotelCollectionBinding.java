package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose getRoot returns the root field as it stands.
 */
public final class ActyHotelCollectionBinding implements ViewBinding {
  public LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }

}
