/*
 * Binds the hs_view_price_type_line layout, which exposes only its LinearLayout root and has no
 * child views to look up.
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

public final class HsViewPriceTypeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HsViewPriceTypeLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceTypeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceTypeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when requested; a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.hs_view_price_type_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceTypeLineBinding bind(@NonNull View rootView) {
    // With no children to resolve, this explicit check is the only null test on the root, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null View passes, but one that is not a LinearLayout throws ClassCastException at
    // this cast.
    return new HsViewPriceTypeLineBinding((LinearLayout) rootView);
  }
}
