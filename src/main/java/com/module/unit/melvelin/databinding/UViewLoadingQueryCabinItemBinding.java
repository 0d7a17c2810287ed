/*
 * Wraps the root of layout u_view_loading_query_cabin_item, which is a RelativeLayout. inflate
 * produces the tree and forwards its root to bind, which null-checks and casts it; that root is
 * the binding's only state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewLoadingQueryCabinItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  private UViewLoadingQueryCabinItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryCabinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryCabinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than parent;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.u_view_loading_query_cabin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryCabinItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout, for example a root from
    // another layout.
    return new UViewLoadingQueryCabinItemBinding((RelativeLayout) rootView);
  }
}
