/*
 * Wraps the root RelativeLayout of the u_view_train_info_transfer_type_2 layout and binds no
 * children. Views inflated here or elsewhere all pass through bind's null check and cast before
 * being wrapped.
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

public final class UViewTrainInfoTransferType2Binding implements ViewBinding {

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public RelativeLayout rootLayout;

    private UViewTrainInfoTransferType2Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static UViewTrainInfoTransferType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewTrainInfoTransferType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only. Attaching is the separate addView step below,
        // which runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.u_view_train_info_transfer_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewTrainInfoTransferType2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException unless the root is a RelativeLayout.
        return new UViewTrainInfoTransferType2Binding((RelativeLayout) rootView);
    }
}
