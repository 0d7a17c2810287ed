/*
 * Binds the newer traveler list item layout, R.layout.u_adapter_traveler_item_new. inflate creates
 * the tree, and bind finds fifteen child views by ID: an image view, two linear layouts, nine text
 * views and three plain views. It also uses the root itself as the item container. llItemContainer
 * is not searched for but taken from the root, so it and getRoot return the same object. bind
 * either returns a binding with every field set or throws, naming the first missing ID in lookup
 * order.
 */
package com.module.unit.common.databinding;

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

import com.module.unit.common.R;

public final class UAdapterTravelerItemNewBinding implements ViewBinding {
  /**
   * The inflated root; llItemContainer refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llIncompleteInformation;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  /**
   * Typed as LinearLayout here, so bind's lookup casts the rl_edit view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final TextView tvBaby;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNonStaff;

  @NonNull
  public final TextView tvPassport;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelf;

  /**
   * The three line fields are typed as plain View, so any view class with the right ID passes
   * bind's cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vHeaderLine;

  @NonNull
  public final View vNameBottom;

  /**
   * Receives the root twice, once as rootView and once as llItemContainer.
   */
  private UAdapterTravelerItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llIncompleteInformation,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout rlEdit,
      @NonNull TextView tvBaby, @NonNull TextView tvChildren,
      @NonNull TextView tvIncompleteInformation, @NonNull TextView tvName,
      @NonNull TextView tvNickName, @NonNull TextView tvNonStaff, @NonNull TextView tvPassport,
      @NonNull TextView tvPhone, @NonNull TextView tvSelf, @NonNull View vBottomLine,
      @NonNull View vHeaderLine, @NonNull View vNameBottom) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llIncompleteInformation = llIncompleteInformation;
    this.llItemContainer = llItemContainer;
    this.rlEdit = rlEdit;
    this.tvBaby = tvBaby;
    this.tvChildren = tvChildren;
    this.tvIncompleteInformation = tvIncompleteInformation;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvNonStaff = tvNonStaff;
    this.tvPassport = tvPassport;
    this.tvPhone = tvPhone;
    this.tvSelf = tvSelf;
    this.vBottomLine = vBottomLine;
    this.vHeaderLine = vHeaderLine;
    this.vNameBottom = vNameBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTravelerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_traveler_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelerItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // findChildViewById searches only beneath the root's children and never matches the root, so
    // the container could not be found by lookup. The root is cast to LinearLayout between the
    // second and third lookups. A root of another class therefore throws ClassCastException there,
    // before rl_edit and the later views are searched.
    missingId: {
      // Lookups run in the order written. Example: if iv_select exists but
      // ll_incomplete_information does not, id is R.id.ll_incomplete_information when the block
      // exits.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_incomplete_information;
      LinearLayout llIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (llIncompleteInformation == null) {
        break missingId;
      }

      // The item container is the root view itself.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      id = R.id.rl_edit;
      LinearLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_baby;
      TextView tvBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tv_children;
      TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_information;
      TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteInformation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_non_staff;
      TextView tvNonStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvNonStaff == null) {
        break missingId;
      }

      id = R.id.tv_passport;
      TextView tvPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvPassport == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      // These last three lookups only need the ID to exist, because any View subclass satisfies
      // the declared type.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_header_line;
      View vHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderLine == null) {
        break missingId;
      }

      id = R.id.v_name_bottom;
      View vNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (vNameBottom == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView is passed both as the root and as
      // llItemContainer.
      return new UAdapterTravelerItemNewBinding((LinearLayout) rootView, ivSelect,
          llIncompleteInformation, llItemContainer, rlEdit, tvBaby, tvChildren,
          tvIncompleteInformation, tvName, tvNickName, tvNonStaff, tvPassport, tvPhone, tvSelf,
          vBottomLine, vHeaderLine, vNameBottom);
    }
    // The message names the last ID tried, which is the first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
