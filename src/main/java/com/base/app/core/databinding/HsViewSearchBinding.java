package com.base.app.core.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root; getRoot returns rootView as is.
 */
public final class HsViewSearchBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
