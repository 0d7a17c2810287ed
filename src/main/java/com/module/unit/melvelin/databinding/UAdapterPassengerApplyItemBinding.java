/*
 * Turns the u_adapter_passenger_apply_item layout into one object with a typed, final field for
 * each required view. Both inflate overloads build the view tree and pass its root to bind, and
 * bind can also be called on a root that was inflated elsewhere. bind looks up five ids in a fixed
 * order and returns a fully populated instance, or throws a NullPointerException naming the first
 * id it could not find, so a layout that loses one of these ids fails when it is bound rather than
 * when the view is first used.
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

public final class UAdapterPassengerApplyItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts whatever root it receives to LinearLayout, so a root of
     * another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final View vLine;

    private UAdapterPassengerApplyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llPhone, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View vLine) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.llPhone = llPhone;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UAdapterPassengerApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UAdapterPassengerApplyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build the root's LayoutParams from its
        // layout_ attributes; attachToRoot stays false and addView below does the attaching, so
        // the inflated root is what gets bound.
        View root = inflater.inflate(R.layout.u_adapter_passenger_apply_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UAdapterPassengerApplyItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was absent, and
        // the error message relies on that.
        int id;
        missingId: {
            id = R.id.ll_container;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new UAdapterPassengerApplyItemBinding((LinearLayout) rootView, llContainer, llPhone, tvName,
                    tvPhone, vLine);
        }
        // Example: if tv_phone is absent, id equals R.id.tv_phone and the message ends with that
        // id's full resource name in package:type/entry form; v_line is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
