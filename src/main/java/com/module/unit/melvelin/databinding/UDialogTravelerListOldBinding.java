/*
 * Holds typed references to the views of R.layout.u_dialog_traveler_list_old, whose root must be a
 * ShadowLayout. Either inflate overload inflates that layout, optionally adds it to a parent, and
 * hands the new root to bind. bind finds every required child in a fixed order and wraps the
 * ll_dialog child in its own CoreDialogMyBinding. It constructs the object only when nothing is
 * missing; otherwise it throws a NullPointerException naming the first absent id. Each field is
 * set once in the private constructor and never changes.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class UDialogTravelerListOldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ShadowLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final EditText etName;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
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
    // Passes no parent, so the inflater has no parent to derive the root's layout params from, and
    // the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelerListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attachment always waits for
    // addView below; attachToParent true with a null parent therefore fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.u_dialog_traveler_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static UDialogTravelerListOldBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.et_name;
      // findChildViewById is generic, so this assignment casts the result; a view of another class
      // under this id raises ClassCastException rather than breaking to the missing-id error.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Built only after the null check above, and any exception from this nested bind is not
      // caught, so it propagates straight out of this method.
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

      // Reached only when all eleven lookups succeed. The root is cast without a check, so a root
      // of another class raises ClassCastException here.
      return new UDialogTravelerListOldBinding((ShadowLayout) rootView, etName, binding_llDialog,
          llSearchContainer, llSelectCount, refreshLayout, rvTraveler, topBarContainer,
          tvAdultCount, tvBabyCount, tvChildrenCount, tvConfirm);
    }
    // Lookups run in a fixed order, so only the first gap is named: if both tv_baby_count and
    // tv_confirm are absent, the message cites tv_baby_count. getResourceName returns the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
