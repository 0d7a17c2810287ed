/*
 * Holds the root of the custom_title_bar_hs layout, which must be a LinearLayout. Both inflate
 * overloads end in bind, which checks and casts that root.
 */
package com.custom.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.R;

public final class CustomTitleBarHsBinding implements ViewBinding {
    public LinearLayout rootView;

    private CustomTitleBarHsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() { return this.rootView; }

    @NonNull
    public static CustomTitleBarHsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTitleBarHsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching separately keeps the inflated
        // root as the return value, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_title_bar_hs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTitleBarHsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout makes this cast throw ClassCastException.
        return new CustomTitleBarHsBinding((LinearLayout) rootView);
    }
}
