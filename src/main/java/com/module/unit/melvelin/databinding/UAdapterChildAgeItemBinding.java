/*
 * Binds the layout u_adapter_child_age_item through its RelativeLayout root only, with no child
 * views looked up. Every inflate path ends in bind, which checks the root for null and casts it to
 * RelativeLayout.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UAdapterChildAgeItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  private UAdapterChildAgeItemBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterChildAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterChildAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, sets the root's layout params, but attaching waits for the branch below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.u_adapter_child_age_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterChildAgeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterChildAgeItemBinding((RelativeLayout) rootView);
  }
}
