package com.custom.widget.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated layout root that getRoot returns.
 */
public final class CustomBottomSheetViewBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() { return this.rootView; }
}
