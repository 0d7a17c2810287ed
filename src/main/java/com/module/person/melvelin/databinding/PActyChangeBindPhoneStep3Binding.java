/*
 * Holds typed references to the third change-phone screen: a field for the verification code, a
 * container, the title bar, an info line and a next button. All of these sit under a LinearLayout
 * root. Inflation and direct binding both end in bind, which builds the object only when all five
 * required children are found.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyChangeBindPhoneStep3Binding implements ViewBinding {
    /**
     * getRoot returns this; bind's cast means the layout's outer element must be a LinearLayout.
     */
    public final LinearLayout rootView;

    /**
     * The input field for the verification code, found under the ID et_verification_code.
     */
    public final EditText etVerificationCode;

    public final LinearLayout llContainer;

    public final TitleBar topBarContainer;

    public final TextView tvInfo;

    public final TextView tvNext;

    /**
     * The arguments are stored unchecked; values produced through bind are never null.
     */
    public PActyChangeBindPhoneStep3Binding(LinearLayout rootView, EditText etVerificationCode,
            LinearLayout llContainer, TitleBar topBarContainer, TextView tvInfo, TextView tvNext) {
        this.rootView = rootView;
        this.etVerificationCode = etVerificationCode;
        this.llContainer = llContainer;
        this.topBarContainer = topBarContainer;
        this.tvInfo = tvInfo;
        this.tvNext = tvNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, leaving the root detached and without parent layout params.
     */
    public static PActyChangeBindPhoneStep3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added with
     * parent.addView.
     */
    public static PActyChangeBindPhoneStep3Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; passing false prevents the inflater itself
        // from attaching the view.
        View root = inflater.inflate(R.layout.p_acty_change_bind_phone_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView can be any view inflated from this layout, for example one obtained from an
     * activity's content.
     */
    public static PActyChangeBindPhoneStep3Binding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The first absent child in alphabetical ID order stops the search. If
        // et_verification_code is missing, for example, ll_container and the rest are never looked
        // up.
        missingId: {
            id = R.id.et_verification_code;
            EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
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

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // All five children were found when control gets here, so every field of the result is
            // non-null.
            return new PActyChangeBindPhoneStep3Binding((LinearLayout) rootView, etVerificationCode,
                    llContainer, topBarContainer, tvInfo, tvNext);
        }
        // id names the lookup that failed; getResourceName turns it into text such as
        // package:id/tv_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
