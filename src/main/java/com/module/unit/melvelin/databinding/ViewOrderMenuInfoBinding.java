/*
 * Binds the view_order_menu_info layout: its LinearLayout root also serves as the
 * llOtherInfoContainer field, and a RecyclerView is found beneath it. inflate produces the root
 * and hands it to bind, which performs a single id lookup and throws if that lookup fails.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewOrderMenuInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llOtherInfoContainer;

  public final RecyclerView rvOrderInfoMenu;

  private ViewOrderMenuInfoBinding(LinearLayout rootView, LinearLayout llOtherInfoContainer,
      RecyclerView rvOrderInfoMenu) {
    this.rootView = rootView;
    this.llOtherInfoContainer = llOtherInfoContainer;
    this.rvOrderInfoMenu = rvOrderInfoMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderMenuInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderMenuInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_menu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderMenuInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // No lookup is made for this field: it is the root itself, cast to LinearLayout, so it and
      // getRoot return the same object. The cast throws ClassCastException before any id check if
      // the root is of another type.
      LinearLayout llOtherInfoContainer = (LinearLayout) rootView;

      id = R.id.rv_order_info_menu;
      RecyclerView rvOrderInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfoMenu == null) {
        break missingId;
      }

      return new ViewOrderMenuInfoBinding((LinearLayout) rootView, llOtherInfoContainer,
          rvOrderInfoMenu);
    }
    // id can only be rv_order_info_menu here, because that is the one lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
