/*
 * Binds the views of layout integral_acty_product_query, rooted at a RelativeLayout, to twelve
 * typed public fields. These include a SwipeRefreshLayout, a NestedScrollView, a RecyclerView and
 * a ShadowLayout. inflate creates the view tree and passes its root to bind. bind resolves the ids
 * one by one and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that failed. The binding keeps only these final
 * references and adds no behaviour to the widgets.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lihang.ShadowLayout;
import com.module.app.integral.R;

/**
 * 积分商品查询
 */
public final class IntegralActyProductQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductChange;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIntegralOrder;

  @NonNull
  public final LinearLayout llIntegralRecord;

  @NonNull
  public final LinearLayout llPopularExchange;

  /**
   * Refresh listeners and the spinner state are not wired here. The caller drives this
   * SwipeRefreshLayout through the field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * A NestedScrollView, while slIntegralMenu is a ShadowLayout. Only the declared types, not the
   * shared prefix, tell the two apart.
   */
  @NonNull
  public final NestedScrollView slContainer;

  /**
   * ShadowLayout comes from the com.lihang library. Its id lookup is generic, so the view declared
   * under sl_integral_menu must actually be a ShadowLayout.
   */
  @NonNull
  public final ShadowLayout slIntegralMenu;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPopularExchange;

  private IntegralActyProductQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductChange, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIntegralOrder, @NonNull LinearLayout llIntegralRecord,
      @NonNull LinearLayout llPopularExchange, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProduct, @NonNull NestedScrollView slContainer,
      @NonNull ShadowLayout slIntegralMenu, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvIntegral, @NonNull TextView tvPopularExchange) {
    this.rootView = rootView;
    this.ivProductChange = ivProductChange;
    this.llContainer = llContainer;
    this.llIntegralOrder = llIntegralOrder;
    this.llIntegralRecord = llIntegralRecord;
    this.llPopularExchange = llPopularExchange;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.slContainer = slContainer;
    this.slIntegralMenu = slIntegralMenu;
    this.topBarContainer = topBarContainer;
    this.tvIntegral = tvIntegral;
    this.tvPopularExchange = tvPopularExchange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralActyProductQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // root to a container and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralActyProductQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned here because attachToRoot is false. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.integral_acty_product_query, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralActyProductQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if every view up to ll_popular_exchange is present but refreshLayout is not,
      // id equals R.id.refreshLayout at the break, and the exception message names that resource.
      id = R.id.iv_product_change;
      ImageView ivProductChange = ViewBindings.findChildViewById(rootView, id);
      if (ivProductChange == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_integral_order;
      LinearLayout llIntegralOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralOrder == null) {
        break missingId;
      }

      id = R.id.ll_integral_record;
      LinearLayout llIntegralRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralRecord == null) {
        break missingId;
      }

      id = R.id.ll_popular_exchange;
      LinearLayout llPopularExchange = ViewBindings.findChildViewById(rootView, id);
      if (llPopularExchange == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camel-case. The layout must declare it
      // with exactly this spelling for the lookup to succeed.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.sl_integral_menu;
      ShadowLayout slIntegralMenu = ViewBindings.findChildViewById(rootView, id);
      if (slIntegralMenu == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_popular_exchange;
      TextView tvPopularExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularExchange == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was given a root of a
      // different type.
      return new IntegralActyProductQueryBinding((RelativeLayout) rootView, ivProductChange,
          llContainer, llIntegralOrder, llIntegralRecord, llPopularExchange, refreshLayout,
          rvProduct, slContainer, slIntegralMenu, topBarContainer, tvIntegral, tvPopularExchange);
    }
    // Builds the error text from the id recorded at the break. A NullPointerException is thrown
    // instead of returning an instance with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
