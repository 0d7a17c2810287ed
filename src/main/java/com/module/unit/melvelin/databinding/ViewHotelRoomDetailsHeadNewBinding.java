/*
 * Wraps one inflated header layout and keeps typed references to thirty views below its
 * FrameLayout root, so callers use fields instead of repeated id lookups. Calls run from
 * inflate(inflater) to inflate(inflater, parent, attach) to bind, and only bind calls the private
 * constructor, so every instance has all fields filled. bind looks up each id in a fixed order and
 * stops at the first one that is absent. It turns that absence into a NullPointerException naming
 * the resource. The root must be a FrameLayout for the final cast in bind to succeed.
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

import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class ViewHotelRoomDetailsHeadNewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, so holders can read them but
   * cannot replace them with other views.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flHotelAddress;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivOccupants;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llHotelDetails;

  @NonNull
  public final LinearLayout llNoRoomType;

  @NonNull
  public final LinearLayout llOccupants;

  @NonNull
  public final LinearLayout llQuickFilterContainer;

  @NonNull
  public final LinearLayout llRoomLoading;

  @NonNull
  public final LinearLayout llWarnIsMorning;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvQuickFilter;

  /**
   * Typed as MyTextView, so bind's assignment casts the found view to that class; a layout element
   * with this id of another class throws ClassCastException inside bind.
   */
  @NonNull
  public final MyTextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckInWeek;

  @NonNull
  public final MyTextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckOutWeek;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelImgCount;

  @NonNull
  public final TextView tvHotelNameCh;

  @NonNull
  public final TextView tvHotelNameEn;

  @NonNull
  public final TextView tvNights;

  @NonNull
  public final MyTextView tvOccupants;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final TextView tvWarnIsMorning;

  /**
   * vBg and vScore are typed as plain View, so any view class carrying these ids binds without a
   * cast failure.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vScore;

  /**
   * Private, and called only from bind after all thirty lookups returned non-null, which is what
   * makes the NonNull annotations on the fields hold.
   */
  private ViewHotelRoomDetailsHeadNewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flHotelAddress, @NonNull FrameLayout flScore,
      @NonNull FlexboxLayout flexHotelTagContainer, @NonNull ImageView ivOccupants,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llHotelDate,
      @NonNull LinearLayout llHotelDetails, @NonNull LinearLayout llNoRoomType,
      @NonNull LinearLayout llOccupants, @NonNull LinearLayout llQuickFilterContainer,
      @NonNull LinearLayout llRoomLoading, @NonNull LinearLayout llWarnIsMorning,
      @NonNull RecyclerView rvQuickFilter, @NonNull MyTextView tvCheckInDate,
      @NonNull TextView tvCheckInWeek, @NonNull MyTextView tvCheckOutDate,
      @NonNull TextView tvCheckOutWeek, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelImgCount,
      @NonNull TextView tvHotelNameCh, @NonNull TextView tvHotelNameEn, @NonNull TextView tvNights,
      @NonNull MyTextView tvOccupants, @NonNull TextView tvScore, @NonNull TextView tvScoreDesc,
      @NonNull TextView tvWarnIsMorning, @NonNull View vBg, @NonNull View vScore) {
    this.rootView = rootView;
    this.banner = banner;
    this.flHotelAddress = flHotelAddress;
    this.flScore = flScore;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivOccupants = ivOccupants;
    this.llAddress = llAddress;
    this.llHotelDate = llHotelDate;
    this.llHotelDetails = llHotelDetails;
    this.llNoRoomType = llNoRoomType;
    this.llOccupants = llOccupants;
    this.llQuickFilterContainer = llQuickFilterContainer;
    this.llRoomLoading = llRoomLoading;
    this.llWarnIsMorning = llWarnIsMorning;
    this.rvQuickFilter = rvQuickFilter;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInWeek = tvCheckInWeek;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutWeek = tvCheckOutWeek;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelImgCount = tvHotelImgCount;
    this.tvHotelNameCh = tvHotelNameCh;
    this.tvHotelNameEn = tvHotelNameEn;
    this.tvNights = tvNights;
    this.tvOccupants = tvOccupants;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvWarnIsMorning = tvWarnIsMorning;
    this.vBg = vBg;
    this.vScore = vScore;
  }

  /**
   * Returns the same root object on every call; the FrameLayout return type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes have no container to build
   * LayoutParams from; the caller supplies them when adding the root somewhere.
   */
  @NonNull
  public static ViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies
    // LayoutParams, and inflate returns the layout's own root rather than the parent. The explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_hotel_room_details_head_new, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewHotelRoomDetailsHeadNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still readable on the error path
    // after a break.
    int id;
    // Any failed lookup breaks out of this block to the error path; the only normal exit is the
    // return at its end.
    missingId: {
      // The first absent id ends the search, so only that one is reported even if several are
      // missing. For example, with banner and fl_hotel_address found but fl_score absent, the
      // third check breaks, id still holds R.id.fl_score, and the message names fl_score.
      id = R.id.banner;
      // Returns null when no view under rootView has this id. The generic result is cast to the
      // variable's declared type at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_hotel_address;
      FrameLayout flHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (flHotelAddress == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.flex_hotel_tag_container;
      FlexboxLayout flexHotelTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_occupants;
      ImageView ivOccupants = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupants == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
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

      id = R.id.ll_no_room_type;
      LinearLayout llNoRoomType = ViewBindings.findChildViewById(rootView, id);
      if (llNoRoomType == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout llOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llOccupants == null) {
        break missingId;
      }

      id = R.id.ll_quick_filter_container;
      LinearLayout llQuickFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_room_loading;
      LinearLayout llRoomLoading = ViewBindings.findChildViewById(rootView, id);
      if (llRoomLoading == null) {
        break missingId;
      }

      id = R.id.ll_warn_is_morning;
      LinearLayout llWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (llWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.rv_quick_filter;
      RecyclerView rvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilter == null) {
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

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_img_count;
      TextView tvHotelImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelImgCount == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_ch;
      TextView tvHotelNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameCh == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_en;
      TextView tvHotelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameEn == null) {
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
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

      id = R.id.v_score;
      View vScore = ViewBindings.findChildViewById(rootView, id);
      if (vScore == null) {
        break missingId;
      }

      // Reached only after all thirty views were found; a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-id exception.
      return new ViewHotelRoomDetailsHeadNewBinding((FrameLayout) rootView, banner, flHotelAddress,
          flScore, flexHotelTagContainer, ivOccupants, llAddress, llHotelDate, llHotelDetails,
          llNoRoomType, llOccupants, llQuickFilterContainer, llRoomLoading, llWarnIsMorning,
          rvQuickFilter, tvCheckInDate, tvCheckInWeek, tvCheckOutDate, tvCheckOutWeek,
          tvHotelAddress, tvHotelDistance, tvHotelImgCount, tvHotelNameCh, tvHotelNameEn, tvNights,
          tvOccupants, tvScore, tvScoreDesc, tvWarnIsMorning, vBg, vScore);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
