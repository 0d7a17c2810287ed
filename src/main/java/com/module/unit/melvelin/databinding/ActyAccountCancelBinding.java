/*
 * Binds acty_account_cancel, a LinearLayout root with a privacy checkbox, a tips container, an
 * XmlTitleBar, privacy and submit texts and a plain view. The inflate methods inflate the layout
 * and pass its root to bind. bind resolves the six children in a fixed order and returns a binding
 * only if all of them are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class ActyAccountCancelBinding implements ViewBinding {
    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final CheckBox cbPrivacyInfoSelect;

    public final LinearLayout llTips;

    public final XmlTitleBar topBarContainer;

    public final TextView tvPrivacyInfo;

    public final TextView tvSubmit;

    /**
     * Held as a plain View, so a view of any type with this ID satisfies bind.
     */
    public final View vPrivacyInfo;

    public ActyAccountCancelBinding(LinearLayout rootView, CheckBox cbPrivacyInfoSelect, LinearLayout llTips, XmlTitleBar topBarContainer, TextView tvPrivacyInfo, TextView tvSubmit, View vPrivacyInfo) {
        this.rootView = rootView;
        this.cbPrivacyInfoSelect = cbPrivacyInfoSelect;
        this.llTips = llTips;
        this.topBarContainer = topBarContainer;
        this.tvPrivacyInfo = tvPrivacyInfo;
        this.tvSubmit = tvSubmit;
        this.vPrivacyInfo = vPrivacyInfo;
    }

    public static ActyAccountCancelBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent layout params.
        return inflateAndAttach(inflater, (ViewGroup) null, false);
    }

    public static ActyAccountCancelBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root that bind needs; with true
        // it would return the parent.
        View view = inflater.inflate(R.layout.acty_account_cancel, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActyAccountCancelBinding bind(View view) {
        // Each nested check sets id before its lookup, so after any failure id names the view that
        // was not found. For example, a missing tv_submit yields a message with tv_submit's
        // resource name.
        int id = R.id.cb_privacy_info_select;
        CheckBox cbPrivacyInfoSelect = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (cbPrivacyInfoSelect != null) {
            id = R.id.ll_tips;
            LinearLayout llTips = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTips != null) {
                id = R.id.top_bar_container;
                XmlTitleBar topBarContainer = (XmlTitleBar) ViewBindings.findChildViewById(view, id);
                if (topBarContainer != null) {
                    id = R.id.tv_privacy_info;
                    TextView tvPrivacyInfo = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPrivacyInfo != null) {
                        id = R.id.tv_submit;
                        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvSubmit != null) {
                            id = R.id.v_privacy_info;
                            View vPrivacyInfo = ViewBindings.findChildViewById(view, id);
                            // When all six views are present, the root is cast to LinearLayout, so
                            // passing a view of another type fails with ClassCastException.
                            if (vPrivacyInfo != null)
                                return new ActyAccountCancelBinding((LinearLayout) view, cbPrivacyInfoSelect, llTips, topBarContainer, tvPrivacyInfo, tvSubmit, vPrivacyInfo);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the stored ID
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
