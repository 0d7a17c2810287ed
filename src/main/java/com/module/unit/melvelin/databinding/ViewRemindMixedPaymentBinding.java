/*
 * Binds the view_remind_mixed_payment layout, whose LinearLayout root contains one ImageView found
 * under iv_cel_right. inflate creates the tree, adds it to the parent only when asked, and passes
 * it to bind, which builds the binding only if that ImageView exists.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewRemindMixedPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCelRight;

    private ViewRemindMixedPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCelRight) {
        this.rootView = rootView;
        this.ivCelRight = ivCelRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRemindMixedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRemindMixedPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching happens through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_remind_mixed_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRemindMixedPaymentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, a miss always reports iv_cel_right, as
        // com.module.unit.melvelin:id/iv_cel_right, in the NullPointerException.
        missingId: {
            id = R.id.iv_cel_right;
            ImageView ivCelRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCelRight == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after the ImageView has been found.
            return new ViewRemindMixedPaymentBinding((LinearLayout) rootView, ivCelRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
