/*
 * Holds the root of the custom_view_footer layout, which must be a RelativeLayout. Both inflate
 * overloads end in bind, which checks and casts that root.
 */
package com.custom.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.R;

public final class CustomViewFooterBinding implements ViewBinding {
    public RelativeLayout rootView;

    private CustomViewFooterBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() { return this.rootView; }

    @NonNull
    public static CustomViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching separately keeps the inflated
        // root as the return value, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RelativeLayout makes this cast throw ClassCastException.
        return new CustomViewFooterBinding((RelativeLayout) rootView);
    }
}
