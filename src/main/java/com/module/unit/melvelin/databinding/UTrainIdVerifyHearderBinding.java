/*
 * Binds the u_train_id_verify_hearder layout, a LinearLayout root with one required text view, so
 * callers reach that view as tvToView. bind looks it up once and throws, naming its id, when it is
 * absent; both inflate overloads route through bind.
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

public final class UTrainIdVerifyHearderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvToView;

    private UTrainIdVerifyHearderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvToView) {
        this.rootView = rootView;
        this.tvToView = tvToView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UTrainIdVerifyHearderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UTrainIdVerifyHearderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; a true attachToParent adds the root by hand and so needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.u_train_id_verify_hearder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UTrainIdVerifyHearderBinding bind(@NonNull View rootView) {
        // With a single view there is no labelled block; the failure is raised inline with the
        // same message format.
        int id = R.id.tv_to_view;
        TextView tvToView = ViewBindings.findChildViewById(rootView, id);
        if (tvToView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The unchecked cast means the layout's root must be a LinearLayout, or this throws
        // ClassCastException.
        return new UTrainIdVerifyHearderBinding((LinearLayout) rootView, tvToView);
    }
}
