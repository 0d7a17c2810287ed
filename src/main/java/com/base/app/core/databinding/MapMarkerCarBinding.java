/*
 * Wraps the map_marker_car layout, a FrameLayout root, in a holder that exposes its iv_location
 * image and tv_title text. The inflate overloads create the tree and pass it to bind. bind checks
 * iv_location first and then tv_title, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class MapMarkerCarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final TextView tvTitle;

    private MapMarkerCarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLocation,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapMarkerCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapMarkerCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.map_marker_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapMarkerCarBinding bind( View rootView) {
        // id holds the last looked-up view id so the error names the missing one
        int id;
        // break leaves this block on the first null lookup, so tv_title is never looked up when
        // iv_location is missing.
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both views were found. The root must be a FrameLayout, or the cast throws.
            return new MapMarkerCarBinding((FrameLayout) rootView, ivLocation, tvTitle);
        }
        // id still holds whichever lookup failed, so a missing tv_title is reported as tv_title
        // and not as iv_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
