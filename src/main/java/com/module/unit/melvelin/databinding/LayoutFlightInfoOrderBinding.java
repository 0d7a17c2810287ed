/*
 * Holds typed references to eleven views of layout_flight_info_order, a layout whose root must be
 * a LinearLayout, including a ViewStub that callers can inflate later. Both inflate overloads
 * build the layout and pass its root to bind. bind finds the views by id in a fixed order and
 * either builds the binding or throws naming the first id it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutFlightInfoOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvOnlineFlight;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSelectSeat;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvWithdrawalPolicy;

  @NonNull
  public final View vTopLine;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field still points
   * at the detached stub and not at the view it produced.
   */
  @NonNull
  public final ViewStub viewStubLowPrice;

  private LayoutFlightInfoOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvChange, @NonNull TextView tvDateInfo, @NonNull TextView tvOnlineFlight,
      @NonNull TextView tvRefund, @NonNull TextView tvSelectSeat, @NonNull TextView tvTrip,
      @NonNull TextView tvWithdrawalPolicy, @NonNull View vTopLine,
      @NonNull ViewStub viewStubLowPrice) {
    this.rootView = rootView;
    this.llOpen = llOpen;
    this.llOperationContainer = llOperationContainer;
    this.tvChange = tvChange;
    this.tvDateInfo = tvDateInfo;
    this.tvOnlineFlight = tvOnlineFlight;
    this.tvRefund = tvRefund;
    this.tvSelectSeat = tvSelectSeat;
    this.tvTrip = tvTrip;
    this.tvWithdrawalPolicy = tvWithdrawalPolicy;
    this.vTopLine = vTopLine;
    this.viewStubLowPrice = viewStubLowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightInfoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false in the inflate call so parent only supplies layout parameters; the root
   * is added through addView afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutFlightInfoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flight_info_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; e.g. if every view through tv_trip is found but
    // tv_withdrawal_policy is missing, the block breaks with id set to R.id.tv_withdrawal_policy
    // and v_top_line and view_stub_low_price are never searched.
    missingId: {
      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_online_flight;
      TextView tvOnlineFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineFlight == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_select_seat;
      TextView tvSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeat == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_policy;
      TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalPolicy == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view type with this id is accepted, while the TextView
      // and LinearLayout lookups throw ClassCastException on a view of another type.
      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Looked up last, and found only while the stub is still in the hierarchy, so bind has to
      // run before the stub is inflated.
      id = R.id.view_stub_low_price;
      ViewStub viewStubLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLowPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires rootView itself to be a
      // LinearLayout.
      return new LayoutFlightInfoOrderBinding((LinearLayout) rootView, llOpen, llOperationContainer,
          tvChange, tvDateInfo, tvOnlineFlight, tvRefund, tvSelectSeat, tvTrip, tvWithdrawalPolicy,
          vTopLine, viewStubLowPrice);
    }
    // Only the failure path reaches here; getResourceName turns the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
