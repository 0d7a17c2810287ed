/*
 * Binds a login-form layout with fourteen required children, held as final fields beside a
 * LinearLayout root. The children are a privacy CheckBox and row, four EditTexts for user name,
 * mobile, credential number and verification code, two ImageViews, a credential-type LinearLayout
 * row, a TitleBar and four TextViews. Both inflate overloads inflate
 * R.layout.mine_acty_third_binding_login_huazhu and delegate to bind. bind resolves the children
 * in ID order and builds the instance through the private constructor. The first child not found
 * ends construction with a NullPointerException carrying its resource name.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;

public final class MineActyThirdBindingLoginHuazhuBinding implements ViewBinding {
    /**
     * Private, so it is reached through getRoot(). It is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPrivacySelect;

    @NonNull
    public final EditText etCredentialNo;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final EditText etVerification;

    @NonNull
    public final ImageView ivCelRight;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Row bound to ll_credential_type. It sits beside tvCredentialType, the TextView bound to
     * tv_credential_type.
     */
    @NonNull
    public final LinearLayout llCredentialType;

    @NonNull
    public final LinearLayout llPrivacySelect;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvAccountBinding;

    @NonNull
    public final TextView tvCredentialType;

    @NonNull
    public final TextView tvPrivacyInfo;

    /**
     * A TextView for tv_verification. It is a different view from the EditText etVerification,
     * which is bound to et_verification.
     */
    @NonNull
    public final TextView tvVerification;

    /**
     * Fourteen parameters, passed by bind in the same order as its lookups. A mismatch between
     * this order and the call in bind would swap same-typed fields, such as the four EditTexts,
     * without any compile error.
     */
    private MineActyThirdBindingLoginHuazhuBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbPrivacySelect, @NonNull EditText etCredentialNo,
            @NonNull EditText etMobile, @NonNull EditText etUserName, @NonNull EditText etVerification,
            @NonNull ImageView ivCelRight, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llCredentialType, @NonNull LinearLayout llPrivacySelect,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvAccountBinding,
            @NonNull TextView tvCredentialType, @NonNull TextView tvPrivacyInfo,
            @NonNull TextView tvVerification) {
        // Each assignment copies the reference bind found. No field is reassigned later, since all
        // of them are final.
        this.rootView = rootView;
        this.cbPrivacySelect = cbPrivacySelect;
        this.etCredentialNo = etCredentialNo;
        this.etMobile = etMobile;
        this.etUserName = etUserName;
        this.etVerification = etVerification;
        this.ivCelRight = ivCelRight;
        this.ivLogo = ivLogo;
        this.llCredentialType = llCredentialType;
        this.llPrivacySelect = llPrivacySelect;
        this.topBarContainer = topBarContainer;
        this.tvAccountBinding = tvAccountBinding;
        this.tvCredentialType = tvCredentialType;
        this.tvPrivacyInfo = tvPrivacyInfo;
        this.tvVerification = tvVerification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActyThirdBindingLoginHuazhuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root is created detached, with layout
        // params only from its own attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActyThirdBindingLoginHuazhuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root rather than the parent. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.mine_acty_third_binding_login_huazhu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActyThirdBindingLoginHuazhuBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Fourteen lookups run from cb_privacy_select to tv_verification. The first null breaks
        // out, skipping the return, with id set to that lookup's ID.
        missingId: {
            id = R.id.cb_privacy_select;
            CheckBox cbPrivacySelect = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacySelect == null) {
                break missingId;
            }

            id = R.id.et_credential_no;
            EditText etCredentialNo = ViewBindings.findChildViewById(rootView, id);
            if (etCredentialNo == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            // If the earlier views are found but et_user_name is not, the block exits here and the
            // message names R.id.et_user_name. Views looked up later are not checked at all.
            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.et_verification;
            EditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.iv_cel_right;
            ImageView ivCelRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCelRight == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_credential_type;
            LinearLayout llCredentialType = ViewBindings.findChildViewById(rootView, id);
            if (llCredentialType == null) {
                break missingId;
            }

            id = R.id.ll_privacy_select;
            LinearLayout llPrivacySelect = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacySelect == null) {
                break missingId;
            }

            // Resolved as TitleBar. The view with ID top_bar_container in this layout has to be of
            // that type.
            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_account_binding;
            TextView tvAccountBinding = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountBinding == null) {
                break missingId;
            }

            id = R.id.tv_credential_type;
            TextView tvCredentialType = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialType == null) {
                break missingId;
            }

            id = R.id.tv_privacy_info;
            TextView tvPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyInfo == null) {
                break missingId;
            }

            id = R.id.tv_verification;
            TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups are non-null. The root cast throws unless the
            // layout's top element is a LinearLayout.
            return new MineActyThirdBindingLoginHuazhuBinding((LinearLayout) rootView,
                    cbPrivacySelect, etCredentialNo, etMobile, etUserName, etVerification,
                    ivCelRight, ivLogo, llCredentialType, llPrivacySelect, topBarContainer,
                    tvAccountBinding, tvCredentialType, tvPrivacyInfo, tvVerification);
        }
        // id holds the ID whose lookup failed. getResourceName turns it into a name of the form
        // package:id/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
