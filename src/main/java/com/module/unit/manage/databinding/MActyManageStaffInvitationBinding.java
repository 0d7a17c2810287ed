/*
 * Binds the staff invitation layout to typed fields for its three required children: an ImageView,
 * a RecyclerView and a TitleBar under a LinearLayout root. The inflate overloads produce the tree
 * and pass it to bind. Bind finds each child in turn and stops at the first missing one; only when
 * all are found does it build the binding through the private constructor.
 */
package com.module.unit.manage.databinding;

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
import com.module.unit.manage.R;

public final class MActyManageStaffInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TitleBar topBarContainer;

  private MActyManageStaffInvitationBinding(@NonNull LinearLayout rootView,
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
  public static MActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyManageStaffInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the inflated root rather than the parent.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.m_acty_manage_staff_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyManageStaffInvitationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the exception below with its id.
    int id;
    missingId: {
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

      // The cast to LinearLayout happens only after all three lookups succeed, so a layout with
      // another root class fails here with ClassCastException.
      return new MActyManageStaffInvitationBinding((LinearLayout) rootView, ivQrCode, rvMenu,
          topBarContainer);
    }
    // Names the first id that failed; for example, when iv_qr_code is found but rv_menu is not,
    // the message carries the rv_menu resource name and top_bar_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
