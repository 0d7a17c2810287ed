/*
 * Binds the u_view_travel_rank_item layout: a root LinearLayout holding an ImageView, a
 * LinearLayout, a RecyclerView, two TextViews and a View. Callers inflate or bind once and then
 * reach each child through the public final fields. Nothing here sets an adapter or a layout
 * manager on rvRank, so the caller has to configure the list before it shows items.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewTravelRankItemBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRankTitle;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPsg;

  @NonNull
  public final View vLine;

  private UViewTravelRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llRankTitle, @NonNull RecyclerView rvRank, @NonNull TextView tvName,
      @NonNull TextView tvPsg, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llRankTitle = llRankTitle;
    this.rvRank = rvRank;
    this.tvName = tvName;
    this.tvPsg = tvPsg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done separately by
    // addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.u_view_travel_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewTravelRankItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The six lookups run in the order shown, and id is updated before each one, so a break leaves
    // id on the first view that is missing. The RecyclerView is found the same way as the plain
    // widgets.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_rank_title;
      LinearLayout llRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRankTitle == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_psg;
      TextView tvPsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPsg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only after all six children are found is the root cast to LinearLayout. A root of another
      // class throws ClassCastException here.
      return new UViewTravelRankItemBinding((LinearLayout) rootView, ivRight, llRankTitle, rvRank,
          tvName, tvPsg, vLine);
    }
    // For example, if iv_right through tv_name are present but tv_psg is missing, the exception
    // names tv_psg, and v_line is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
