/*
 * Holds the LinearLayout root of layout u_view_order_filter_list. Either inflate overload creates
 * the tree and forwards its root to bind, which rejects null and casts it; no child views are
 * looked up or stored.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewOrderFilterListBinding implements ViewBinding {
  /**
   * Public and not final, so any code can reassign it; getRoot returns whatever it holds when
   * called.
   */
  public LinearLayout rootView;

  private UViewOrderFilterListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_order_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOrderFilterListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout, for example a root from another
    // layout.
    return new UViewOrderFilterListBinding((LinearLayout) rootView);
  }
}
