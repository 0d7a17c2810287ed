package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout. getRoot returns null until rootLayout is assigned.
 */
public final class UDialogTravelerListHsBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
