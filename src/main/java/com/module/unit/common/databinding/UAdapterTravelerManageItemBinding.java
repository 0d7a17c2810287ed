/*
 * Binds the traveler management item layout, R.layout.u_adapter_traveler_manage_item. inflate
 * builds the tree and hands its root to bind. bind finds nine required child views in a fixed
 * order: two linear layouts, one relative layout and six text views. It returns a fully set
 * binding only when every lookup succeeds and the root is a LinearLayout. Otherwise it throws,
 * with a NullPointerException naming the first missing ID. Unlike UAdapterTravelerItemBinding, it
 * has a credential container and no selection, passport, baby or children views.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UAdapterTravelerManageItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; each public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCredentialContainer;

  /**
   * Typed as a RelativeLayout, so bind casts the rl_edit view to that class.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNonStaff;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelf;

  /**
   * Private, so instances exist only after bind has checked all nine views.
   */
  private UAdapterTravelerManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCredentialContainer,
      @NonNull RelativeLayout rlEdit, @NonNull TextView tvIncompleteInformation,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvNonStaff,
      @NonNull TextView tvPhone, @NonNull TextView tvSelf) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llCredentialContainer = llCredentialContainer;
    this.rlEdit = rlEdit;
    this.tvIncompleteInformation = tvIncompleteInformation;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvNonStaff = tvNonStaff;
    this.tvPhone = tvPhone;
    this.tvSelf = tvSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTravelerManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelerManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_traveler_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelerManageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first missing view ends the search. Example: if ll_container is present but
    // ll_credential_container is absent, id is R.id.ll_credential_container and the seven later
    // views are never looked up.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_credential_container;
      // The lookup's result is cast to LinearLayout on assignment, so a view of another class with
      // this ID throws ClassCastException rather than being reported missing.
      LinearLayout llCredentialContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCredentialContainer == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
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

      // Reached only after all nine checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UAdapterTravelerManageItemBinding((LinearLayout) rootView, llContainer,
          llCredentialContainer, rlEdit, tvIncompleteInformation, tvName, tvNickName, tvNonStaff,
          tvPhone, tvSelf);
    }
    // The resource name of the failed ID, package-qualified, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
