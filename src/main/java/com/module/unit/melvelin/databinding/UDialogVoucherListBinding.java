/*
 * Inflates or binds layout u_dialog_voucher_list and keeps only its root LinearLayout. The
 * three-argument inflate does the work for both overloads and then delegates to bind.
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

/**
 * 优惠券列表
 */
public final class UDialogVoucherListBinding implements ViewBinding {
    public LinearLayout rootLayout;

    private UDialogVoucherListBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the same root that bind cast and stored, typed as LinearLayout rather than View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UDialogVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogVoucherListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attach false, the inflater applies the parent's layout params
        // without adding the view; the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.u_dialog_voucher_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogVoucherListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new UDialogVoucherListBinding((LinearLayout) rootView);
    }
}
