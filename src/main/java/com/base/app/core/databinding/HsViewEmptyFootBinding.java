/*
 * Wraps the LinearLayout root of layout hs_view_empty_foot, created by inflate or adopted by bind,
 * with no child lookups.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewEmptyFootBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewEmptyFootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewEmptyFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewEmptyFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds the root's layout params for that container without
    // attaching it, and addView below adds it on request.
    View root = inflater.inflate(R.layout.hs_view_empty_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewEmptyFootBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than LinearLayout throws ClassCastException.
    return new HsViewEmptyFootBinding((LinearLayout) rootView);
  }
}
