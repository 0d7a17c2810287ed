/*
 * Binds the mine_acty_wallet_manage layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the bindings above, to sixteen typed child views. Either inflate overload
 * produces the tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere from the same layout. bind resolves the children one at a time in alphabetical order
 * and constructs the object only once all sixteen are found; otherwise it throws, naming the first
 * missing id. The fields are final and set once, so a new tree needs a new binding.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyWalletManageBinding implements ViewBinding {
  /**
   * Not looked up by id; this is the view bind receives, kept so that getRoot can return it with
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbWalletEye;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llOnlyWithdrawal;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llWalletEye;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBookDateScreen;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOrderScreen;

  @NonNull
  public final TextView tvTotalBalance;

  /**
   * Private, with seventeen parameters in the same order as the fields. bind is its only caller,
   * so a new field must be added both to the lookups in bind and to this call.
   */
  private MineActyWalletManageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbWalletEye, @NonNull ImageView ivThemeBg, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llOnlyWithdrawal,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llWalletEye, @NonNull LinearLayout llWithdrawal,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvWallet,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBookDateScreen,
      @NonNull TextView tvCurrency, @NonNull TextView tvOrderScreen,
      @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.cbWalletEye = cbWalletEye;
    this.ivThemeBg = ivThemeBg;
    this.ivWallet = ivWallet;
    this.llFilterContainer = llFilterContainer;
    this.llOnlyWithdrawal = llOnlyWithdrawal;
    this.llOperationContainer = llOperationContainer;
    this.llRecharge = llRecharge;
    this.llWalletEye = llWalletEye;
    this.llWithdrawal = llWithdrawal;
    this.refreshLayout = refreshLayout;
    this.rvWallet = rvWallet;
    this.topBarContainer = topBarContainer;
    this.tvBookDateScreen = tvBookDateScreen;
    this.tvCurrency = tvCurrency;
    this.tvOrderScreen = tvOrderScreen;
    this.tvTotalBalance = tvTotalBalance;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyWalletManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false, parent may be null and
   * the root is returned detached.
   */
  @NonNull
  public static MineActyWalletManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root itself; with true, it would
    // return the parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.mine_acty_wallet_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyWalletManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups run in alphabetical order. If ll_recharge and tv_currency are both missing,
    // the walk stops at ll_recharge, the seventh check, and the message names only that id.
    missingId: {
      id = R.id.cb_wallet_eye;
      // Each local's type comes from the generic return of findChildViewById, so a widget of
      // another type under this id throws ClassCastException here rather than breaking out of the
      // block.
      CheckBox cbWalletEye = ViewBindings.findChildViewById(rootView, id);
      if (cbWalletEye == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_only_withdrawal;
      LinearLayout llOnlyWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_wallet_eye;
      LinearLayout llWalletEye = ViewBindings.findChildViewById(rootView, id);
      if (llWalletEye == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal;
      LinearLayout llWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawal == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_date_screen;
      TextView tvBookDateScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDateScreen == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_order_screen;
      TextView tvOrderScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScreen == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new MineActyWalletManageBinding((RelativeLayout) rootView, cbWalletEye, ivThemeBg,
          ivWallet, llFilterContainer, llOnlyWithdrawal, llOperationContainer, llRecharge,
          llWalletEye, llWithdrawal, refreshLayout, rvWallet, topBarContainer, tvBookDateScreen,
          tvCurrency, tvOrderScreen, tvTotalBalance);
    }
    // getResourceName renders the stored id as package:id/entry, so the example above produces a
    // message ending in id/ll_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
