package com.base.app.core.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding holding only its LinearLayout root, returned by getRoot.
 */
public final class HsMnItemCalendarNewHeadBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
