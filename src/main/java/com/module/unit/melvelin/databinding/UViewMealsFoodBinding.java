/*
 * Wraps the RelativeLayout root of layout u_view_meals_food. Either inflate overload builds the
 * tree and forwards its root to bind, which null-checks and casts it; no child views are looked up
 * or kept.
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

public final class UViewMealsFoodBinding implements ViewBinding {
  public RelativeLayout rootView;

  private UViewMealsFoodBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewMealsFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewMealsFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the inflated root; parent, if given,
    // only lends layout params.
    View root = inflater.inflate(R.layout.u_view_meals_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewMealsFoodBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewMealsFoodBinding((RelativeLayout) rootView);
  }
}
