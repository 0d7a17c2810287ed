/*
 * Gives typed access to the u_adapter_book_apply_new layout: a LinearLayout root containing an
 * icon, a child container, two text views and a line view. inflate builds the tree and passes its
 * root to bind, which looks up the five children by id. bind returns a binding only when every
 * child is present; otherwise it throws NullPointerException naming the first missing view.
 */
package com.module.unit.melvelin.databinding;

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

import com.module.unit.melvelin.R;

public final class UAdapterBookApplyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A LinearLayout found by id beneath the root, separate from the root itself.
   */
  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vChildLine;

  private UAdapterBookApplyNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llChildContainer, @NonNull TextView tvBook, @NonNull TextView tvName,
      @NonNull View vChildLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llChildContainer = llChildContainer;
    this.tvBook = tvBook;
    this.tvName = tvName;
    this.vChildLine = vChildLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterBookApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterBookApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.u_adapter_book_apply_new, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterBookApplyNewBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Each lookup stores its id first, so on a null result the break leaves id pointing at the
    // missing view; the checks run in source order and stop at the first failure.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_child_container;
      LinearLayout llChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_child_line;
      View vChildLine = ViewBindings.findChildViewById(rootView, id);
      if (vChildLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new UAdapterBookApplyNewBinding((LinearLayout) rootView, ivIcon, llChildContainer,
          tvBook, tvName, vChildLine);
    }
    // Converts the id to its full resource name, such as package:id/v_child_line, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
