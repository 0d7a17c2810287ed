/*
 * Binds the adapter_login_type_item layout, which exposes no child fields, so bind does no
 * lookups. It only checks for null and casts the root to LinearLayout.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.app.launch.R;

public final class AdapterLoginTypeItemBinding implements ViewBinding {
  /**
   * The binding's only field: the root passed to bind, cast to LinearLayout and returned by
   * getRoot.
   */
  public LinearLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private AdapterLoginTypeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoginTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoginTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching is done separately below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_login_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoginTypeItemBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the view itself is this cast, which throws ClassCastException if the root
    // is not a LinearLayout.
    return new AdapterLoginTypeItemBinding((LinearLayout) rootView);
  }
}
