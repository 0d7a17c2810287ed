/*
 * Wraps the hs_adapter_choose_item layout, holding only its LinearLayout root. Callers inflate
 * through either overload, both ending in bind, or bind an already inflated view directly.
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

public final class HsAdapterChooseItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Private; only bind creates instances.
   */
  private HsAdapterChooseItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated item, not parent, since attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hs_adapter_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterChooseItemBinding bind(@NonNull View rootView) {
    // Rejects a null root by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
    return new HsAdapterChooseItemBinding((LinearLayout) rootView);
  }
}
