package com.module.person.melvelin.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.refresh.HSwipeRefreshLayout;

/**
 * Holds only the refresh layout, which serves as this binding's root view.
 */
public final class PFragmentHomeBinding implements ViewBinding {
  public HSwipeRefreshLayout refreshLayout;

  /**
   * Returns refreshLayout as stored; nothing in this class assigns it.
   */
  @Override
  @NonNull
  public HSwipeRefreshLayout getRoot() {
    return refreshLayout;
  }
}
