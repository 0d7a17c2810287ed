/*
 * Wraps the u_adapter_base_info_menu_item layout, whose root is itself a CellSmallText. bind only
 * casts the given view and needs no child lookups, so rootView and cellSmal refer to the same
 * object.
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

public final class UAdapterBaseInfoMenuItemBinding implements ViewBinding {
  @NonNull
  private final CellSmallText rootView;

  /**
   * The same object as rootView, exposed under its own name for callers.
   */
  @NonNull
  public final CellSmallText cellSmal;

  private UAdapterBaseInfoMenuItemBinding(@NonNull CellSmallText rootView,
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
  public static UAdapterBaseInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBaseInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_base_info_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBaseInfoMenuItemBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly, because this bind does no child lookups that would otherwise
    // fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CellSmallText fails here with ClassCastException.
    CellSmallText cellSmal = (CellSmallText) rootView;

    return new UAdapterBaseInfoMenuItemBinding((CellSmallText) rootView, cellSmal);
  }
}
