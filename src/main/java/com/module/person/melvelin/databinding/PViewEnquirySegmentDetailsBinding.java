/*
 * Holds typed references to the four required views of the p_view_enquiry_segment_details layout
 * under a LinearLayout root: a LinearLayout container, two TextViews and a plain View. Both
 * inflate overloads end in bind. bind returns a new instance only when all four lookups succeed,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class PViewEnquirySegmentDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLegContainer;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvSegmentInfo;

    /**
     * Typed as plain View, so any view class with id v_line satisfies bind.
     */
    @NonNull
    public final View vLine;

    private PViewEnquirySegmentDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLegContainer, @NonNull TextView tvIndex,
            @NonNull TextView tvSegmentInfo, @NonNull View vLine) {
        this.rootView = rootView;
        this.llLegContainer = llLegContainer;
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
    public static PViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the parent only supplies layout params, and attaching
        // is done by addView below, which fails on a null parent.
        View root = inflater.inflate(R.layout.p_view_enquiry_segment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PViewEnquirySegmentDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null; e.g. if tv_segment_info is absent, v_line is not looked
        // up and id stays R.id.tv_segment_info.
        missingId: {
            id = R.id.ll_leg_container;
            LinearLayout llLegContainer = ViewBindings.findChildViewById(rootView, id);
            if (llLegContainer == null) {
                break missingId;
            }

            id = R.id.tv_index;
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

            // Reached only when all four views were found; the cast needs a LinearLayout root.
            return new PViewEnquirySegmentDetailsBinding((LinearLayout) rootView, llLegContainer,
                    tvIndex, tvSegmentInfo, vLine);
        }
        // Looks up the readable package:type/entry name of the id that failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
