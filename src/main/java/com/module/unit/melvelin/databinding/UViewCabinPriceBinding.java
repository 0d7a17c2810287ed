/*
 * Inflates the u_view_cabin_price layout and wraps its LinearLayout root so callers reach it
 * through getRoot. Both inflate overloads end in bind, which does the null check and the cast; no
 * child views are looked up.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewCabinPriceBinding implements ViewBinding {

    public LinearLayout rootLayout;

    private UViewCabinPriceBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewCabinPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewCabinPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater only reads layout params
        // from it. The addView below does the attaching, which means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.u_view_cabin_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewCabinPriceBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and leave getRoot returning null, so a null view is
        // rejected here instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UViewCabinPriceBinding((LinearLayout) rootView);
    }
}
