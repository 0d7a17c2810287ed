/*
 * Binds the travel rank item layout. inflate creates the view tree from
 * R.layout.u_adapter_travel_rank_item and passes its root to bind. bind finds the rank container
 * and rank name views beneath it and keeps them with the root. If either view is absent, bind
 * throws, so a returned binding always has every field set.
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

public final class UAdapterTravelRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final TextView tvRankName;

  private UAdapterTravelRankItemBinding(@NonNull LinearLayout rootView,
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
  public static UAdapterTravelRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTravelRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, not the inflater, so the parent only supplies layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.u_adapter_travel_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTravelRankItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The container is looked up before the name, and the first null exits the block with id
    // naming that view.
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

      // The cast succeeds only for a LinearLayout root; any other root throws ClassCastException
      // instead of the missing-view message.
      return new UAdapterTravelRankItemBinding((LinearLayout) rootView, llRankContainer, tvRankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever ID was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
