/*
 * Binds the layout u_adapter_date_item_old through its LinearLayout root only. Both inflate
 * overloads funnel into bind, which checks the root for null and casts it.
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

public final class UAdapterDateItemOldBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  private UAdapterDateItemOldBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterDateItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's XML layout params are not resolved, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterDateItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_date_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterDateItemOldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterDateItemOldBinding((LinearLayout) rootView);
  }
}
