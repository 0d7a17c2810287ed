package com.module.unit.melvelin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Callers must assign rootLayout before getRoot; nothing here sets it.
 */
public final class UViewCarTipBinding implements ViewBinding {

    public RelativeLayout rootLayout;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns rootLayout as it stands, null if unassigned, despite @NonNull.
        return rootLayout;
    }
}
