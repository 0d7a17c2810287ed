/*
 * Wraps the LinearLayout root of layout hs_view_price_show, obtained by inflating the layout or
 * binding an existing view.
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

public final class HsViewPriceShowBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewPriceShowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false sets layout params for that container without attaching, and
    // addView below adds the root on request.
    View root = inflater.inflate(R.layout.hs_view_price_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceShowBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new HsViewPriceShowBinding((LinearLayout) rootView);
  }
}
