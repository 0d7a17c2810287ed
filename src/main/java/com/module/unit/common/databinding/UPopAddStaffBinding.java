/*
 * Binds the views of the add-staff popup layout. inflate inflates R.layout.u_pop_add_staff and
 * passes its root to bind, which finds four child views by id and builds the binding only when all
 * are present. A missing view stops bind with a NullPointerException naming it, and a root that is
 * not a RelativeLayout fails the cast in the final return.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UPopAddStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAddStaff;

  @NonNull
  public final LinearLayout llContentMore;

  @NonNull
  public final LinearLayout llInvitaionStaff;

  /**
   * Private; bind is the only caller, so every field is set to a view already checked for
   * non-null.
   */
  private UPopAddStaffBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAddStaff, @NonNull LinearLayout llContentMore,
      @NonNull LinearLayout llInvitaionStaff) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAddStaff = llAddStaff;
    this.llContentMore = llContentMore;
    this.llInvitaionStaff = llInvitaionStaff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UPopAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UPopAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater so the inflated root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.u_pop_add_staff, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UPopAddStaffBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks run in field order and the first missing id ends the block; with iv_arrow present and
    // ll_add_staff absent, id is R.id.ll_add_staff at the throw.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_staff;
      LinearLayout llAddStaff = ViewBindings.findChildViewById(rootView, id);
      if (llAddStaff == null) {
        break missingId;
      }

      id = R.id.ll_content_more;
      LinearLayout llContentMore = ViewBindings.findChildViewById(rootView, id);
      if (llContentMore == null) {
        break missingId;
      }

      id = R.id.ll_invitaion_staff;
      LinearLayout llInvitaionStaff = ViewBindings.findChildViewById(rootView, id);
      if (llInvitaionStaff == null) {
        break missingId;
      }

      return new UPopAddStaffBinding((RelativeLayout) rootView, ivArrow, llAddStaff, llContentMore,
          llInvitaionStaff);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
