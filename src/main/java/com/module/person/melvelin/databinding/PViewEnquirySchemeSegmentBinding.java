/*
 * Holds typed references to the six required views of the p_view_enquiry_scheme_segment layout
 * under a LinearLayout root: one LinearLayout container and five TextViews. inflate creates the
 * tree and passes it to bind. bind looks up each id in order and either builds the object or
 * throws, naming the first id it could not find.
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

public final class PViewEnquirySchemeSegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ViewGroup field; the other five are TextViews, so a differently typed view at
     * ll_scheme_leg_container fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout llSchemeLegContainer;

    @NonNull
    public final TextView tvBaggageAllowance;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvPassenger;

    @NonNull
    public final TextView tvSegmentInfo;

    @NonNull
    public final TextView tvSegmentTime;

    private PViewEnquirySchemeSegmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSchemeLegContainer, @NonNull TextView tvBaggageAllowance,
            @NonNull TextView tvIndex, @NonNull TextView tvPassenger,
            @NonNull TextView tvSegmentInfo, @NonNull TextView tvSegmentTime) {
        this.rootView = rootView;
        this.llSchemeLegContainer = llSchemeLegContainer;
        this.tvBaggageAllowance = tvBaggageAllowance;
        this.tvIndex = tvIndex;
        this.tvPassenger = tvPassenger;
        this.tvSegmentInfo = tvSegmentInfo;
        this.tvSegmentTime = tvSegmentTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the parent supplies only layout params; attaching
        // happens in the addView below, which requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.p_view_enquiry_scheme_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PViewEnquirySchemeSegmentBinding bind(@NonNull View rootView) {
        // Always holds the id last looked up, so after a failed lookup it names the missing view.
        int id;
        // A null at any step breaks out and skips the rest; e.g. a missing tv_passenger leaves id
        // at R.id.tv_passenger, and tv_segment_info and tv_segment_time are never looked up.
        missingId: {
            id = R.id.ll_scheme_leg_container;
            LinearLayout llSchemeLegContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSchemeLegContainer == null) {
                break missingId;
            }

            id = R.id.tv_baggage_allowance;
            TextView tvBaggageAllowance = ViewBindings.findChildViewById(rootView, id);
            if (tvBaggageAllowance == null) {
                break missingId;
            }

            id = R.id.tv_index;
            // tv_index is an id name also used by other layouts here; the lookup is limited to
            // views under rootView, so only this layout's view counts.
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_passenger;
            TextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
            if (tvPassenger == null) {
                break missingId;
            }

            id = R.id.tv_segment_info;
            TextView tvSegmentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentInfo == null) {
                break missingId;
            }

            id = R.id.tv_segment_time;
            TextView tvSegmentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentTime == null) {
                break missingId;
            }

            // Reached only after all six views were found; rootView must be a LinearLayout for the
            // cast to succeed.
            return new PViewEnquirySchemeSegmentBinding((LinearLayout) rootView, llSchemeLegContainer,
                    tvBaggageAllowance, tvIndex, tvPassenger, tvSegmentInfo, tvSegmentTime);
        }
        // The resource name, in package:type/entry form, makes the failure readable in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
