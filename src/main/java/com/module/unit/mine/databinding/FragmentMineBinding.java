/*
 * Holds direct references to the twelve views of the fragment_mine layout under a RelativeLayout
 * root, so callers read them as fields instead of looking each one up. Both inflate overloads
 * build the view tree from that layout and pass it to bind. bind finds every child by ID in a
 * fixed order and either returns a complete binding or throws, naming the first absent view. The
 * binding keeps no other state, and each field points into the same tree that getRoot returns.
 */
package com.module.unit.mine.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.module.unit.mine.R;

/**
 * 我的-Fragment
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The top view as passed to bind; every public field below was found by ID starting from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final LinearLayout llChangeLoginType;

  @NonNull
  public final LinearLayout llDotContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOperateMenu;

  @NonNull
  public final RecyclerView rvOrderMenu;

  @NonNull
  public final ShadowLayout slOrderContainer;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already found all twelve views; no field
   * is ever null.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivKefu, @NonNull ImageView ivSettings, @NonNull ImageView ivZxing,
      @NonNull LinearLayout llChangeLoginType, @NonNull LinearLayout llDotContainer,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOperateMenu, @NonNull RecyclerView rvOrderMenu,
      @NonNull ShadowLayout slOrderContainer, @NonNull TextView tvCompanyName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivKefu = ivKefu;
    this.ivSettings = ivSettings;
    this.ivZxing = ivZxing;
    this.llChangeLoginType = llChangeLoginType;
    this.llDotContainer = llDotContainer;
    this.refreshLayout = refreshLayout;
    this.rvOperateMenu = rvOperateMenu;
    this.rvOrderMenu = rvOrderMenu;
    this.slOrderContainer = slOrderContainer;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works like the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root afterwards, so bind works on the same tree
   * either way. The parent still shapes the root's layout params. A true attachToParent requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so if both iv_head and tv_name are absent,
      // only iv_head is reported.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_zxing;
      ImageView ivZxing = ViewBindings.findChildViewById(rootView, id);
      if (ivZxing == null) {
        break missingId;
      }

      id = R.id.ll_change_login_type;
      LinearLayout llChangeLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLoginType == null) {
        break missingId;
      }

      id = R.id.ll_dot_container;
      LinearLayout llDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDotContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_operate_menu;
      RecyclerView rvOperateMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvOperateMenu == null) {
        break missingId;
      }

      id = R.id.rv_order_menu;
      RecyclerView rvOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderMenu == null) {
        break missingId;
      }

      id = R.id.sl_order_container;
      ShadowLayout slOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (slOrderContainer == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after every child was found.
      return new FragmentMineBinding((RelativeLayout) rootView, ivHead, ivKefu, ivSettings, ivZxing,
          llChangeLoginType, llDotContainer, refreshLayout, rvOperateMenu, rvOrderMenu, slOrderContainer,
          tvCompanyName, tvName);
    }
    // Reached only through a break. With iv_head and iv_kefu found but iv_settings absent, id
    // equals R.id.iv_settings, and its resource name in package:type/entry form goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
