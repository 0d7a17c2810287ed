/*
 * Binds the acty_hotel_query_new layout to typed fields so callers reach its views without their
 * own id lookups. Either inflate call inflates the layout and hands its root to bind. bind looks
 * up 37 child views by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. If all are found, it casts the root to RelativeLayout and passes every view to
 * the constructor. A built binding holds nothing but these final references, and getRoot returns
 * the same root that was bound.
 */
package com.module.unit.melvelin.databinding;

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
import com.custom.widget.text.ImageBtnView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.HsApplyCodeQueryView;
import com.youth.banner.Banner;

/**
 * Each instance is tied to one inflated hierarchy; bind always returns a new instance, so binding
 * another inflation never changes an existing one.
 */
public final class ActyHotelQueryNewBinding implements ViewBinding {
  /**
   * The layout's root, the same object bind received and getRoot returns; because it is typed as
   * RelativeLayout, a layout with a different root class cannot be bound.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HsApplyCodeQueryView customQueryApplyCode;

  @NonNull
  public final ImageBtnView ibvTravelStandard;

  @NonNull
  public final ImageView ivOccupantsTipArrowUp;

  @NonNull
  public final ImageView ivOccupantsTipClose;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llHotelVip;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMyCollection;

  @NonNull
  public final LinearLayout llMyKefu;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llOccupants;

  @NonNull
  public final LinearLayout llOccupantsTip;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final LinearLayout llSearchKeyClear;

  @NonNull
  public final LinearLayout llStarPrice;

  @NonNull
  public final LinearLayout llStarPriceClear;

  @NonNull
  public final LinearLayout llWarnIsMorning;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlQueryTabs;

  @NonNull
  public final XmlTitleBar topBarContainer;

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
  public final TextView tvNights;

  @NonNull
  public final TextView tvOccupants;

  @NonNull
  public final TextView tvOccupantsTip;

  @NonNull
  public final TextView tvSearchHotel;

  @NonNull
  public final MyTextView tvSearchKey;

  @NonNull
  public final MyTextView tvStarPrice;

  @NonNull
  public final TextView tvWarnIsMorning;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTabMasking;

  /**
   * Assigns each argument to the field of the same name without any check, so the non-null promise
   * on the fields rests on callers such as bind passing only found views. The parameters follow
   * the order in which the fields are declared.
   */
  public ActyHotelQueryNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull HsApplyCodeQueryView customQueryApplyCode, @NonNull ImageBtnView ibvTravelStandard,
      @NonNull ImageView ivOccupantsTipArrowUp, @NonNull ImageView ivOccupantsTipClose,
      @NonNull LinearLayout llHotelDate, @NonNull LinearLayout llHotelVip,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMyCollection,
      @NonNull LinearLayout llMyKefu, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llOccupants, @NonNull LinearLayout llOccupantsTip,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llSearchKey,
      @NonNull LinearLayout llSearchKeyClear, @NonNull LinearLayout llStarPrice,
      @NonNull LinearLayout llStarPriceClear, @NonNull LinearLayout llWarnIsMorning,
      @NonNull RelativeLayout rlBanner, @NonNull NestedScrollView slContainer,
      @NonNull MyTabLayout tlQueryTabs, @NonNull XmlTitleBar topBarContainer,
      @NonNull MyTextView tvCheckInCity, @NonNull MyTextView tvCheckInDate,
      @NonNull TextView tvCheckInWeek, @NonNull MyTextView tvCheckOutDate,
      @NonNull TextView tvCheckOutWeek, @NonNull TextView tvNights, @NonNull TextView tvOccupants,
      @NonNull TextView tvOccupantsTip, @NonNull TextView tvSearchHotel,
      @NonNull MyTextView tvSearchKey, @NonNull MyTextView tvStarPrice,
      @NonNull TextView tvWarnIsMorning, @NonNull View vBg, @NonNull View vTabMasking) {
    this.rootView = rootView;
    this.banner = banner;
    this.customQueryApplyCode = customQueryApplyCode;
    this.ibvTravelStandard = ibvTravelStandard;
    this.ivOccupantsTipArrowUp = ivOccupantsTipArrowUp;
    this.ivOccupantsTipClose = ivOccupantsTipClose;
    this.llHotelDate = llHotelDate;
    this.llHotelVip = llHotelVip;
    this.llLocation = llLocation;
    this.llMyCollection = llMyCollection;
    this.llMyKefu = llMyKefu;
    this.llMyOrder = llMyOrder;
    this.llOccupants = llOccupants;
    this.llOccupantsTip = llOccupantsTip;
    this.llOperationContainer = llOperationContainer;
    this.llSearchKey = llSearchKey;
    this.llSearchKeyClear = llSearchKeyClear;
    this.llStarPrice = llStarPrice;
    this.llStarPriceClear = llStarPriceClear;
    this.llWarnIsMorning = llWarnIsMorning;
    this.rlBanner = rlBanner;
    this.slContainer = slContainer;
    this.tlQueryTabs = tlQueryTabs;
    this.topBarContainer = topBarContainer;
    this.tvCheckInCity = tvCheckInCity;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInWeek = tvCheckInWeek;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutWeek = tvCheckOutWeek;
    this.tvNights = tvNights;
    this.tvOccupants = tvOccupants;
    this.tvOccupantsTip = tvOccupantsTip;
    this.tvSearchHotel = tvSearchHotel;
    this.tvSearchKey = tvSearchKey;
    this.tvStarPrice = tvStarPrice;
    this.tvWarnIsMorning = tvWarnIsMorning;
    this.vBg = vBg;
    this.vTabMasking = vTabMasking;
  }

  /**
   * Returns the view that bind received, so adding it to a window or parent attaches exactly the
   * hierarchy whose children these fields reference.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActyHotelQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the root is added with parent.addView,
   * and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActyHotelQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its starting point. Parent is still passed so the root's layout
    // attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.acty_hotel_query_new, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflating attaches it just as inflating with attachment
      // would, while root still refers to the layout root.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the required ids, such as a root inflated elsewhere from
   * the same layout; it throws rather than return a partly filled binding.
   */
  @NonNull
  public static ActyHotelQueryNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside this labeled block ends the method on success. Control reaches the code
    // after the block only through a break, with id still holding the id that was being looked up
    // at that moment.
    missingId: {
      // Lookups run in field order, and when several views are missing only the first in this
      // order is reported. Example: if ll_location and v_bg are both absent, the break at the
      // ll_location check fires, the message names ll_location, and the v_bg check never runs.
      id = R.id.banner;
      // findChildViewById returns a generic type that is checked against Banner on assignment. A
      // view that has this id but another class therefore makes bind throw a ClassCastException
      // instead of the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      HsApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
        break missingId;
      }

      id = R.id.ibv_travel_standard;
      ImageBtnView ibvTravelStandard = ViewBindings.findChildViewById(rootView, id);
      if (ibvTravelStandard == null) {
        break missingId;
      }

      id = R.id.iv_occupants_tip_arrow_up;
      ImageView ivOccupantsTipArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupantsTipArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_occupants_tip_close;
      ImageView ivOccupantsTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupantsTipClose == null) {
        break missingId;
      }

      id = R.id.ll_hotel_date;
      LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_hotel_vip;
      LinearLayout llHotelVip = ViewBindings.findChildViewById(rootView, id);
      if (llHotelVip == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_my_collection;
      LinearLayout llMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollection == null) {
        break missingId;
      }

      id = R.id.ll_my_kefu;
      LinearLayout llMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (llMyKefu == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout llOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llOccupants == null) {
        break missingId;
      }

      id = R.id.ll_occupants_tip;
      LinearLayout llOccupantsTip = ViewBindings.findChildViewById(rootView, id);
      if (llOccupantsTip == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.ll_search_key_clear;
      LinearLayout llSearchKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKeyClear == null) {
        break missingId;
      }

      id = R.id.ll_star_price;
      LinearLayout llStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (llStarPrice == null) {
        break missingId;
      }

      id = R.id.ll_star_price_clear;
      LinearLayout llStarPriceClear = ViewBindings.findChildViewById(rootView, id);
      if (llStarPriceClear == null) {
        break missingId;
      }

      id = R.id.ll_warn_is_morning;
      LinearLayout llWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (llWarnIsMorning == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tl_query_tabs;
      MyTabLayout tlQueryTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlQueryTabs == null) {
        break missingId;
      }

      // Here top_bar_container must be an XmlTitleBar, while ActyHotelVipListBinding and the other
      // VIP bindings expect a TitleBar under the same id. Each layout must declare the class its
      // own binding assigns to.
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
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

      id = R.id.tv_nights;
      TextView tvNights = ViewBindings.findChildViewById(rootView, id);
      if (tvNights == null) {
        break missingId;
      }

      id = R.id.tv_occupants;
      TextView tvOccupants = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupants == null) {
        break missingId;
      }

      id = R.id.tv_occupants_tip;
      TextView tvOccupantsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupantsTip == null) {
        break missingId;
      }

      id = R.id.tv_search_hotel;
      TextView tvSearchHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotel == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      MyTextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_star_price;
      MyTextView tvStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStarPrice == null) {
        break missingId;
      }

      id = R.id.tv_warn_is_morning;
      TextView tvWarnIsMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnIsMorning == null) {
        break missingId;
      }

      // v_bg and v_tab_masking are typed as plain View, so a view of any class under these ids
      // passes the assignment; only its absence stops the bind.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_tab_masking;
      View vTabMasking = ViewBindings.findChildViewById(rootView, id);
      if (vTabMasking == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The RelativeLayout cast on rootView runs here,
      // after the lookups, so a wrong root class surfaces as a ClassCastException only when every
      // child is present.
      return new ActyHotelQueryNewBinding((RelativeLayout) rootView, banner, customQueryApplyCode,
          ibvTravelStandard, ivOccupantsTipArrowUp, ivOccupantsTipClose, llHotelDate, llHotelVip,
          llLocation, llMyCollection, llMyKefu, llMyOrder, llOccupants, llOccupantsTip,
          llOperationContainer, llSearchKey, llSearchKeyClear, llStarPrice, llStarPriceClear,
          llWarnIsMorning, rlBanner, slContainer, tlQueryTabs, topBarContainer, tvCheckInCity,
          tvCheckInDate, tvCheckInWeek, tvCheckOutDate, tvCheckOutWeek, tvNights, tvOccupants,
          tvOccupantsTip, tvSearchHotel, tvSearchKey, tvStarPrice, tvWarnIsMorning, vBg,
          vTabMasking);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in id/ and the
    // entry name, so the message shows which layout entry is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view,
    // and no binding is ever returned half built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
