/*
 * Binds the layout_date_head_old layout: a LinearLayout root with two LinearLayout containers, a
 * RecyclerView and an ImageView. Compared with the layout_date_head_new binding, it has no flight
 * container and adds tv_more_date. inflate always routes through bind, which either returns a
 * holder with every field set or throws a NullPointerException naming the first missing child.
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

public final class LayoutDateHeadOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * Declared as ImageView, so whatever carries tv_more_date must be an ImageView or a subclass. A
   * TextView there would make bind throw a ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final ImageView tvMoreDate;

  private LayoutDateHeadOldBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDateHeadOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params come from whoever later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root and not the parent. Attaching
    // happens separately just below.
    View root = inflater.inflate(R.layout.layout_date_head_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeadOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so with several IDs absent, ll_head_remind_container is the
      // one reported.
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
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_more_date;
      ImageView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDate == null) {
        break missingId;
      }

      // Built only after all four children are found. A root that is not a LinearLayout fails this
      // cast.
      return new LayoutDateHeadOldBinding((LinearLayout) rootView, llHeadRemindContainer,
          llMoreDate, rvDate, tvMoreDate);
    }
    // For example, if only rv_date is absent, the first two lookups succeed, id stays
    // R.id.rv_date, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
