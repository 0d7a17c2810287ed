/*
 * Holds typed references into the inflated adapter_flight_change_date_item layout: its
 * RelativeLayout root, one LinearLayout and two TextViews. The inflate overloads create the view
 * hierarchy and pass its root to bind. bind searches for each id in a fixed order and either
 * constructs the binding or throws naming the first id it did not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterFlightChangeDateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  private AdapterFlightChangeDateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTimeContainer, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.llTimeContainer = llTimeContainer;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightChangeDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightChangeDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attach is
    // false so that attaching stays under the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.adapter_flight_change_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightChangeDateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_date and tv_date_title are separate ids. If only tv_date_title is missing, id holds
      // R.id.tv_date_title when the break leaves the block.
      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      return new AdapterFlightChangeDateItemBinding((RelativeLayout) rootView, llTimeContainer,
          tvDate, tvDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
