/*
 * Binds the voucher list dialog layout to typed fields. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * required child by id and fails on the first one it cannot find. The constructor is private, so
 * an instance exists only after every lookup has succeeded, and each public field is a non-null
 * view. The ll_dialog child is kept as its own nested binding, not as a plain view.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.module.unit.common.R;

public final class UDialogVoucherListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts whatever view it is given to LinearLayout, so
   * a root of any other type throws ClassCastException before any lookup runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Holds the nested binding built from the view found at ll_dialog, not the view itself, so code
   * reaches that part of the dialog through this object's own fields.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, and only after all eight lookups returned a view, which is what makes
   * the NonNull marks on the fields hold.
   */
  private UDialogVoucherListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConfirm, @NonNull CoreDialogMyBinding llDialog,
      @NonNull LinearLayout llFilterContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvVoucher,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llConfirm = llConfirm;
    this.llDialog = llDialog;
    this.llFilterContainer = llFilterContainer;
    this.refreshLayout = refreshLayout;
    this.rvFilter = rvFilter;
    this.rvVoucher = rvVoucher;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a given parent only shapes the root's layout
    // params. Attaching happens separately through addView, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.u_dialog_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogVoucherListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both rv_filter and tv_confirm are absent, the error
      // names only rv_filter, because the block is left at that step and the later ids are never
      // tried.
      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Converts the found view into the nested binding type that the constructor and the llDialog
      // field expect.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new UDialogVoucherListBinding((LinearLayout) rootView, llConfirm, binding_llDialog,
          llFilterContainer, refreshLayout, rvFilter, rvVoucher, topBarContainer, tvConfirm);
    }
    // Turns the numeric id left by the failed step into its full resource name, of the form
    // package:id/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
