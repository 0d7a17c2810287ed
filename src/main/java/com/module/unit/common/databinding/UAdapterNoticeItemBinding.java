/*
 * Gives typed, direct access to six child views of the notice item layout and to its LinearLayout
 * root. Both inflate overloads end in bind, which looks the views up by id in a fixed order and
 * then either builds the instance through the private constructor or throws for the first id it
 * cannot find. The fields are set once there and never change.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.common.R;

public final class UAdapterNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexTitleContainer;

  @NonNull
  public final ImageView ivPicUrl;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViceTitle;

  private UAdapterNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexTitleContainer, @NonNull ImageView ivPicUrl,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCreateTime, @NonNull TextView tvTag,
      @NonNull TextView tvViceTitle) {
    this.rootView = rootView;
    this.flexTitleContainer = flexTitleContainer;
    this.ivPicUrl = ivPicUrl;
    this.llContainer = llContainer;
    this.tvCreateTime = tvCreateTime;
    this.tvTag = tvTag;
    this.tvViceTitle = tvViceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching afterwards with addView keeps the returned root the inflated item rather than the
    // parent.
    View root = inflater.inflate(R.layout.u_adapter_notice_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterNoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // id lives outside the labeled block, so the value set just before a break is still there for
    // the error below.
    missingId: {
      id = R.id.flex_title_container;
      FlexboxLayout flexTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic_url;
      ImageView ivPicUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivPicUrl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_vice_title;
      TextView tvViceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViceTitle == null) {
        break missingId;
      }

      // The cast runs only once all six lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new UAdapterNoticeItemBinding((LinearLayout) rootView, flexTitleContainer, ivPicUrl,
          llContainer, tvCreateTime, tvTag, tvViceTitle);
    }
    // Example: with tv_tag absent, the four lookups before it succeed, id stays R.id.tv_tag, and
    // the message ends with a name of the form package:id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
