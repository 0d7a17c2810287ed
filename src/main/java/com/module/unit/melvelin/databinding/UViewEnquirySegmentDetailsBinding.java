/*
 * Wraps the root of u_view_enquiry_segment_details as a LinearLayout, whether it comes from fresh
 * inflation or from an existing view handed to bind. getRoot returns that stored field on every
 * call.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewEnquirySegmentDetailsBinding implements ViewBinding {

    public LinearLayout rootLayout;

    private UViewEnquirySegmentDetailsBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the layout's root tag are not applied, so whoever
        // attaches the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_enquiry_segment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewEnquirySegmentDetailsBinding bind(@NonNull View rootView) {
        // The explicit null check turns a null argument into an immediate error, rather than a
        // binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UViewEnquirySegmentDetailsBinding((LinearLayout) rootView);
    }
}
