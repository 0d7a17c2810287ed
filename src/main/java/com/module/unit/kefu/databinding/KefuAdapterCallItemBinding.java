/*
 * Holds the root LinearLayout of the kefu_adapter_call_item layout as its only view, so bind needs
 * no child lookups.
 */
package com.module.unit.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.kefu.R;

public final class KefuAdapterCallItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private KefuAdapterCallItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KefuAdapterCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuAdapterCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView step below attaches the root, not attachToRoot, because attachToRoot true would
    // return parent and bind would cast the wrong view; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.kefu_adapter_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KefuAdapterCallItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the @NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KefuAdapterCallItemBinding((LinearLayout) rootView);
  }
}
