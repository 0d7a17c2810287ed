package com.custom.widget.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated layout root that getRoot returns.
 */
public final class CustomCelSmallTextBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() { return this.rootView; }
}
