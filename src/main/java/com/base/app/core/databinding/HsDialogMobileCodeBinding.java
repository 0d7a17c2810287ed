package com.base.app.core.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root; getRoot returns the rootView field as is.
 */
public final class HsDialogMobileCodeBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
