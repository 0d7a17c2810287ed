/*
 * Binds the acty_pre_payment layout to five required children under a LinearLayout root: a
 * SwipeRefreshLayout, a RecyclerView, a TitleBar and two TextViews. Both inflate overloads end in
 * bind. bind checks the IDs one by one and either builds the binding from the views it found or
 * throws a NullPointerException naming the first absent ID.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class ActyPrePaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrePayment;

  /**
   * Bound from R.id.top_bar_container and typed as TitleBar, not XmlTitleBar.
   */
  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrePayment;

  /**
   * Stores the references as given; bind is the step that makes sure none are null.
   */
  public ActyPrePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPrePayment,
      @NonNull TitleBar topBar, @NonNull TextView tvCurrency, @NonNull TextView tvPrePayment) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPrePayment = rvPrePayment;
    this.topBar = topBar;
    this.tvCurrency = tvCurrency;
    this.tvPrePayment = tvPrePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyPrePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyPrePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; it is attached to, if at all, by
    // the separate step that follows.
    View root = inflater.inflate(R.layout.acty_pre_payment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyPrePaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps to the throw after this block, with id already set to the ID that
    // failed.
    missingId: {
      // Like acty_order_list, this layout uses the camelCase ID refreshLayout for its
      // SwipeRefreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_pre_payment;
      RecyclerView rvPrePayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPrePayment == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pre_payment;
      TextView tvPrePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePayment == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ActyPrePaymentBinding((LinearLayout) rootView, refreshLayout, rvPrePayment, topBar,
          tvCurrency, tvPrePayment);
    }
    // For example, with rv_pre_payment absent the message ends in "id/rv_pre_payment", and the
    // lookups that come after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
