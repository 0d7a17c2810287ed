/*
 * Binds the u_dialog_enter_item_manage_old layout: a RelativeLayout root containing a loading
 * section, a SwipeRefreshLayout, a RecyclerView, a TitleBar and a divider view. inflate builds the
 * tree and calls bind. bind resolves each child by id and wraps the ll_dialog child in its own
 * CoreViewLoadingBinding before continuing. The holder is constructed only after every lookup
 * succeeds, so its fields are never null.
 */
package com.module.unit.melvelin.databinding;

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
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UDialogEnterItemManageOldBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a plain view but a nested binding built from the ll_dialog child, so callers reach the
   * loading section's own views through it.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final View vLine;

  private UDialogEnterItemManageOldBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreViewLoadingBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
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
  public static UDialogEnterItemManageOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogEnterItemManageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is false. The addView below performs the attachment and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_enter_item_manage_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogEnterItemManageOldBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      // Looked up as a plain View because only its binding, not the view itself, is stored.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever CoreViewLoadingBinding.bind checks about
      // the included section is evaluated before refreshLayout is searched.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      // This id uses the camel-case resource name refreshLayout, unlike the underscore ids around
      // it; the XML must declare it with that exact name.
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

      // Reached only once all five children are found. A root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new UDialogEnterItemManageOldBinding((RelativeLayout) rootView, binding_llDialog,
          refreshLayout, rvContainer, topBarContainer, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource entry of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
