/*
 * Binds the u_dialog_hotel_list_map layout to public fields: a LinearLayout root holding a map
 * view, a location image, a RecyclerView, a title bar and a search text view. Both inflate
 * overloads end in bind, which checks the five children in declaration order and throws, naming
 * the first absent one.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class UDialogHotelListMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the map library's TextureMapView, so the view inflated under gdmap_view must be of
     * that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextureMapView gdmapView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final RecyclerView rvHotels;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvSearch;

    private UDialogHotelListMapBinding(@NonNull LinearLayout rootView,
            @NonNull TextureMapView gdmapView, @NonNull ImageView ivLocation,
            @NonNull RecyclerView rvHotels, @NonNull TitleBar topBarContainer,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.gdmapView = gdmapView;
        this.ivLocation = ivLocation;
        this.rvHotels = rvHotels;
        this.topBarContainer = topBarContainer;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogHotelListMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; when attachToParent is true the root is added by hand,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.u_dialog_hotel_list_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogHotelListMapBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        // Lookups run in the same order as the fields, so when several views are missing, the
        // error reports the earliest of gdmap_view, iv_location, rv_hotels, top_bar_container and
        // tv_search.
        missingId: {
            id = R.id.gdmap_view;
            TextureMapView gdmapView = ViewBindings.findChildViewById(rootView, id);
            if (gdmapView == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.rv_hotels;
            RecyclerView rvHotels = ViewBindings.findChildViewById(rootView, id);
            if (rvHotels == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root of any class other than LinearLayout
            // throws here, even after all five children were found.
            return new UDialogHotelListMapBinding((LinearLayout) rootView, gdmapView, ivLocation,
                    rvHotels, topBarContainer, tvSearch);
        }
        // id holds the identifier of the lookup that failed, turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
