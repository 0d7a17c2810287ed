/*
 * Binds the layout u_adapter_basic_item through its LinearLayout root only, with no child fields.
 * Both inflate overloads reach bind, which rejects null and casts the root.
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

public final class UAdapterBasicItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  private UAdapterBasicItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterBasicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's XML layout params are not resolved and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_basic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBasicItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterBasicItemBinding((LinearLayout) rootView);
  }
}
