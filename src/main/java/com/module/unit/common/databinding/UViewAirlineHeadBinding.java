/*
 * Wraps the inflated u_view_airline_head layout in an object that holds its LinearLayout root and
 * the child ll_hot, so callers reach views through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds the child and builds the instance. The constructor is
 * private, so bind is the only way to get one.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewAirlineHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHot;

    private UViewAirlineHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHot) {
        this.rootView = rootView;
        this.llHot = llHot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewAirlineHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewAirlineHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false, so the parent only supplies layout params here. Attaching
        // happens once, below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.u_view_airline_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewAirlineHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.ll_hot;
            LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
            if (llHot == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException rather than the NullPointerException below.
            return new UViewAirlineHeadBinding((LinearLayout) rootView, llHot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
