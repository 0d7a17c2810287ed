/*
 * Holds typed references to the RecyclerView and TitleBar of layout hs_dialog_call, whose root is
 * a LinearLayout. The inflate overloads create the view tree and hand it to bind, which resolves
 * both ids and throws if either is missing.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.TitleBar;

public final class HsDialogCallBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCall;

    @NonNull
    public final TitleBar topBarContainer;

    private HsDialogCallBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCall,
            @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvCall = rvCall;
        this.topBarContainer = topBarContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsDialogCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout root, not the parent, is what gets bound.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.hs_dialog_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsDialogCallBinding bind(@NonNull View rootView) {
        int id;
        // rv_call is checked before top_bar_container. If both are missing, only rv_call is named
        // in the exception.
        missingId: {
            id = R.id.rv_call;
            RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
            if (rvCall == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new HsDialogCallBinding((LinearLayout) rootView, rvCall, topBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names the first missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
