package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActyApplySubmitBinding implements ViewBinding {
    /**
     * The root is a public mutable field, and getRoot returns whatever was last assigned.
     */
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
