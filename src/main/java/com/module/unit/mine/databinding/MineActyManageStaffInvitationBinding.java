/*
 * Binds the mine_acty_manage_staff_invitation layout, a LinearLayout root with an ImageView, a
 * RecyclerView and a TitleBar. inflate produces the tree and passes it to bind. bind looks up the
 * three children in order and returns the binding only when all exist; otherwise it throws with
 * the first absent view's resource name.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

/**
 * 员工邀请
 */
public final class MineActyManageStaffInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TitleBar topBarContainer;

  private MineActyManageStaffInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull RecyclerView rvMenu,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.rvMenu = rvMenu;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The root is added to
    // parent afterwards only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.mine_acty_manage_staff_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyManageStaffInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked in the order iv_qr_code, rv_menu, top_bar_container; only the first absent one is
      // reported.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new MineActyManageStaffInvitationBinding((LinearLayout) rootView, ivQrCode, rvMenu,
          topBarContainer);
    }
    // With iv_qr_code found and rv_menu absent, id equals R.id.rv_menu at this point, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
