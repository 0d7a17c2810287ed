package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Callers must assign rootLayout before getRoot; nothing here sets it.
 */
public final class UViewFilterHeadStickyBinding implements ViewBinding {

    public LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns rootLayout as it stands, null if unassigned, despite @NonNull.
        return rootLayout;
    }
}
