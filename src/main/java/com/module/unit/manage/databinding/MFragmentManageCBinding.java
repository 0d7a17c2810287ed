/*
 * Gives final references to the refresh container, three RecyclerView lists and three ShadowLayout
 * panels of the m_fragment_manage_c layout, rooted in a RelativeLayout. Inflation always happens
 * with attach off, the root is optionally added to parent, and bind then checks all seven
 * children. Only after that does the private constructor store them. bind also accepts a root
 * inflated elsewhere.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.module.unit.manage.R;

public final class MFragmentManageCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApprovalManage;

  @NonNull
  public final RecyclerView rvCompanyManage;

  @NonNull
  public final RecyclerView rvStaffManage;

  @NonNull
  public final ShadowLayout slApprovalManage;

  @NonNull
  public final ShadowLayout slCompanyManage;

  @NonNull
  public final ShadowLayout slStaffManage;

  /**
   * Private; reached only from bind, once every child has been found.
   */
  private MFragmentManageCBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvApprovalManage,
      @NonNull RecyclerView rvCompanyManage, @NonNull RecyclerView rvStaffManage,
      @NonNull ShadowLayout slApprovalManage, @NonNull ShadowLayout slCompanyManage,
      @NonNull ShadowLayout slStaffManage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvApprovalManage = rvApprovalManage;
    this.rvCompanyManage = rvCompanyManage;
    this.rvStaffManage = rvStaffManage;
    this.slApprovalManage = slApprovalManage;
    this.slCompanyManage = slCompanyManage;
    this.slStaffManage = slStaffManage;
  }

  /**
   * Returns the RelativeLayout root from bind; this is the view to attach or show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentManageCBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentManageCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take layout parameters from parent
    // without being added. attachToParent true with a null parent makes the addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.m_fragment_manage_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentManageCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in declaration order: with sl_company_manage absent, the three lists
    // and sl_approval_manage are found, id ends as R.id.sl_company_manage, and sl_staff_manage is
    // never searched.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_approval_manage;
      RecyclerView rvApprovalManage = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovalManage == null) {
        break missingId;
      }

      id = R.id.rv_company_manage;
      RecyclerView rvCompanyManage = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyManage == null) {
        break missingId;
      }

      id = R.id.rv_staff_manage;
      RecyclerView rvStaffManage = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffManage == null) {
        break missingId;
      }

      id = R.id.sl_approval_manage;
      ShadowLayout slApprovalManage = ViewBindings.findChildViewById(rootView, id);
      if (slApprovalManage == null) {
        break missingId;
      }

      id = R.id.sl_company_manage;
      ShadowLayout slCompanyManage = ViewBindings.findChildViewById(rootView, id);
      if (slCompanyManage == null) {
        break missingId;
      }

      id = R.id.sl_staff_manage;
      ShadowLayout slStaffManage = ViewBindings.findChildViewById(rootView, id);
      if (slStaffManage == null) {
        break missingId;
      }

      return new MFragmentManageCBinding((RelativeLayout) rootView, refreshLayout,
          rvApprovalManage, rvCompanyManage, rvStaffManage, slApprovalManage, slCompanyManage,
          slStaffManage);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
