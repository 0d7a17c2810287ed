/*
 * Holds direct references to the three required child views of R.layout.acty_setting_privacy,
 * rooted in a LinearLayout. The inflate methods create the tree and delegate to bind. bind looks
 * up each id in order and calls the constructor only when all three are found; otherwise it throws
 * a NullPointerException carrying the missing id's resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * 隐私设置
 */
public final class ActySettingPrivacyBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to LinearLayout, so another root type
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPersonalizedRecommendation;

    @NonNull
    public final Switch swPersonalizedRecommendation;

    @NonNull
    public final XmlTitleBar topBarContainer;

    /**
     * Only stores its arguments and performs no validation; bind is the path that guarantees none
     * of them is null.
     */
    public ActySettingPrivacyBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout llPersonalizedRecommendation,
                                      @NonNull Switch swPersonalizedRecommendation,
                                      @NonNull XmlTitleBar topBarContainer) {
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

    /**
     * Uses no parent, so the layout params on the layout's root element are not applied and the
     * caller must set them when adding the view.
     */
    @NonNull
    public static ActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; inflation never attaches, so the layout root
     * rather than parent reaches bind.
     */
    @NonNull
    public static ActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acty_setting_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null by breaking out of the labeled block, so only the earliest
     * missing id in this order is ever reported.
     */
    @NonNull
    public static ActySettingPrivacyBinding bind(@NonNull View rootView) {
        // Declared outside the block so its value survives the break.
        int id;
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
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            return new ActySettingPrivacyBinding((LinearLayout) rootView, llPersonalizedRecommendation,
                    swPersonalizedRecommendation, topBarContainer);
        }
        // For example, if sw_personalized_recommendation is missing, the first lookup passes, the
        // second fails, and the message ends with a name of the form
        // package:id/sw_personalized_recommendation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
