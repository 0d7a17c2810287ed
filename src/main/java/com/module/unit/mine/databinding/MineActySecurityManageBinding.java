/*
 * Binds the security-management layout, mine_acty_security_manage, to four typed children: an
 * ImageView, a LinearLayout row, a Switch and an HsTitleBar, kept beside the LinearLayout root.
 * Both inflate overloads funnel into bind, which resolves the children in a fixed order and builds
 * the instance through the private constructor. A missing child ends construction with a
 * NullPointerException that carries that child's resource name.
 */
package com.module.unit.mine.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.mine.R;

public final class MineActySecurityManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final LinearLayout llFingerprintLogin;

    @NonNull
    public final Switch swFingerprintLogin;

    @NonNull
    public final HsTitleBar topBarContainer;

    /**
     * Private and reached only from bind, after each argument has been checked for null.
     */
    private MineActySecurityManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogin,
            @NonNull LinearLayout llFingerprintLogin, @NonNull Switch swFingerprintLogin,
            @NonNull HsTitleBar topBarContainer) {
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

    @NonNull
    public static MineActySecurityManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which gives a detached root whose layout
        // params are not derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActySecurityManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent says. The layout is attached
        // explicitly below, so root is always the inflated view and never the parent.
        View root = inflater.inflate(R.layout.mine_acty_security_manage, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActySecurityManageBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below.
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
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new MineActySecurityManageBinding((LinearLayout) rootView, ivLogin,
                    llFingerprintLogin, swFingerprintLogin, topBarContainer);
        }
        // id is the last ID assigned before the break. For example, if iv_login and
        // ll_fingerprint_login are found but sw_fingerprint_login is not, the message names
        // R.id.sw_fingerprint_login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
