package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 火车时刻表弹框
 */
public final class UDialogTrainTableTimeBinding implements ViewBinding {
    /**
     * rootLayout is assigned from outside; getRoot returns null until it is set.
     */
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
