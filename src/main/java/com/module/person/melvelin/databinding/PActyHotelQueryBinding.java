/*
 * Exposes each view of the layout R.layout.p_acty_hotel_query as a typed, non-null field. The
 * inflate overloads build the tree and forward its root to bind. bind resolves each required child
 * by ID in a fixed order and hands them to the constructor, or throws with the first ID it could
 * not find. A returned instance therefore never holds a null field, and its references never
 * change after construction, so callers may keep them for the life of the views.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;
import com.youth.banner.Banner;

/**
 * Satisfies ViewBinding through getRoot and exposes each bound view as a public final field,
 * assigned once in the constructor and never replaced.
 */
public final class PActyHotelQueryBinding implements ViewBinding {
  /**
   * Filled by casting the argument of bind, which must therefore be a RelativeLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the Banner widget from com.youth.banner, so its own API is reachable without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView occupantsTipArrowUp;

  @NonNull
  public final ImageView occupantsTipClose;

  @NonNull
  public final LinearLayout hotelDateContainer;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout myCollectionContainer;

  @NonNull
  public final LinearLayout myKefuContainer;

  @NonNull
  public final LinearLayout myOrderContainer;

  @NonNull
  public final LinearLayout occupantsContainer;

  @NonNull
  public final LinearLayout occupantsTipContainer;

  /**
   * Bound from R.id.rl_banner; its constructor parameter comes after every LinearLayout even
   * though the field sits among them, so follow the constructor, not the field list, when adding
   * arguments.
   */
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final LinearLayout operationContainer;

  /**
   * Bound from R.id.sl_container, an ID whose prefix does not match the NestedScrollView type it
   * is read as.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout searchKeyContainer;

  @NonNull
  public final LinearLayout searchKeyClearContainer;

  @NonNull
  public final LinearLayout starPriceContainer;

  @NonNull
  public final LinearLayout starPriceClearContainer;

  @NonNull
  public final LinearLayout warnIsMorningContainer;

  @NonNull
  public final MyTabLayout queryTabs;

  /**
   * Bound from R.id.top_bar_container, the same ID the refund order-details binding reads, also as
   * XmlTitleBar.
   */
  @NonNull
  public final XmlTitleBar titleBar;

  /**
   * checkInCity, checkInDate, checkOutDate, searchKey and starPrice are declared as MyTextView and
   * the other text fields as plain TextView; changing a layout tag between the two means changing
   * the type bind requests as well.
   */
  @NonNull
  public final MyTextView checkInCity;

  @NonNull
  public final MyTextView checkInDate;

  @NonNull
  public final TextView checkInWeek;

  @NonNull
  public final MyTextView checkOutDate;

  @NonNull
  public final TextView checkOutWeek;

  @NonNull
  public final TextView nights;

  @NonNull
  public final TextView occupants;

  @NonNull
  public final TextView occupantsTip;

  @NonNull
  public final TextView searchHotel;

  @NonNull
  public final MyTextView searchKey;

  @NonNull
  public final MyTextView starPrice;

  @NonNull
  public final TextView warnIsMorning;

  /**
   * Bound from R.id.v_bg and declared as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View background;

  /**
   * Arguments must arrive in exactly this order, which the return statement in bind follows. With
   * thirteen LinearLayout, seven TextView and five MyTextView parameters, swapping two of the same
   * type compiles silently and mixes up fields. Nothing is checked here; non-null values come from
   * bind.
   */
  public PActyHotelQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView occupantsTipArrowUp, @NonNull ImageView occupantsTipClose,
      @NonNull LinearLayout hotelDateContainer, @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout myCollectionContainer, @NonNull LinearLayout myKefuContainer,
      @NonNull LinearLayout myOrderContainer, @NonNull LinearLayout occupantsContainer,
      @NonNull LinearLayout occupantsTipContainer, @NonNull LinearLayout operationContainer,
      @NonNull LinearLayout searchKeyContainer, @NonNull LinearLayout searchKeyClearContainer,
      @NonNull LinearLayout starPriceContainer, @NonNull LinearLayout starPriceClearContainer,
      @NonNull LinearLayout warnIsMorningContainer, @NonNull RelativeLayout bannerContainer,
      @NonNull NestedScrollView scrollContainer, @NonNull MyTabLayout queryTabs,
      @NonNull XmlTitleBar titleBar, @NonNull MyTextView checkInCity,
      @NonNull MyTextView checkInDate, @NonNull TextView checkInWeek,
      @NonNull MyTextView checkOutDate, @NonNull TextView checkOutWeek, @NonNull TextView nights,
      @NonNull TextView occupants, @NonNull TextView occupantsTip, @NonNull TextView searchHotel,
      @NonNull MyTextView searchKey, @NonNull MyTextView starPrice,
      @NonNull TextView warnIsMorning, @NonNull View background) {
    this.rootView = rootView;
    this.banner = banner;
    this.occupantsTipArrowUp = occupantsTipArrowUp;
    this.occupantsTipClose = occupantsTipClose;
    this.hotelDateContainer = hotelDateContainer;
    this.locationContainer = locationContainer;
    this.myCollectionContainer = myCollectionContainer;
    this.myKefuContainer = myKefuContainer;
    this.myOrderContainer = myOrderContainer;
    this.occupantsContainer = occupantsContainer;
    this.occupantsTipContainer = occupantsTipContainer;
    this.bannerContainer = bannerContainer;
    this.operationContainer = operationContainer;
    this.scrollContainer = scrollContainer;
    this.searchKeyContainer = searchKeyContainer;
    this.searchKeyClearContainer = searchKeyClearContainer;
    this.starPriceContainer = starPriceContainer;
    this.starPriceClearContainer = starPriceClearContainer;
    this.warnIsMorningContainer = warnIsMorningContainer;
    this.queryTabs = queryTabs;
    this.titleBar = titleBar;
    this.checkInCity = checkInCity;
    this.checkInDate = checkInDate;
    this.checkInWeek = checkInWeek;
    this.checkOutDate = checkOutDate;
    this.checkOutWeek = checkOutWeek;
    this.nights = nights;
    this.occupants = occupants;
    this.occupantsTip = occupantsTip;
    this.searchHotel = searchHotel;
    this.searchKey = searchKey;
    this.starPrice = starPrice;
    this.warnIsMorning = warnIsMorning;
    this.background = background;
  }

  /**
   * Returns the constructor's RelativeLayout, declared with that narrower type instead of the
   * interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null root, LayoutInflater
   * creates no LayoutParams for the top view, so layout_ attributes on the XML root are dropped.
   */
  @NonNull
  public static PActyHotelQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, a null parent is allowed.
   */
  @NonNull
  public static PActyHotelQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // LayoutParams, and the returned view is the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.p_acty_hotel_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Expects a RelativeLayout whose descendants carry every ID looked up below; anything else ends
   * in an exception rather than a null return.
   */
  @NonNull
  public static PActyHotelQueryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Every step writes its ID into id before the lookup and breaks out on null, so after the
    // block id names exactly the view that was not found; success leaves only through the return
    // at the end.
    missingId: {
      // Order matters for reporting: if banner and tv_nights are both absent, only banner appears
      // in the exception, because the first failure ends the search.
      id = R.id.banner;
      // findChildViewById is generic, so a view under this ID whose class does not fit Banner
      // fails here with ClassCastException, not with the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_occupants_tip_arrow_up;
      ImageView occupantsTipArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (occupantsTipArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_occupants_tip_close;
      ImageView occupantsTipClose = ViewBindings.findChildViewById(rootView, id);
      if (occupantsTipClose == null) {
        break missingId;
      }

      id = R.id.ll_hotel_date;
      LinearLayout hotelDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_collection;
      LinearLayout myCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_kefu;
      LinearLayout myKefuContainer = ViewBindings.findChildViewById(rootView, id);
      if (myKefuContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout myOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (myOrderContainer == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout occupantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (occupantsContainer == null) {
        break missingId;
      }

      id = R.id.ll_occupants_tip;
      LinearLayout occupantsTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (occupantsTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout searchKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_key_clear;
      LinearLayout searchKeyClearContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyClearContainer == null) {
        break missingId;
      }

      id = R.id.ll_star_price;
      LinearLayout starPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (starPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_star_price_clear;
      LinearLayout starPriceClearContainer = ViewBindings.findChildViewById(rootView, id);
      if (starPriceClearContainer == null) {
        break missingId;
      }

      id = R.id.ll_warn_is_morning;
      LinearLayout warnIsMorningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warnIsMorningContainer == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tl_query_tabs;
      MyTabLayout queryTabs = ViewBindings.findChildViewById(rootView, id);
      if (queryTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city;
      MyTextView checkInCity = ViewBindings.findChildViewById(rootView, id);
      if (checkInCity == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      MyTextView checkInDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_week;
      TextView checkInWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkInWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      MyTextView checkOutDate = ViewBindings.findChildViewById(rootView, id);
      if (checkOutDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_week;
      TextView checkOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (checkOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_nights;
      TextView nights = ViewBindings.findChildViewById(rootView, id);
      if (nights == null) {
        break missingId;
      }

      id = R.id.tv_occupants;
      TextView occupants = ViewBindings.findChildViewById(rootView, id);
      if (occupants == null) {
        break missingId;
      }

      id = R.id.tv_occupants_tip;
      TextView occupantsTip = ViewBindings.findChildViewById(rootView, id);
      if (occupantsTip == null) {
        break missingId;
      }

      id = R.id.tv_search_hotel;
      TextView searchHotel = ViewBindings.findChildViewById(rootView, id);
      if (searchHotel == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      MyTextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.tv_star_price;
      MyTextView starPrice = ViewBindings.findChildViewById(rootView, id);
      if (starPrice == null) {
        break missingId;
      }

      id = R.id.tv_warn_is_morning;
      TextView warnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (warnIsMorning == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all earlier lookups returned non-null, so a
      // new view needs both a step here and a matching constructor argument.
      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all lookups pass, so a root of another type that
      // still holds every ID throws ClassCastException at this point.
      return new PActyHotelQueryBinding((RelativeLayout) rootView, banner, occupantsTipArrowUp,
          occupantsTipClose, hotelDateContainer, locationContainer, myCollectionContainer,
          myKefuContainer, myOrderContainer, occupantsContainer, occupantsTipContainer,
          operationContainer, searchKeyContainer, searchKeyClearContainer, starPriceContainer,
          starPriceClearContainer, warnIsMorningContainer, bannerContainer, scrollContainer,
          queryTabs, titleBar, checkInCity, checkInDate, checkInWeek, checkOutDate, checkOutWeek,
          nights, occupants, occupantsTip, searchHotel, searchKey, starPrice, warnIsMorning,
          background);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_nights gives a message
    // ending in :id/tv_nights after the owning package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that every field of a returned
    // binding refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
