/*
 * Binds layout u_fragment_trip: a RelativeLayout root, five child views, and a nested
 * HsViewTripEmptyBinding built over the ll_empty view. bind looks the children up in a fixed order
 * and throws on the first missing id. The fields are named differently from their ids, such as
 * themeBackground for iv_theme_bg and tripList for rv_trip.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.databinding.HsViewTripEmptyBinding;
import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

//行程
public final class UFragmentTripBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView themeBackground;

    /**
     * Not a view but a binding over the ll_empty subtree, created in bind by
     * HsViewTripEmptyBinding.bind.
     */
    @NonNull
    public final HsViewTripEmptyBinding emptyBinding;

    @NonNull
    public final LinearLayout regardLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView tripList;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Public, so it can take views directly. The positional order must match the call at the end
     * of bind.
     */
    public UFragmentTripBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView themeBackground,
        @NonNull HsViewTripEmptyBinding emptyBinding,
        @NonNull LinearLayout regardLayout,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull RecyclerView tripList,
        @NonNull TitleBar topBarContainer
    ) {
        this.rootLayout = rootView;
        this.themeBackground = themeBackground;
        this.emptyBinding = emptyBinding;
        this.regardLayout = regardLayout;
        this.refreshLayout = refreshLayout;
        this.tripList = tripList;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Parent only shapes layout params. Attaching happens in the explicit addView, which needs a
     * non-null parent when attachToParent is true.
     */
    @NonNull
    public static UFragmentTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_fragment_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UFragmentTripBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path can name whichever one was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_theme_bg;
            ImageView themeBackground = ViewBindings.findChildViewById(rootView, id);
            if (themeBackground == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            // Found as a plain View because its only use is to be wrapped by the nested binding.
            // The null check runs first, so HsViewTripEmptyBinding.bind never receives null.
            View ll_empty = ViewBindings.findChildViewById(rootView, id);
            if (ll_empty == null) {
                break missingId;
            }
            // Called before the remaining lookups, so it runs even when a later id such as rv_trip
            // turns out to be missing and the whole bind throws.
            HsViewTripEmptyBinding emptyBinding = HsViewTripEmptyBinding.bind(ll_empty);

            id = R.id.ll_regard;
            LinearLayout regardLayout = ViewBindings.findChildViewById(rootView, id);
            if (regardLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_trip;
            RecyclerView tripList = ViewBindings.findChildViewById(rootView, id);
            if (tripList == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            return new UFragmentTripBinding((RelativeLayout) rootView, themeBackground, emptyBinding,
                    regardLayout, refreshLayout, tripList, topBarContainer);
        }
        // Reached only through a break. For example, a missing rv_trip leaves id at R.id.rv_trip,
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
