/*
 * Turns an inflated acty_hotel_query view tree into one object that holds typed, final references
 * to its RelativeLayout root and 51 descendant views. Both inflate overloads inflate the layout,
 * attach it to a parent only when asked, and pass the root to bind. bind is the only place
 * instances are built. It looks up every required id in a fixed order, then either calls the
 * private constructor or throws an exception naming the first id it could not find. A built
 * binding holds nothing but these references, so callers read the views straight from its public
 * fields and from getRoot.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyRadioGroup;
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeQueryView;
import com.module.unit.melvelin.components.traveler.GuestSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;
import com.youth.banner.Banner;

public final class ActyHotelQueryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that was handed to
   * bind, not a copy or a re-inflation.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once construction finishes, because bind reaches the
   * constructor only after every lookup has returned a view. While the binding is referenced, it
   * keeps all of these views reachable.
   */
  @NonNull
  public final Banner banner;

  /**
   * The three custom* fields are typed as the module's own view classes. The layout must declare
   * those classes, or subclasses of them, under these ids, or the typed assignment in bind fails.
   */
  @NonNull
  public final GuestSelectView customGuestSelect;

  @NonNull
  public final ApplyCodeQueryView customQueryApplyCode;

  @NonNull
  public final TravelerSelectView customTravelerSelect;

  /**
   * Typed as EditText, so the view under et_hotel_key must be an EditText or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final EditText etHotelKey;

  @NonNull
  public final FrameLayout flTabContainer;

  /**
   * The ll* fields are all plain LinearLayout references, so the compiler cannot tell them apart.
   * Code that uses them relies only on the field name to pick the right container.
   */
  @NonNull
  public final LinearLayout llCheckInCity;

  @NonNull
  public final LinearLayout llHotelDate;

  @NonNull
  public final LinearLayout llHotelKey;

  @NonNull
  public final LinearLayout llHotelKeyDelete;

  @NonNull
  public final LinearLayout llHotelVip;

  @NonNull
  public final LinearLayout llInfrastructure;

  @NonNull
  public final LinearLayout llInfrastructureDelete;

  @NonNull
  public final LinearLayout llIntlInfrastructure;

  @NonNull
  public final LinearLayout llIntlInfrastructureDelete;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMyCollection;

  @NonNull
  public final LinearLayout llMyKefu;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llNationality;

  @NonNull
  public final LinearLayout llOccupants;

  @NonNull
  public final LinearLayout llRoomAmount;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final LinearLayout llSearchKeyClear;

  @NonNull
  public final LinearLayout llSelectGuest;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final LinearLayout llStarPrice;

  @NonNull
  public final LinearLayout llStarPriceClear;

  /**
   * Both radio buttons and rgHotel below are looked up independently. bind does not check that the
   * buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbDomestic;

  @NonNull
  public final RadioButton rbInternational;

  @NonNull
  public final MyRadioGroup rgHotel;

  /**
   * Despite the shared sl prefix, slContainer is an AndroidX NestedScrollView, while slOperation
   * below is a ShadowLayout from an external library.
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final ShadowLayout slOperation;

  /**
   * The same top_bar_container id is also bound by ActyHotelQueryDetailsBinding. Each binding
   * searches only beneath its own root, so the two never collide.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCheckInCity;

  @NonNull
  public final TextView tvCheckInCityTitle;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckInWeek;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvCheckOutWeek;

  @NonNull
  public final TextView tvInfrastructure;

  @NonNull
  public final TextView tvIntlInfrastructure;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvOccupants;

  @NonNull
  public final TextView tvRoomAmount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final TextView tvStarPrice;

  @NonNull
  public final TextView tvTotalDay;

  /**
   * vBg and vBottom are typed only as View, so any view class under their ids satisfies bind.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  /**
   * Private, so bind is the only way to create an instance. It only stores references and checks
   * nothing. The argument order must match the call in bind exactly: many parameters share a type,
   * so a swapped pair would still compile but would bind the wrong view to a field.
   */
  private ActyHotelQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull GuestSelectView customGuestSelect, @NonNull ApplyCodeQueryView customQueryApplyCode,
      @NonNull TravelerSelectView customTravelerSelect, @NonNull EditText etHotelKey,
      @NonNull FrameLayout flTabContainer, @NonNull LinearLayout llCheckInCity,
      @NonNull LinearLayout llHotelDate, @NonNull LinearLayout llHotelKey,
      @NonNull LinearLayout llHotelKeyDelete, @NonNull LinearLayout llHotelVip,
      @NonNull LinearLayout llInfrastructure, @NonNull LinearLayout llInfrastructureDelete,
      @NonNull LinearLayout llIntlInfrastructure, @NonNull LinearLayout llIntlInfrastructureDelete,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMyCollection,
      @NonNull LinearLayout llMyKefu, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llNationality, @NonNull LinearLayout llOccupants,
      @NonNull LinearLayout llRoomAmount, @NonNull LinearLayout llSearchKey,
      @NonNull LinearLayout llSearchKeyClear, @NonNull LinearLayout llSelectGuest,
      @NonNull LinearLayout llSelectTraveler, @NonNull LinearLayout llStarPrice,
      @NonNull LinearLayout llStarPriceClear, @NonNull RadioButton rbDomestic,
      @NonNull RadioButton rbInternational, @NonNull MyRadioGroup rgHotel,
      @NonNull NestedScrollView slContainer, @NonNull ShadowLayout slOperation,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCheckInCity,
      @NonNull TextView tvCheckInCityTitle, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckInWeek, @NonNull TextView tvCheckOutDate,
      @NonNull TextView tvCheckOutWeek, @NonNull TextView tvInfrastructure,
      @NonNull TextView tvIntlInfrastructure, @NonNull TextView tvNationality,
      @NonNull TextView tvOccupants, @NonNull TextView tvRoomAmount, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchKey, @NonNull TextView tvStarPrice, @NonNull TextView tvTotalDay,
      @NonNull View vBg, @NonNull View vBottom) {
    this.rootView = rootView;
    this.banner = banner;
    this.customGuestSelect = customGuestSelect;
    this.customQueryApplyCode = customQueryApplyCode;
    this.customTravelerSelect = customTravelerSelect;
    this.etHotelKey = etHotelKey;
    this.flTabContainer = flTabContainer;
    this.llCheckInCity = llCheckInCity;
    this.llHotelDate = llHotelDate;
    this.llHotelKey = llHotelKey;
    this.llHotelKeyDelete = llHotelKeyDelete;
    this.llHotelVip = llHotelVip;
    this.llInfrastructure = llInfrastructure;
    this.llInfrastructureDelete = llInfrastructureDelete;
    this.llIntlInfrastructure = llIntlInfrastructure;
    this.llIntlInfrastructureDelete = llIntlInfrastructureDelete;
    this.llLocation = llLocation;
    this.llMyCollection = llMyCollection;
    this.llMyKefu = llMyKefu;
    this.llMyOrder = llMyOrder;
    this.llNationality = llNationality;
    this.llOccupants = llOccupants;
    this.llRoomAmount = llRoomAmount;
    this.llSearchKey = llSearchKey;
    this.llSearchKeyClear = llSearchKeyClear;
    this.llSelectGuest = llSelectGuest;
    this.llSelectTraveler = llSelectTraveler;
    this.llStarPrice = llStarPrice;
    this.llStarPriceClear = llStarPriceClear;
    this.rbDomestic = rbDomestic;
    this.rbInternational = rbInternational;
    this.rgHotel = rgHotel;
    this.slContainer = slContainer;
    this.slOperation = slOperation;
    this.topBarContainer = topBarContainer;
    this.tvCheckInCity = tvCheckInCity;
    this.tvCheckInCityTitle = tvCheckInCityTitle;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInWeek = tvCheckInWeek;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutWeek = tvCheckOutWeek;
    this.tvInfrastructure = tvInfrastructure;
    this.tvIntlInfrastructure = tvIntlInfrastructure;
    this.tvNationality = tvNationality;
    this.tvOccupants = tvOccupants;
    this.tvRoomAmount = tvRoomAmount;
    this.tvSearch = tvSearch;
    this.tvSearchKey = tvSearchKey;
    this.tvStarPrice = tvStarPrice;
    this.tvTotalDay = tvTotalDay;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed from the View type of the ViewBinding interface to RelativeLayout through a
    // covariant return. This works because bind already cast the root.
    return rootView;
  }

  @NonNull
  public static ActyHotelQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached. With a null parent the inflater
    // creates no LayoutParams from the root's layout_* attributes, so the caller must supply them
    // when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, inflate would return the parent instead of the
    // layout's own root. Passing the parent still lets the inflater build the root's LayoutParams
    // from its layout_* attributes.
    View root = inflater.inflate(R.layout.acty_hotel_query, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required id is missing, the exception is thrown while
    // the new view is already added to the parent.
    return bind(root);
  }

  /**
   * Can wrap any view tree that was inflated elsewhere from this layout. The caller must pass the
   * layout's root, because the lookups search beneath it and the result is cast to RelativeLayout.
   */
  @NonNull
  public static ActyHotelQueryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported after the block.
    int id;
    // Falling out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. The local variables declared inside are out of scope there,
    // so nothing partial can leak out.
    missingId: {
      // Ids are checked in alphabetical order of their names, and the first null ends the search.
      // For example, if both ll_location and tv_search are absent, the exception names ll_location
      // and tv_search is never looked up.
      id = R.id.banner;
      // findChildViewById is generic, so the cast to Banner is checked at this assignment. A view
      // with this id but another class throws ClassCastException here instead of breaking out of
      // the block.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_guest_select;
      GuestSelectView customGuestSelect = ViewBindings.findChildViewById(rootView, id);
      if (customGuestSelect == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      ApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.et_hotel_key;
      EditText etHotelKey = ViewBindings.findChildViewById(rootView, id);
      if (etHotelKey == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_check_in_city;
      // From here through ll_star_price_clear, twenty-two LinearLayout lookups repeat the same
      // pattern. Each view found must be a LinearLayout or a subclass.
      LinearLayout llCheckInCity = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInCity == null) {
        break missingId;
      }

      id = R.id.ll_hotel_date;
      LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDate == null) {
        break missingId;
      }

      id = R.id.ll_hotel_key;
      LinearLayout llHotelKey = ViewBindings.findChildViewById(rootView, id);
      if (llHotelKey == null) {
        break missingId;
      }

      id = R.id.ll_hotel_key_delete;
      LinearLayout llHotelKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (llHotelKeyDelete == null) {
        break missingId;
      }

      id = R.id.ll_hotel_vip;
      LinearLayout llHotelVip = ViewBindings.findChildViewById(rootView, id);
      if (llHotelVip == null) {
        break missingId;
      }

      id = R.id.ll_infrastructure;
      LinearLayout llInfrastructure = ViewBindings.findChildViewById(rootView, id);
      if (llInfrastructure == null) {
        break missingId;
      }

      id = R.id.ll_infrastructure_delete;
      LinearLayout llInfrastructureDelete = ViewBindings.findChildViewById(rootView, id);
      if (llInfrastructureDelete == null) {
        break missingId;
      }

      id = R.id.ll_intl_infrastructure;
      LinearLayout llIntlInfrastructure = ViewBindings.findChildViewById(rootView, id);
      if (llIntlInfrastructure == null) {
        break missingId;
      }

      id = R.id.ll_intl_infrastructure_delete;
      LinearLayout llIntlInfrastructureDelete = ViewBindings.findChildViewById(rootView, id);
      if (llIntlInfrastructureDelete == null) {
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

      // The name is used as it stands. The check is the same as for the other LinearLayout ids.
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

      id = R.id.ll_nationality;
      LinearLayout llNationality = ViewBindings.findChildViewById(rootView, id);
      if (llNationality == null) {
        break missingId;
      }

      id = R.id.ll_occupants;
      LinearLayout llOccupants = ViewBindings.findChildViewById(rootView, id);
      if (llOccupants == null) {
        break missingId;
      }

      id = R.id.ll_room_amount;
      LinearLayout llRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRoomAmount == null) {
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

      id = R.id.ll_select_guest;
      LinearLayout llSelectGuest = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGuest == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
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

      // rb_domestic and rb_international must each be a RadioButton. Their position relative to
      // rg_hotel is not examined.
      id = R.id.rb_domestic;
      RadioButton rbDomestic = ViewBindings.findChildViewById(rootView, id);
      if (rbDomestic == null) {
        break missingId;
      }

      id = R.id.rb_international;
      RadioButton rbInternational = ViewBindings.findChildViewById(rootView, id);
      if (rbInternational == null) {
        break missingId;
      }

      id = R.id.rg_hotel;
      MyRadioGroup rgHotel = ViewBindings.findChildViewById(rootView, id);
      if (rgHotel == null) {
        break missingId;
      }

      // Must be an AndroidX NestedScrollView or a subclass. A platform ScrollView with this id
      // fails the typed assignment.
      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.sl_operation;
      ShadowLayout slOperation = ViewBindings.findChildViewById(rootView, id);
      if (slOperation == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Fifteen TextView lookups follow. Any subclass, such as an EditText, would also be accepted
      // under these ids.
      id = R.id.tv_check_in_city;
      TextView tvCheckInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCity == null) {
        break missingId;
      }

      id = R.id.tv_check_in_city_title;
      TextView tvCheckInCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_in_date;
      TextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_check_in_week;
      TextView tvCheckInWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInWeek == null) {
        break missingId;
      }

      id = R.id.tv_check_out_date;
      TextView tvCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tv_check_out_week;
      TextView tvCheckOutWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutWeek == null) {
        break missingId;
      }

      id = R.id.tv_infrastructure;
      TextView tvInfrastructure = ViewBindings.findChildViewById(rootView, id);
      if (tvInfrastructure == null) {
        break missingId;
      }

      id = R.id.tv_intl_infrastructure;
      TextView tvIntlInfrastructure = ViewBindings.findChildViewById(rootView, id);
      if (tvIntlInfrastructure == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_occupants;
      TextView tvOccupants = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupants == null) {
        break missingId;
      }

      id = R.id.tv_room_amount;
      TextView tvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_star_price;
      TextView tvStarPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStarPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only when the id is absent, never because of the
      // view's class.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout, which is a different failure from the missing-view
      // NullPointerException below.
      return new ActyHotelQueryBinding((RelativeLayout) rootView, banner, customGuestSelect,
          customQueryApplyCode, customTravelerSelect, etHotelKey, flTabContainer, llCheckInCity,
          llHotelDate, llHotelKey, llHotelKeyDelete, llHotelVip, llInfrastructure,
          llInfrastructureDelete, llIntlInfrastructure, llIntlInfrastructureDelete, llLocation,
          llMyCollection, llMyKefu, llMyOrder, llNationality, llOccupants, llRoomAmount,
          llSearchKey, llSearchKeyClear, llSelectGuest, llSelectTraveler, llStarPrice,
          llStarPriceClear, rbDomestic, rbInternational, rgHotel, slContainer, slOperation,
          topBarContainer, tvCheckInCity, tvCheckInCityTitle, tvCheckInDate, tvCheckInWeek,
          tvCheckOutDate, tvCheckOutWeek, tvInfrastructure, tvIntlInfrastructure, tvNationality,
          tvOccupants, tvRoomAmount, tvSearch, tvSearchKey, tvStarPrice, tvTotalDay, vBg, vBottom);
    }
    // getResourceName gives the full package:type/entry form of the failing id. For example, if
    // only v_bottom is missing, the name ends in id/v_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended. No binding object exists
    // afterwards, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
