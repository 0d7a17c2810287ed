/*
 * Gives typed access to the three child views of the trip step row layout,
 * R.layout.adapter_trip_step_item. inflate creates the tree and calls bind, which returns a
 * complete holder or throws for the first id it cannot find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterTripStepItemBinding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTripView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNextStep;

    private AdapterTripStepItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTripView, @NonNull TextView tvName, @NonNull TextView tvNextStep) {
        this.rootView = rootView;
        this.llTripView = llTripView;
        this.tvName = tvName;
        this.tvNextStep = tvNextStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTripStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are ignored and the root is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTripStepItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching, when requested, happens next and
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.adapter_trip_step_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTripStepItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, so it can be reported below.
        int id;
        // Ids are checked in field order: ll_trip_view, tv_name, tv_next_step. The first null
        // breaks to the error path.
        missingId: {
            id = R.id.ll_trip_view;
            LinearLayout llTripView = ViewBindings.findChildViewById(rootView, id);
            if (llTripView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_next_step;
            TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the supplied root is not a LinearLayout.
            return new AdapterTripStepItemBinding((LinearLayout) rootView, llTripView, tvName,
                    tvNextStep);
        }
        // Converts the id to its resource name for the message, for example
        // "<package>:id/tv_next_step" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
