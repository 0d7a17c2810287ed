/*
 * Wraps the layout u_adapter_cabin_item_new through its LinearLayout root alone. inflate reads the
 * layout, may add it to parent, and returns what bind builds from the root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UAdapterCabinItemNewBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  private UAdapterCabinItemNewBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterCabinItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterCabinItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_cabin_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterCabinItemNewBinding bind(@NonNull View rootView) {
    // Checked explicitly because the annotation is not enforced at runtime. A null root fails
    // here, naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterCabinItemNewBinding((LinearLayout) rootView);
  }
}
