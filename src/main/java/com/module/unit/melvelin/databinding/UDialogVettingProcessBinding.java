/*
 * Wraps the root LinearLayout of layout u_dialog_vetting_process, and no child views are looked
 * up. A view is either inflated here or inflated elsewhere and passed to bind, and both paths end
 * in bind.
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

public final class UDialogVettingProcessBinding implements ViewBinding {
    public LinearLayout rootLayout;

    private UDialogVettingProcessBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static UDialogVettingProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogVettingProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_dialog_vetting_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogVettingProcessBinding bind(@NonNull View rootView) {
        // Checked at run time because the NonNull annotation does not stop a null argument; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UDialogVettingProcessBinding((LinearLayout) rootView);
    }
}
