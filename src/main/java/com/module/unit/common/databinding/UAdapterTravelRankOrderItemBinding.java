/*
 * Has the same shape and the same two fields as UAdapterTravelRankItemBinding, but is built from
 * R.layout.u_adapter_travel_rank_order_item. inflate produces the root, and bind finds
 * ll_rank_container and tv_rank_name beneath it and wraps them with the root. If either view is
 * missing, bind throws rather than return.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UAdapterTravelRankOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final TextView tvRankName;

  private UAdapterTravelRankOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRankContainer, @NonNull TextView tvRankName) {
    this.rootView = rootView;
    this.llRankContainer = llRankContainer;
    this.tvRankName = tvRankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTravelRankOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelRankOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the explicit addView does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_adapter_travel_rank_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelRankOrderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The container is checked before the name, so if both are absent the exception names
    // ll_rank_container.
    missingId: {
      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      // Built only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UAdapterTravelRankOrderItemBinding((LinearLayout) rootView, llRankContainer,
          tvRankName);
    }
    // getResourceName gives the package-qualified name of the ID that failed, for example one
    // ending in id/tv_rank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
