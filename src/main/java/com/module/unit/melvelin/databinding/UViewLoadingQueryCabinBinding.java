/*
 * Gives typed access to the LinearLayout root of layout u_view_loading_query_cabin. Both inflate
 * overloads build the view tree and pass its root to bind, which checks it for null and wraps it;
 * no child views are looked up or kept.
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

public final class UViewLoadingQueryCabinBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewLoadingQueryCabinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryCabinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so those on the layout's root
    // element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryCabinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_cabin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryCabinBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewLoadingQueryCabinBinding((LinearLayout) rootView);
  }
}
