/*
 * Binds the dialog layout u_dialog_filter_oa to typed references for its two text inputs, three
 * row containers, title bar and four text views, so callers use fields instead of id lookups.
 * Callers get an instance from either inflate overload, which inflates the layout and hands the
 * new tree to bind, or call bind directly on a tree they already have. bind looks up every
 * required child by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. Instances hold only final view references and keep no other state.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class UDialogFilterOaBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the only view here not published as a public
     * field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAuthCode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final LinearLayout llNameContainer;

    @NonNull
    public final LinearLayout llOrderNoContainer;

    @NonNull
    public final LinearLayout llSyncDateContainer;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvAuthCodeTitle;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvQuery;

    @NonNull
    public final TextView tvSyncDate;

    /**
     * Private so that every instance comes from bind, which has already checked that each argument
     * was found.
     */
    private UDialogFilterOaBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
            @NonNull EditText etName, @NonNull LinearLayout llNameContainer,
            @NonNull LinearLayout llOrderNoContainer, @NonNull LinearLayout llSyncDateContainer,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvAuthCodeTitle,
            @NonNull TextView tvClear, @NonNull TextView tvQuery, @NonNull TextView tvSyncDate) {
        this.rootView = rootView;
        this.etAuthCode = etAuthCode;
        this.etName = etName;
        this.llNameContainer = llNameContainer;
        this.llOrderNoContainer = llOrderNoContainer;
        this.llSyncDateContainer = llSyncDateContainer;
        this.topBarContainer = topBarContainer;
        this.tvAuthCodeTitle = tvAuthCodeTitle;
        this.tvClear = tvClear;
        this.tvQuery = tvQuery;
        this.tvSyncDate = tvSyncDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogFilterOaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the inflated root takes no layout
        // parameters from a parent and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogFilterOaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters
        // here. Attaching happens through addView below, and only when asked; asking with a null
        // parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.u_dialog_filter_oa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogFilterOaBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        // The labelled block lets each failed lookup leave with id still set to the view it was
        // searching for; reaching the end of the block means all ten were found.
        missingId: {
            id = R.id.et_auth_code;
            // findChildViewById searches below rootView rather than rootView itself, and its
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException here.
            EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_name_container;
            LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNameContainer == null) {
                break missingId;
            }

            id = R.id.ll_order_no_container;
            LinearLayout llOrderNoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOrderNoContainer == null) {
                break missingId;
            }

            id = R.id.ll_sync_date_container;
            LinearLayout llSyncDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSyncDateContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_auth_code_title;
            TextView tvAuthCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_query;
            TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
            if (tvQuery == null) {
                break missingId;
            }

            id = R.id.tv_sync_date;
            TextView tvSyncDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncDate == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; binding any other
            // root throws ClassCastException.
            return new UDialogFilterOaBinding((LinearLayout) rootView, etAuthCode, etName,
                    llNameContainer, llOrderNoContainer, llSyncDateContainer, topBarContainer,
                    tvAuthCodeTitle, tvClear, tvQuery, tvSyncDate);
        }
        // Only reached after a break. If et_name were absent, id would still hold R.id.et_name, so
        // the message would end with a name of the form package:id/et_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
