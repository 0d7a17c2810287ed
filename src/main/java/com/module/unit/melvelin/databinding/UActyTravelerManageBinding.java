package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Nothing here assigns rootLayout, so getRoot returns null until a caller sets the field.
 */
public final class UActyTravelerManageBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
