/*
 * View binding for mine_acty_trip_select_person, holding its LinearLayout root and six children: a
 * name EditText, a nested dialog binding, a search container, a swipe-refresh container, a
 * RecyclerView and a title bar. inflate always calls bind, which looks up each child by id beneath
 * the root in declaration order. All six must exist, or bind throws a NullPointerException naming
 * the first missing resource. As a result, a layout change that drops or renames an id fails at
 * bind time rather than later.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.mine.R;

public final class MineActyTripSelectPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding of the ll_dialog include; the included layout's own views are fields of
   * CoreDialogMyBinding.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSelectPerson;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private MineActyTripSelectPersonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull CoreDialogMyBinding llDialog,
      @NonNull LinearLayout llSearchContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSelectPerson, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.refreshLayout = refreshLayout;
    this.rvSelectPerson = rvSelectPerson;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyTripSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that callers add to a container themselves, unlike the
    // three-argument overload, which can attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyTripSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params generated by it; attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.mine_acty_trip_select_person, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyTripSelectPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: a break skips the successful return and drops to the error path, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Fails inside CoreDialogMyBinding.bind if the include lacks one of its required views.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_select_person;
      RecyclerView rvSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPerson == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MineActyTripSelectPersonBinding((LinearLayout) rootView, etName,
          binding_llDialog, llSearchContainer, refreshLayout, rvSelectPerson, topBarContainer);
    }
    // getResourceName gives the full name, for example package:id/et_name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
