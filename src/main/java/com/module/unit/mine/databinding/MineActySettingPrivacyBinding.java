/*
 * Binds the privacy-settings layout, mine_acty_setting_privacy, to a LinearLayout row, a Switch
 * and an HsTitleBar, held beside the LinearLayout root. Either inflate overload creates the tree
 * and hands it to bind, which resolves the three children in order and passes them to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming it instead of
 * returning a partial binding.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.mine.R;

public final class MineActySettingPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPersonalizedRecommendation;

    @NonNull
    public final Switch swPersonalizedRecommendation;

    @NonNull
    public final HsTitleBar topBarContainer;

    /**
     * Stores the references exactly as bind found them. Because this constructor is private, no
     * instance can be built with a null field.
     */
    private MineActySettingPrivacyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPersonalizedRecommendation,
            @NonNull Switch swPersonalizedRecommendation,
            @NonNull HsTitleBar topBarContainer) {
        this.rootView = rootView;
        this.llPersonalizedRecommendation = llPersonalizedRecommendation;
        this.swPersonalizedRecommendation = swPersonalizedRecommendation;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attach. The result is a
        // root that is not yet placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root. When parent is given,
        // it still shapes the layout params before the manual attach below.
        View root = inflater.inflate(R.layout.mine_acty_setting_privacy, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActySettingPrivacyBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // A break from any lookup jumps past the return to the throw, with id left at the ID that
        // failed.
        missingId: {
            id = R.id.ll_personalized_recommendation;
            LinearLayout llPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalizedRecommendation == null) {
                break missingId;
            }

            id = R.id.sw_personalized_recommendation;
            Switch swPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (swPersonalizedRecommendation == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // All three lookups succeeded. The root must be a LinearLayout, or this cast throws.
            return new MineActySettingPrivacyBinding((LinearLayout) rootView,
                    llPersonalizedRecommendation, swPersonalizedRecommendation, topBarContainer);
        }
        // For example, if the row is found but sw_personalized_recommendation is not, id holds
        // R.id.sw_personalized_recommendation, and that entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
