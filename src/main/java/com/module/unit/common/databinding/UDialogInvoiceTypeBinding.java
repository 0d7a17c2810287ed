/*
 * Binds layout u_dialog_invoice_type, a LinearLayout root with a container, a menu RecyclerView,
 * an HsTitleBar and a background view, into final typed fields. inflate passes the new tree to
 * bind, which finds each id in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.common.R;

public final class UDialogInvoiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * Typed as plain View, so any widget with id v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private UDialogInvoiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvMenu,
      @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvMenu = rvMenu;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogInvoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogInvoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; with attachToParent true it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.u_dialog_invoice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogInvoiceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // The view with this id must be an HsTitleBar; a different class fails on the implicit cast
      // of findChildViewById's generic result.
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root is cast to LinearLayout here.
      return new UDialogInvoiceTypeBinding((LinearLayout) rootView, llContainer, rvMenu,
          topBarContainer, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
