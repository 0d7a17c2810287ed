package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewTrainInfoTransferType2Binding implements ViewBinding {

    /**
     * Narrows the return type to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public RelativeLayout rootLayout;
}
