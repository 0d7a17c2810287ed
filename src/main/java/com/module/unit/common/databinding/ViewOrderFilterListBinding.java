/*
 * Binds the view_order_filter_list layout, a LinearLayout root with two text views, to final
 * fields. inflate creates the tree and passes its root to bind, which resolves both children by id
 * before building the instance.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

/**
 * 订单筛选列表
 */
public final class ViewOrderFilterListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookDateScreen;

  @NonNull
  public final TextView tvOrderScreen;

  private ViewOrderFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookDateScreen, @NonNull TextView tvOrderScreen) {
    this.rootView = rootView;
    this.tvBookDateScreen = tvBookDateScreen;
    this.tvOrderScreen = tvOrderScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines after this one; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_order_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderFilterListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends in an
    // exception naming its id.
    int id;
    // The block exits through break as soon as a lookup returns null. For example, if
    // tv_book_date_screen is found but tv_order_screen is not, id holds the second id when the
    // error is built.
    missingId: {
      id = R.id.tv_book_date_screen;
      TextView tvBookDateScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDateScreen == null) {
        break missingId;
      }

      id = R.id.tv_order_screen;
      TextView tvOrderScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScreen == null) {
        break missingId;
      }

      return new ViewOrderFilterListBinding((LinearLayout) rootView, tvBookDateScreen,
          tvOrderScreen);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
