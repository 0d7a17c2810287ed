package com.base.app.core.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root; getRoot returns the field directly.
 */
public final class HsMnItemCalendarNewDayBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
