/*
 * Wraps the map_marker layout, a FrameLayout root, in a holder with two ImageViews (iv_arrow,
 * iv_arrow_select) and a tv_title TextView. Inflation always goes through bind, which looks the
 * three ids up in a fixed order and stops at the first one that is missing. Only that first
 * missing view is reported, even if views later in the order are also absent. An instance exists
 * only when every view was found.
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

public final class MapMarkerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrowSelect;

    @NonNull
    public final TextView tvTitle;

    private MapMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
                             @NonNull ImageView ivArrowSelect, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivArrowSelect = ivArrowSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here only while attachToParent is false, because addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.map_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapMarkerBinding bind( View rootView) {
        // id holds the last looked-up view id so the error names the missing one
        int id;
        // Each failed lookup breaks out of this block and skips the remaining lookups and the
        // constructor.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_select;
            ImageView ivArrowSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all three lookups succeeded. The cast then requires the
            // root to be a FrameLayout.
            return new MapMarkerBinding((FrameLayout) rootView, ivArrow, ivArrowSelect, tvTitle);
        }
        // For example, if iv_arrow is found but iv_arrow_select is not, id holds
        // R.id.iv_arrow_select and the message gives that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
