/*
 * Wraps the root of layout u_view_apply_item_new, and no child views are looked up. A view is
 * either inflated here or inflated elsewhere and passed to bind, and both paths end in bind.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

/**
 * The root is a RelativeLayout.
 */
public final class UViewApplyItemNewBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    private UViewApplyItemNewBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static UViewApplyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewApplyItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_apply_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewApplyItemNewBinding bind(@NonNull View rootView) {
        // Checked at run time because the NonNull annotation does not stop a null argument; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UViewApplyItemNewBinding((RelativeLayout) rootView);
    }
}
