/*
 * Binds the u_dialog_edit_rc layout, rooted at a LinearLayout, to typed fields for ten required
 * children: an EditText, a TitleBar, three LinearLayouts, two ImageViews and three TextViews.
 * inflate creates the tree and delegates to bind. bind checks the children one at a time in a
 * fixed order and stops at the first absent id. A binding object therefore exists only when all
 * ten views were found.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogEditRcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivProductType;

  @NonNull
  public final ImageView ivRcType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProductType;

  @NonNull
  public final LinearLayout llRcType;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRcType;

  private UDialogEditRcBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivProductType, @NonNull ImageView ivRcType,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llProductType,
      @NonNull LinearLayout llRcType, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvDelete, @NonNull TextView tvProductType, @NonNull TextView tvRcType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivProductType = ivProductType;
    this.ivRcType = ivRcType;
    this.llContent = llContent;
    this.llProductType = llProductType;
    this.llRcType = llRcType;
    this.topBarContainer = topBarContainer;
    this.tvDelete = tvDelete;
    this.tvProductType = tvProductType;
    this.tvRcType = tvRcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogEditRcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; with a null parent, root layout attributes that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogEditRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.u_dialog_edit_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogEditRcBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing-view check one shared exit; at each break, id holds
    // the id of the lookup that just failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_product_type;
      ImageView ivProductType = ViewBindings.findChildViewById(rootView, id);
      if (ivProductType == null) {
        break missingId;
      }

      id = R.id.iv_rc_type;
      ImageView ivRcType = ViewBindings.findChildViewById(rootView, id);
      if (ivRcType == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_product_type;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.ll_rc_type;
      LinearLayout llRcType = ViewBindings.findChildViewById(rootView, id);
      if (llRcType == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // The generic lookup result is cast at this assignment, so a view with this id but of
      // another type throws ClassCastException here.
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_rc_type;
      TextView tvRcType = ViewBindings.findChildViewById(rootView, id);
      if (tvRcType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type, so
      // a swap would still compile but bind the wrong views.
      return new UDialogEditRcBinding((LinearLayout) rootView, etContent, ivProductType, ivRcType,
          llContent, llProductType, llRcType, topBarContainer, tvDelete, tvProductType, tvRcType);
    }
    // Only reached via break; the message carries the resource name of the first view, in lookup
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
