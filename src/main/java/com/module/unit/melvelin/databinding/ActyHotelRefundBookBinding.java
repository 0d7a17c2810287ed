/*
 * Binds acty_hotel_refund_book to typed fields. inflate inflates the layout, using parent only for
 * layout params, optionally adds the root to parent, and passes the root to bind. bind rejects a
 * null root and looks up 24 required child views in a fixed order, throwing a NullPointerException
 * that names the first missing id. If all are found, it casts the root to RelativeLayout and hands
 * every view to the private constructor.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, because the constructor is private; every child field is set once
 * from a view that bind found.
 */
public final class ActyHotelRefundBookBinding implements ViewBinding {
  public RelativeLayout rootView;

  @NonNull
  public final MyEditView etReason;

  @NonNull
  public final FrameLayout flTip;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llGuestSelect;

  @NonNull
  public final LinearLayout llToggle;

  /**
   * rvGuest and rvOtherInfo are only held here; this binding sets neither an adapter nor a layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelAddressCopy;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelNameEn;

  @NonNull
  public final TextView tvHotelRoomInfo;

  @NonNull
  public final TextView tvHotelRoomName;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvReasonNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final View vContainer;

  /**
   * Because this constructor is private, bind is the only way in, and the fields hold exactly the
   * views its lookups found.
   */
  private ActyHotelRefundBookBinding(@NonNull RelativeLayout rootView, @NonNull MyEditView etReason,
      @NonNull FrameLayout flTip, @NonNull ImageView ivRoom, @NonNull ImageView ivToggle,
      @NonNull LinearLayout llGuestSelect, @NonNull LinearLayout llToggle,
      @NonNull RecyclerView rvGuest, @NonNull RecyclerView rvOtherInfo,
      @NonNull TextView tvCheckInDate, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCheckOutDate, @NonNull TextView tvCheckOutTime,
      @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelAddressCopy,
      @NonNull TextView tvHotelName, @NonNull TextView tvHotelNameEn,
      @NonNull TextView tvHotelRoomInfo, @NonNull TextView tvHotelRoomName,
      @NonNull TextView tvNextStep, @NonNull TextView tvNight, @NonNull TextView tvReasonNumber,
      @NonNull TextView tvTip, @NonNull TextView tvToggle, @NonNull View vContainer) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.flTip = flTip;
    this.ivRoom = ivRoom;
    this.ivToggle = ivToggle;
    this.llGuestSelect = llGuestSelect;
    this.llToggle = llToggle;
    this.rvGuest = rvGuest;
    this.rvOtherInfo = rvOtherInfo;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelAddressCopy = tvHotelAddressCopy;
    this.tvHotelName = tvHotelName;
    this.tvHotelNameEn = tvHotelNameEn;
    this.tvHotelRoomInfo = tvHotelRoomInfo;
    this.tvHotelRoomName = tvHotelRoomName;
    this.tvNextStep = tvNextStep;
    this.tvNight = tvNight;
    this.tvReasonNumber = tvReasonNumber;
    this.tvTip = tvTip;
    this.tvToggle = tvToggle;
    this.vContainer = vContainer;
  }

  /**
   * Returns rootView as it is currently held, which can differ from the view bind received if the
   * field has been reassigned.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelRefundBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelRefundBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root, which bind needs; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.acty_hotel_refund_book, parent, false);
    // When this is true, parent must be non-null or addView throws a NullPointerException. The
    // root is added before bind runs, so a missing view still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelRefundBookBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with the message rootView, before any
    // lookup or resource access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    int id;
    // Each break leaves id set to the lookup that failed. A successful run returns inside the
    // block, so the code after it runs only when a view is missing.
    missingId: {
      // Order matters for reporting: if both tv_night and v_container are absent, the tv_night
      // check breaks first and v_container is never looked up.
      id = R.id.et_reason;
      MyEditView etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_tip;
      FrameLayout flTip = ViewBindings.findChildViewById(rootView, id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ll_guest_select;
      LinearLayout llGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGuestSelect == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.rv_guest;
      RecyclerView rvGuest = ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      TextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_time;
      TextView tvCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address_copy;
      TextView tvHotelAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_en;
      TextView tvHotelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameEn == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_info;
      TextView tvHotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_name;
      TextView tvHotelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomName == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_reason_number;
      TextView tvReasonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // v_container is a plain View, so any class under that id passes. The other lookups check
      // the view's class on assignment and throw a ClassCastException on a mismatch.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all 24 lookups have succeeded.
      return new ActyHotelRefundBookBinding((RelativeLayout) rootView, etReason, flTip, ivRoom,
          ivToggle, llGuestSelect, llToggle, rvGuest, rvOtherInfo, tvCheckInDate, tvCheckInTime,
          tvCheckOutDate, tvCheckOutTime, tvHotelAddress, tvHotelAddressCopy, tvHotelName,
          tvHotelNameEn, tvHotelRoomInfo, tvHotelRoomName, tvNextStep, tvNight, tvReasonNumber,
          tvTip, tvToggle, vContainer);
    }
    // The full resource name from getResourceName, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
