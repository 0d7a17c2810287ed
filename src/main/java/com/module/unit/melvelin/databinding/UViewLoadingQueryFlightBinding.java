/*
 * Holds the root of layout u_view_loading_query_flight as a NotScrollview. Either inflate overload
 * builds the tree and hands its root to bind, which rejects null and casts it; getRoot returns
 * that root, and no children are exposed.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;
import com.module.unit.melvelin.R;

public final class UViewLoadingQueryFlightBinding implements ViewBinding {
  /**
   * Public and not final, so any code can reassign it; getRoot returns whatever it holds when
   * called.
   */
  public NotScrollview rootView;

  private UViewLoadingQueryFlightBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_flight, parent, false);
    // parent must be non-null whenever attachToParent is true, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryFlightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewLoadingQueryFlightBinding((NotScrollview) rootView);
  }
}
