/*
 * Binds layout u_fragment_mine_host through its root only, with no child views looked up. Every
 * instance comes from bind, the only caller of the private constructor.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

/**
 * 我的 页面
 */
public final class UFragmentMineHostBinding implements ViewBinding {
    /**
     * The root is a FrameLayout.
     */
    public FrameLayout rootLayout;

    private UFragmentMineHostBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UFragmentMineHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UFragmentMineHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can give the root layout params of the parent's
        // type. Attaching waits for the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.u_fragment_mine_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UFragmentMineHostBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new UFragmentMineHostBinding((FrameLayout) rootView);
    }
}
