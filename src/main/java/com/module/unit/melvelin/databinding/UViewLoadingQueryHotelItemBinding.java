/*
 * Wraps the RelativeLayout root of layout u_view_loading_query_hotel_item. Both inflate overloads
 * create the tree and forward its root to bind, which null-checks and casts it; that root is the
 * only state kept.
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

public final class UViewLoadingQueryHotelItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  private UViewLoadingQueryHotelItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, not parent; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.u_view_loading_query_hotel_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryHotelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewLoadingQueryHotelItemBinding((RelativeLayout) rootView);
  }
}
