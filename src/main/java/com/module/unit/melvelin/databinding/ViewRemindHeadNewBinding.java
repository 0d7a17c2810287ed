/*
 * Gives typed access to the remind-head layout. inflate builds the tree from
 * R.layout.view_remind_head_new and passes its root to bind. bind finds the banner and the close
 * icon by ID, then returns one holder or throws. llRemidContainer and the root end up as the same
 * LinearLayout.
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

public final class ViewRemindHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerRemid;

  @NonNull
  public final ImageView ivRemidClose;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llRemidContainer;

  private ViewRemindHeadNewBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerRemid,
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
  public static ViewRemindHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemindHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_remind_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemindHeadNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a failure names the first missing view in lookup order. For
    // example, if the banner is found but the close icon is absent, the message names
    // R.id.iv_remid_close.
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

      LinearLayout llRemidContainer = (LinearLayout) rootView;

      return new ViewRemindHeadNewBinding((LinearLayout) rootView, bannerRemid, ivRemidClose,
          llRemidContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
