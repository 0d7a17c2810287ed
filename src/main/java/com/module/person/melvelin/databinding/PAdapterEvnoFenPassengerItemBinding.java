/*
 * Holds the views of one inflated p_adapter_train_account_passenger_item layout: a LinearLayout
 * root and six required children, kept as final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind searches for the
 * six ids one after another and creates the instance only when every search succeeds. The first
 * failed search stops the sequence and raises a NullPointerException that carries that view's
 * resource name, so a partly built binding is never returned.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterEvnoFenPassengerItemBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; bind casts the root to LinearLayout before storing it here,
     * which fixes this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassport;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final View vLineTop;

    private PAdapterEvnoFenPassengerItemBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView ivSelect,
                                                     @NonNull LinearLayout llItemContainer,
                                                     @NonNull TextView tvName,
                                                     @NonNull TextView tvPassport,
                                                     @NonNull TextView tvTag,
                                                     @NonNull View vLineTop) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.llItemContainer = llItemContainer;
        this.tvName = tvName;
        this.tvPassport = tvPassport;
        this.tvTag = tvTag;
        this.vLineTop = vLineTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PAdapterEvnoFenPassengerItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PAdapterEvnoFenPassengerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, with attaching turned off, so the view is
        // added at most once, by the branch below.
        View root = inflater.inflate(R.layout.p_adapter_train_account_passenger_item, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PAdapterEvnoFenPassengerItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each search and read only after a break, so it always holds the
        // failing id: with iv_select and ll_item_container present but tv_name absent, the loop
        // stops at tv_name, and tv_passport, tv_tag and v_line_top are not looked up.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_item_container;
            LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llItemContainer == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_passport;
            TextView tvPassport = ViewBindings.findChildViewById(rootView, id);
            if (tvPassport == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.v_line_top;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            // Reached only after all six searches return non-null; the root cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            return new PAdapterEvnoFenPassengerItemBinding((LinearLayout) rootView, ivSelect,
                    llItemContainer, tvName, tvPassport, tvTag, vLineTop);
        }
        // Maps the id from the failed search to its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
