/*
 * Collects the 16 child views of the acty_wallet_manage layout, plus its RelativeLayout root: a
 * check box and its container, two image views, several LinearLayout containers, a
 * SwipeRefreshLayout, a RecyclerView, a title bar and four text views. inflate produces the view
 * tree and defers to bind. bind resolves each ID in turn and returns an instance only when all are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class ActyWalletManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.cb_wallet_eye. It is exposed separately from walletEyeContainer, which is
   * bound from R.id.ll_wallet_eye.
   */
  @NonNull
  public final CheckBox walletEyeCheckBox;

  /**
   * Bound from R.id.iv_theme_bg and typed ImageView here, while the visa details binding keeps the
   * same ID as a plain View.
   */
  @NonNull
  public final ImageView themeBackground;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LinearLayout onlyWithdrawalContainer;

  @NonNull
  public final LinearLayout operationContainer;

  @NonNull
  public final LinearLayout rechargeContainer;

  @NonNull
  public final LinearLayout walletEyeContainer;

  @NonNull
  public final LinearLayout withdrawalContainer;

  /**
   * AndroidX SwipeRefreshLayout, bound from R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView walletList;

  /**
   * Bound from R.id.top_bar_container and typed TitleBar here rather than XmlTitleBar.
   */
  @NonNull
  public final TitleBar topBar;

  /**
   * Bound from R.id.tv_book_date_screen.
   */
  @NonNull
  public final TextView bookDateScreenText;

  @NonNull
  public final TextView currencyText;

  /**
   * Bound from R.id.tv_order_screen.
   */
  @NonNull
  public final TextView orderScreenText;

  @NonNull
  public final TextView totalBalanceText;

  public ActyWalletManageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox walletEyeCheckBox, @NonNull ImageView themeBackground,
      @NonNull ImageView walletImage, @NonNull LinearLayout filterContainer,
      @NonNull LinearLayout onlyWithdrawalContainer, @NonNull LinearLayout operationContainer,
      @NonNull LinearLayout rechargeContainer, @NonNull LinearLayout walletEyeContainer,
      @NonNull LinearLayout withdrawalContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView walletList, @NonNull TitleBar topBar,
      @NonNull TextView bookDateScreenText, @NonNull TextView currencyText,
      @NonNull TextView orderScreenText, @NonNull TextView totalBalanceText) {
    this.rootView = rootView;
    this.walletEyeCheckBox = walletEyeCheckBox;
    this.themeBackground = themeBackground;
    this.walletImage = walletImage;
    this.filterContainer = filterContainer;
    this.onlyWithdrawalContainer = onlyWithdrawalContainer;
    this.operationContainer = operationContainer;
    this.rechargeContainer = rechargeContainer;
    this.walletEyeContainer = walletEyeContainer;
    this.withdrawalContainer = withdrawalContainer;
    this.refreshLayout = refreshLayout;
    this.walletList = walletList;
    this.topBar = topBar;
    this.bookDateScreenText = bookDateScreenText;
    this.currencyText = currencyText;
    this.orderScreenText = orderScreenText;
    this.totalBalanceText = totalBalanceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyWalletManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyWalletManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. addView below runs only for attachToParent true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_wallet_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyWalletManageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view was
    // missing. No lookups run after the first miss.
    missingId: {
      id = R.id.cb_wallet_eye;
      CheckBox walletEyeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (walletEyeCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.ll_only_withdrawal;
      LinearLayout onlyWithdrawalContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyWithdrawalContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout rechargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_eye;
      LinearLayout walletEyeContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletEyeContainer == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal;
      LinearLayout withdrawalContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup's generic result is cast on assignment. A plain View or another class under
      // R.id.refreshLayout throws ClassCastException instead of breaking out.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_book_date_screen;
      TextView bookDateScreenText = ViewBindings.findChildViewById(rootView, id);
      if (bookDateScreenText == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_order_screen;
      TextView orderScreenText = ViewBindings.findChildViewById(rootView, id);
      if (orderScreenText == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView totalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceText == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose top element is not a RelativeLayout still
      // reports missing children first.
      return new ActyWalletManageBinding((RelativeLayout) rootView, walletEyeCheckBox,
          themeBackground, walletImage, filterContainer, onlyWithdrawalContainer,
          operationContainer, rechargeContainer, walletEyeContainer, withdrawalContainer,
          refreshLayout, walletList, topBar, bookDateScreenText, currencyText, orderScreenText,
          totalBalanceText);
    }
    // If only tv_total_balance is missing, the fifteen earlier lookups succeed and the exception
    // names that ID through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
