/*
 * Wraps the root LinearLayout of the u_view_train_transfer_type_2 layout; no descendants are
 * looked up. Inflating and binding an existing view both return a wrapper built by bind after a
 * null check and a cast.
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

public final class UViewTrainTransferType2Binding implements ViewBinding {

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public LinearLayout rootLayout;

    private UViewTrainTransferType2Binding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static UViewTrainTransferType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewTrainTransferType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflation detached. The view joins parent only in the branch
        // below, which throws a NullPointerException if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.u_view_train_transfer_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewTrainTransferType2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException when the root is not a LinearLayout.
        return new UViewTrainTransferType2Binding((LinearLayout) rootView);
    }
}
