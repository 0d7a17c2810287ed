/*
 * Holds direct references to the four required child views of R.layout.acty_security_manage,
 * rooted in a LinearLayout. The inflate methods build the tree and pass it to bind. bind checks
 * each id in order and constructs the binding only when all four are found, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * 安全管理
 */
public final class ActySecurityManageBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final LinearLayout llFingerprintLogin;

    @NonNull
    public final Switch swFingerprintLogin;

    @NonNull
    public final XmlTitleBar topBarContainer;

    /**
     * Only stores the supplied views and performs no null checks.
     */
    public ActySecurityManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogin,
                                      @NonNull LinearLayout llFingerprintLogin, @NonNull Switch swFingerprintLogin,
                                      @NonNull XmlTitleBar topBarContainer) {
        this.rootView = rootView;
        this.ivLogin = ivLogin;
        this.llFingerprintLogin = llFingerprintLogin;
        this.swFingerprintLogin = swFingerprintLogin;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so layout params from the layout's root element are
     * not applied.
     */
    @NonNull
    public static ActySecurityManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, because addView is called on it;
     * inflation itself never attaches, so the returned root is what bind receives.
     */
    @NonNull
    public static ActySecurityManageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acty_security_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in declared order, so if both iv_login and top_bar_container are missing, only
     * iv_login is reported.
     */
    @NonNull
    public static ActySecurityManageBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still names the failing id after a break.
        int id;
        missingId: {
            id = R.id.iv_login;
            ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.ll_fingerprint_login;
            LinearLayout llFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
            if (llFingerprintLogin == null) {
                break missingId;
            }

            id = R.id.sw_fingerprint_login;
            Switch swFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
            if (swFingerprintLogin == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            return new ActySecurityManageBinding((LinearLayout) rootView, ivLogin, llFingerprintLogin,
                    swFingerprintLogin, topBarContainer);
        }
        // For example, if sw_fingerprint_login is absent, two lookups pass and the message ends
        // with a name of the form package:id/sw_fingerprint_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
