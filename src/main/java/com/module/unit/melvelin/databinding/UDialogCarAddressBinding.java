/*
 * Holds typed references to the views of the car address dialog layout: a right-side bar icon, a
 * menu list, a confirm text and a title. inflate builds the layout and hands its root to bind.
 * bind resolves the four children by id in a fixed order and builds the instance only when none is
 * missing; otherwise it throws with the missing view's resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UDialogCarAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private UDialogCarAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.rvMenu = rvMenu;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent is used, so the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_dialog_car_address, parent, false);
    // Attachment is done here by addView instead of by the inflater, so the method can still
    // return the root view. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_bar_right, rv_menu, tv_confirm, tv_title. That order decides
      // which id is reported when more than one view is absent.
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root element and happens only once all four children
      // are found.
      return new UDialogCarAddressBinding((LinearLayout) rootView, ivBarRight, rvMenu, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
