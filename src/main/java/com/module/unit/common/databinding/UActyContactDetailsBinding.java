/*
 * Binds the u_acty_contact_details layout to final fields. The fields are the name, phone and
 * e-mail input cells, a cell_default text cell, the save and delete text views, a title bar and a
 * container view. Callers get an instance from inflate, which creates the layout, or from bind on
 * an existing view. Both paths end in bind, so every field is non-null once construction succeeds.
 * The root must be a RelativeLayout.
 */
package com.module.unit.common.databinding;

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
import com.module.unit.common.R;

public final class UActyContactDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CellTextView cellDefault;

    @NonNull
    public final CellInputView cellInputEmail;

    @NonNull
    public final CellInputView cellInputName;

    @NonNull
    public final CellInputView cellInputPhone;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View vContainer;

    /**
     * Private so that instances come only from bind, which has already found every view.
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

    /**
     * Inflates without a parent, so the root gets no layout params derived from a parent.
     */
    @NonNull
    public static UActyContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params, and adding the root to it is done
        // separately and only on request. A null parent is therefore allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.u_acty_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order inside a labeled block. The first null breaks out with id set
        // to that view's id and skips the rest, so a single missing view is reported even when
        // several are absent.
        missingId: {
            id = R.id.cell_default;
            // findChildViewById searches the views inside the root and casts its result to the
            // variable's type. A view of another class under this id therefore fails with a
            // ClassCastException rather than returning null.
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

            // The cast assumes the layout's top element is a RelativeLayout; calling bind on
            // another view type throws ClassCastException here.
            return new UActyContactDetailsBinding((RelativeLayout) rootView, cellDefault,
                    cellInputEmail, cellInputName, cellInputPhone, topBarContainer, tvDelete, tvSave,
                    vContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form so the error is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
