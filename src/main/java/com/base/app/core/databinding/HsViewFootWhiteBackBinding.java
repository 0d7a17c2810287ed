/*
 * Wraps the hs_view_foot_white_back layout. No child views are bound, so the instance carries only
 * its LinearLayout root.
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

public final class HsViewFootWhiteBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HsViewFootWhiteBackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewFootWhiteBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewFootWhiteBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when attachToParent is true, since addView does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hs_view_foot_white_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewFootWhiteBackBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test is the only check. A root that is not a
    // LinearLayout then fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HsViewFootWhiteBackBinding((LinearLayout) rootView);
  }
}
