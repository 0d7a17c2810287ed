/*
 * Gives typed access to the RelativeLayout root of layout u_view_loading_query_flight_item.
 * inflate creates the view tree and passes its root to bind, which checks it for null and wraps
 * it; child views are not looked up.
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

public final class UViewLoadingQueryFlightItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  private UViewLoadingQueryFlightItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryFlightItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a RelativeLayout.
    return new UViewLoadingQueryFlightItemBinding((RelativeLayout) rootView);
  }
}
