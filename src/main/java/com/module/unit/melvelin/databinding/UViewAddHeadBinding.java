/*
 * Gives typed access to the root LinearLayout of layout u_view_add_head, the only view this
 * binding holds.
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

public final class UViewAddHeadBinding implements ViewBinding {
    /**
     * Set only by the private constructor, which only bind calls, so it is the view handed to
     * bind.
     */
    public LinearLayout rootLayout;

    private UViewAddHeadBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UViewAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewAddHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_add_head, parent, false);
        // The view was inflated detached, so it is attached here explicitly; a null parent with
        // attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewAddHeadBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // bind does no id lookups, and this cast throws ClassCastException for any other root
        // type.
        return new UViewAddHeadBinding((LinearLayout) rootView);
    }
}
