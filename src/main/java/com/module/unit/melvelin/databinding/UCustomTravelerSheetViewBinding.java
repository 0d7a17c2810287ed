/*
 * Binds the traveler sheet layout, whose root is a RelativeLayout, to nine typed child fields,
 * including two custom selector views. Callers inflate it through an inflate method, which then
 * calls bind, or bind an existing root directly. bind checks each child by id in a fixed order and
 * throws on the first one that is missing. The resulting binding only holds final references.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

/**
 * The private constructor leaves bind as the only way to build an instance, so all fields come
 * from one root.
 */
public final class UCustomTravelerSheetViewBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContactSelectView customContactSelect;

    @NonNull
    public final TravelerSelectOldView customTravelerSelect;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llSelectTraveler;

    @NonNull
    public final RelativeLayout rlDetailsContainer;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBackgroundGray;

    private UCustomTravelerSheetViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ContactSelectView customContactSelect,
            @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivClose,
            @NonNull LinearLayout llSelectTraveler, @NonNull RelativeLayout rlDetailsContainer,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle, @NonNull View vBackgroundGray) {
        this.rootView = rootView;
        this.customContactSelect = customContactSelect;
        this.customTravelerSelect = customTravelerSelect;
        this.ivClose = ivClose;
        this.llSelectTraveler = llSelectTraveler;
        this.rlDetailsContainer = rlDetailsContainer;
        this.rlTitle = rlTitle;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vBackgroundGray = vBackgroundGray;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static UCustomTravelerSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UCustomTravelerSheetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params suited to it and
        // still returns the sheet root rather than the parent.
        View root = inflater.inflate(R.layout.u_custom_traveler_sheet_view, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UCustomTravelerSheetViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so after a break, id names the view that was not
        // found; success returns inside the block.
        missingId: {
            id = R.id.custom_contact_select;
            // The lookup result is assigned as ContactSelectView, so a view of another class under
            // this id fails with a ClassCastException, and a missing one gives null and ends the
            // search.
            ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
            if (customContactSelect == null) {
                break missingId;
            }

            id = R.id.custom_traveler_select;
            TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
            if (customTravelerSelect == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_select_traveler;
            LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
            if (llSelectTraveler == null) {
                break missingId;
            }

            id = R.id.rl_details_container;
            RelativeLayout rlDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDetailsContainer == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_background_gray;
            View vBackgroundGray = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundGray == null) {
                break missingId;
            }

            // Throws a ClassCastException if rootView is not a RelativeLayout.
            return new UCustomTravelerSheetViewBinding((RelativeLayout) rootView, customContactSelect,
                    customTravelerSelect, ivClose, llSelectTraveler, rlDetailsContainer, rlTitle,
                    tvConfirm, tvTitle, vBackgroundGray);
        }
        // Only the first missing id reaches here; for example, if iv_close is absent,
        // ll_select_traveler and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
