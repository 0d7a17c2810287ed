/*
 * Binds layout u_fragment_home: its root plus 24 required child views, among them the
 * FlightQueryView and HotelQueryView query widgets, a SwipeRefreshLayout, two RecyclerViews and
 * several image, text and container views. The inflate overloads produce a view and hand it to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor. If any lookup comes back null, bind stops there and throws with the resource name
 * of that id, so a built instance always has every child set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.query.FlightQueryView;
import com.module.unit.melvelin.components.query.HotelQueryView;

/**
 * 主页 fragment
 */
public final class UFragmentHomeBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout.
     */
    public ConstraintLayout rootLayout;

    /**
     * Every final field from here on is filled only from a successful lookup in bind, so none is
     * null in a built instance. Changing a field's type here requires the view at that id in the
     * layout to be of that type.
     */
    @NonNull
    public final ConstraintLayout clEntryAi;

    /**
     * Typed as the module's own query views, so the layout must declare these classes at
     * custom_flight_query and custom_hotel_query. A view of another class at either id fails the
     * typed lookup with ClassCastException.
     */
    @NonNull
    public final FlightQueryView customFlightQuery;

    @NonNull
    public final HotelQueryView customHotelQuery;

    @NonNull
    public final FrameLayout flWelcomeContainer;

    @NonNull
    public final ImageView ivApplyExpend;

    @NonNull
    public final ImageView ivBgWelcome;

    @NonNull
    public final ImageView ivTravelerEntry;

    @NonNull
    public final LinearLayout llApplyExpend;

    @NonNull
    public final LinearLayout llApplyHandle;

    @NonNull
    public final LinearLayout llApplyMore;

    @NonNull
    public final LinearLayout llBookApply;

    @NonNull
    public final LinearLayout llCarDrivingContainer;

    @NonNull
    public final LinearLayout llNoticeBanner;

    @NonNull
    public final LinearLayout llNoticeMore;

    @NonNull
    public final LinearLayout llQueryContainer;

    /**
     * Looked up under the id refreshLayout, which is spelled in camel case unlike the other ids,
     * so the layout must use that exact spelling.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Both RecyclerViews are only found here; adapters and layout managers are left to the code
     * that uses the binding.
     */
    @NonNull
    public final RecyclerView rvApplyHandle;

    @NonNull
    public final RecyclerView rvTravelMenuSmall;

    @NonNull
    public final TextView tvApplyExpend;

    @NonNull
    public final TextView tvBookApply;

    @NonNull
    public final TextView tvCarLook;

    @NonNull
    public final TextView tvCarOrderInfo;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Private and reached only from bind, so the argument order must match the call in bind
     * exactly. The parameters are positional and many share a type, so a swap would still compile
     * and bind the wrong view.
     */
    private UFragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout clEntryAi, @NonNull FlightQueryView customFlightQuery,
        @NonNull HotelQueryView customHotelQuery, @NonNull FrameLayout flWelcomeContainer,
        @NonNull ImageView ivApplyExpend, @NonNull ImageView ivBgWelcome,
        @NonNull ImageView ivTravelerEntry, @NonNull LinearLayout llApplyExpend,
        @NonNull LinearLayout llApplyHandle, @NonNull LinearLayout llApplyMore,
        @NonNull LinearLayout llBookApply, @NonNull LinearLayout llCarDrivingContainer,
        @NonNull LinearLayout llNoticeBanner, @NonNull LinearLayout llNoticeMore,
        @NonNull LinearLayout llQueryContainer, @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull RecyclerView rvApplyHandle, @NonNull RecyclerView rvTravelMenuSmall,
        @NonNull TextView tvApplyExpend, @NonNull TextView tvBookApply, @NonNull TextView tvCarLook,
        @NonNull TextView tvCarOrderInfo, @NonNull TextView tvCompanyName,
        @NonNull TextView tvWelcome) {
        this.rootLayout = rootLayout;
        this.clEntryAi = clEntryAi;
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
        this.llNoticeBanner = llNoticeBanner;
        this.llNoticeMore = llNoticeMore;
        this.llQueryContainer = llQueryContainer;
        this.refreshLayout = refreshLayout;
        this.rvApplyHandle = rvApplyHandle;
        this.rvTravelMenuSmall = rvTravelMenuSmall;
        this.tvApplyExpend = tvApplyExpend;
        this.tvBookApply = tvBookApply;
        this.tvCarLook = tvCarLook;
        this.tvCarOrderInfo = tvCarOrderInfo;
        this.tvCompanyName = tvCompanyName;
        this.tvWelcome = tvWelcome;
    }

    /**
     * Returns the root held since construction, the same object that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience overload: no parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static UFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params of the parent's type.
        // False keeps the view detached until the addView below, which throws NullPointerException
        // if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.u_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UFragmentHomeBinding bind(@NonNull View rootView) {
        // Checked at run time because the NonNull annotation does not prevent a null argument; it
        // throws before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Holds the id being looked up. When a lookup fails it still holds that id, which is how
        // the error message below names the missing view.
        int id;
        // A labeled block used as a single exit. Each failed lookup breaks out of it to the shared
        // error path, while success returns from inside, so code after the block runs only on
        // failure.
        missingId: {
            id = R.id.cl_entry_ai;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. Its generic result is cast to the declared type, so a view of another
            // type at the id throws ClassCastException instead of breaking.
            ConstraintLayout clEntryAi = ViewBindings.findChildViewById(rootView, id);
            if (clEntryAi == null) {
                break missingId;
            }

            id = R.id.custom_flight_query;
            // Lookups run in this fixed order and the first miss wins. If cl_entry_ai is found but
            // custom_flight_query is not, id holds R.id.custom_flight_query at the break, the
            // remaining 22 lookups are skipped, and the message names custom_flight_query.
            FlightQueryView customFlightQuery = ViewBindings.findChildViewById(rootView, id);
            if (customFlightQuery == null) {
                break missingId;
            }

            id = R.id.custom_hotel_query;
            HotelQueryView customHotelQuery = ViewBindings.findChildViewById(rootView, id);
            if (customHotelQuery == null) {
                break missingId;
            }

            id = R.id.fl_welcome_container;
            FrameLayout flWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWelcomeContainer == null) {
                break missingId;
            }

            id = R.id.iv_apply_expend;
            ImageView ivApplyExpend = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyExpend == null) {
                break missingId;
            }

            id = R.id.iv_bg_welcome;
            ImageView ivBgWelcome = ViewBindings.findChildViewById(rootView, id);
            if (ivBgWelcome == null) {
                break missingId;
            }

            id = R.id.iv_traveler_entry;
            ImageView ivTravelerEntry = ViewBindings.findChildViewById(rootView, id);
            if (ivTravelerEntry == null) {
                break missingId;
            }

            id = R.id.ll_apply_expend;
            LinearLayout llApplyExpend = ViewBindings.findChildViewById(rootView, id);
            if (llApplyExpend == null) {
                break missingId;
            }

            id = R.id.ll_apply_handle;
            LinearLayout llApplyHandle = ViewBindings.findChildViewById(rootView, id);
            if (llApplyHandle == null) {
                break missingId;
            }

            id = R.id.ll_apply_more;
            LinearLayout llApplyMore = ViewBindings.findChildViewById(rootView, id);
            if (llApplyMore == null) {
                break missingId;
            }

            id = R.id.ll_book_apply;
            LinearLayout llBookApply = ViewBindings.findChildViewById(rootView, id);
            if (llBookApply == null) {
                break missingId;
            }

            id = R.id.ll_car_driving_container;
            LinearLayout llCarDrivingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCarDrivingContainer == null) {
                break missingId;
            }

            id = R.id.ll_notice_banner;
            LinearLayout llNoticeBanner = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeBanner == null) {
                break missingId;
            }

            id = R.id.ll_notice_more;
            LinearLayout llNoticeMore = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeMore == null) {
                break missingId;
            }

            id = R.id.ll_query_container;
            LinearLayout llQueryContainer = ViewBindings.findChildViewById(rootView, id);
            if (llQueryContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_apply_handle;
            RecyclerView rvApplyHandle = ViewBindings.findChildViewById(rootView, id);
            if (rvApplyHandle == null) {
                break missingId;
            }

            id = R.id.rv_travel_menu_small;
            RecyclerView rvTravelMenuSmall = ViewBindings.findChildViewById(rootView, id);
            if (rvTravelMenuSmall == null) {
                break missingId;
            }

            id = R.id.tv_apply_expend;
            TextView tvApplyExpend = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyExpend == null) {
                break missingId;
            }

            id = R.id.tv_book_apply;
            TextView tvBookApply = ViewBindings.findChildViewById(rootView, id);
            if (tvBookApply == null) {
                break missingId;
            }

            id = R.id.tv_car_look;
            TextView tvCarLook = ViewBindings.findChildViewById(rootView, id);
            if (tvCarLook == null) {
                break missingId;
            }

            id = R.id.tv_car_order_info;
            TextView tvCarOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCarOrderInfo == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // This is the last of the 24 lookups; reaching the line after it means every child was
            // found.
            id = R.id.tv_welcome;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if the layout
            // root has another type, then passes the 24 children in constructor order.
            return new UFragmentHomeBinding((ConstraintLayout) rootView, clEntryAi,
                    customFlightQuery, customHotelQuery, flWelcomeContainer, ivApplyExpend,
                    ivBgWelcome, ivTravelerEntry, llApplyExpend, llApplyHandle, llApplyMore,
                    llBookApply, llCarDrivingContainer, llNoticeBanner, llNoticeMore,
                    llQueryContainer, refreshLayout, rvApplyHandle, rvTravelMenuSmall,
                    tvApplyExpend, tvBookApply, tvCarLook, tvCarOrderInfo, tvCompanyName,
                    tvWelcome);
        }
        // Turns the numeric id left in id into its full resource name, in the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing null was dereferenced, so callers
        // see a missing view as an NPE carrying the id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
