/*
 * Gives typed access to the views of the second change-phone screen: a phone entry field, a
 * mobile-code picker group, an info line and a next button, all under a LinearLayout root.
 * Instances come from bind, which both inflate overloads call, and bind refuses to build one
 * unless all eight required children are present. After construction the references are final, so
 * the object stays tied to one inflated view tree.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyChangeBindPhoneStep2Binding implements ViewBinding {
    /**
     * Top-level view of the layout and the value of getRoot; bind requires it to be a
     * LinearLayout.
     */
    public final LinearLayout rootView;

    /**
     * The text field for the phone number, found under the ID et_phone.
     */
    public final EditText etPhone;

    public final ImageView ivMobileCode;

    public final LinearLayout llContainer;

    /**
     * The row for the mobile code; it is distinct from llContainer and is located by its own ID.
     */
    public final LinearLayout llMobileCode;

    public final TitleBar topBarContainer;

    public final TextView tvInfo;

    public final TextView tvMobileCode;

    public final TextView tvNext;

    /**
     * Copies the arguments into fields without validation. Callers other than bind must pass
     * non-null views themselves.
     */
    public PActyChangeBindPhoneStep2Binding(LinearLayout rootView, EditText etPhone,
            ImageView ivMobileCode, LinearLayout llContainer, LinearLayout llMobileCode,
            TitleBar topBarContainer, TextView tvInfo, TextView tvMobileCode, TextView tvNext) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.ivMobileCode = ivMobileCode;
        this.llContainer = llContainer;
        this.llMobileCode = llMobileCode;
        this.topBarContainer = topBarContainer;
        this.tvInfo = tvInfo;
        this.tvMobileCode = tvMobileCode;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent; the result is detached and has no parent-derived
     * layout params.
     */
    public static PActyChangeBindPhoneStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent ends in a NullPointerException from addView.
     */
    public static PActyChangeBindPhoneStep2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the optional attach is done separately. This way
        // the method returns the binding, not the parent.
        View root = inflater.inflate(R.layout.p_acty_change_bind_phone_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, whether it came from inflate or elsewhere.
     */
    public static PActyChangeBindPhoneStep2Binding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Eight lookups run in ID-name order, from et_phone to tv_next. A break at any of them
        // skips the rest, so if et_phone is missing, none of the later children are searched for.
        missingId: {
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_mobile_code;
            ImageView ivMobileCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMobileCode == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_mobile_code;
            LinearLayout llMobileCode = ViewBindings.findChildViewById(rootView, id);
            if (llMobileCode == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_mobile_code;
            TextView tvMobileCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileCode == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Reached only if every lookup returned a view; the root is then cast to LinearLayout.
            return new PActyChangeBindPhoneStep2Binding((LinearLayout) rootView, etPhone, ivMobileCode,
                    llContainer, llMobileCode, topBarContainer, tvInfo, tvMobileCode, tvNext);
        }
        // The failed ID is converted to a resource name of the form package:id/entry for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing child is reported here, at bind time, instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
