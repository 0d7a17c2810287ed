/*
 * Binds the views of one mine_adapter_pre_paymnet_item row: a type image, seven text views and the
 * root LinearLayout. The row carries the same field names and lookup order as the lxd item binding
 * but inflates its own layout resource. inflate hands the new root to bind. bind checks each child
 * in turn and throws on the first one absent, so callers either get a fully populated binding or
 * an exception. llContainer is not a separate child but the same object getRoot returns, so
 * changes made through either one affect the whole row.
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

public final class MineAdapterPrePaymnetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llContainer;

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

  private MineAdapterPrePaymnetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llContainer,
      @NonNull TextView tvBalance, @NonNull TextView tvBusinessName, @NonNull TextView tvDate,
      @NonNull TextView tvOperationName, @NonNull TextView tvOperatorPerson,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llContainer = llContainer;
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
  public static MineAdapterPrePaymnetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and given no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterPrePaymnetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent influences only the root's layout params here. Attaching is handled below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_adapter_pre_paymnet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterPrePaymnetItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each search keeps the failing id available after a break. Only the first
    // missing view in this sequence appears in the error.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The container is the root itself, obtained by casting rather than searching children, so
      // it never triggers the missing-view path.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      // rootView fills both the root and llContainer slots. The remaining arguments follow the
      // field order, from ivType to tvPrice.
      return new MineAdapterPrePaymnetItemBinding((LinearLayout) rootView, ivType, llContainer,
          tvBalance, tvBusinessName, tvDate, tvOperationName, tvOperatorPerson, tvOrderNumber,
          tvPrice);
    }
    // This runs only after a break. The failing id is turned into its resource name and thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
