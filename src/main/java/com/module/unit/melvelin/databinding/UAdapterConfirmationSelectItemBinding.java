/*
 * Gives access to the LinearLayout root of the layout u_adapter_confirmation_select_item, and to
 * nothing inside it. inflate creates the views, adds them to parent only on request, and returns
 * the binding built by bind.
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

public final class UAdapterConfirmationSelectItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  private UAdapterConfirmationSelectItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterConfirmationSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterConfirmationSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_confirmation_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterConfirmationSelectItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reached only after the null check; the cast then demands a LinearLayout root and throws
    // ClassCastException for any other type.
    return new UAdapterConfirmationSelectItemBinding((LinearLayout) rootView);
  }
}
