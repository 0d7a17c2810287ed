/*
 * Binds a RelativeLayout-rooted layout that includes a nested sub-layout, a SwipeRefreshLayout, a
 * RecyclerView, a TitleBar and a plain View. The nested part is exposed not as a view but as a
 * CoreDialogMyBinding built from the view found under ll_dialog. bind resolves each id in turn and
 * throws on the first missing one, while inflate only creates the tree and defers to bind.
 */
package com.module.unit.common.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UDialogEnterItemManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Declared as plain View, so any view type under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private UDialogEnterItemManageBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContainer, @NonNull TitleBar topBarContainer, @NonNull View vLine) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.refreshLayout = refreshLayout;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogEnterItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogEnterItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching, when requested, happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_enter_item_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogEnterItemManageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The ll_dialog check comes first, so its absence is reported ahead of any other missing view.
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws leaves bind before
      // refreshLayout, rv_container, top_bar_container or v_line are looked for.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw ll_dialog view; the root must be a RelativeLayout
      // for the cast.
      return new UDialogEnterItemManageBinding((RelativeLayout) rootView, binding_llDialog,
          refreshLayout, rvContainer, topBarContainer, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
