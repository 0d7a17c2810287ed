package com.module.app.launch.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind; getRoot returns whatever root currently holds.
 */
public final class ActyLauncherBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
