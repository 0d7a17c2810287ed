/*
 * Gives typed access to the views of the layout u_acty_vetting_manage_new: a LinearLayout root
 * plus five children found by id. Both inflate overloads end in bind, so a newly inflated layout
 * and an existing root pass through the same lookup. That lookup stops at the first child it
 * cannot find and throws, naming that resource.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class UActyVettingManageNewBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot so the whole hierarchy can be attached
   * elsewhere.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVettingTemplate;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVetting;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Stores the references as given, with no lookup or null check of its own, so the non-null
   * contract rests on the caller; within this class that caller is bind.
   */
  public UActyVettingManageNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVettingTemplate, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVetting, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llVettingTemplate = llVettingTemplate;
    this.refreshLayout = refreshLayout;
    this.rvVetting = rvVetting;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UActyVettingManageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UActyVettingManageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root, while a non-null
    // parent still supplies its layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.u_acty_vetting_manage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UActyVettingManageNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return with id still set to the failing view. For example,
    // if rv_vetting is absent, the first two lookups pass and the message names rv_vetting.
    missingId: {
      id = R.id.ll_vetting_template;
      // The search covers descendants of rootView, so each view may sit at any depth in the
      // layout.
      LinearLayout llVettingTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llVettingTemplate == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_vetting;
      RecyclerView rvVetting = ViewBindings.findChildViewById(rootView, id);
      if (rvVetting == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UActyVettingManageNewBinding((LinearLayout) rootView, llVettingTemplate,
          refreshLayout, rvVetting, tlTabs, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
