/*
 * Holds typed references to the root FrameLayout and 21 child views of the layout
 * view_intl_hotel_room_details_head, so callers reach them as fields instead of calling
 * findViewById. Callers either call inflate, which builds the view tree and passes its root to
 * bind, or call bind directly on a tree inflated elsewhere. bind looks up every child by id before
 * constructing the object, so a binding only ever exists with all its fields filled. If any id is
 * absent, bind throws and no binding is returned.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

/**
 * View binding for {@code view_intl_hotel_room_details_head.xml}.
 */
public final class ViewIntlHotelRoomDetailsHeadBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to FrameLayout, so
   * the layout's root element must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor. Each is non-null
   * because bind refuses to construct the binding when any lookup returns null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flHotelAddress;

  /**
   * FlexboxLayout comes from Google's flexbox library, which lays out its children in rows that
   * wrap.
   */
  @NonNull
  public final FlexboxLayout flexHotelStart;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llHotelDetails;

  @NonNull
  public final LinearLayout llHotelDistance;

  @NonNull
  public final LinearLayout llNoRoomType;

  @NonNull
  public final TextView tvBigBed;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvDoubleBed;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDesc;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvNights;

  /**
   * Declared as plain View, so whatever widget class carries this id in the layout is accepted.
   */
  @NonNull
  public final View vBg;

  /**
   * Only bind calls this constructor; the arguments are in the same order as the fields and the
   * lookups, and each is stored unchanged.
   */
  private ViewIntlHotelRoomDetailsHeadBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flHotelAddress, @NonNull FlexboxLayout flexHotelStart,
      @NonNull FlexboxLayout flexHotelTagContainer, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llFilterContainer, @NonNull LinearLayout llHotelDate,
      @NonNull LinearLayout llHotelDetails, @NonNull LinearLayout llHotelDistance,
      @NonNull LinearLayout llNoRoomType, @NonNull TextView tvBigBed,
      @NonNull TextView tvBreakfast, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckOutDate, @NonNull TextView tvDoubleBed,
      @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelDesc,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelName, @NonNull TextView tvNights,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.flHotelAddress = flHotelAddress;
    this.flexHotelStart = flexHotelStart;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.llAddress = llAddress;
    this.llFilterContainer = llFilterContainer;
    this.llHotelDate = llHotelDate;
    this.llHotelDetails = llHotelDetails;
    this.llHotelDistance = llHotelDistance;
    this.llNoRoomType = llNoRoomType;
    this.tvBigBed = tvBigBed;
    this.tvBreakfast = tvBreakfast;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvDoubleBed = tvDoubleBed;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDesc = tvHotelDesc;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelName = tvHotelName;
    this.tvNights = tvNights;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root have no parent to resolve
   * against and are ignored.
   */
  @NonNull
  public static ViewIntlHotelRoomDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the LayoutParams type for the new root even when
   * attachToParent is false.
   */
  @NonNull
  public static ViewIntlHotelRoomDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand, because attaching
    // inflation returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_intl_hotel_room_details_head, parent, false);
    // Passing attachToParent as true presumes a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntlHotelRoomDetailsHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the error path below; falling off the end of this block
    // is impossible because the block ends in a return.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view with that id is found under the root, which
      // sends control to the error path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_hotel_address;
      FrameLayout flHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (flHotelAddress == null) {
        break missingId;
      }

      id = R.id.flex_hotel_start;
      FlexboxLayout flexHotelStart = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelStart == null) {
        break missingId;
      }

      id = R.id.flex_hotel_tag_container;
      FlexboxLayout flexHotelTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_date;
      LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_hotel_details;
      LinearLayout llHotelDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDetails == null) {
        break missingId;
      }

      id = R.id.ll_hotel_distance;
      LinearLayout llHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDistance == null) {
        break missingId;
      }

      id = R.id.ll_no_room_type;
      LinearLayout llNoRoomType = ViewBindings.findChildViewById(rootView, id);
      if (llNoRoomType == null) {
        break missingId;
      }

      id = R.id.tv_big_bed;
      TextView tvBigBed = ViewBindings.findChildViewById(rootView, id);
      if (tvBigBed == null) {
        break missingId;
      }

      id = R.id.tv_breakfast;
      TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfast == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      TextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_double_bed;
      TextView tvDoubleBed = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleBed == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_desc;
      TextView tvHotelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDesc == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id, so if both tv_nights and v_bg were absent, only
      // tv_nights would be reported.
      return new ViewIntlHotelRoomDetailsHeadBinding((FrameLayout) rootView, banner,
          flHotelAddress, flexHotelStart, flexHotelTagContainer, llAddress, llFilterContainer,
          llHotelDate, llHotelDetails, llHotelDistance, llNoRoomType, tvBigBed, tvBreakfast,
          tvCheckInDate, tvCheckOutDate, tvDoubleBed, tvHotelAddress, tvHotelDesc, tvHotelDistance,
          tvHotelName, tvNights, vBg);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_nights yields a
    // name ending in id/tv_nights.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the failure surfaces as a crash at inflate or bind time rather
    // than forcing callers to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
