/*
 * Wraps the layout u_adapter_book_cell_item_2_en and exposes only its LinearLayout root. Every
 * entry point ends in bind, so a new or existing root gets the same null check and cast.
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

public final class UAdapterBookCellItem2EnBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  private UAdapterBookCellItem2EnBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterBookCellItem2EnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBookCellItem2EnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_book_cell_item_2_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBookCellItem2EnBinding bind(@NonNull View rootView) {
    // A runtime guard is needed because @NonNull does not stop a null argument; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterBookCellItem2EnBinding((LinearLayout) rootView);
  }
}
