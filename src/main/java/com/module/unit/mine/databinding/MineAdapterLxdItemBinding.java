/*
 * Binds the views of one mine_adapter_lxd_item row: a type image, seven text views and the root
 * LinearLayout. The root is exposed twice, as getRoot and as llContainer, which both point to the
 * same object. inflate loads the layout and hands the root to bind. bind checks the children in
 * the listed order and fails on the first one missing, so a layout change that drops or renames an
 * id shows up when the row is first bound, not later when a field is used. The instance only holds
 * references and adds no state of its own.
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

public final class MineAdapterLxdItemBinding implements ViewBinding {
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

  private MineAdapterLxdItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llContainer, @NonNull TextView tvBalance,
      @NonNull TextView tvBusinessName, @NonNull TextView tvDate,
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
  public static MineAdapterLxdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the row stays detached and its root gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterLxdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below gives the same result as letting the inflater
    // attach it. The parent still shapes the layout params, so a caller that sets attachToParent
    // to true must supply a non-null parent.
    View root = inflater.inflate(R.layout.mine_adapter_lxd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterLxdItemBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id just before each lookup means that after any break, id names the view that was
    // missing. The code after the block relies on that to build its message.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // llContainer is the root itself, taken by a cast instead of a child lookup, so no null
      // check is needed and no id is recorded for it. Changing llContainer's size or visibility
      // therefore changes the whole row.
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

      // rootView is passed twice, once as the root and once as llContainer. The ImageView and
      // seven TextViews follow in field order.
      return new MineAdapterLxdItemBinding((LinearLayout) rootView, ivType, llContainer, tvBalance,
          tvBusinessName, tvDate, tvOperationName, tvOperatorPerson, tvOrderNumber, tvPrice);
    }
    // This point is reached only by a break, so id is always one of the ids tried above.
    // getResourceName maps it to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
