/*
 * Holds typed references to the ten required views of the p_view_enquiry_scheme_info layout under
 * a LinearLayout root, including a custom ExpandableTextView and a plain divider View. Creation
 * always goes through bind, either directly on an existing view or after one of the inflate
 * overloads. bind looks up each id in a fixed order and returns a new instance only when every
 * view is found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. After construction the fields are final and only read.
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

import com.custom.widget.ExpandableTextView;
import com.module.person.melvelin.R;

public final class PViewEnquirySchemeInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the custom ExpandableTextView, so the view at etv_recommend_desc must be of that
     * type; a plain TextView there makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final ExpandableTextView etvRecommendDesc;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final LinearLayout llRecommendDesc;

    @NonNull
    public final LinearLayout llSchemeSegmentContainer;

    @NonNull
    public final LinearLayout llTitleContainer;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvPrice;

    /**
     * Kept as a plain View, so bind requires only that some view with id v_line exists, whatever
     * its class.
     */
    @NonNull
    public final View vLine;

    private PViewEnquirySchemeInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableTextView etvRecommendDesc, @NonNull LinearLayout llRecommend,
            @NonNull LinearLayout llRecommendDesc,
            @NonNull LinearLayout llSchemeSegmentContainer, @NonNull LinearLayout llTitleContainer,
            @NonNull TextView tvConfirm, @NonNull TextView tvCurrency, @NonNull TextView tvIndex,
            @NonNull TextView tvPrice, @NonNull View vLine) {
        this.rootView = rootView;
        this.etvRecommendDesc = etvRecommendDesc;
        this.llRecommend = llRecommend;
        this.llRecommendDesc = llRecommendDesc;
        this.llSchemeSegmentContainer = llSchemeSegmentContainer;
        this.llTitleContainer = llTitleContainer;
        this.tvConfirm = tvConfirm;
        this.tvCurrency = tvCurrency;
        this.tvIndex = tvIndex;
        this.tvPrice = tvPrice;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PViewEnquirySchemeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PViewEnquirySchemeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent is used only to build layout params, and
        // the explicit addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.p_view_enquiry_scheme_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PViewEnquirySchemeInfoBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the failure path can report which one came
        // back null.
        int id;
        // The ten checks run in alphabetical order of id name and any null breaks out at once;
        // e.g. if tv_currency is missing, tv_index, tv_price and v_line are never looked up and id
        // stays R.id.tv_currency.
        missingId: {
            id = R.id.etv_recommend_desc;
            ExpandableTextView etvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
            if (etvRecommendDesc == null) {
                break missingId;
            }

            id = R.id.ll_recommend;
            LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
            if (llRecommend == null) {
                break missingId;
            }

            id = R.id.ll_recommend_desc;
            LinearLayout llRecommendDesc = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendDesc == null) {
                break missingId;
            }

            id = R.id.ll_scheme_segment_container;
            LinearLayout llSchemeSegmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSchemeSegmentContainer == null) {
                break missingId;
            }

            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Only reached with all ten views non-null, which is what lets the fields carry
            // @NonNull; the cast fails if the root is not a LinearLayout.
            return new PViewEnquirySchemeInfoBinding((LinearLayout) rootView, etvRecommendDesc, llRecommend,
                    llRecommendDesc, llSchemeSegmentContainer, llTitleContainer, tvConfirm, tvCurrency,
                    tvIndex, tvPrice, vLine);
        }
        // Turns the numeric id into its readable resource name, giving a message like Missing
        // required view with ID: followed by package:id/tv_currency.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
