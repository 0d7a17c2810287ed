/*
 * Holds typed references to every view of one hotel list entry whose root is a LinearLayout. The
 * two inflate methods build the tree from its layout and pass the root to bind, which can also be
 * called on an existing tree. bind resolves twenty-seven children by id in a fixed order and
 * reuses the root itself as llContainerItem. It constructs the object only when every lookup
 * succeeds; the first missing id ends in an exception naming it. All fields are final and assigned
 * once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.containr.MyLinearLayout;
import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterHotelListItemNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. The same object is also stored in llContainerItem, so both fields
   * point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeftContainer;

  @NonNull
  public final FlexboxLayout flNightPrice;

  @NonNull
  public final FlexboxLayout flPriceContainer;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHotel;

  /**
   * Not a separate child view: bind assigns the root here, so anything set through this field
   * affects the whole item.
   */
  @NonNull
  public final LinearLayout llContainerItem;

  @NonNull
  public final LinearLayout llHotelScore;

  @NonNull
  public final LinearLayout llHotelStarView;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final MyLinearLayout llSellOut;

  @NonNull
  public final LinearLayout llTagPriceContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelHeadline;

  @NonNull
  public final TextView tvHotelLocation;

  /**
   * Declared as the custom MyTextView, so the layout must put that class or a subclass under this
   * id, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvHotelNameCh;

  @NonNull
  public final TextView tvHotelNameEn;

  @NonNull
  public final TextView tvHotelScore;

  @NonNull
  public final TextView tvHotelScoreDesc;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Like tvHotelNameCh, this field requires MyTextView; in the collection item binding the same id
   * is bound as a plain TextView.
   */
  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvRoomNight;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind after every reference has been checked. rootView and
   * llContainerItem arrive as the same object.
   */
  private AdapterHotelListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeftContainer, @NonNull FlexboxLayout flNightPrice,
      @NonNull FlexboxLayout flPriceContainer, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivCollection, @NonNull ImageView ivHotel,
      @NonNull LinearLayout llContainerItem, @NonNull LinearLayout llHotelScore,
      @NonNull LinearLayout llHotelStarView, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llRightContainer, @NonNull MyLinearLayout llSellOut,
      @NonNull LinearLayout llTagPriceContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvFrom, @NonNull TextView tvHotelDistance,
      @NonNull TextView tvHotelHeadline, @NonNull TextView tvHotelLocation,
      @NonNull MyTextView tvHotelNameCh, @NonNull TextView tvHotelNameEn,
      @NonNull TextView tvHotelScore, @NonNull TextView tvHotelScoreDesc,
      @NonNull TextView tvOriginPrice, @NonNull MyTextView tvPrice, @NonNull TextView tvRoomNight,
      @NonNull TextView tvTaxTitle, @NonNull TextView tvTotalPrice, @NonNull View vTop) {
    this.rootView = rootView;
    this.flLeftContainer = flLeftContainer;
    this.flNightPrice = flNightPrice;
    this.flPriceContainer = flPriceContainer;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivCollection = ivCollection;
    this.ivHotel = ivHotel;
    this.llContainerItem = llContainerItem;
    this.llHotelScore = llHotelScore;
    this.llHotelStarView = llHotelStarView;
    this.llPriceContainer = llPriceContainer;
    this.llRightContainer = llRightContainer;
    this.llSellOut = llSellOut;
    this.llTagPriceContainer = llTagPriceContainer;
    this.tvCurrency = tvCurrency;
    this.tvFrom = tvFrom;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelHeadline = tvHotelHeadline;
    this.tvHotelLocation = tvHotelLocation;
    this.tvHotelNameCh = tvHotelNameCh;
    this.tvHotelNameEn = tvHotelNameEn;
    this.tvHotelScore = tvHotelScore;
    this.tvHotelScoreDesc = tvHotelScoreDesc;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRoomNight = tvRoomNight;
    this.tvTaxTitle = tvTaxTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vTop = vTop;
  }

  /**
   * Returns the root handed to bind, narrowed to LinearLayout through a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved until the view is
   * added to a container.
   */
  @NonNull
  public static AdapterHotelListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams and bind
   * receives the item root rather than the parent.
   */
  @NonNull
  public static AdapterHotelListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hotel_list_item_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and it must contain every required id below it.
   */
  @NonNull
  public static AdapterHotelListItemNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the failed
    // lookup.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and reaching the throw;
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.fl_left_container;
      // findChildViewById searches descendants of rootView only and casts its result generically,
      // so a matching id on a view of another class throws ClassCastException on assignment.
      FrameLayout flLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLeftContainer == null) {
        break missingId;
      }

      id = R.id.fl_night_price;
      FlexboxLayout flNightPrice = ViewBindings.findChildViewById(rootView, id);
      if (flNightPrice == null) {
        break missingId;
      }

      id = R.id.fl_price_container;
      FlexboxLayout flPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPriceContainer == null) {
        break missingId;
      }

      id = R.id.flex_hotel_tag_container;
      FlexboxLayout flexHotelTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_hotel;
      ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      // The container is the root, and findChildViewById never matches the root itself, so the
      // root is taken here by cast with no null check. A root of another class throws
      // ClassCastException at this step, before any later lookup, and id is not updated, so it
      // still names iv_hotel.
      LinearLayout llContainerItem = (LinearLayout) rootView;

      id = R.id.ll_hotel_score;
      LinearLayout llHotelScore = ViewBindings.findChildViewById(rootView, id);
      if (llHotelScore == null) {
        break missingId;
      }

      id = R.id.ll_hotel_star_view;
      LinearLayout llHotelStarView = ViewBindings.findChildViewById(rootView, id);
      if (llHotelStarView == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.ll_sell_out;
      MyLinearLayout llSellOut = ViewBindings.findChildViewById(rootView, id);
      if (llSellOut == null) {
        break missingId;
      }

      id = R.id.ll_tag_price_container;
      LinearLayout llTagPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_headline;
      TextView tvHotelHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelHeadline == null) {
        break missingId;
      }

      id = R.id.tv_hotel_location;
      TextView tvHotelLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelLocation == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_ch;
      MyTextView tvHotelNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameCh == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name_en;
      TextView tvHotelNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelNameEn == null) {
        break missingId;
      }

      id = R.id.tv_hotel_score;
      TextView tvHotelScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelScore == null) {
        break missingId;
      }

      id = R.id.tv_hotel_score_desc;
      TextView tvHotelScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_room_night;
      TextView tvRoomNight = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNight == null) {
        break missingId;
      }

      id = R.id.tv_tax_title;
      TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root is cast again and passed
      // both as rootView and as llContainerItem.
      return new AdapterHotelListItemNewBinding((LinearLayout) rootView, flLeftContainer,
          flNightPrice, flPriceContainer, flexHotelTagContainer, ivCollection, ivHotel,
          llContainerItem, llHotelScore, llHotelStarView, llPriceContainer, llRightContainer,
          llSellOut, llTagPriceContainer, tvCurrency, tvFrom, tvHotelDistance, tvHotelHeadline,
          tvHotelLocation, tvHotelNameCh, tvHotelNameEn, tvHotelScore, tvHotelScoreDesc,
          tvOriginPrice, tvPrice, tvRoomNight, tvTaxTitle, tvTotalPrice, vTop);
    }
    // Converts the id left by the break into its resource name; a missing tv_room_night, for
    // instance, gives a message ending in id/tv_room_night. An id unknown to the resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing; its message carries the name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
