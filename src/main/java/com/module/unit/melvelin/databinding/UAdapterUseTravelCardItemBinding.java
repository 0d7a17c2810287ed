/*
 * Connects the travel-card list item layout to typed fields: an arrow image, the card and
 * card-type rows, a clear control, a card-number edit view and a card-type text. The inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order and stops at the first one it cannot find. The outer LinearLayout serves both as the root
 * and as the item-info container, so those two fields refer to the same view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UAdapterUseTravelCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCardItem;

  @NonNull
  public final LinearLayout llCardType;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final MyEditView tvCardNo;

  @NonNull
  public final MyTextView tvCardType;

  private UAdapterUseTravelCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCardItem,
      @NonNull LinearLayout llCardType, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llItemInfo, @NonNull MyEditView tvCardNo,
      @NonNull MyTextView tvCardType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCardItem = llCardItem;
    this.llCardType = llCardType;
    this.llClear = llClear;
    this.llItemInfo = llItemInfo;
    this.tvCardNo = tvCardNo;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterUseTravelCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item gets no layout params from a container and is left detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterUseTravelCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach set to false lets the parent supply layout params
    // while this method decides whether to attach. A caller passing true must also pass a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.u_adapter_use_travel_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterUseTravelCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the id that failed. For example, if
    // ll_card_type is absent, that id reaches getResourceName and the lookups for ll_clear onward
    // never run.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_card_item;
      LinearLayout llCardItem = ViewBindings.findChildViewById(rootView, id);
      if (llCardItem == null) {
        break missingId;
      }

      id = R.id.ll_card_type;
      LinearLayout llCardType = ViewBindings.findChildViewById(rootView, id);
      if (llCardType == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is cast to serve as the
      // item-info container. A root that is not a LinearLayout would throw ClassCastException
      // here.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.tv_card_no;
      MyEditView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      MyTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      return new UAdapterUseTravelCardItemBinding((LinearLayout) rootView, ivArrow, llCardItem,
          llCardType, llClear, llItemInfo, tvCardNo, tvCardType);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // missing id readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
