package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootLayout is a public mutable field, so getRoot reflects its latest assignment.
 */
public final class UHotelExpandadapterRoomGroupItemBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
