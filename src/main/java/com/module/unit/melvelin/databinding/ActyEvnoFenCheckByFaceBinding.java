/*
 * Holds direct references to the nine required child views of
 * R.layout.acty_train_account_check_by_face, whose root is a LinearLayout. Both inflate methods
 * build the view tree and pass it to bind. bind looks up each child id in a fixed order and hands
 * all the results to the constructor. The first id that is not found stops the lookups and is
 * reported by resource name in a NullPointerException, so an instance exists only when every view
 * is present.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * 火车票账号人脸校验
 */
public final class ActyEvnoFenCheckByFaceBinding implements ViewBinding {
    /**
     * Top view of the layout and the value getRoot returns; bind casts whatever view it receives
     * to LinearLayout, so a different root type fails with ClassCastException before any field is
     * set.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPrivacyInfoSelect;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvChangeLastNo;

    @NonNull
    public final TextView tvChangeSms;

    @NonNull
    public final TextView tvPrivacyInfo;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVerification;

    @NonNull
    public final View vPrivacyInfo;

    /**
     * Only stores the views it is given and does no lookups or null checks, so a caller other than
     * bind must supply a complete set in this parameter order.
     */
    public ActyEvnoFenCheckByFaceBinding(@NonNull LinearLayout rootView,
                                               @NonNull CheckBox cbPrivacyInfoSelect,
                                               @NonNull TitleBar topBarContainer, @NonNull TextView tvAccountName,
                                               @NonNull TextView tvChangeLastNo, @NonNull TextView tvChangeSms,
                                               @NonNull TextView tvPrivacyInfo, @NonNull TextView tvTip,
                                               @NonNull TextView tvVerification, @NonNull View vPrivacyInfo) {
        this.rootView = rootView;
        this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
        this.topBarContainer = topBarContainer;
        this.tvAccountName = tvAccountName;
        this.tvChangeLastNo = tvChangeLastNo;
        this.tvChangeSms = tvChangeSms;
        this.tvPrivacyInfo = tvPrivacyInfo;
        this.tvTip = tvTip;
        this.tvVerification = tvVerification;
        this.vPrivacyInfo = vPrivacyInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; without a parent, LayoutInflater drops the layout
     * params declared on the layout's root element, so the caller must supply them when adding the
     * view.
     */
    @NonNull
    public static ActyEvnoFenCheckByFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static ActyEvnoFenCheckByFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is always false here, so the inflater still builds layout params from
        // parent but returns the layout root itself, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.acty_train_account_check_by_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any lookup that returns null breaks out of the labeled block, skipping the rest; the check
     * order therefore decides which id is reported when several are missing.
     */
    @NonNull
    public static ActyEvnoFenCheckByFaceBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and identifies the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.cb_privacy_info_select;
            CheckBox cbPrivacyInfoSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacyInfoSelect == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_change_last_no;
            TextView tvChangeLastNo = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLastNo == null) {
                break missingId;
            }

            id = R.id.tv_change_sms;
            TextView tvChangeSms = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeSms == null) {
                break missingId;
            }

            id = R.id.tv_privacy_info;
            TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyInfo == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_verification;
            TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification == null) {
                break missingId;
            }

            id = R.id.v_privacy_info;
            View vPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
            if (vPrivacyInfo == null) {
                break missingId;
            }

            return new ActyEvnoFenCheckByFaceBinding((LinearLayout) rootView, cbPrivacyInfoSelect,
                    topBarContainer, tvAccountName, tvChangeLastNo, tvChangeSms, tvPrivacyInfo, tvTip,
                    tvVerification, vPrivacyInfo);
        }
        // Turns the numeric id into its full resource name for the message; for example, if tv_tip
        // is absent, the first six lookups pass, id holds R.id.tv_tip, and the message ends with a
        // name of the form package:id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
