/*
 * Binds a layout with a LinearLayout root to fourteen of its descendants: a FrameLayout, an
 * ImageView, a LinearLayout, a RecyclerView, nine TextViews and one plain View. Building always
 * goes through bind, either directly on an existing tree or after inflate creates one from the
 * layout resource. Bind checks the fourteen ids one after another and gives up at the first that
 * is absent, so a binding exists only when the whole set was found. Fields are final and non-null,
 * so holders can use them without checks.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogHotelRatePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivRoom;

  @NonNull
  public final LinearLayout llBottomBook;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookedUp;

  @NonNull
  public final TextView tvCancelRule;

  @NonNull
  public final TextView tvConfirmRemake;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNights;

  @NonNull
  public final TextView tvRatePlanPrice;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Typed as plain View, so any view class carrying v_bg satisfies bind; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View vBg;

  /**
   * Private so the only route in is bind, which has already checked each argument for null.
   */
  private DialogHotelRatePlanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull ImageView ivRoom, @NonNull LinearLayout llBottomBook,
      @NonNull RecyclerView rvFacilities, @NonNull TextView tvAvg, @NonNull TextView tvBook,
      @NonNull TextView tvBookedUp, @NonNull TextView tvCancelRule,
      @NonNull TextView tvConfirmRemake, @NonNull TextView tvCurrency, @NonNull TextView tvNights,
      @NonNull TextView tvRatePlanPrice, @NonNull TextView tvRoomName, @NonNull View vBg) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivRoom = ivRoom;
    this.llBottomBook = llBottomBook;
    this.rvFacilities = rvFacilities;
    this.tvAvg = tvAvg;
    this.tvBook = tvBook;
    this.tvBookedUp = tvBookedUp;
    this.tvCancelRule = tvCancelRule;
    this.tvConfirmRemake = tvConfirmRemake;
    this.tvCurrency = tvCurrency;
    this.tvNights = tvNights;
    this.tvRatePlanPrice = tvRatePlanPrice;
    this.tvRoomName = tvRoomName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as LinearLayout, the class bind cast it to, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogHotelRatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout size attributes are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelRatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // the parent and bind receives the right tree.
    View root = inflater.inflate(R.layout.dialog_hotel_rate_plan, parent, false);
    // With the flag true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelRatePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run from fl_close to v_bg, so when several views are absent the exception names the
    // earliest in this order.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_book;
      LinearLayout llBottomBook = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBook == null) {
        break missingId;
      }

      id = R.id.rv_facilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_booked_up;
      TextView tvBookedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedUp == null) {
        break missingId;
      }

      id = R.id.tv_cancel_rule;
      TextView tvCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRule == null) {
        break missingId;
      }

      id = R.id.tv_confirm_remake;
      TextView tvConfirmRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRemake == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tv_rate_plan_price;
      TextView tvRatePlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Unlike the other lookups this one cannot fail with ClassCastException, since every view is
      // a View.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new DialogHotelRatePlanBinding((LinearLayout) rootView, flClose, ivRoom,
          llBottomBook, rvFacilities, tvAvg, tvBook, tvBookedUp, tvCancelRule, tvConfirmRemake,
          tvCurrency, tvNights, tvRatePlanPrice, tvRoomName, vBg);
    }
    // Runs only after a break, so id holds the failing lookup, and getResourceName turns it into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout that lacks any of the fourteen views from producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
