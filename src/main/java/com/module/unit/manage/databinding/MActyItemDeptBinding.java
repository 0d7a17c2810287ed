/*
 * Holds typed references for the m_acty_item_dept layout under a RelativeLayout root: a nested
 * dialog binding, a search-start container, a swipe-refresh container, a RecyclerView, a title bar
 * and a catalog text. inflate creates the view tree and passes it to bind, which resolves each
 * view exactly once and throws if one is missing. Callers then use the public final fields and
 * getRoot instead of repeated lookups.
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

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

public final class MActyItemDeptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the ll_dialog sub-layout; its own views are reached through this field.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchStart;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCatalog;

  private MActyItemDeptBinding(@NonNull RelativeLayout rootView, @NonNull CoreDialogMyBinding llDialog,
      @NonNull LinearLayout llSearchStart, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llSearchStart = llSearchStart;
    this.refreshLayout = refreshLayout;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static MActyItemDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyItemDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching. The attach below then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.m_acty_item_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyItemDeptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming the view that
    // was not found. When several views are missing, only the first in this order, starting with
    // ll_dialog, is reported.
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Binding the dialog view here means a fault inside that sub-layout surfaces from
      // CoreDialogMyBinding.bind, not from the throw below.
      CoreDialogMyBinding binddllDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_search_start;
      LinearLayout llSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStart == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new MActyItemDeptBinding((RelativeLayout) rootView, binddllDialog, llSearchStart,
          refreshLayout, rvContainer, topBarContainer, tvCatalog);
    }
    // Only reached after a break. getResourceName turns the id into a package:id/entry string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
