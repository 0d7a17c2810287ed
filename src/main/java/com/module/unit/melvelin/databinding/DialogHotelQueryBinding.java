/*
 * Inflates the dialog_hotel_query layout and binds its LinearLayout root together with thirteen
 * views under it: three LinearLayout rows, four MyTextView fields, five TextViews and a plain
 * View. Construction always goes inflate, then bind, then the private constructor. bind refuses to
 * build the object unless all thirteen lookups succeed, so callers can use every public field
 * without null checks. The binding holds only these views, and getRoot returns the same root that
 * was inflated or passed to bind.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class DialogHotelQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llWarnIsMorning;

  @NonNull
  public final MyTextView tvCheckInCity;

  @NonNull
  public final MyTextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckInWeek;

  @NonNull
  public final MyTextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckOutWeek;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNights;

  @NonNull
  public final MyTextView tvOccupants;

  @NonNull
  public final TextView tvWarnIsMorning;

  @NonNull
  public final View vBg;

  /**
   * Arguments are stored in the order bind passes them. Several share a type, such as
   * tvCheckInDate and tvCheckOutDate, which are both MyTextView, so swapping two arguments would
   * still compile and would bind the wrong views.
   */
  private DialogHotelQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHotelDate, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llWarnIsMorning, @NonNull MyTextView tvCheckInCity,
      @NonNull MyTextView tvCheckInDate, @NonNull TextView tvCheckInWeek,
      @NonNull MyTextView tvCheckOutDate, @NonNull TextView tvCheckOutWeek,
      @NonNull TextView tvConfirm, @NonNull TextView tvNights, @NonNull MyTextView tvOccupants,
      @NonNull TextView tvWarnIsMorning, @NonNull View vBg) {
    this.rootView = rootView;
    this.llHotelDate = llHotelDate;
    this.llLocation = llLocation;
    this.llWarnIsMorning = llWarnIsMorning;
    this.tvCheckInCity = tvCheckInCity;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInWeek = tvCheckInWeek;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutWeek = tvCheckOutWeek;
    this.tvConfirm = tvConfirm;
    this.tvNights = tvNights;
    this.tvOccupants = tvOccupants;
    this.tvWarnIsMorning = tvWarnIsMorning;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's XML layout params are not applied against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater's return value as the inflated root instead of
    // the parent. The explicit addView then gives the same attached result.
    View root = inflater.inflate(R.layout.dialog_hotel_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order matters only for error reporting. If tv_nights and v_bg were both absent, id would
    // still hold R.id.tv_nights when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.ll_hotel_date;
      LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_warn_is_morning;
      LinearLayout llWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (llWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city;
      MyTextView tvCheckInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCity == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      MyTextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_week;
      TextView tvCheckInWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      MyTextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_week;
      TextView tvCheckOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tv_occupants;
      MyTextView tvOccupants = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupants == null) {
        break missingId;
      }

      id = R.id.tv_warn_is_morning;
      TextView tvWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // All thirteen views were found. The cast is the one unchecked step and throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogHotelQueryBinding((LinearLayout) rootView, llHotelDate, llLocation,
          llWarnIsMorning, tvCheckInCity, tvCheckInDate, tvCheckInWeek, tvCheckOutDate,
          tvCheckOutWeek, tvConfirm, tvNights, tvOccupants, tvWarnIsMorning, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; code catching
    // it around bind finds the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
