/*
 * Holds typed references to the title bar and three text views of the first change-phone screen,
 * whose root is a RelativeLayout. Callers either inflate the layout or pass an inflated view to
 * bind. bind checks that every required child exists before it builds the object, so an instance
 * always has all four children set.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyChangeBindPhoneStep1Binding implements ViewBinding {
    /**
     * Returned by getRoot. The layout's top-level element must be a RelativeLayout, because bind
     * casts it to that type.
     */
    public final RelativeLayout rootView;

    public final TitleBar topBarContainer;

    public final TextView tvChangePhone;

    public final TextView tvIsBind;

    public final TextView tvPhone;

    /**
     * Assigns the references exactly as given; bind is the only caller here that has checked them
     * for null.
     */
    public PActyChangeBindPhoneStep1Binding(RelativeLayout rootView, TitleBar topBarContainer,
            TextView tvChangePhone, TextView tvIsBind, TextView tvPhone) {
        this.rootView = rootView;
        this.topBarContainer = topBarContainer;
        this.tvChangePhone = tvChangePhone;
        this.tvIsBind = tvIsBind;
        this.tvPhone = tvPhone;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a root that is not attached to anything and has no layout params from a parent.
     */
    public static PActyChangeBindPhoneStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PActyChangeBindPhoneStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. The view is added by hand below, and only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.p_acty_change_bind_phone_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated view of this layout, such as one already on screen.
     */
    public static PActyChangeBindPhoneStep1Binding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // If several children are missing, only the first in alphabetical ID order is reported.
        // For example, with tv_is_bind and tv_phone both absent, the message names tv_is_bind.
        missingId: {
            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_change_phone;
            TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePhone == null) {
                break missingId;
            }

            id = R.id.tv_is_bind;
            TextView tvIsBind = ViewBindings.findChildViewById(rootView, id);
            if (tvIsBind == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only when all four lookups found their views; the cast fails if the root is
            // not a RelativeLayout.
            return new PActyChangeBindPhoneStep1Binding((RelativeLayout) rootView, topBarContainer,
                    tvChangePhone, tvIsBind, tvPhone);
        }
        // id still holds the ID whose lookup failed, and it is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
