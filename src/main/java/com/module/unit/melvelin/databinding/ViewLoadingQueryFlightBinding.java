/*
 * Binds the view_loading_query_flight layout, whose root is a NotScrollview and which exposes no
 * child views. Both inflate overloads end in bind. bind checks only that a root was given and
 * wraps it.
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

public final class ViewLoadingQueryFlightBinding implements ViewBinding {
  @NonNull
  private final NotScrollview rootView;

  private ViewLoadingQueryFlightBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_loading_query_flight, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingQueryFlightBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NotScrollview.
    return new ViewLoadingQueryFlightBinding((NotScrollview) rootView);
  }
}
