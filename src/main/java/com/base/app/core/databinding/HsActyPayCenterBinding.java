/*
 * Wraps the hs_acty_pay_center layout: a RelativeLayout root and 24 required children, namely one
 * ImageView, eleven LinearLayouts, one RecyclerView, one XmlTitleBar and ten TextViews. The
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id in
 * the order the fields are declared and returns a binding only when all are found. Otherwise it
 * throws NullPointerException naming the first id it could not find. Every view field is final and
 * assigned once, so a binding always refers to the views of a single inflated tree.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.XmlTitleBar;

public final class HsActyPayCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from id iv_more, the first id bind checks.
   */
  @NonNull
  public final ImageView ivMore;

  /**
   * ll_fld_money and ll_fld_money_item are separate ids, each with its own lookup.
   */
  @NonNull
  public final LinearLayout llFldMoney;

  @NonNull
  public final LinearLayout llFldMoneyItem;

  /**
   * Bound from ll_lxd_money, a separate id from ll_lxd_money_item.
   */
  @NonNull
  public final LinearLayout llLxdMoney;

  @NonNull
  public final LinearLayout llLxdMoneyItem;

  @NonNull
  public final LinearLayout llMixMoneyContainer;

  @NonNull
  public final LinearLayout llMoneyContainer;

  @NonNull
  public final LinearLayout llPayMoreContainer;

  @NonNull
  public final LinearLayout llPayTypeContainer;

  @NonNull
  public final LinearLayout llProductDesc;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout llProductName;

  /**
   * Bound from rv_pay; the lookup assigns it as a RecyclerView, so a view of another class under
   * that id throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvPay;

  /**
   * Bound from id top_bar_container, not an id named after the field, so renaming that id in the
   * layout must be matched in bind.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  @NonNull
  public final TextView tvChooseFld;

  @NonNull
  public final TextView tvChooseLxd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFldMoney;

  @NonNull
  public final TextView tvLxdMoney;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Takes the root plus all 24 children, 25 arguments in total, and stores them unchecked. Many
   * parameters share a type (eleven LinearLayouts, ten TextViews), so a reordered argument still
   * compiles but binds the wrong view to a field.
   */
  public HsActyPayCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llFldMoney, @NonNull LinearLayout llFldMoneyItem,
      @NonNull LinearLayout llLxdMoney, @NonNull LinearLayout llLxdMoneyItem,
      @NonNull LinearLayout llMixMoneyContainer, @NonNull LinearLayout llMoneyContainer,
      @NonNull LinearLayout llPayMoreContainer, @NonNull LinearLayout llPayTypeContainer,
      @NonNull LinearLayout llProductDesc, @NonNull LinearLayout llProductInfo,
      @NonNull LinearLayout llProductName, @NonNull RecyclerView rvPay,
      @NonNull XmlTitleBar titleBar, @NonNull TextView tvChooseFld, @NonNull TextView tvChooseLxd,
      @NonNull TextView tvConfirm, @NonNull TextView tvFldMoney, @NonNull TextView tvLxdMoney,
      @NonNull TextView tvPayMoney, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductName, @NonNull TextView tvRefresh, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llFldMoney = llFldMoney;
    this.llFldMoneyItem = llFldMoneyItem;
    this.llLxdMoney = llLxdMoney;
    this.llLxdMoneyItem = llLxdMoneyItem;
    this.llMixMoneyContainer = llMixMoneyContainer;
    this.llMoneyContainer = llMoneyContainer;
    this.llPayMoreContainer = llPayMoreContainer;
    this.llPayTypeContainer = llPayTypeContainer;
    this.llProductDesc = llProductDesc;
    this.llProductInfo = llProductInfo;
    this.llProductName = llProductName;
    this.rvPay = rvPay;
    this.titleBar = titleBar;
    this.tvChooseFld = tvChooseFld;
    this.tvChooseLxd = tvChooseLxd;
    this.tvConfirm = tvConfirm;
    this.tvFldMoney = tvFldMoney;
    this.tvLxdMoney = tvLxdMoney;
    this.tvPayMoney = tvPayMoney;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvRefresh = tvRefresh;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root comes back rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hs_acty_pay_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyPayCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any break below exits this block and skips the return. If several views are absent, only the
    // earliest in this order is reported: when both ll_fld_money and tv_refresh are missing, the
    // message names ll_fld_money because its lookup runs first.
    missingId: {
      id = R.id.iv_more;
      // The generic result is cast to ImageView on assignment; as with every lookup here, a view
      // of a different class under the id throws ClassCastException rather than being treated as
      // missing.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_fld_money;
      LinearLayout llFldMoney = ViewBindings.findChildViewById(rootView, id);
      if (llFldMoney == null) {
        break missingId;
      }

      id = R.id.ll_fld_money_item;
      LinearLayout llFldMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (llFldMoneyItem == null) {
        break missingId;
      }

      id = R.id.ll_lxd_money;
      LinearLayout llLxdMoney = ViewBindings.findChildViewById(rootView, id);
      if (llLxdMoney == null) {
        break missingId;
      }

      id = R.id.ll_lxd_money_item;
      LinearLayout llLxdMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (llLxdMoneyItem == null) {
        break missingId;
      }

      // The container lookups that follow use distinct ids, so each missing one is reported by its
      // own name.
      id = R.id.ll_mix_money_container;
      LinearLayout llMixMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMixMoneyContainer == null) {
        break missingId;
      }

      id = R.id.ll_money_container;
      LinearLayout llMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_more_container;
      LinearLayout llPayMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoreContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_container;
      LinearLayout llPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_desc;
      LinearLayout llProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (llProductDesc == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = ViewBindings.findChildViewById(rootView, id);
      if (llProductName == null) {
        break missingId;
      }

      // The only RecyclerView lookup; if it fails, id is R.id.rv_pay when control reaches the
      // throw.
      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      // Looked up by top_bar_container, matching the titleBar field.
      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ten TextView lookups run from tv_choose_fld to tv_total_money in field order.
      id = R.id.tv_choose_fld;
      TextView tvChooseFld = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFld == null) {
        break missingId;
      }

      id = R.id.tv_choose_lxd;
      TextView tvChooseLxd = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLxd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fld_money;
      TextView tvFldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFldMoney == null) {
        break missingId;
      }

      id = R.id.tv_lxd_money;
      TextView tvLxdMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLxdMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The last lookup; if this one fails, every earlier child was found and only tv_total_money
      // is named.
      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // All 24 locals are non-null at this point, since each null case has already broken out of
      // the block; the root must also be a RelativeLayout for the cast to succeed.
      return new HsActyPayCenterBinding((RelativeLayout) rootView, ivMore, llFldMoney,
          llFldMoneyItem, llLxdMoney, llLxdMoneyItem, llMixMoneyContainer, llMoneyContainer,
          llPayMoreContainer, llPayTypeContainer, llProductDesc, llProductInfo, llProductName,
          rvPay, titleBar, tvChooseFld, tvChooseLxd, tvConfirm, tvFldMoney, tvLxdMoney, tvPayMoney,
          tvProductDesc, tvProductName, tvRefresh, tvTotalMoney);
    }
    // Reached only through a break, so id holds the id of the failed lookup, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
