/*
 * Gives typed access to the hotel query screen's layout: the root RelativeLayout plus 27 child
 * views, from the banner and selector views to the city, date, nationality, keyword and star-price
 * rows and their text views. Control runs one way: either inflate overload inflates
 * R.layout.acty_oa_hotel_query, optionally adds it to a parent, then hands the root to bind. bind
 * looks up every child by id and builds the binding only when all are found. Instances are
 * immutable after construction, so a caller can keep the binding for as long as it keeps the view
 * tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeQueryView;
import com.module.unit.melvelin.components.traveler.GuestSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;
import com.youth.banner.Banner;

/**
 * Every field holds a view found under the root at bind time, and the constructor is private, so a
 * binding always has all 27 child views present and typed as declared.
 */
public final class ActyOaHotelQueryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is typed RelativeLayout because bind casts the view it is given, so
     * any other root class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    /**
     * These three fields use project component classes; bind assigns the found view to them with
     * an implicit cast, so a layout element of a different class with the same id fails in bind
     * with ClassCastException rather than returning null.
     */
    @NonNull
    public final GuestSelectView customGuestSelect;

    @NonNull
    public final ApplyCodeQueryView customQueryApplyCode;

    @NonNull
    public final TravelerSelectView customTravelerSelect;

    @NonNull
    public final LinearLayout llCheckInCity;

    @NonNull
    public final LinearLayout llHotelDate;

    @NonNull
    public final LinearLayout llNationality;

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
     * Holds a NestedScrollView from androidx; like the other fields it is resolved by id, so its
     * place in the layout hierarchy does not matter to bind as long as it sits under the root.
     */
    @NonNull
    public final NestedScrollView scContainer;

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
    public final TextView tvNationality;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchKey;

    @NonNull
    public final TextView tvStarPrice;

    @NonNull
    public final TextView tvTotalDay;

    /**
     * Declared as plain View, so any view class carrying the id v_bg satisfies the lookup; only
     * its presence is checked.
     */
    @NonNull
    public final View vBg;

    private ActyOaHotelQueryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull GuestSelectView customGuestSelect,
            @NonNull ApplyCodeQueryView customQueryApplyCode,
            @NonNull TravelerSelectView customTravelerSelect,
            @NonNull LinearLayout llCheckInCity, @NonNull LinearLayout llHotelDate,
            @NonNull LinearLayout llNationality, @NonNull LinearLayout llSearchKey,
            @NonNull LinearLayout llSearchKeyClear, @NonNull LinearLayout llSelectGuest,
            @NonNull LinearLayout llSelectTraveler, @NonNull LinearLayout llStarPrice,
            @NonNull LinearLayout llStarPriceClear, @NonNull NestedScrollView scContainer,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvCheckInCity,
            @NonNull TextView tvCheckInCityTitle, @NonNull TextView tvCheckInDate,
            @NonNull TextView tvCheckInWeek, @NonNull TextView tvCheckOutDate,
            @NonNull TextView tvCheckOutWeek, @NonNull TextView tvNationality,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchKey, @NonNull TextView tvStarPrice,
            @NonNull TextView tvTotalDay, @NonNull View vBg) {
        this.rootView = rootView;
        this.banner = banner;
        this.customGuestSelect = customGuestSelect;
        this.customQueryApplyCode = customQueryApplyCode;
        this.customTravelerSelect = customTravelerSelect;
        this.llCheckInCity = llCheckInCity;
        this.llHotelDate = llHotelDate;
        this.llNationality = llNationality;
        this.llSearchKey = llSearchKey;
        this.llSearchKeyClear = llSearchKeyClear;
        this.llSelectGuest = llSelectGuest;
        this.llSelectTraveler = llSelectTraveler;
        this.llStarPrice = llStarPrice;
        this.llStarPriceClear = llStarPriceClear;
        this.scContainer = scContainer;
        this.topBarContainer = topBarContainer;
        this.tvCheckInCity = tvCheckInCity;
        this.tvCheckInCityTitle = tvCheckInCityTitle;
        this.tvCheckInDate = tvCheckInDate;
        this.tvCheckInWeek = tvCheckInWeek;
        this.tvCheckOutDate = tvCheckOutDate;
        this.tvCheckOutWeek = tvCheckOutWeek;
        this.tvNationality = tvNationality;
        this.tvSearch = tvSearch;
        this.tvSearchKey = tvSearchKey;
        this.tvStarPrice = tvStarPrice;
        this.tvTotalDay = tvTotalDay;
        this.vBg = vBg;
    }

    /**
     * Gives the same RelativeLayout instance each time; this is the view to pass to setContentView
     * or return from a fragment.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: inflates with no parent and no attachment, so layout_* attributes on
     * the root element get no parent LayoutParams until the caller adds the view somewhere.
     */
    @NonNull
    public static ActyOaHotelQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
     * add the view; passing a parent with false still lets the inflater build LayoutParams from it
     * without attaching.
     */
    @NonNull
    public static ActyOaHotelQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which is the view bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.acty_oa_hotel_query, parent, false);
        // Attachment happens before binding, so the root is already inside parent if bind later
        // throws for a missing child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree was inflated from this layout, for example a view already in
     * an activity. Lookups run in field order, so with banner and custom_guest_select present but
     * custom_query_apply_code absent, id ends as R.id.custom_query_apply_code and no later view is
     * searched.
     */
    @NonNull
    public static ActyOaHotelQueryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId:
        {
            // Assigning id before each lookup is what lets the exception name the exact view that
            // was missing; moving the assignment after the null check would report the previous
            // id.
            id = R.id.banner;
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

            id = R.id.ll_check_in_city;
            LinearLayout llCheckInCity = ViewBindings.findChildViewById(rootView, id);
            if (llCheckInCity == null) {
                break missingId;
            }

            id = R.id.ll_hotel_date;
            LinearLayout llHotelDate = ViewBindings.findChildViewById(rootView, id);
            if (llHotelDate == null) {
                break missingId;
            }

            id = R.id.ll_nationality;
            LinearLayout llNationality = ViewBindings.findChildViewById(rootView, id);
            if (llNationality == null) {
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

            id = R.id.sc_container;
            NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
            if (scContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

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

            id = R.id.tv_nationality;
            TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
            if (tvNationality == null) {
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

            // Last check; reaching the return below means all 27 lookups succeeded.
            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The cast is unchecked until here: a root of another class passes all lookups and
            // only fails on this line with ClassCastException.
            return new ActyOaHotelQueryBinding((RelativeLayout) rootView, banner, customGuestSelect,
                    customQueryApplyCode, customTravelerSelect, llCheckInCity, llHotelDate,
                    llNationality, llSearchKey, llSearchKeyClear, llSelectGuest, llSelectTraveler,
                    llStarPrice, llStarPriceClear, scContainer, topBarContainer, tvCheckInCity,
                    tvCheckInCityTitle, tvCheckInDate, tvCheckInWeek, tvCheckOutDate, tvCheckOutWeek,
                    tvNationality, tvSearch, tvSearchKey, tvStarPrice, tvTotalDay, vBg);
        }
        // Reached only through a break, with id holding the missing view's id; getResourceName
        // turns it into the package:id/name form, so a missing v_bg gives a message ending in
        // id/v_bg.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
