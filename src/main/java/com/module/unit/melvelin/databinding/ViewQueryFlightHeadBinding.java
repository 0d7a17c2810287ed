/*
 * Binds the view_query_flight_head layout: a LinearLayout root with two TextViews and a plain
 * View, each found by id. Both inflate methods inflate without attaching and pass the root to
 * bind, which resolves the three ids in order and builds the binding only when all are found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewQueryFlightHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFlightInfo;

    @NonNull
    public final TextView tvTag;

    /**
     * Declared as plain View, so bind accepts any view class under v_line.
     */
    @NonNull
    public final View vLine;

    private ViewQueryFlightHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFlightInfo, @NonNull TextView tvTag, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvFlightInfo = tvFlightInfo;
        this.tvTag = tvTag;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQueryFlightHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQueryFlightHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for LayoutParams. Attaching happens through
        // addView when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_query_flight_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQueryFlightHeadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checked in the order tv_flight_info, tv_tag, v_line. When several are missing, id still
        // holds the first one that failed, and its resource name goes into the
        // NullPointerException message.
        missingId: {
            id = R.id.tv_flight_info;
            TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFlightInfo == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, so a missing id is reported before a wrong
            // root type.
            return new ViewQueryFlightHeadBinding((LinearLayout) rootView, tvFlightInfo, tvTag, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
