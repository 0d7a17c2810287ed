/*
 * Gives typed access to the views of the u_acty_recommend_success layout: a RelativeLayout root
 * holding a TitleBar, a NestedScrollView, a FlexboxLayout, a ShadowLayout, four LinearLayouts, a
 * RecyclerView, an ImageView and five TextViews. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up the children in a fixed order and calls the constructor only
 * when all are present. A missing view makes bind throw a NullPointerException naming its id. The
 * field declaration order differs from the constructor and lookup order, where the loading image
 * and hotel views come last.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;
import com.module.unit.melvelin.R;

/**
 * 预订成功
 */
public final class UActyRecommendSuccessBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot; bind casts the given view to RelativeLayout to
     * fill it.
     */
    public final RelativeLayout rootView;

    public final FlexboxLayout flexLxdDesc;

    public final ImageView ivLoading;

    public final LinearLayout llHotel;

    public final LinearLayout llHotelMore;

    public final LinearLayout llSegment;

    public final LinearLayout llToOrder;

    public final RecyclerView rvHotels;

    /**
     * Although it shares the sl prefix with slIntegralMenu, this is the NestedScrollView, while
     * slIntegralMenu is the ShadowLayout.
     */
    public final NestedScrollView slContainer;

    public final ShadowLayout slIntegralMenu;

    /**
     * A TitleBar, not the XmlTitleBar type that UActyOrderPsgDetailsBinding uses under the same
     * field name.
     */
    public final TitleBar topBarContainer;

    public final TextView tvBookSuccess;

    public final TextView tvLxdDesc;

    public final TextView tvOrderNumber;

    public final TextView tvTravelerName;

    public final TextView tvTravelerTitle;

    /**
     * Parameter order follows the lookup order in bind, not the field order: ivLoading, llHotel,
     * llHotelMore and rvHotels come after the text views. Several parameters share a type, four
     * LinearLayouts and five TextViews, so a misplaced argument still compiles but binds the wrong
     * view.
     */
    public UActyRecommendSuccessBinding(RelativeLayout rootView, FlexboxLayout flexLxdDesc,
            LinearLayout llSegment, LinearLayout llToOrder, NestedScrollView slContainer,
            ShadowLayout slIntegralMenu, TitleBar topBarContainer, TextView tvBookSuccess,
            TextView tvLxdDesc, TextView tvOrderNumber, TextView tvTravelerName,
            TextView tvTravelerTitle, ImageView ivLoading, LinearLayout llHotel,
            LinearLayout llHotelMore, RecyclerView rvHotels) {
        this.rootView = rootView;
        this.flexLxdDesc = flexLxdDesc;
        this.llSegment = llSegment;
        this.llToOrder = llToOrder;
        this.slContainer = slContainer;
        this.slIntegralMenu = slIntegralMenu;
        this.topBarContainer = topBarContainer;
        this.tvBookSuccess = tvBookSuccess;
        this.tvLxdDesc = tvLxdDesc;
        this.tvOrderNumber = tvOrderNumber;
        this.tvTravelerName = tvTravelerName;
        this.tvTravelerTitle = tvTravelerTitle;
        this.ivLoading = ivLoading;
        this.llHotel = llHotel;
        this.llHotelMore = llHotelMore;
        this.rvHotels = rvHotels;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyRecommendSuccessBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static UActyRecommendSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root itself, which bind
        // needs; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.u_acty_recommend_success, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds all fifteen required child views; the first absent one aborts with an exception, so no
     * field of the result is null.
     */
    public static UActyRecommendSuccessBinding bind(View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was missing
        // and the message below can report it.
        int id;
        missingId: {
            id = R.id.flex_lxd_desc;
            // findChildViewById searches below rootView; null means this layout has no view with
            // that id, and the break skips every later lookup.
            FlexboxLayout flexLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (flexLxdDesc == null) {
                break missingId;
            }

            id = R.id.ll_segment;
            LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
            if (llSegment == null) {
                break missingId;
            }

            id = R.id.ll_to_order;
            LinearLayout llToOrder = ViewBindings.findChildViewById(rootView, id);
            if (llToOrder == null) {
                break missingId;
            }

            id = R.id.sl_container;
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            id = R.id.sl_integral_menu;
            ShadowLayout slIntegralMenu = ViewBindings.findChildViewById(rootView, id);
            if (slIntegralMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_book_success;
            TextView tvBookSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvBookSuccess == null) {
                break missingId;
            }

            id = R.id.tv_lxd_desc;
            TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLxdDesc == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_traveler_name;
            TextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelerName == null) {
                break missingId;
            }

            id = R.id.tv_traveler_title;
            TextView tvTravelerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelerTitle == null) {
                break missingId;
            }

            // The loading image and hotel views are checked last, after the text views, matching
            // the constructor order.
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ll_hotel;
            LinearLayout llHotel = ViewBindings.findChildViewById(rootView, id);
            if (llHotel == null) {
                break missingId;
            }

            id = R.id.ll_hotel_more;
            LinearLayout llHotelMore = ViewBindings.findChildViewById(rootView, id);
            if (llHotelMore == null) {
                break missingId;
            }

            id = R.id.rv_hotels;
            RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
            if (rvHotels == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after all fifteen lookups, so a root
            // of another type fails with ClassCastException rather than with the missing-view
            // message.
            return new UActyRecommendSuccessBinding((RelativeLayout) rootView, flexLxdDesc,
                    llSegment, llToOrder, slContainer, slIntegralMenu, topBarContainer,
                    tvBookSuccess, tvLxdDesc, tvOrderNumber, tvTravelerName, tvTravelerTitle,
                    ivLoading, llHotel, llHotelMore, rvHotels);
        }
        // getResourceName gives the package:id/name form of the failing id; for example, a missing
        // rv_hotels ends the message in id/rv_hotels.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
