/*
 * Collects final references to ten child views of the m_fragment_manage_p layout, rooted in a
 * RelativeLayout. They are two LinearLayout sections, two text views, a SwipeRefreshLayout, two
 * RecyclerView lists, two ShadowLayout panels and one plain View. The inflate overloads build the
 * tree and call bind, which must find all ten before the private constructor stores them. bind
 * alone can wrap a root inflated elsewhere.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.module.unit.manage.R;

public final class MFragmentManagePBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLaunchApproval;

  @NonNull
  public final LinearLayout llPendingApproval;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPersonalManage;

  @NonNull
  public final RecyclerView rvPersonalTools;

  @NonNull
  public final ShadowLayout slPersonalManage;

  @NonNull
  public final ShadowLayout slPersonalTools;

  @NonNull
  public final TextView tvLaunchApproval;

  @NonNull
  public final TextView tvPendingApproval;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for
   * v_approval_line.
   */
  @NonNull
  public final View vApprovalLine;

  /**
   * Private; called from bind only after all ten lookups return non-null views.
   */
  private MFragmentManagePBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLaunchApproval, @NonNull LinearLayout llPendingApproval,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPersonalManage,
      @NonNull RecyclerView rvPersonalTools, @NonNull ShadowLayout slPersonalManage,
      @NonNull ShadowLayout slPersonalTools, @NonNull TextView tvLaunchApproval,
      @NonNull TextView tvPendingApproval, @NonNull View vApprovalLine) {
    this.rootView = rootView;
    this.llLaunchApproval = llLaunchApproval;
    this.llPendingApproval = llPendingApproval;
    this.refreshLayout = refreshLayout;
    this.rvPersonalManage = rvPersonalManage;
    this.rvPersonalTools = rvPersonalTools;
    this.slPersonalManage = slPersonalManage;
    this.slPersonalTools = slPersonalTools;
    this.tvLaunchApproval = tvLaunchApproval;
    this.tvPendingApproval = tvPendingApproval;
    this.vApprovalLine = vApprovalLine;
  }

  /**
   * The RelativeLayout root that bind cast; attach or show this view, not a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentManagePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentManagePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so parent only supplies layout parameters here. The attachToParent flag
    // is applied by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.m_fragment_manage_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MFragmentManagePBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups in fixed order: with only rv_personal_tools absent, four views are found first,
    // id ends as R.id.rv_personal_tools, and the remaining five are never searched.
    missingId: {
      id = R.id.ll_launch_approval;
      LinearLayout llLaunchApproval = ViewBindings.findChildViewById(rootView, id);
      if (llLaunchApproval == null) {
        break missingId;
      }

      id = R.id.ll_pending_approval;
      LinearLayout llPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (llPendingApproval == null) {
        break missingId;
      }

      // R.id.refreshLayout is also used by the other fragment layouts; each binding only searches
      // its own root, so the shared id does not mix them up.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_personal_manage;
      RecyclerView rvPersonalManage = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalManage == null) {
        break missingId;
      }

      id = R.id.rv_personal_tools;
      RecyclerView rvPersonalTools = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalTools == null) {
        break missingId;
      }

      id = R.id.sl_personal_manage;
      ShadowLayout slPersonalManage = ViewBindings.findChildViewById(rootView, id);
      if (slPersonalManage == null) {
        break missingId;
      }

      id = R.id.sl_personal_tools;
      ShadowLayout slPersonalTools = ViewBindings.findChildViewById(rootView, id);
      if (slPersonalTools == null) {
        break missingId;
      }

      id = R.id.tv_launch_approval;
      TextView tvLaunchApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchApproval == null) {
        break missingId;
      }

      id = R.id.tv_pending_approval;
      TextView tvPendingApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingApproval == null) {
        break missingId;
      }

      id = R.id.v_approval_line;
      View vApprovalLine = ViewBindings.findChildViewById(rootView, id);
      if (vApprovalLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MFragmentManagePBinding((RelativeLayout) rootView, llLaunchApproval,
          llPendingApproval, refreshLayout, rvPersonalManage, rvPersonalTools, slPersonalManage,
          slPersonalTools, tvLaunchApproval, tvPendingApproval, vApprovalLine);
    }
    // Reached only by a break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
