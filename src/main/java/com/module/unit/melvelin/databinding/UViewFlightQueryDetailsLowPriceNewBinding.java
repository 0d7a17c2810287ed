/*
 * Binds the LinearLayout root of u_view_flight_query_details_low_price_new, from fresh inflation
 * or from a caller's view. getRoot returns the stored field, and no descendants are looked up.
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

public final class UViewFlightQueryDetailsLowPriceNewBinding implements ViewBinding {

    public LinearLayout rootLayout;

    private UViewFlightQueryDetailsLowPriceNewBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightQueryDetailsLowPriceNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root itself. Passing parent keeps
        // layout params consistent with it, and the explicit addView then attaches the view on
        // request.
        View root = inflater.inflate(R.layout.u_view_flight_query_details_low_price_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightQueryDetailsLowPriceNewBinding bind(@NonNull View rootView) {
        // Null is refused here, because casting null would succeed and leave the binding with a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UViewFlightQueryDetailsLowPriceNewBinding((LinearLayout) rootView);
    }
}
