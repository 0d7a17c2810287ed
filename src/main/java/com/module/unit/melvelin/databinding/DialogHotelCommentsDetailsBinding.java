/*
 * Binds the dialog_hotel_comments_details layout: a LinearLayout root with a RecyclerView, an
 * HsTitleBar and a TextView, and no background view field. Views flow from inflate into bind,
 * which looks up the three ids in order. It either returns a binding with all fields non-null or
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogHotelCommentsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  private DialogHotelCommentsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attachToRoot false keeps the
    // returned view as the root, and addView below handles attachment, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_hotel_comments_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelCommentsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Example: a tree holding rv_menu and top_bar_container but no tv_confirm passes two checks,
    // then breaks with id set to tv_confirm.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new DialogHotelCommentsDetailsBinding((LinearLayout) rootView, rvMenu, topBarContainer,
          tvConfirm);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
