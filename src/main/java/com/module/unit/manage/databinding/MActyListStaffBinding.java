/*
 * Holds typed references for the m_acty_list_staff layout under a LinearLayout root: a name input,
 * a nested dialog binding, a search container, a swipe-refresh container, a staff RecyclerView, a
 * tab layout and a title bar. inflate creates the tree and passes it to bind. bind resolves each
 * field once, in declaration order, and throws if any view is absent. Code that receives an
 * instance can rely on every public field being set.
 */
package com.module.unit.manage.databinding;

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
import com.custom.widget.tab.MyTabLayout;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

public final class MActyListStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * Binding over the ll_dialog sub-layout, giving access to its views through a second binding
   * object.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private MActyListStaffBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvStaff,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.refreshLayout = refreshLayout;
    this.rvStaff = rvStaff;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root captured when bind built this object.
    return rootView;
  }

  @NonNull
  public static MActyListStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyListStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields correct layout params without attaching.
    // The explicit addView below attaches only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.m_acty_list_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyListStaffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first. A null result breaks here with id still set, so the
    // exception names the first missing view in the order et_name, ll_dialog, ll_search_container,
    // refreshLayout, rv_staff, tl_tabs, top_bar_container.
    missingId: {
      id = R.id.et_name;
      // findChildViewById walks the children of rootView; the root itself is never returned.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Created as soon as llDialog is found, so a failure in the nested lookups surfaces before
      // later views here are checked.
      CoreDialogMyBinding binddllDialog = CoreDialogMyBinding.bind(llDialog);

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

      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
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

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      // Argument order follows the private constructor.
      return new MActyListStaffBinding((LinearLayout) rootView, etName, binddllDialog,
          llSearchContainer, refreshLayout, rvStaff, tlTabs, topBarContainer);
    }
    // Reached only through a break. Translating the numeric id into its resource name makes the
    // NullPointerException show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
