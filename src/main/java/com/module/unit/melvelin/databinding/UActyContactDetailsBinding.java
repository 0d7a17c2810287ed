/*
 * Gives typed access to R.layout.u_acty_contact_details: a RelativeLayout root with eight
 * children, namely one CellTextView, three CellInputView cells, a TitleBar, two TextViews and a
 * plain View. inflate builds the tree and calls bind, which looks up each of the eight ids under
 * the root in order. bind stops at the first absent id with a NullPointerException that names it.
 * When all are found, bind passes them to the private constructor, which stores them in final
 * fields, so every field of a returned binding is non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.unit.melvelin.R;

/**
 * 功          能	联系人详情
 */
public final class UActyContactDetailsBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind casts from its argument and getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CellTextView cellDefault;

    /**
     * The three CellInputView fields share one type and differ only by id (cell_input_email,
     * cell_input_name, cell_input_phone), so swapping those ids in the layout still binds without
     * any error.
     */
    @NonNull
    public final CellInputView cellInputEmail;

    @NonNull
    public final CellInputView cellInputName;

    @NonNull
    public final CellInputView cellInputPhone;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Bound from tv_delete and tv_save; the widgets with these ids must be a TextView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSave;

    /**
     * Declared as View, so a widget of any type with id v_container fits.
     */
    @NonNull
    public final View vContainer;

    /**
     * Private; only bind calls it, after all eight lookups succeeded.
     */
    private UActyContactDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull CellTextView cellDefault, @NonNull CellInputView cellInputEmail,
            @NonNull CellInputView cellInputName, @NonNull CellInputView cellInputPhone,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvDelete, @NonNull TextView tvSave,
            @NonNull View vContainer) {
        this.rootView = rootView;
        this.cellDefault = cellDefault;
        this.cellInputEmail = cellInputEmail;
        this.cellInputName = cellInputName;
        this.cellInputPhone = cellInputPhone;
        this.topBarContainer = topBarContainer;
        this.tvDelete = tvDelete;
        this.tvSave = tvSave;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, while parent, if non-null, still
        // sets its layout params.
        View root = inflater.inflate(R.layout.u_acty_contact_details, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        missingId:
        {
            // The order matters only for reporting: with both cell_default and tv_save missing,
            // only cell_default is named.
            id = R.id.cell_default;
            CellTextView cellDefault = ViewBindings.findChildViewById(rootView, id);
            if (cellDefault == null) {
                break missingId;
            }

            id = R.id.cell_input_email;
            CellInputView cellInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (cellInputEmail == null) {
                break missingId;
            }

            id = R.id.cell_input_name;
            CellInputView cellInputName = ViewBindings.findChildViewById(rootView, id);
            if (cellInputName == null) {
                break missingId;
            }

            id = R.id.cell_input_phone;
            CellInputView cellInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (cellInputPhone == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new UActyContactDetailsBinding((RelativeLayout) rootView, cellDefault,
                    cellInputEmail, cellInputName, cellInputPhone, topBarContainer, tvDelete, tvSave,
                    vContainer);
        }
        // Reached only through a break; id is the id whose lookup returned null, and
        // getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
