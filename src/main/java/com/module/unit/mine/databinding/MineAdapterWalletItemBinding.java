/*
 * Binds the views of one mine_adapter_wallet_item row. Compared with the lxd and pre-payment item
 * bindings, it adds an order-number image and an inner order-number LinearLayout, giving two
 * images, seven text views, one child layout and the root. inflate loads the layout and passes the
 * root to bind. bind looks up ten children in a fixed order and throws on the first one missing.
 * The root is exposed both by getRoot and by llContainer, so both refer to the same LinearLayout.
 * The finished binding holds only these final references.
 */
package com.module.unit.mine.databinding;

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

import com.module.unit.mine.R;

public final class MineAdapterWalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderNumber;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final TextView tvOperatorPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrice;

  private MineAdapterWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderNumber, @NonNull ImageView ivType,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOrderNumber,
      @NonNull TextView tvBalance, @NonNull TextView tvBusinessName, @NonNull TextView tvDate,
      @NonNull TextView tvOperationName, @NonNull TextView tvOperatorPerson,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivOrderNumber = ivOrderNumber;
    this.ivType = ivType;
    this.llContainer = llContainer;
    this.llOrderNumber = llOrderNumber;
    this.tvBalance = tvBalance;
    this.tvBusinessName = tvBusinessName;
    this.tvDate = tvDate;
    this.tvOperationName = tvOperationName;
    this.tvOperatorPerson = tvOperatorPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row stays detached and no parent-specific layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params, and attaching is done by hand
    // afterwards. A caller that sets attachToParent to true must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.mine_adapter_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the view that was not found.
    // For example, if both iv_order_number and tv_price were missing, only iv_order_number would
    // be reported, because it is checked first.
    missingId: {
      id = R.id.iv_order_number;
      ImageView ivOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNumber == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // llContainer is the root itself, taken by casting. Only the inner llOrderNumber below needs
      // a child lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_order_number;
      // This is a separate LinearLayout inside the row, distinct from llContainer, so it must be
      // found and null-checked like the text views.
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tv_operator_person;
      TextView tvOperatorPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView appears twice, as root and as llContainer. The other ten arguments follow field
      // order, starting with ivOrderNumber.
      return new MineAdapterWalletItemBinding((LinearLayout) rootView, ivOrderNumber, ivType,
          llContainer, llOrderNumber, tvBalance, tvBusinessName, tvDate, tvOperationName,
          tvOperatorPerson, tvOrderNumber, tvPrice);
    }
    // This is reached only by a break. The failing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
