/*
 * Binds the view_notice_business_new layout: it either inflates the layout or takes a root that
 * already exists, finds the banner and the close icon beneath that root, and keeps typed
 * references to them. Both inflate overloads end in bind, so bind is the one place that checks for
 * required views. If a required view is missing, no instance is built and an exception naming that
 * view's resource id is thrown.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class ViewNoticeBusinessNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; llNotice refers to this same object.
   */
  private final LinearLayout rootView;

  public final Banner bannerNotice;

  public final ImageView ivNoticeClose;

  public final LinearLayout llNotice;

  private ViewNoticeBusinessNewBinding(LinearLayout rootView, Banner bannerNotice,
      ImageView ivNoticeClose, LinearLayout llNotice) {
    this.rootView = rootView;
    this.bannerNotice = bannerNotice;
    this.ivNoticeClose = ivNoticeClose;
    this.llNotice = llNotice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNoticeBusinessNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNoticeBusinessNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent. The root is attached by hand instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_notice_business_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNoticeBusinessNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_notice;
      Banner bannerNotice = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotice == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      // No id lookup is made for this field: it is the root itself, cast to LinearLayout, so
      // llNotice and getRoot return the same view.
      LinearLayout llNotice = (LinearLayout) rootView;

      return new ViewNoticeBusinessNewBinding((LinearLayout) rootView, bannerNotice, ivNoticeClose,
          llNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
