package com.base.app.core.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only member is the LinearLayout root returned by getRoot.
 */
public final class HsDialogShareImageBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
