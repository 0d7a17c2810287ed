/*
 * Binds the view_query_flight_details_low_price layout to typed references for its nine required
 * TextViews, covering airports, times, currency, price, day, a tip and a booking label. The
 * inflate overloads build the tree and pass it to bind. bind checks the IDs in a fixed order and
 * builds the binding only when all nine are found. Otherwise it throws with the name of the first
 * one missing. After construction, each field is a final reference into the inflated tree.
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

public final class ViewQueryFlightDetailsLowPriceBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout, which relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArriveAirport;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvBookLowPrice;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDepartAirport;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * Called only from bind, after all nine lookups have returned non-null views.
   */
  private ViewQueryFlightDetailsLowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArriveAirport, @NonNull TextView tvArriveTime,
      @NonNull TextView tvBookLowPrice, @NonNull TextView tvCurrency, @NonNull TextView tvDay,
      @NonNull TextView tvDepartAirport, @NonNull TextView tvDepartTime,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvBookLowPrice = tvBookLowPrice;
    this.tvCurrency = tvCurrency;
    this.tvDay = tvDay;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQueryFlightDetailsLowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQueryFlightDetailsLowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams; attaching happens in the next step, so
    // this call returns the layout root.
    View root = inflater.inflate(R.layout.view_query_flight_details_low_price, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast that builds the result throws ClassCastException
   * even when all nine children exist.
   */
  @NonNull
  public static ViewQueryFlightDetailsLowPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup leaves this block with id set to that lookup's ID. For example, with
    // tv_currency absent, the checks stop there and the later IDs are never examined.
    missingId: {
      id = R.id.tv_arrive_airport;
      // findChildViewById searches rootView's descendants and returns null when the ID is not
      // found.
      TextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_book_low_price;
      TextView tvBookLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLowPrice == null) {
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

      id = R.id.tv_depart_airport;
      TextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAirport == null) {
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

      // This is the final check, reached only after the eight earlier TextViews were found.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewQueryFlightDetailsLowPriceBinding((LinearLayout) rootView, tvArriveAirport,
          tvArriveTime, tvBookLowPrice, tvCurrency, tvDay, tvDepartAirport, tvDepartTime, tvPrice,
          tvTip);
    }
    // Turns the int into the full resource name. For example, a missing tv_price gives a message
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
