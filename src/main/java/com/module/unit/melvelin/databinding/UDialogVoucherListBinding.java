package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 优惠券列表
 */
public final class UDialogVoucherListBinding implements ViewBinding {
    /**
     * rootLayout is a public mutable field, so getRoot reflects its latest assignment.
     */
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
