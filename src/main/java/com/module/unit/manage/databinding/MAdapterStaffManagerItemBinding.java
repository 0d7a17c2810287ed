/*
 * Binds one inflated staff-management row and exposes eleven required child views, two container
 * layouts and nine text views, as public final fields. inflate creates the row from its layout
 * resource and passes the root to bind, and bind may also be called on an existing root. bind
 * looks up each id in turn and bails out at the first absent one with an exception naming it.
 * Otherwise it hands all views to the private constructor, so a returned binding has no null
 * fields.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterStaffManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvitee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvViewBook;

  /**
   * Twelve arguments, the root first and then the children in the order bind finds them; keep both
   * lists in step if views are added.
   */
  private MAdapterStaffManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvEdit, @NonNull TextView tvEmail, @NonNull TextView tvInvitee,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull TextView tvPass,
      @NonNull TextView tvPhone, @NonNull TextView tvReject, @NonNull TextView tvViewBook) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvInvitee = tvInvitee;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvReject = tvReject;
    this.tvViewBook = tvViewBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterStaffManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout params
    // are not fitted to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterStaffManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching layout params, but the false flag keeps
    // the root unattached. addView below attaches it explicitly, and it fails with
    // NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.m_adapter_staff_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterStaffManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven guarded lookups follow. Each writes its id into the shared id variable before
    // searching, so a break always leaves the failing id behind for the message.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invitee;
      TextView tvInvitee = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_view_book;
      TextView tvViewBook = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBook == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new MAdapterStaffManagerItemBinding((LinearLayout) rootView, llContainer,
          llOperationContainer, tvEdit, tvEmail, tvInvitee, tvName, tvNickName, tvPass, tvPhone,
          tvReject, tvViewBook);
    }
    // The thrown NullPointerException carries the full resource name; for example, a row lacking
    // only tv_view_book yields a message ending in that id's type/name entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
