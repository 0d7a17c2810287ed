/*
 * Inflates the p_fragment_home layout and wraps its root HSwipeRefreshLayout. Both inflate
 * overloads end in bind, which also works alone on a view that is already inflated.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.module.person.melvelin.R;

public final class PFragmentHomeBinding implements ViewBinding {
  public HSwipeRefreshLayout refreshLayout;

  private PFragmentHomeBinding(@NonNull HSwipeRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns refreshLayout as stored.
   */
  @Override
  @NonNull
  public HSwipeRefreshLayout getRoot() {
    return refreshLayout;
  }

  /**
   * Gives a detached view, because it passes no parent and no attaching.
   */
  @NonNull
  public static PFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so a given parent only supplies layout params. When attachToParent
    // is true the view is added on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.p_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PFragmentHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an HSwipeRefreshLayout.
    return new PFragmentHomeBinding((HSwipeRefreshLayout) rootView);
  }
}
