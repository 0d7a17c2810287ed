package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MineViewFldHeaderBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        // Returns null until rootView is assigned; nothing here sets it.
        return rootView;
    }
}
