/*
 * Inflates u_view_car_tip and keeps its RelativeLayout root as the single field that getRoot
 * returns. Each inflate path funnels into bind, which checks for null and casts, and nothing below
 * the root is looked up.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewCarTipBinding implements ViewBinding {

    public RelativeLayout rootLayout;

    private UViewCarTipBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewCarTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root gets no parent-derived layout params, and the caller must
        // attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewCarTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_car_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewCarTipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a RelativeLayout, so this
        // class and the layout's root tag must match.
        return new UViewCarTipBinding((RelativeLayout) rootView);
    }
}
