/*
 * Binds one inflated structure row, exposing its edit icon, two inner layouts and title text as
 * final fields. inflate builds the row from its layout resource and hands the root to bind, which
 * checks all four ids and throws on the first one absent.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterStructueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvTitle;

  private MAdapterStructueItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llItemContainer = llItemContainer;
    this.llRight = llRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterStructueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attach, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterStructueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_adapter_structue_item, parent, false);
    if (attachToParent) {
      // The root was inflated unattached, so this explicit add is what places it in parent; parent
      // must be non-null when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterStructueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivEdit, llItemContainer, llRight, tvTitle; any null jumps past the return to the
    // throw below, with id naming that view.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root, or it throws ClassCastException.
      return new MAdapterStructueItemBinding((LinearLayout) rootView, ivEdit, llItemContainer,
          llRight, tvTitle);
    }
    // getResourceName converts id to its package:type/name string for the message; an id unknown
    // to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
