package com.module.person.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PActyFlightRefundStep3Binding implements ViewBinding {

    /**
     * Public and mutable; getRoot returns whatever is assigned, null until then.
     */
    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
