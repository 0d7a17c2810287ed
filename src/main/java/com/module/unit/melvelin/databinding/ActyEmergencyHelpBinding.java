/*
 * Holds typed references to the root LinearLayout and five child views of the acty_emergency_help
 * layout, so callers avoid repeated findViewById lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands the root to bind, or from bind called directly on
 * a view that is already inflated. bind finds every child before the private constructor runs, so
 * a built instance never holds a null view, and all fields are final and set once.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyEmergencyHelpBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which can return it as a LinearLayout because bind
     * casts the root to that class before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView slContainer;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvCallThePolice;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvSendDistressMessage;

    private ActyEmergencyHelpBinding(@NonNull LinearLayout rootView,
                                     @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
                                     @NonNull TextView tvCallThePolice, @NonNull TextView tvLocationAddress,
                                     @NonNull TextView tvSendDistressMessage) {
        this.rootView = rootView;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
        this.tvCallThePolice = tvCallThePolice;
        this.tvLocationAddress = tvLocationAddress;
        this.tvSendDistressMessage = tvSendDistressMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActyEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so the root's
        // layout params are built for it, and the root is added afterwards by addView. A true
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.acty_emergency_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActyEmergencyHelpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.sl_container;
            // findChildViewById looks only below rootView, so an id set on rootView itself would
            // not match. A found view of another class fails the typed assignment with
            // ClassCastException instead of reaching the missing-view path.
            NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_call_the_police;
            TextView tvCallThePolice = ViewBindings.findChildViewById(rootView, id);
            if (tvCallThePolice == null) {
                break missingId;
            }

            id = R.id.tv_location_address;
            TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAddress == null) {
                break missingId;
            }

            id = R.id.tv_send_distress_message;
            TextView tvSendDistressMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvSendDistressMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActyEmergencyHelpBinding((LinearLayout) rootView, slContainer, topBarContainer,
                    tvCallThePolice, tvLocationAddress, tvSendDistressMessage);
        }
        // Example: if only tv_call_the_police is absent, the first two checks pass and id holds
        // R.id.tv_call_the_police when the break skips the return. The message then ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
