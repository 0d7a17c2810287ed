/*
 * Binds the children of the kefu_acty layout to typed public fields so callers reach each view
 * without doing their own lookups. Both inflate methods end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up fourteen children by ID in a fixed order, casts the
 * root to RelativeLayout and passes everything to the constructor. If a child is absent, it throws
 * a NullPointerException naming that ID instead of returning. The fields are final and set once,
 * so a binding stays tied to the one view tree it was made from.
 */
package com.module.unit.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.module.unit.kefu.R;

/**
 * Field names do not always follow the layout IDs: titleBar is found under top_bar_container,
 * helpCenterList under rv_help_center and innovativeServiceText under tv_innovative_service, so
 * renaming an ID in the layout means changing the matching lookup in bind.
 */
public final class KefuActyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView callKefuImage;

  @NonNull
  public final ImageView callPhoneImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView themeBgImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView helpCenterList;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final RecyclerView trafficList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout helpCenterLayout;

  @NonNull
  public final ShadowLayout moreConsultationLayout;

  @NonNull
  public final ShadowLayout trafficLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView innovativeServiceText;

  /**
   * Stores the views as given, with no lookup or null check of its own; only bind guarantees that
   * every argument is non-null and came from the same tree.
   */
  public KefuActyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callKefuImage,
      @NonNull ImageView callPhoneImage, @NonNull ImageView headImage,
      @NonNull ImageView themeBgImage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView helpCenterList, @NonNull RecyclerView otherList,
      @NonNull RecyclerView trafficList, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout helpCenterLayout, @NonNull ShadowLayout moreConsultationLayout,
      @NonNull ShadowLayout trafficLayout, @NonNull TitleBar titleBar,
      @NonNull TextView innovativeServiceText) {
    this.rootView = rootView;
    this.callKefuImage = callKefuImage;
    this.callPhoneImage = callPhoneImage;
    this.headImage = headImage;
    this.themeBgImage = themeBgImage;
    this.refreshLayout = refreshLayout;
    this.helpCenterList = helpCenterList;
    this.otherList = otherList;
    this.trafficList = trafficList;
    this.scrollView = scrollView;
    this.helpCenterLayout = helpCenterLayout;
    this.moreConsultationLayout = moreConsultationLayout;
    this.trafficLayout = trafficLayout;
    this.titleBar = titleBar;
    this.innovativeServiceText = innovativeServiceText;
  }

  /**
   * Returns the root typed as RelativeLayout rather than the plain View the ViewBinding interface
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the new root is left detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static KefuActyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuActyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so that the root's layout params are built for it, and attaches
    // separately below. With attachToRoot true, LayoutInflater would return parent rather than the
    // new root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.kefu_acty, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KefuActyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_call_kefu;
      ImageView callKefuImage = ViewBindings.findChildViewById(rootView, id);
      if (callKefuImage == null) {
        break missingId;
      }

      id = R.id.iv_call_phone;
      ImageView callPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView themeBgImage = ViewBindings.findChildViewById(rootView, id);
      if (themeBgImage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_help_center;
      RecyclerView helpCenterList = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterList == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.rv_traffic;
      RecyclerView trafficList = ViewBindings.findChildViewById(rootView, id);
      if (trafficList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_help_center;
      ShadowLayout helpCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLayout == null) {
        break missingId;
      }

      id = R.id.sl_more_consultation;
      ShadowLayout moreConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreConsultationLayout == null) {
        break missingId;
      }

      id = R.id.sl_traffic;
      ShadowLayout trafficLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_innovative_service;
      TextView innovativeServiceText = ViewBindings.findChildViewById(rootView, id);
      if (innovativeServiceText == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a missing child is reported
      // before a root of the wrong type; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new KefuActyBinding((RelativeLayout) rootView, callKefuImage, callPhoneImage,
          headImage, themeBgImage, refreshLayout, helpCenterList, otherList, trafficList, scrollView,
          helpCenterLayout, moreConsultationLayout, trafficLayout, titleBar, innovativeServiceText);
    }
    // id still holds the ID of the lookup that failed, since each step sets it before searching.
    // For example, if iv_head is absent, the message names iv_head even when later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
