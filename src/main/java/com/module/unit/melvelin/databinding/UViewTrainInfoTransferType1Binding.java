/*
 * Gives a ViewBinding over the root LinearLayout of the u_view_train_info_transfer_type_1 layout
 * alone. Both inflate overloads create the view and pass it to bind, which null-checks it and
 * casts it before storing it.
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

public final class UViewTrainInfoTransferType1Binding implements ViewBinding {

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public LinearLayout rootLayout;

    private UViewTrainInfoTransferType1Binding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static UViewTrainInfoTransferType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewTrainInfoTransferType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The view is added by hand below only for attachToParent
        // true, and that call throws a NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.u_view_train_info_transfer_type_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewTrainInfoTransferType1Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout even though the type 2 variant expects a RelativeLayout;
        // a mismatch throws a ClassCastException.
        return new UViewTrainInfoTransferType1Binding((LinearLayout) rootView);
    }
}
