/*
 * Binds the views of the m_acty_view_or_booking_limits layout, rooted in a LinearLayout: a key
 * text field, an only-selected switch, a tab bar, a title bar, a refresh container, a structure
 * list and the section under ll_dialog. bind checks the seven ids in order and throws on the first
 * absent one. The ll_dialog view is not stored as found; it is wrapped by
 * CoreDialogMyBinding.bind, so callers reach that section through a nested binding object. The
 * constructor runs only after all seven lookups succeed.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

public final class MActyViewOrBookingLimitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etKey;
    /**
     * Holds the nested binding made from the view found under ll_dialog, not that view itself.
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvStructure;
    @NonNull
    public final Switch swOnlySelected;
    @NonNull
    public final MyTabLayout tlTabs;
    @NonNull
    public final TitleBar topBarContainer;

    private MActyViewOrBookingLimitsBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey, @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvStructure, @NonNull Switch swOnlySelected, @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etKey = etKey;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvStructure = rvStructure;
        this.swOnlySelected = swOnlySelected;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MActyViewOrBookingLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyViewOrBookingLimitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation so that bind gets the layout's own root.
        // Passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.m_acty_view_or_booking_limits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyViewOrBookingLimitsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.et_key;
            EditText etKey = ViewBindings.findChildViewById(rootView, id);
            if (etKey == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // The view is looked up as a plain View because only the nested binding needs its
            // concrete type.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so an exception thrown from this call leaves
            // bind at once, and the later ids are never checked.
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_structure;
            RecyclerView rvStructure = ViewBindings.findChildViewById(rootView, id);
            if (rvStructure == null) {
                break missingId;
            }

            id = R.id.sw_only_selected;
            Switch swOnlySelected = ViewBindings.findChildViewById(rootView, id);
            if (swOnlySelected == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
            // thrown here.
            return new MActyViewOrBookingLimitsBinding((LinearLayout) rootView, etKey,
                    binding_llDialog, refreshLayout, rvStructure, swOnlySelected, tlTabs,
                    topBarContainer);
        }
        // Example: if et_key is present but ll_dialog is absent, id still equals R.id.ll_dialog
        // when the break jumps here, so that name is reported and CoreDialogMyBinding.bind never
        // runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
