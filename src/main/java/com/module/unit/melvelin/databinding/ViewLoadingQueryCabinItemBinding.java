/*
 * Binds the view_loading_query_cabin_item layout, whose root is a RelativeLayout holding one
 * required ImageView, iv_loading. Inflating goes through bind, which returns the binding only when
 * iv_loading is present among the root's children. getRoot returns that RelativeLayout for use as
 * a list item or added view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewLoadingQueryCabinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  private ViewLoadingQueryCabinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingQueryCabinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingQueryCabinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout parameters, and attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.view_loading_query_cabin_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingQueryCabinItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_loading is not found, the block is left with id naming it, and the code after the
    // block throws.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ViewLoadingQueryCabinItemBinding((RelativeLayout) rootView, ivLoading);
    }
    // Resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
