/*
 * Binds the views of layout integral_acty_product_detais, rooted at a RelativeLayout, to fourteen
 * typed public fields. Both inflate overloads end in bind, which checks the ids in field order and
 * builds an instance only when all are present. Any absent view makes bind throw a
 * NullPointerException that names the first missing resource. The fields are final and set once,
 * and the binding holds no other state, so configuring the widgets is left to the caller.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.app.integral.R;
import com.youth.banner.Banner;

/**
 * 积分商品详情
 */
public final class IntegralActyProductDetaisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Banner from the com.youth.banner library. The binding only stores the reference, so its data
   * and adapter must be set by the caller.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final LinearLayout llExpiryDateContainer;

  @NonNull
  public final LinearLayout llProductDetailsContainer;

  @NonNull
  public final LinearLayout llRules;

  /**
   * Found like the other views, but no adapter or layout manager is attached here. A RecyclerView
   * shows nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvIntroduce;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvProductIntegral;

  @NonNull
  public final TextView tvProductInventory;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRulesDesc;

  /**
   * Private, and called only from bind once every view is known to exist, so each argument is
   * non-null.
   */
  private IntegralActyProductDetaisBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull FrameLayout flBanner,
      @NonNull LinearLayout llExpiryDateContainer,
      @NonNull LinearLayout llProductDetailsContainer, @NonNull LinearLayout llRules,
      @NonNull RecyclerView rvIntroduce, @NonNull TitleBar topBarContainer, @NonNull TextView tvBook,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvImageCount,
      @NonNull TextView tvProductIntegral, @NonNull TextView tvProductInventory,
      @NonNull TextView tvProductName, @NonNull TextView tvRulesDesc) {
    this.rootView = rootView;
    this.banner = banner;
    this.flBanner = flBanner;
    this.llExpiryDateContainer = llExpiryDateContainer;
    this.llProductDetailsContainer = llProductDetailsContainer;
    this.llRules = llRules;
    this.rvIntroduce = rvIntroduce;
    this.topBarContainer = topBarContainer;
    this.tvBook = tvBook;
    this.tvExpiryDate = tvExpiryDate;
    this.tvImageCount = tvImageCount;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductInventory = tvProductInventory;
    this.tvProductName = tvProductName;
    this.tvRulesDesc = tvRulesDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralActyProductDetaisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root therefore gets no LayoutParams from its XML
    // attributes until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyProductDetaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's LayoutParams from
    // parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.integral_acty_product_detais, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralActyProductDetaisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner is checked first. If it is missing, the break fires immediately with id equal to
      // R.id.banner, and no later id is examined, even ones that are also absent.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // fl_banner is looked up separately from banner. Both must exist under the root, but nothing
      // here checks which one contains the other.
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.ll_expiry_date_container;
      LinearLayout llExpiryDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_details_container;
      LinearLayout llProductDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_rules;
      LinearLayout llRules = ViewBindings.findChildViewById(rootView, id);
      if (llRules == null) {
        break missingId;
      }

      id = R.id.rv_introduce;
      RecyclerView rvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroduce == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      TextView tvProductIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_inventory;
      TextView tvProductInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInventory == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rules_desc;
      TextView tvRulesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesDesc == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other root type throws
      // ClassCastException even after all fourteen lookups succeed.
      return new IntegralActyProductDetaisBinding((RelativeLayout) rootView, banner, flBanner,
          llExpiryDateContainer, llProductDetailsContainer, llRules, rvIntroduce, topBarContainer,
          tvBook, tvExpiryDate, tvImageCount, tvProductIntegral, tvProductInventory, tvProductName,
          tvRulesDesc);
    }
    // getResourceName yields a package:type/name string. For a missing tv_book, for example, the
    // message ends in id/tv_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
