/*
 * Binds a login-form layout to nine required children: a privacy CheckBox and its LinearLayout
 * row, two EditTexts for mobile and verification input, a logo ImageView, a TitleBar and three
 * TextViews, all held beside a LinearLayout root. Either inflate overload inflates
 * R.layout.mine_acty_third_binding_login_ctrip and passes the result to bind. bind resolves each
 * child in ID order and builds the instance through the private constructor. If any child is
 * absent, a NullPointerException names the first missing ID, so a returned binding always has
 * every field set.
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

public final class MineActyThirdBindingLoginCtripBinding implements ViewBinding {
    /**
     * Private, so it is exposed only through getRoot(). It is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPrivacySelect;

    @NonNull
    public final EditText etMobile;

    /**
     * Editable verification input. It is a separate view from tvVerification below, which is a
     * TextView.
     */
    @NonNull
    public final EditText etVerification;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llPrivacySelect;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvAccountBinding;

    @NonNull
    public final TextView tvPrivacyInfo;

    /**
     * A TextView bound to tv_verification. It is distinct from the EditText etVerification, which
     * is bound to et_verification.
     */
    @NonNull
    public final TextView tvVerification;

    /**
     * Parameters follow the same order bind uses for its lookups, and each is stored unchanged
     * into its field.
     */
    private MineActyThirdBindingLoginCtripBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbPrivacySelect, @NonNull EditText etMobile,
            @NonNull EditText etVerification, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llPrivacySelect, @NonNull TitleBar topBarContainer,
            @NonNull TextView tvAccountBinding, @NonNull TextView tvPrivacyInfo,
            @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.cbPrivacySelect = cbPrivacySelect;
        this.etMobile = etMobile;
        this.etVerification = etVerification;
        this.ivLogo = ivLogo;
        this.llPrivacySelect = llPrivacySelect;
        this.topBarContainer = topBarContainer;
        this.tvAccountBinding = tvAccountBinding;
        this.tvPrivacyInfo = tvPrivacyInfo;
        this.tvVerification = tvVerification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActyThirdBindingLoginCtripBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no parent-derived layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActyThirdBindingLoginCtripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so inflate returns the inflated root itself. A
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.mine_acty_third_binding_login_ctrip, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent. Otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActyThirdBindingLoginCtripBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Nine lookups follow, in the order cb_privacy_select through tv_verification. Any null
        // lookup breaks out to the throw, with id set to that lookup's ID.
        missingId: {
            id = R.id.cb_privacy_select;
            CheckBox cbPrivacySelect = ViewBindings.findChildViewById(rootView, id);
            if (cbPrivacySelect == null) {
                break missingId;
            }

            // If the checkbox was found but this field is not, the block exits here and id stays
            // R.id.et_mobile, which becomes the reported name.
            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_verification;
            EditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_privacy_select;
            LinearLayout llPrivacySelect = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacySelect == null) {
                break missingId;
            }

            // The title bar is looked up as TitleBar. The view behind top_bar_container in this
            // layout must be that type.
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

            // Runs only after all nine lookups return non-null. The root cast throws a
            // ClassCastException unless the layout's top-level element is a LinearLayout.
            return new MineActyThirdBindingLoginCtripBinding((LinearLayout) rootView,
                    cbPrivacySelect, etMobile, etVerification, ivLogo, llPrivacySelect,
                    topBarContainer, tvAccountBinding, tvPrivacyInfo, tvVerification);
        }
        // Turns the failing integer ID into its resource name for the message. When several views
        // are absent, only the earliest in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
