/*
 * Binds the unit settings layout to typed fields for the logo image and its row, the title bar and
 * three company texts: code, name and short name. inflate builds the tree and passes it to bind,
 * which looks up the six children by id in order. It creates the binding only when every one is
 * found. The first child not found ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.manage.R;

/**
 * 「单位设置」页面
 */
public final class MActyManageSettingBinding implements ViewBinding {

    /**
     * The layout root as cast in bind; getRoot hands it out for adding to a window or parent.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llLogo;
    @NonNull
    public final TitleBar topBarContainer;
    @NonNull
    public final TextView tvCompanyCode;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvCompanyNameAbbr;

    /**
     * Private; bind is the only caller and passes the root plus the six views in the order they
     * were looked up.
     */
    private MActyManageSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
                                      @NonNull LinearLayout llLogo, @NonNull TitleBar topBarContainer,
                                      @NonNull TextView tvCompanyCode, @NonNull TextView tvCompanyName,
                                      @NonNull TextView tvCompanyNameAbbr) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llLogo = llLogo;
        this.topBarContainer = topBarContainer;
        this.tvCompanyCode = tvCompanyCode;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyNameAbbr = tvCompanyNameAbbr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent, if any, lends layout params only; attaching happens through addView when
        // attachToParent is true, and then a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.m_acty_manage_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Checked first, so if iv_logo and tv_company_code are both missing, the message names
            // only iv_logo.
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_logo;
            LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_company_code;
            TextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyCode == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_company_name_abbr;
            TextView tvCompanyNameAbbr = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyNameAbbr == null) {
                break missingId;
            }

            return new MActyManageSettingBinding((LinearLayout) rootView, ivLogo, llLogo, topBarContainer,
                    tvCompanyCode, tvCompanyName, tvCompanyNameAbbr);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads as a resource reference rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
