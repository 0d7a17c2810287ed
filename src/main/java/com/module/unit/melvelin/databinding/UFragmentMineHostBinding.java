package com.module.unit.melvelin.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 我的 页面
 */
public final class UFragmentMineHostBinding implements ViewBinding {
    /**
     * The root is a FrameLayout. getRoot returns null until rootLayout is assigned.
     */
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
