/*
 * Wraps the map_marker_default layout, whose root is a RelativeLayout, in a holder that exposes an
 * ImageView, a LinearLayout and a TextView by their ids. The inflate overloads always finish in
 * bind. bind checks iv_location, ll_location_address and tv_location_address in that order. It
 * returns a holder only when all three exist; otherwise it throws a NullPointerException naming
 * the first id that is missing.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class MapMarkerDefaultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final LinearLayout llLocationAddress;

    @NonNull
    public final TextView tvLocationAddress;

    private MapMarkerDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
                                    @NonNull LinearLayout llLocationAddress, @NonNull TextView tvLocationAddress) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.llLocationAddress = llLocationAddress;
        this.tvLocationAddress = tvLocationAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapMarkerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapMarkerDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false so that inflate returns the layout root. A true attachToParent is
        // then honoured by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.map_marker_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapMarkerDefaultBinding bind( View rootView) {
        // id holds the last looked-up view id so the error names the missing one
        int id;
        // Every lookup below sets id before searching, so whichever break fires leaves the failing
        // id in place for the message.
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.ll_location_address;
            // ll_location_address is bound as a LinearLayout container in its own right,
            // separately from the text view that follows.
            LinearLayout llLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (llLocationAddress == null) {
                break missingId;
            }

            id = R.id.tv_location_address;
            TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAddress == null) {
                break missingId;
            }

            // All three lookups succeeded. The root must be a RelativeLayout, since this cast
            // throws on any other class.
            return new MapMarkerDefaultBinding((RelativeLayout) rootView, ivLocation,
                    llLocationAddress, tvLocationAddress);
        }
        // For example, if only tv_location_address is absent, the first two lookups pass, id
        // equals R.id.tv_location_address, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
