/*
 * Binds the traveler list item layout to typed fields. inflate builds the tree from
 * R.layout.u_adapter_traveler_item and passes its root to bind. bind finds thirteen required child
 * views in a fixed order: a check box, a linear layout, two relative layouts and nine text views.
 * Only when every lookup succeeds is the root cast to LinearLayout and a binding built. Otherwise
 * bind throws a NullPointerException naming the first ID it could not find. All fields are final,
 * so a binding stays tied to one view tree; binding another root means calling bind again.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UAdapterTravelerItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; each other field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as a RelativeLayout, and bind reads the ll_select view with that type.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final RelativeLayout rlEdit;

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
   * Private, so the only way to get an instance is through bind, which has already rejected null
   * views.
   */
  private UAdapterTravelerItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout llSelect,
      @NonNull RelativeLayout rlEdit, @NonNull TextView tvBaby, @NonNull TextView tvChildren,
      @NonNull TextView tvIncompleteInformation, @NonNull TextView tvName,
      @NonNull TextView tvNickName, @NonNull TextView tvNonStaff, @NonNull TextView tvPassport,
      @NonNull TextView tvPhone, @NonNull TextView tvSelf) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContainer = llContainer;
    this.llSelect = llSelect;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTravelerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; the addView below attaches instead, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.u_adapter_traveler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first missing view stops the search. Example: if tv_baby and tv_phone are both absent,
    // id is R.id.tv_baby when the block exits, because tv_baby is checked first.
    missingId: {
      id = R.id.cb_select;
      // The generic lookup result is cast to the local's type on assignment. So a view with the
      // right ID but another class makes bind throw ClassCastException, not the missing-view
      // message.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all thirteen checks pass; the root cast throws if the root is not a
      // LinearLayout.
      return new UAdapterTravelerItemBinding((LinearLayout) rootView, cbSelect, llContainer,
          llSelect, rlEdit, tvBaby, tvChildren, tvIncompleteInformation, tvName, tvNickName,
          tvNonStaff, tvPassport, tvPhone, tvSelf);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
