/*
 * Binds the views of the u_dialog_traveler_list_old layout to typed fields under a ShadowLayout
 * root. The views include a search EditText, a swipe-refresh traveler list, three count TextViews,
 * a confirm TextView, a TitleBar and an included ll_dialog section. inflate builds the tree and
 * passes its root to bind. bind searches eleven IDs in a fixed order, wraps ll_dialog in a
 * CoreDialogMyBinding, and throws a NullPointerException naming the first missing ID.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.lihang.ShadowLayout;
import com.module.unit.common.R;

public final class UDialogTravelerListOldBinding implements ViewBinding {
  /**
   * The root is a ShadowLayout from the com.lihang library rather than a platform layout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * This is a nested binding built from the view with ID ll_dialog, not a view; the included
   * layout's views are reached through it.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSelectCount;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvBabyCount;

  @NonNull
  public final TextView tvChildrenCount;

  @NonNull
  public final TextView tvConfirm;

  /**
   * bind fills these parameters by position. Four TextViews and two LinearLayouts share types, so
   * reordering here without matching the call at the end of bind would compile but bind the wrong
   * views.
   */
  private UDialogTravelerListOldBinding(@NonNull ShadowLayout rootView, @NonNull EditText etName,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSelectCount, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTraveler, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAdultCount, @NonNull TextView tvBabyCount,
      @NonNull TextView tvChildrenCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.llSelectCount = llSelectCount;
    this.refreshLayout = refreshLayout;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvAdultCount = tvAdultCount;
    this.tvBabyCount = tvBabyCount;
    this.tvChildrenCount = tvChildrenCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelerListOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelerListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_traveler_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelerListOldBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break reports that view. For example, if et_name exists
    // but ll_dialog does not, the message names ll_dialog and CoreDialogMyBinding.bind is never
    // called.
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
      // Any exception from the nested bind propagates from here, before ll_search_container and
      // the later IDs are searched.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_count;
      LinearLayout llSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCount == null) {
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

      id = R.id.tv_adult_count;
      TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_baby_count;
      TextView tvBabyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyCount == null) {
        break missingId;
      }

      id = R.id.tv_children_count;
      TextView tvChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ShadowLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new UDialogTravelerListOldBinding((ShadowLayout) rootView, etName, binding_llDialog,
          llSearchContainer, llSelectCount, refreshLayout, rvTraveler, topBarContainer,
          tvAdultCount, tvBabyCount, tvChildrenCount, tvConfirm);
    }
    // getResourceName renders the missing numeric ID as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
