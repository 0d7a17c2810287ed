/*
 * Holds the root of layout u_view_loading_query_train as a NotScrollview. inflate creates the
 * tree, optionally attaches it, then delegates to bind, which rejects null and casts the root;
 * nothing else is stored or exposed.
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

public final class UViewLoadingQueryTrainBinding implements ViewBinding {
  /**
   * Public and not final, so any code can reassign it; getRoot returns whatever it holds when
   * called.
   */
  public NotScrollview rootView;

  private UViewLoadingQueryTrainBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryTrainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a NotScrollview.
    return new UViewLoadingQueryTrainBinding((NotScrollview) rootView);
  }
}
