/*
 * Binds the layout_date_head layout: a root LinearLayout with two LinearLayouts, a RecyclerView
 * and an ImageView found by id. Either inflate builds the tree and calls bind, or bind is called
 * on an existing view. Each lookup must succeed before the constructor runs; otherwise a
 * NullPointerException reports the missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutDateHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * Despite its prefix, this field is typed ImageView, so the view under tv_more_date must be an
   * ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvMoreDate;

  private LayoutDateHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadRemindContainer, @NonNull LinearLayout llMoreDate,
      @NonNull RecyclerView rvDate, @NonNull ImageView tvMoreDate) {
    this.rootView = rootView;
    this.llHeadRemindContainer = llHeadRemindContainer;
    this.llMoreDate = llMoreDate;
    this.rvDate = rvDate;
    this.tvMoreDate = tvMoreDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.ll_head_remind_container;
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
        break missingId;
      }

      id = R.id.rv_date;
      // Only the RecyclerView instance is captured. No adapter or layout manager is set here;
      // callers must supply both before it can show rows.
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_more_date;
      ImageView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDate == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout. Unlike the children, it
      // is not checked by id.
      return new LayoutDateHeadBinding((LinearLayout) rootView, llHeadRemindContainer, llMoreDate,
          rvDate, tvMoreDate);
    }
    // id still holds the lookup that failed. For example, if rv_date is absent, the first two
    // lookups pass and the message ends in id/rv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
