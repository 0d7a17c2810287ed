/*
 * Exposes the views of the round-trip flight query details layout as final fields. Ten child
 * views, among them a RecyclerView and the custom NullView, MyTabLayout and XmlTitleBar widgets,
 * are found by id under a RelativeLayout root. Either inflate overload inflates the layout
 * unattached, adds it to the parent if asked, and passes the root to bind. bind resolves the ids
 * in a fixed order, throws naming the first one it cannot find, and only then casts the root and
 * builds the instance.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.tab.MyTabLayout;
import com.module.person.melvelin.R;

public final class PActyFlightRoundTripQueryDetailsNewBinding implements ViewBinding {

    /**
     * The root handed to bind; the layout's root element must be a RelativeLayout, or the cast in
     * bind fails.
     */
    public final RelativeLayout rootLayout;

    public final View ivThemeBg;

    public final LinearLayout llContainer;

    public final LinearLayout llFlightInfoType1View;

    public final LinearLayout llLoading;

    public final LinearLayout llMoreCabin;

    public final NullView nullView;

    public final RecyclerView rvCabins;

    public final MyTabLayout tlCabinType;

    public final XmlTitleBar topBarContainer;

    public final TextView tvNoMore;

    /**
     * Stores the references as given without checks; only instances built through bind are
     * guaranteed to have every view present.
     */
    public PActyFlightRoundTripQueryDetailsNewBinding(
        RelativeLayout rootLayout, 
        View ivThemeBg, 
        LinearLayout llContainer, 
        LinearLayout llFlightInfoType1View, 
        LinearLayout llLoading, 
        LinearLayout llMoreCabin, 
        NullView nullView, 
        RecyclerView rvCabins, 
        MyTabLayout tlCabinType, 
        XmlTitleBar topBarContainer, 
        TextView tvNoMore
    ) {
         this.rootLayout = rootLayout;
         this.ivThemeBg = ivThemeBg;
         this.llContainer = llContainer;
         this.llFlightInfoType1View = llFlightInfoType1View;
         this.llLoading = llLoading;
         this.llMoreCabin = llMoreCabin;
         this.nullView = nullView;
         this.rvCabins = rvCabins;
         this.tlCabinType = tlCabinType;
         this.topBarContainer = topBarContainer;
         this.tvNoMore = tvNoMore;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static PActyFlightRoundTripQueryDetailsNewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PActyFlightRoundTripQueryDetailsNewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root itself, which is
        // what bind must search, while a non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        final View view = inflater.inflate(R.layout.p_acty_flight_round_trip_query_details_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PActyFlightRoundTripQueryDetailsNewBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        missingId: {
            // Lookups run in the order listed, and the first null ends the block; for example, a
            // layout missing both null_view and tv_no_more reports null_view.
            id = R.id.iv_theme_bg;
            // Declared as a plain View, so this id may sit on a view of any class.
            View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBg == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_info_type_1_view;
            LinearLayout llFlightInfoType1View = ViewBindings.findChildViewById(rootView, id);
            if (llFlightInfoType1View == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_more_cabin;
            LinearLayout llMoreCabin = ViewBindings.findChildViewById(rootView, id);
            if (llMoreCabin == null) {
                break missingId;
            }

            id = R.id.null_view;
            // The custom widget types here and below are enforced only by the cast on assignment,
            // so a view with the right id but the wrong class throws ClassCastException instead of
            // the missing-view error.
            NullView nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView == null) {
                break missingId;
            }

            id = R.id.rv_cabins;
            RecyclerView rvCabins = ViewBindings.findChildViewById(rootView, id);
            if (rvCabins == null) {
                break missingId;
            }

            id = R.id.tl_cabin_type;
            MyTabLayout tlCabinType = ViewBindings.findChildViewById(rootView, id);
            if (tlCabinType == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_no_more;
            TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMore == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order; four of them share the
            // LinearLayout type, so swapping two would compile and bind the wrong views.
            return new PActyFlightRoundTripQueryDetailsNewBinding((RelativeLayout) rootView, ivThemeBg,
                    llContainer, llFlightInfoType1View, llLoading, llMoreCabin, nullView, rvCabins,
                    tlCabinType, topBarContainer, tvNoMore);
        }
        // Reached only through a break; id still holds the failed lookup, and getResourceName
        // gives its package:type/entry name, or throws Resources.NotFoundException if it cannot
        // resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
