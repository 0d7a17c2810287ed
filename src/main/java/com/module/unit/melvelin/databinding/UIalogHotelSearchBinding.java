/*
 * Binds the u_ialog_hotel_search layout to public fields: a search input, a delete-key frame, two
 * RecyclerViews, a container, a no-result layout, a cancel text view, and a nested
 * CoreViewLoadingBinding for an included child. bind resolves the children in a fixed order,
 * wrapping the ll_dialog view in that nested binding as soon as it is found. It throws, naming the
 * first id it could not resolve. Either inflate overload produces the view tree and passes it to
 * bind.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UIalogHotelSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout flSearchKeyDelete;

    /**
     * Unlike the other fields, this holds a binding rather than a view; its root is the child
     * found under ll_dialog, and that child's own views are reached through it.
     */
    @NonNull
    public final CoreViewLoadingBinding llDialog;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final LinearLayout llSearchNoResult;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final TextView tvCancel;

    private UIalogHotelSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull FrameLayout flSearchKeyDelete, @NonNull CoreViewLoadingBinding llDialog,
            @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llSearchNoResult,
            @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvSearchResult,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flSearchKeyDelete = flSearchKeyDelete;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.llSearchNoResult = llSearchNoResult;
        this.rvMenu = rvMenu;
        this.rvSearchResult = rvSearchResult;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UIalogHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UIalogHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind sees the layout's own root; addView then attaches it
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.u_ialog_hotel_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UIalogHotelSearchBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fl_search_key_delete;
            FrameLayout flSearchKeyDelete = ViewBindings.findChildViewById(rootView, id);
            if (flSearchKeyDelete == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Looked up as a plain View because only its presence is checked here; its children
            // are resolved by the nested binding's bind rather than in this method.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Created before the later lookups, so the nested bind runs even when a view further
            // down, such as tv_cancel, is missing and the whole bind then throws.
            CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.ll_search_no_result;
            LinearLayout llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
            if (llSearchNoResult == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // binding_llDialog is passed in place of the raw view, so callers reach the included
            // layout only through its binding.
            return new UIalogHotelSearchBinding((LinearLayout) rootView, etSearch,
                    flSearchKeyDelete, binding_llDialog, llSearchContainer, llSearchNoResult,
                    rvMenu, rvSearchResult, tvCancel);
        }
        // For a missing ll_dialog, id still holds R.id.ll_dialog here, so the message names that
        // include rather than any view inside it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
