/*
 * Keeps direct references to the root and the eleven child views of the about-us layout, so
 * callers never look them up again. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind finds each required child by ID and throws if
 * one is absent, so a binding object that exists always has every field filled. The fields are
 * final and never change after construction.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyAboutUsBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; this is the view to give to setContentView
     * or add to a container.
     */
    public final LinearLayout rootView;

    public final ImageView ivLogo;

    public final LinearLayout llAboutUs;

    public final LinearLayout llRecordNumber;

    public final TitleBar topBarContainer;

    public final TextView tvAddressDesc;

    public final TextView tvCompanyDesc;

    public final TextView tvPrivacyPolicy;

    public final TextView tvRecordNumber;

    public final TextView tvServiceAgreement;

    public final TextView tvTelDesc;

    public final TextView tvTime;

    /**
     * Stores the given views without any null checks. Non-null values are guaranteed only when the
     * object comes from bind.
     */
    public PActyAboutUsBinding(LinearLayout rootView, ImageView ivLogo, LinearLayout llAboutUs,
            LinearLayout llRecordNumber, TitleBar topBarContainer, TextView tvAddressDesc,
            TextView tvCompanyDesc, TextView tvPrivacyPolicy, TextView tvRecordNumber,
            TextView tvServiceAgreement, TextView tvTelDesc, TextView tvTime) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llAboutUs = llAboutUs;
        this.llRecordNumber = llRecordNumber;
        this.topBarContainer = topBarContainer;
        this.tvAddressDesc = tvAddressDesc;
        this.tvCompanyDesc = tvCompanyDesc;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRecordNumber = tvRecordNumber;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvTelDesc = tvTelDesc;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached, so the root gets no layout params from
     * a container.
     */
    public static PActyAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
     * NullPointerException.
     */
    public static PActyAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // parent without adding the view. The add, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.p_acty_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a LinearLayout. The cast at construction otherwise fails with
     * ClassCastException, and that happens only after every lookup has succeeded.
     */
    public static PActyAboutUsBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id always holds the last ID tried, so after a break it names the child that was not
        // found. Lookups run in alphabetical order of ID name, so if both iv_logo and tv_time are
        // absent, iv_logo is reported.
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_record_number;
            LinearLayout llRecordNumber = ViewBindings.findChildViewById(rootView, id);
            if (llRecordNumber == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_address_desc;
            TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDesc == null) {
                break missingId;
            }

            id = R.id.tv_company_desc;
            TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyDesc == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_record_number;
            TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordNumber == null) {
                break missingId;
            }

            id = R.id.tv_service_agreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tv_tel_desc;
            TextView tvTelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTelDesc == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This line is reached only when all eleven lookups returned views.
            return new PActyAboutUsBinding((LinearLayout) rootView, ivLogo, llAboutUs,
                    llRecordNumber, topBarContainer, tvAddressDesc, tvCompanyDesc, tvPrivacyPolicy,
                    tvRecordNumber, tvServiceAgreement, tvTelDesc, tvTime);
        }
        // Converts the numeric ID to its full resource name, of the form package:id/entry, so the
        // message names the missing entry, for example tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout fails here, at bind time, rather than at the first later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
