/*
 * Holds the LinearLayout root of layout hs_view_price_new_title_empty, created by inflate or taken
 * from an existing view by bind.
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

public final class HsViewPriceNewTitleEmptyBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewPriceNewTitleEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewPriceNewTitleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewPriceNewTitleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects the root's layout params only; the guarded addView call that follows
    // performs the attach.
    View root = inflater.inflate(R.layout.hs_view_price_new_title_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewPriceNewTitleEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts only a LinearLayout root and throws ClassCastException otherwise.
    return new HsViewPriceNewTitleEmptyBinding((LinearLayout) rootView);
  }
}
