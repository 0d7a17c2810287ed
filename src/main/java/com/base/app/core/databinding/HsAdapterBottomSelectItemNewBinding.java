/*
 * Wraps the hs_adapter_bottom_select_item_new layout and exposes only its LinearLayout root, with
 * no children looked up. The inflate overloads hand the inflated tree to bind, which wraps it.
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

public final class HsAdapterBottomSelectItemNewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Private, so bind is the single way to construct this binding.
   */
  private HsAdapterBottomSelectItemNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterBottomSelectItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterBottomSelectItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; any adding to parent happens
    // separately, and only on request.
    View root = inflater.inflate(R.layout.hs_adapter_bottom_select_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterBottomSelectItemNewBinding bind(@NonNull View rootView) {
    // Null input fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root other than LinearLayout makes this cast throw ClassCastException.
    return new HsAdapterBottomSelectItemNewBinding((LinearLayout) rootView);
  }
}
