/*
 * Holds typed references for the m_acty_item_manage layout under a RelativeLayout root: an add
 * container, a nested dialog binding, a search-start container, a swipe-refresh container, a
 * RecyclerView, a title bar, an add-catalog text and a catalog text. Callers obtain it through
 * inflate, which builds the tree and calls bind, or by calling bind on an existing tree. bind
 * looks up every view once, in a fixed order, and throws naming the first missing one. It never
 * returns an object with a null field.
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

public final class MActyItemManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Nested binding for the ll_dialog sub-layout, built from the plain view found under that id.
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
  public final TextView tvAddCatalog;

  @NonNull
  public final TextView tvCatalog;

  private MActyItemManageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchStart,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAddCatalog,
      @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llDialog = llDialog;
    this.llSearchStart = llSearchStart;
    this.refreshLayout = refreshLayout;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
    this.tvAddCatalog = tvAddCatalog;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Exposes the root as a RelativeLayout so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static MActyItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree; a null parent means no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, if any, only determines layout params. The addView
    // call does the attach, and it fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.m_acty_item_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyItemManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. On the first null result, the break leaves id holding that
    // view's id, so the message names it. Order here is ll_add, ll_dialog, ll_search_start,
    // refreshLayout, rv_container, top_bar_container, tv_add_catalog, tv_catalog.
    missingId: {
      id = R.id.ll_add;
      // Searches only the descendants of rootView, so a root carrying this id would not match.
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // CoreDialogMyBinding.bind does its own lookups inside llDialog and can throw independently
      // of this method.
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

      id = R.id.tv_add_catalog;
      TextView tvAddCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCatalog == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. The root cast requires a
      // RelativeLayout root, otherwise it throws ClassCastException.
      return new MActyItemManageBinding((RelativeLayout) rootView, llAdd, binddllDialog,
          llSearchStart, refreshLayout, rvContainer, topBarContainer, tvAddCatalog, tvCatalog);
    }
    // Reached only after a break. The resource name in package:id/entry form tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
