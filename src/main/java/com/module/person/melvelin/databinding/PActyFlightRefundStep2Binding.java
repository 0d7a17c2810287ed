/*
 * Wraps a layout whose root is a RelativeLayout and exposes only that root, with no child lookups.
 * inflate creates the view unattached, adds it to the parent if asked, and hands it to bind. bind
 * rejects null and casts, and because the constructor is private, bind is the only way to get an
 * instance.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PActyFlightRefundStep2Binding implements ViewBinding {

    /**
     * Public and mutable.
     */
    public RelativeLayout rootLayout;

    private PActyFlightRefundStep2Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * getRoot reads the public field on each call, so reassigning rootLayout changes what getRoot
     * returns.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PActyFlightRefundStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PActyFlightRefundStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p_acty_flight_refund_step_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PActyFlightRefundStep2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null RelativeLayout passes, because no children are looked up; a root of another
        // view class throws ClassCastException here.
        return new PActyFlightRefundStep2Binding((RelativeLayout) rootView);
    }
}
