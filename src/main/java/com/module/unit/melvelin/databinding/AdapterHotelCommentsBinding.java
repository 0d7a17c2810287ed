/*
 * Binds adapter_hotel_comments, a row made of an ImageView, an ExpandableTextView and four
 * TextViews under a LinearLayout root. inflate inflates the layout and forwards it to bind. bind
 * resolves the six ids in the same order as the fields and stops at the first missing one with an
 * exception naming it. On success the private constructor stores every view once in final fields,
 * and getRoot returns the root.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.ExpandableTextView;
import com.module.unit.melvelin.R;

public final class AdapterHotelCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivRource and tvRource are separate views, found by the ids iv_rource and tv_rource; only their
   * prefix and view type differ.
   */
  @NonNull
  public final ImageView ivRource;

  /**
   * tvContent has the custom ExpandableTextView type, so the view with id tv_content must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRource;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private AdapterHotelCommentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRource,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRource,
      @NonNull TextView tvScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRource = ivRource;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRource = tvRource;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static AdapterHotelCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotelCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the root take layout params that suit the parent, while
    // attachment stays under the check below. That check requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_hotel_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotelCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rource;
      ImageView ivRource = ViewBindings.findChildViewById(rootView, id);
      if (ivRource == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup takes its type from this assignment, which is where a mismatched view
      // class would fail.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rource;
      TextView tvRource = ViewBindings.findChildViewById(rootView, id);
      if (tvRource == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterHotelCommentsBinding((LinearLayout) rootView, ivRource, tvContent, tvName,
          tvRource, tvScore, tvTime);
    }
    // When a view is missing, id still holds the failed lookup's value. For example, a missing
    // tv_score skips the tv_time lookup and produces a message ending in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
