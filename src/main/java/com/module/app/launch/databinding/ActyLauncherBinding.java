/*
 * View binding for acty_launcher that holds only the root RelativeLayout and looks up no children,
 * so bind can fail only on a null view or a root of another type.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.app.launch.R;

/**
 * getRoot returns whatever root currently holds.
 */
public final class ActyLauncherBinding implements ViewBinding {
    /**
     * Public and not final, unlike the root fields of the other bindings, so outside code can swap
     * it after bind.
     */
    @NonNull
    public RelativeLayout root;

    private ActyLauncherBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActyLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acty_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyLauncherBinding bind(@NonNull View rootView) {
        // The check is explicit despite @NonNull, because the annotation is not enforced at run
        // time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The private constructor leaves bind as the only way to build an instance.
        return new ActyLauncherBinding((RelativeLayout) rootView);
    }
}
