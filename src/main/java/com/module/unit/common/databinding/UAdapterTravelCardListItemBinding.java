/*
 * Binds the travel card list item layout to typed fields. inflate builds the view tree from
 * R.layout.u_adapter_travel_card_list_item and passes its root to bind. bind finds seven required
 * child views by ID and stores them, with the root, in a holder whose fields cannot change.
 * Callers may also call bind on a root they inflated themselves. If the root lacks any of the IDs,
 * or is not a LinearLayout, bind throws instead of returning a binding with some fields unset.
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

import com.module.unit.common.R;

public final class UAdapterTravelCardListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every public field below is a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private UAdapterTravelCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardNo, @NonNull ImageView ivAir, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llCardInfo, @NonNull LinearLayout llDelete,
      @NonNull TextView tvCardName, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etCardNo = etCardNo;
    this.ivAir = ivAir;
    this.ivSelect = ivSelect;
    this.llCardInfo = llCardInfo;
    this.llDelete = llDelete;
    this.tvCardName = tvCardName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTravelCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form with a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params, because attaching is always false here.
    // The explicit addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.u_adapter_travel_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelCardListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the fixed order below, and the first one that returns null leaves the
    // labelled block with id still set to that view's ID; later views are not searched. Example:
    // if et_card_no is found but iv_air is not, id equals R.id.iv_air when the block exits.
    missingId: {
      id = R.id.et_card_no;
      // findChildViewById searches only beneath the root's children. It returns null when rootView
      // is not a ViewGroup, so such a root fails on this first lookup.
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      LinearLayout llCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UAdapterTravelCardListItemBinding((LinearLayout) rootView, etCardNo, ivAir,
          ivSelect, llCardInfo, llDelete, tvCardName, tvDelete);
    }
    // getResourceName turns the numeric ID into its package-qualified id/entry name, so the
    // message ends with, for example, id/iv_air.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
