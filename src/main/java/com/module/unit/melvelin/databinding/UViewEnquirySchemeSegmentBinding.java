/*
 * Creates a binding for u_view_enquiry_scheme_segment whose only content is the root LinearLayout.
 * Inflation and binding are separate steps: inflate builds the views, and bind validates and wraps
 * the root.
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

public final class UViewEnquirySchemeSegmentBinding implements ViewBinding {

    public LinearLayout rootLayout;

    private UViewEnquirySchemeSegmentBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same tree as attaching
        // directly, while bind still receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.u_view_enquiry_scheme_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewEnquirySchemeSegmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if the layout root is not a LinearLayout.
        return new UViewEnquirySchemeSegmentBinding((LinearLayout) rootView);
    }
}
