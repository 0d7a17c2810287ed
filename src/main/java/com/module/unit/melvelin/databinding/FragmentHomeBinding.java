/*
 * Holds the 31 child views of the fragment_home layout plus its FrameLayout root, among them three
 * Banner carousels, flight and hotel query views, two tab layouts, two RecyclerViews and a
 * swipe-refresh container. inflate loads the layout and passes its root to bind; bind resolves
 * every child by id one after another and either builds the binding from all of them or throws
 * NullPointerException naming the first id it could not find. No child is optional: any one
 * missing from the layout makes binding fail, so every public field of a returned instance is
 * non-null. The fields are final and set once in the private constructor, which only bind calls.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.refresh.HSwipeRefreshLayout;
import com.custom.widget.tab.MyTabLayout;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.query.FlightQueryView;
import com.module.unit.melvelin.components.query.HotelQueryView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {

    /**
     * Root of fragment_home; bind casts its argument to FrameLayout, so the layout root must be a
     * FrameLayout or a subclass of it.
     */
    private final FrameLayout rootView;

    public final Banner adImgBanner;
    public final FlightQueryView customFlightQuery;
    public final HotelQueryView customHotelQuery;
    /**
     * Typed FrameLayout, so the view under fl_welcome_container must be a FrameLayout or a
     * subclass, otherwise bind fails with ClassCastException on that lookup.
     */
    public final FrameLayout flWelcomeContainer;
    public final ImageView ivApplyExpend;
    public final ImageView ivBgWelcome;
    public final ImageView ivTravelerEntry;
    public final LinearLayout llApplyExpend;
    public final LinearLayout llApplyHandle;
    public final LinearLayout llApplyMore;
    public final LinearLayout llBookApply;
    public final LinearLayout llCarDrivingContainer;
    public final LinearLayout llDoBannerVetting;
    public final LinearLayout llNoticeBanner;
    public final LinearLayout llNoticeMore;
    public final LinearLayout llQueryContainer;
    public final Banner noticeBanner;
    /**
     * Bound from R.id.refreshLayout, the one camelCase id in this file;
     * FragmentMessageManageBinding looks up the same id constant in its own layout.
     */
    public final HSwipeRefreshLayout refreshLayout;
    public final RecyclerView rvApplyHandle;
    public final RecyclerView rvTravelMenuSmall;
    public final MyTabLayout tlQueryTabs;
    public final MyTabLayout tlTravelTabs;
    public final Banner toDoBannerVetting;
    public final TextView tvApplyExpend;
    public final TextView tvBookApply;
    public final TextView tvCarLook;
    public final TextView tvCarOrderInfo;
    public final TextView tvCompanyName;
    public final TextView tvPersonalTag;
    /**
     * Typed MyTextView, unlike the six plain TextView fields, so tv_welcome must be declared as
     * that class or a subclass for the cast in bind to succeed.
     */
    public final MyTextView tvWelcome;
    /**
     * Plain View, so any view class under v_tab_masking satisfies the lookup; only its absence
     * makes bind fail.
     */
    public final View vTabMasking;

    /**
     * Private, so instances come only from bind, which passes every argument already checked
     * non-null; the parameter order matches the order of the lookups in bind.
     */
    private FragmentHomeBinding(FrameLayout rootView,
                                Banner adImgBanner,
                                FlightQueryView customFlightQuery,
                                HotelQueryView customHotelQuery,
                                FrameLayout flWelcomeContainer,
                                ImageView ivApplyExpend,
                                ImageView ivBgWelcome,
                                ImageView ivTravelerEntry,
                                LinearLayout llApplyExpend,
                                LinearLayout llApplyHandle,
                                LinearLayout llApplyMore,
                                LinearLayout llBookApply,
                                LinearLayout llCarDrivingContainer,
                                LinearLayout llDoBannerVetting,
                                LinearLayout llNoticeBanner,
                                LinearLayout llNoticeMore,
                                LinearLayout llQueryContainer,
                                Banner noticeBanner,
                                HSwipeRefreshLayout refreshLayout,
                                RecyclerView rvApplyHandle,
                                RecyclerView rvTravelMenuSmall,
                                MyTabLayout tlQueryTabs,
                                MyTabLayout tlTravelTabs,
                                Banner toDoBannerVetting,
                                TextView tvApplyExpend,
                                TextView tvBookApply,
                                TextView tvCarLook,
                                TextView tvCarOrderInfo,
                                TextView tvCompanyName,
                                TextView tvPersonalTag,
                                MyTextView tvWelcome,
                                View vTabMasking) {
        this.rootView = rootView;
        this.adImgBanner = adImgBanner;
        this.customFlightQuery = customFlightQuery;
        this.customHotelQuery = customHotelQuery;
        this.flWelcomeContainer = flWelcomeContainer;
        this.ivApplyExpend = ivApplyExpend;
        this.ivBgWelcome = ivBgWelcome;
        this.ivTravelerEntry = ivTravelerEntry;
        this.llApplyExpend = llApplyExpend;
        this.llApplyHandle = llApplyHandle;
        this.llApplyMore = llApplyMore;
        this.llBookApply = llBookApply;
        this.llCarDrivingContainer = llCarDrivingContainer;
        this.llDoBannerVetting = llDoBannerVetting;
        this.llNoticeBanner = llNoticeBanner;
        this.llNoticeMore = llNoticeMore;
        this.llQueryContainer = llQueryContainer;
        this.noticeBanner = noticeBanner;
        this.refreshLayout = refreshLayout;
        this.rvApplyHandle = rvApplyHandle;
        this.rvTravelMenuSmall = rvTravelMenuSmall;
        this.tlQueryTabs = tlQueryTabs;
        this.tlTravelTabs = tlTravelTabs;
        this.toDoBannerVetting = toDoBannerVetting;
        this.tvApplyExpend = tvApplyExpend;
        this.tvBookApply = tvBookApply;
        this.tvCarLook = tvCarLook;
        this.tvCarOrderInfo = tvCarOrderInfo;
        this.tvCompanyName = tvCompanyName;
        this.tvPersonalTag = tvPersonalTag;
        this.tvWelcome = tvWelcome;
        this.vTabMasking = vTabMasking;
    }

    /**
     * Covariant return type: callers get the FrameLayout root without a cast, while ViewBinding
     * users see it as a View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent: no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the fragment_home root itself; the
        // optional attach below uses addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Holds the id of the lookup in progress; a failed check breaks out of the labeled block
        // with this id still set, and the throw after the block reports it.
        int viewId;
        missingId:
        {
            // Lookups run in a fixed sequence and stop at the first miss; e.g. if ad_img_banner
            // and custom_flight_query resolve but custom_hotel_query does not, the exception names
            // custom_hotel_query and the remaining 28 ids are never searched.
            viewId = R.id.ad_img_banner;
            // findChildViewById searches beneath rootView and returns an unchecked generic type; a
            // view of another class under this id raises ClassCastException on this assignment
            // instead of producing null.
            Banner adImgBanner = ViewBindings.findChildViewById(rootView, viewId);
            if (adImgBanner == null) {
                break missingId;
            }

            viewId = R.id.custom_flight_query;
            // FlightQueryView and HotelQueryView are checked like plain views: only presence and
            // class are verified here, nothing about their state.
            FlightQueryView customFlightQuery = ViewBindings.findChildViewById(rootView, viewId);
            if (customFlightQuery == null) {
                break missingId;
            }

            viewId = R.id.custom_hotel_query;
            HotelQueryView customHotelQuery = ViewBindings.findChildViewById(rootView, viewId);
            if (customHotelQuery == null) {
                break missingId;
            }

            viewId = R.id.fl_welcome_container;
            FrameLayout flWelcomeContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (flWelcomeContainer == null) {
                break missingId;
            }

            viewId = R.id.iv_apply_expend;
            ImageView ivApplyExpend = ViewBindings.findChildViewById(rootView, viewId);
            if (ivApplyExpend == null) {
                break missingId;
            }

            viewId = R.id.iv_bg_welcome;
            ImageView ivBgWelcome = ViewBindings.findChildViewById(rootView, viewId);
            if (ivBgWelcome == null) {
                break missingId;
            }

            viewId = R.id.iv_traveler_entry;
            ImageView ivTravelerEntry = ViewBindings.findChildViewById(rootView, viewId);
            if (ivTravelerEntry == null) {
                break missingId;
            }

            viewId = R.id.ll_apply_expend;
            LinearLayout llApplyExpend = ViewBindings.findChildViewById(rootView, viewId);
            if (llApplyExpend == null) {
                break missingId;
            }

            viewId = R.id.ll_apply_handle;
            LinearLayout llApplyHandle = ViewBindings.findChildViewById(rootView, viewId);
            if (llApplyHandle == null) {
                break missingId;
            }

            viewId = R.id.ll_apply_more;
            LinearLayout llApplyMore = ViewBindings.findChildViewById(rootView, viewId);
            if (llApplyMore == null) {
                break missingId;
            }

            viewId = R.id.ll_book_apply;
            LinearLayout llBookApply = ViewBindings.findChildViewById(rootView, viewId);
            if (llBookApply == null) {
                break missingId;
            }

            viewId = R.id.ll_car_driving_container;
            LinearLayout llCarDrivingContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (llCarDrivingContainer == null) {
                break missingId;
            }

            viewId = R.id.ll_do_banner_vetting;
            LinearLayout llDoBannerVetting = ViewBindings.findChildViewById(rootView, viewId);
            if (llDoBannerVetting == null) {
                break missingId;
            }

            viewId = R.id.ll_notice_banner;
            LinearLayout llNoticeBanner = ViewBindings.findChildViewById(rootView, viewId);
            if (llNoticeBanner == null) {
                break missingId;
            }

            viewId = R.id.ll_notice_more;
            LinearLayout llNoticeMore = ViewBindings.findChildViewById(rootView, viewId);
            if (llNoticeMore == null) {
                break missingId;
            }

            viewId = R.id.ll_query_container;
            LinearLayout llQueryContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (llQueryContainer == null) {
                break missingId;
            }

            viewId = R.id.notice_banner;
            Banner noticeBanner = ViewBindings.findChildViewById(rootView, viewId);
            if (noticeBanner == null) {
                break missingId;
            }

            viewId = R.id.refreshLayout;
            // Same null check as the others; the camelCase id changes nothing about how the lookup
            // or the error message works.
            HSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) {
                break missingId;
            }

            viewId = R.id.rv_apply_handle;
            RecyclerView rvApplyHandle = ViewBindings.findChildViewById(rootView, viewId);
            if (rvApplyHandle == null) {
                break missingId;
            }

            viewId = R.id.rv_travel_menu_small;
            RecyclerView rvTravelMenuSmall = ViewBindings.findChildViewById(rootView, viewId);
            if (rvTravelMenuSmall == null) {
                break missingId;
            }

            viewId = R.id.tl_query_tabs;
            // tl_query_tabs and tl_travel_tabs are two separate MyTabLayout instances; both must
            // exist even if only one is shown.
            MyTabLayout tlQueryTabs = ViewBindings.findChildViewById(rootView, viewId);
            if (tlQueryTabs == null) {
                break missingId;
            }

            viewId = R.id.tl_travel_tabs;
            MyTabLayout tlTravelTabs = ViewBindings.findChildViewById(rootView, viewId);
            if (tlTravelTabs == null) {
                break missingId;
            }

            viewId = R.id.to_do_banner_vetting;
            Banner toDoBannerVetting = ViewBindings.findChildViewById(rootView, viewId);
            if (toDoBannerVetting == null) {
                break missingId;
            }

            viewId = R.id.tv_apply_expend;
            TextView tvApplyExpend = ViewBindings.findChildViewById(rootView, viewId);
            if (tvApplyExpend == null) {
                break missingId;
            }

            viewId = R.id.tv_book_apply;
            TextView tvBookApply = ViewBindings.findChildViewById(rootView, viewId);
            if (tvBookApply == null) {
                break missingId;
            }

            viewId = R.id.tv_car_look;
            TextView tvCarLook = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCarLook == null) {
                break missingId;
            }

            viewId = R.id.tv_car_order_info;
            TextView tvCarOrderInfo = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCarOrderInfo == null) {
                break missingId;
            }

            viewId = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCompanyName == null) {
                break missingId;
            }

            viewId = R.id.tv_personal_tag;
            TextView tvPersonalTag = ViewBindings.findChildViewById(rootView, viewId);
            if (tvPersonalTag == null) {
                break missingId;
            }

            viewId = R.id.tv_welcome;
            MyTextView tvWelcome = ViewBindings.findChildViewById(rootView, viewId);
            if (tvWelcome == null) {
                break missingId;
            }

            viewId = R.id.v_tab_masking;
            // Last lookup; reaching the constructor below means all 31 ids resolved.
            View vTabMasking = ViewBindings.findChildViewById(rootView, viewId);
            if (vTabMasking == null) {
                break missingId;
            }

            // The root cast is unchecked until here: a layout whose root is not a FrameLayout
            // fails with ClassCastException only after every child lookup has succeeded.
            return new FragmentHomeBinding((FrameLayout) rootView,
                    adImgBanner,
                    customFlightQuery,
                    customHotelQuery,
                    flWelcomeContainer,
                    ivApplyExpend,
                    ivBgWelcome,
                    ivTravelerEntry,
                    llApplyExpend,
                    llApplyHandle,
                    llApplyMore,
                    llBookApply,
                    llCarDrivingContainer,
                    llDoBannerVetting,
                    llNoticeBanner,
                    llNoticeMore,
                    llQueryContainer,
                    noticeBanner,
                    refreshLayout,
                    rvApplyHandle,
                    rvTravelMenuSmall,
                    tlQueryTabs,
                    tlTravelTabs,
                    toDoBannerVetting,
                    tvApplyExpend,
                    tvBookApply,
                    tvCarLook,
                    tvCarOrderInfo,
                    tvCompanyName,
                    tvPersonalTag,
                    tvWelcome,
                    vTabMasking);
        }
        // Reached only via break; getResourceName turns the int id into its full resource name for
        // the message, so the error shows a readable id instead of a number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }


}
