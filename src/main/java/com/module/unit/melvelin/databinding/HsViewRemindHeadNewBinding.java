/*
 * Binds the views of the hs_view_remind_head_new layout, whose root is a LinearLayout holding a
 * Banner and an ImageView. inflate builds the view tree and passes it to bind, which looks up each
 * child by id and then calls the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class HsViewRemindHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerRemid;

  @NonNull
  public final ImageView ivRemidClose;

  @NonNull
  public final LinearLayout llRemidContainer;

  private HsViewRemindHeadNewBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerRemid,
      @NonNull ImageView ivRemidClose, @NonNull LinearLayout llRemidContainer) {
    this.rootView = rootView;
    this.bannerRemid = bannerRemid;
    this.ivRemidClose = ivRemidClose;
    this.llRemidContainer = llRemidContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewRemindHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewRemindHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is done
    // separately with addView. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.hs_view_remind_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewRemindHeadNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.banner_remid;
      Banner bannerRemid = ViewBindings.findChildViewById(rootView, id);
      if (bannerRemid == null) {
        break missingId;
      }

      id = R.id.iv_remid_close;
      ImageView ivRemidClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemidClose == null) {
        break missingId;
      }

      // The container is the root itself, so it comes from a cast rather than a lookup. A root of
      // any other type throws ClassCastException here.
      LinearLayout llRemidContainer = (LinearLayout) rootView;

      return new HsViewRemindHeadNewBinding((LinearLayout) rootView, bannerRemid, ivRemidClose,
          llRemidContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
