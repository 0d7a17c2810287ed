/*
 * Binds the layout R.layout.layout_train_route_change. inflate builds the tree, and bind looks up
 * eight TextViews by id and stores them with the LinearLayout root in final fields. Seven of its
 * ids match those in the train info binding; tv_change_rule takes the place of
 * tv_book_instructions, and there is no seat container.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutTrainRouteChangeBinding implements ViewBinding {
  /**
   * Root, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found under the matching id, e.g. tvChangeRule from
   * R.id.tv_change_rule, and is never null once bind returns.
   */
  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvChangeRule;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvSeatName;

  /**
   * Private; bind calls it only after all eight views have been found.
   */
  private LayoutTrainRouteChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveDate,
      @NonNull TextView tvArriveTime, @NonNull TextView tvChangeRule,
      @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartDate,
      @NonNull TextView tvDepartTime, @NonNull TextView tvSeatName) {
    this.rootView = rootView;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvChangeRule = tvChangeRule;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvSeatName = tvSeatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach getRoot and supply its layout params.
   */
  @NonNull
  public static LayoutTrainRouteChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater for LayoutParams and, only if attachToParent is true,
   * receives the root via addView; with true, a null parent fails at that call.
   */
  @NonNull
  public static LayoutTrainRouteChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_train_route_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in alphabetical order of id, tv_arrive_address first and tv_seat_name last, and the
   * first null result decides the id named in the exception. rootView must be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static LayoutTrainRouteChangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks here past the return, leaving id at the failing value for the
    // throw.
    missingId: {
      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_change_rule;
      TextView tvChangeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRule == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      TextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      return new LayoutTrainRouteChangeBinding((LinearLayout) rootView, tvArriveAddress,
          tvArriveDate, tvArriveTime, tvChangeRule, tvDepartAddress, tvDepartDate, tvDepartTime,
          tvSeatName);
    }
    // getResourceName gives the full package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
