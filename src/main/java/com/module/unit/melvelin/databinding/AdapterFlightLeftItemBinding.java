/*
 * Binds the ten child views of the adapter_flight_left_item layout to final fields for a list row.
 * inflate creates the view and delegates to bind, which resolves each child by id in a fixed order
 * and hands them to the private constructor. A missing child makes bind throw, naming the first
 * absent id in that order, so a returned binding always holds every view.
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

import com.module.unit.melvelin.R;

public final class AdapterFlightLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the seat item bindings, this container is found by id among the root's children, not
   * taken from the root, so its id must sit on a descendant of the root.
   */
  @NonNull
  public final LinearLayout flItemContainer;

  @NonNull
  public final ImageView ivAir;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vLine;

  private AdapterFlightLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flItemContainer, @NonNull ImageView ivAir,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveTime,
      @NonNull TextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDepartAddress, @NonNull TextView tvDepartTime,
      @NonNull TextView tvPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.flItemContainer = flItemContainer;
    this.ivAir = ivAir;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveTime = tvArriveTime;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartTime = tvDepartTime;
    this.tvPrice = tvPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlightLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlightLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be built; attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_flight_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlightLeftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      // id is set before each lookup; if tv_price is missing, for example, id equals R.id.tv_price
      // at the break and that name goes into the message.
      id = R.id.fl_item_container;
      LinearLayout flItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_air;
      ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; rootView must be a LinearLayout or
      // this cast throws ClassCastException.
      return new AdapterFlightLeftItemBinding((LinearLayout) rootView, flItemContainer, ivAir,
          tvArriveAddress, tvArriveTime, tvCurrency, tvDay, tvDepartAddress, tvDepartTime, tvPrice,
          vLine);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
