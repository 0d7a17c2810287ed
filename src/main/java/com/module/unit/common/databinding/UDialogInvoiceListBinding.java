/*
 * Binds layout u_dialog_invoice_list, whose root is a ShadowLayout, to final typed fields for a
 * refreshable invoice list, a title bar and a confirm text view. The ll_dialog child is an
 * included layout, so bind wraps it in its own CoreDialogMyBinding rather than exposing a plain
 * view. bind checks each id in order and throws a NullPointerException naming the first missing
 * one. inflate simply feeds a newly inflated tree into bind.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class UDialogInvoiceListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A nested binding, not a view; its root is the view found under ll_dialog.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  private UDialogInvoiceListBinding(@NonNull ShadowLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvInvoice, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.refreshLayout = refreshLayout;
    this.rvInvoice = rvInvoice;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_dialog_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dialog;
      // Looked up as a plain View because only the nested binding needs its type.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Built right after the ll_dialog null check, before refreshLayout and the later ids are
      // looked up.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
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

      // The root is cast to ShadowLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException at this point.
      return new UDialogInvoiceListBinding((ShadowLayout) rootView, binding_llDialog, refreshLayout,
          rvInvoice, topBarContainer, tvConfirm);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
