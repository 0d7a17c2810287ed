/*
 * Builds a typed handle on the traveler-management layout. inflate creates the view tree of
 * R.layout.p_acty_traveler_manage, optionally adds it to a parent and passes the root to bind.
 * bind looks up eight descendants by ID in order and throws a NullPointerException naming the
 * first missing one. One of them, ll_dialog, is handed to CoreViewLoadingBinding.bind, and the
 * binding it returns is stored in place of the view.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.MyEditView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.person.melvelin.R;

public final class PActyTravelerManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyEditView etName;

  @NonNull
  public final ImageView ivNameDelete;

  /**
   * Holds a CoreViewLoadingBinding built from the view found under ll_dialog, not that view
   * itself.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llTravelerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  public PActyTravelerManageBinding(@NonNull RelativeLayout rootView, @NonNull MyEditView etName,
      @NonNull ImageView ivNameDelete, @NonNull CoreViewLoadingBinding llDialog,
      @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llTravelerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvTraveler,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivNameDelete = ivNameDelete;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.llTravelerView = llTravelerView;
    this.refreshLayout = refreshLayout;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTravelerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTravelerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind casts to
    // RelativeLayout. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.p_acty_traveler_manage, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTravelerManageBinding bind(@NonNull View rootView) {
    // Look up every required child view; stop at the first one that is missing.
    int id;
    // id always holds the ID of the lookup in progress. A break skips the return below and lands
    // on the error path, which names that ID.
    missingId: {
      id = R.id.et_name;
      MyEditView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_name_delete;
      ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Only the presence of ll_dialog is checked here. CoreViewLoadingBinding.bind then runs
      // before the remaining five lookups, so anything it throws surfaces ahead of any later
      // missing ID.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_traveler_view;
      LinearLayout llTravelerView = ViewBindings.findChildViewById(rootView, id);
      if (llTravelerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout here, after
      // the children were found, and the nested binding is passed in the position of llDialog.
      return new PActyTravelerManageBinding((RelativeLayout) rootView, etName, ivNameDelete,
          binding_llDialog, llSearchContainer, llTravelerView, refreshLayout, rvTraveler,
          topBarContainer);
    }
    // getResourceName gives the package:id/name form of the failing ID. A missing rv_traveler, for
    // example, is reported by that name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
