/*
 * Holds typed references to every view of one swipeable hotel list entry, so callers can fill the
 * views without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing root straight to bind. bind looks
 * up thirty required children by id in a fixed order. It constructs the object only once all of
 * them are found; the first missing id aborts with an exception naming it. Every field is final
 * and set once in the private constructor, so an instance stays tied to the one view tree it was
 * bound to.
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
import com.google.android.flexbox.FlexboxLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.module.unit.melvelin.R;

public final class AdapterHotelListCollectionItemNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as the swipe menu layout. It is exposed only through getRoot,
   * whose covariant return gives callers the swipe container without a cast.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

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

  @NonNull
  public final LinearLayout llContainerItem;

  @NonNull
  public final LinearLayout llHotelScore;

  @NonNull
  public final LinearLayout llHotelStarView;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRightContainer;

  /**
   * Typed as the custom MyLinearLayout, so the view carrying this id in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llSellOut;

  @NonNull
  public final LinearLayout llTagPriceContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelHeadline;

  @NonNull
  public final TextView tvHotelLocation;

  @NonNull
  public final TextView tvHotelNameCh;

  @NonNull
  public final TextView tvHotelNameEn;

  @NonNull
  public final TextView tvHotelScore;

  @NonNull
  public final TextView tvHotelScoreDesc;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomNight;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Kept as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs. The constructor only stores references and does no view work of its own.
   */
  private AdapterHotelListCollectionItemNewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FrameLayout flLeftContainer, @NonNull FlexboxLayout flNightPrice,
      @NonNull FlexboxLayout flPriceContainer, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivCollection, @NonNull ImageView ivHotel,
      @NonNull LinearLayout llContainerItem, @NonNull LinearLayout llHotelScore,
      @NonNull LinearLayout llHotelStarView, @NonNull LinearLayout llPriceContainer,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llRightContainer,
      @NonNull MyLinearLayout llSellOut, @NonNull LinearLayout llTagPriceContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvDelete, @NonNull TextView tvFrom,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelHeadline,
      @NonNull TextView tvHotelLocation, @NonNull TextView tvHotelNameCh,
      @NonNull TextView tvHotelNameEn, @NonNull TextView tvHotelScore,
      @NonNull TextView tvHotelScoreDesc, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvRoomNight, @NonNull TextView tvTaxTitle, @NonNull TextView tvTotalPrice,
      @NonNull View vTop) {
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
    this.llRight = llRight;
    this.llRightContainer = llRightContainer;
    this.llSellOut = llSellOut;
    this.llTagPriceContainer = llTagPriceContainer;
    this.tvCurrency = tvCurrency;
    this.tvDelete = tvDelete;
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
   * Returns the exact root object that was handed to bind, narrowed from View through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached item. With no parent, LayoutInflater cannot resolve the root's layout_*
   * attributes against a container, so the root gets its layout params only when it is later added
   * somewhere.
   */
  @NonNull
  public static AdapterHotelListCollectionItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach always false, so it only supplies
   * LayoutParams and the inflater returns the item root rather than the parent. Attachment, when
   * requested, is done by the explicit addView below, and bind always receives the item root.
   */
  @NonNull
  public static AdapterHotelListCollectionItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_hotel_list_collection_item_new, parent, false);
    // parent is nullable but is dereferenced here, so attachToParent true requires a non-null
    // parent; with null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, whether freshly inflated or reused. The root itself
   * must be an EasySwipeMenuLayout or the cast in the final constructor call throws.
   */
  @NonNull
  public static AdapterHotelListCollectionItemNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; the code after the block turns that id into a name.
    int id;
    // The labeled block gives each failed lookup a single exit. A break skips the constructor call
    // and falls through to the throw, so only the first missing view in this order is reported,
    // even if several are absent.
    missingId: {
      id = R.id.fl_left_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns its
      // result through a generic cast. A view with this id but a different class therefore throws
      // ClassCastException on assignment instead of yielding null.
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

      // Looked up as a child here, so in this layout the container must be a descendant of the
      // swipe root; in the plain list item binding the root itself serves as the container.
      id = R.id.ll_container_item;
      LinearLayout llContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (llContainerItem == null) {
        break missingId;
      }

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

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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
      TextView tvHotelNameCh = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all thirty lookups returned non-null. The cast of rootView is the point
      // where a root of another class fails.
      return new AdapterHotelListCollectionItemNewBinding((EasySwipeMenuLayout) rootView,
          flLeftContainer, flNightPrice, flPriceContainer, flexHotelTagContainer, ivCollection,
          ivHotel, llContainerItem, llHotelScore, llHotelStarView, llPriceContainer, llRight,
          llRightContainer, llSellOut, llTagPriceContainer, tvCurrency, tvDelete, tvFrom,
          tvHotelDistance, tvHotelHeadline, tvHotelLocation, tvHotelNameCh, tvHotelNameEn,
          tvHotelScore, tvHotelScoreDesc, tvOriginPrice, tvPrice, tvRoomNight, tvTaxTitle,
          tvTotalPrice, vTop);
    }
    // getResourceName maps the numeric id left by the break back to its full resource name. For
    // example, a missing tv_price yields a message ending in id/tv_price. If the id is not found
    // in the resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing; a caller that catches it gets the
    // missing view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
