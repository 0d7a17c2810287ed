/*
 * Binds the views of one mine_adapter_operate_menu_item row: an icon, an inner item LinearLayout
 * and three text views, shown as number, label and unit. Callers inflate it through either inflate
 * overload, or pass an already inflated row to bind. bind resolves each child by id in a fixed
 * order and throws if any is absent, so a returned binding always has every field filled. All
 * fields are final and set only by the private constructor, so the binding cannot be built any
 * other way.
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

public final class MineAdapterOperateMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOprate;

  @NonNull
  public final LinearLayout llOprateItem;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOprate;

  @NonNull
  public final TextView tvUnit;

  private MineAdapterOperateMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOprate, @NonNull LinearLayout llOprateItem,
      @NonNull TextView tvNumber, @NonNull TextView tvOprate, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivOprate = ivOprate;
    this.llOprateItem = llOprateItem;
    this.tvNumber = tvNumber;
    this.tvOprate = tvOprate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterOperateMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not set up for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterOperateMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attachment is always left to the check
    // below. A true attachToParent with a null parent is therefore not allowed.
    View root = inflater.inflate(R.layout.mine_adapter_operate_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterOperateMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id carries the
    // last id tried, so the message names the first absent view in the order iv_oprate,
    // ll_oprate_item, tv_number, tv_oprate, tv_unit.
    missingId: {
      id = R.id.iv_oprate;
      ImageView ivOprate = ViewBindings.findChildViewById(rootView, id);
      if (ivOprate == null) {
        break missingId;
      }

      id = R.id.ll_oprate_item;
      // Unlike the container in the list-row bindings, llOprateItem is a child below the root, so
      // it needs its own lookup and null check.
      LinearLayout llOprateItem = ViewBindings.findChildViewById(rootView, id);
      if (llOprateItem == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_oprate;
      TextView tvOprate = ViewBindings.findChildViewById(rootView, id);
      if (tvOprate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Passing the root through a LinearLayout cast assumes the layout's top element is a
      // LinearLayout. Any other type throws ClassCastException at this step.
      return new MineAdapterOperateMenuItemBinding((LinearLayout) rootView, ivOprate, llOprateItem,
          tvNumber, tvOprate, tvUnit);
    }
    // This runs only after a break, so id holds the missing view, and its resource name is put
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
