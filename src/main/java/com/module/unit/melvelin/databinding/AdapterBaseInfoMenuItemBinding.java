/*
 * Wraps the adapter_base_info_menu_item layout, whose root is itself a CellSmallText, so no child
 * lookup is needed. inflate creates the root and calls bind, which casts the root and stores it
 * twice.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;

public final class AdapterBaseInfoMenuItemBinding implements ViewBinding {
  @NonNull
  private final CellSmallText rootView;

  @NonNull
  public final CellSmallText cellSmal;

  private AdapterBaseInfoMenuItemBinding(@NonNull CellSmallText rootView,
      @NonNull CellSmallText cellSmal) {
    this.rootView = rootView;
    this.cellSmal = cellSmal;
  }

  @Override
  @NonNull
  public CellSmallText getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBaseInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBaseInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_base_info_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBaseInfoMenuItemBinding bind(@NonNull View rootView) {
    // With no findChildViewById call to fail, this explicit check is the only guard against a null
    // root, and it throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cellSmal is the root itself, the same object getRoot returns; a root of another class throws
    // ClassCastException here.
    CellSmallText cellSmal = (CellSmallText) rootView;

    return new AdapterBaseInfoMenuItemBinding((CellSmallText) rootView, cellSmal);
  }
}
