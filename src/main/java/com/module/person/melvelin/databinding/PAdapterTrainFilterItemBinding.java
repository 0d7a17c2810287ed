/*
 * Binds one p_adapter_train_filter_item layout: a LinearLayout root holding a required
 * RelativeLayout and a TextView. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds the two children by id, in order, and throws naming the first one it cannot
 * find.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterTrainFilterItemBinding implements ViewBinding {
    /**
     * Returned through getRoot only, and typed LinearLayout because bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvName;

    private PAdapterTrainFilterItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlContainer, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PAdapterTrainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PAdapterTrainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done separately below.
        View root = inflater.inflate(R.layout.p_adapter_train_filter_item, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PAdapterTrainFilterItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If rl_container is missing, id still holds R.id.rl_container at the break, so the error
        // names it and tv_name is never searched.
        missingId: {
            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a LinearLayout.
            return new PAdapterTrainFilterItemBinding((LinearLayout) rootView, rlContainer, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
