/*
 * Binds the u_view_flight_rule_segment layout, a LinearLayout root holding an inner LinearLayout
 * and a title TextView, to an object with those as final fields. Both inflate overloads inflate
 * the layout, attach it only when attachToParent is true, and delegate to bind. bind checks
 * ll_item_container and then tv_title, and builds the binding only if both exist.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewFlightRuleSegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which guarantees each argument is non-null.
     */
    private UViewFlightRuleSegmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llItemContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llItemContainer = llItemContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewFlightRuleSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewFlightRuleSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.u_view_flight_rule_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewFlightRuleSegmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.ll_item_container;
            LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llItemContainer == null) {
                break missingId;
            }

            // The lookup is confined to this root's children, so tv_title here is independent of
            // the tv_title bound in other layouts.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new UViewFlightRuleSegmentBinding((LinearLayout) rootView, llItemContainer, tvTitle);
        }
        // id still holds the failed lookup's id. For example, it is R.id.tv_title when
        // ll_item_container was found but tv_title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
