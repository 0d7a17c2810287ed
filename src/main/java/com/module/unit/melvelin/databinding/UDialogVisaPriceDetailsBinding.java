package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 签证 费用明细
 */
public final class UDialogVisaPriceDetailsBinding implements ViewBinding {
    /**
     * rootLayout is assigned from outside; getRoot returns null until it is set.
     */
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
