/*
 * Holds typed references to the four required views of the p_view_enquiry_segment_info layout
 * under a LinearLayout root: three TextViews and a plain View. Both inflate overloads pass the
 * inflated tree to bind. bind checks each id in order and constructs the instance only when every
 * view is present. When one is missing it throws, naming the first id it could not find.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PViewEnquirySegmentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDifferentOriginAirport;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvSegmentInfo;

    /**
     * Kept as plain View, so bind requires only that a view with id v_line exists, whatever its
     * type.
     */
    @NonNull
    public final View vLine;

    private PViewEnquirySegmentInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDifferentOriginAirport, @NonNull TextView tvIndex,
            @NonNull TextView tvSegmentInfo, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvDifferentOriginAirport = tvDifferentOriginAirport;
        this.tvIndex = tvIndex;
        this.tvSegmentInfo = tvSegmentInfo;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PViewEnquirySegmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PViewEnquirySegmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only shapes layout params here, and
        // addView below attaches when asked, requiring a non-null parent.
        View root = inflater.inflate(R.layout.p_view_enquiry_segment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PViewEnquirySegmentInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each null breaks out immediately; e.g. if tv_different_origin_airport is missing, none
        // of the other three ids are looked up and the error names that first id.
        missingId: {
            id = R.id.tv_different_origin_airport;
            TextView tvDifferentOriginAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvDifferentOriginAirport == null) {
                break missingId;
            }

            id = R.id.tv_index;
            // The search covers only views under rootView, so tv_index in another layout cannot
            // satisfy it.
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_segment_info;
            TextView tvSegmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentInfo == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only with all four views non-null; the cast fails unless the root is a
            // LinearLayout.
            return new PViewEnquirySegmentInfoBinding((LinearLayout) rootView, tvDifferentOriginAirport,
                    tvIndex, tvSegmentInfo, vLine);
        }
        // Converts the failing id to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
