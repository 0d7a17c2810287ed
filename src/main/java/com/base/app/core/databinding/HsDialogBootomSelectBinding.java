/*
 * Holds typed references to the five required child views of layout hs_dialog_bootom_select: a
 * container, a RecyclerView, a TitleBar, a description TextView and a plain background View, all
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up each id and throws
 * if any is missing. A binding that is returned therefore has every field non-null.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.custom.widget.bar.TitleBar;

public final class HsDialogBootomSelectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final TextView tvDesc;

    /**
     * Typed only as View, so any kind of view carrying the v_bg id satisfies the lookup.
     */
    @NonNull
    public final View vBg;

    private HsDialogBootomSelectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull RecyclerView rvMenu,
            @NonNull TitleBar topBarContainer, @NonNull TextView tvDesc, @NonNull View vBg) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rvMenu = rvMenu;
        this.topBarContainer = topBarContainer;
        this.tvDesc = tvDesc;
        this.vBg = vBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsDialogBootomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsDialogBootomSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout root itself. The manual addView then
        // attaches it when asked; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.hs_dialog_bootom_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsDialogBootomSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and each one records its id first. When a view is absent, the
        // break carries the id of the first missing view to the error below.
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new HsDialogBootomSelectBinding((LinearLayout) rootView, llContainer, rvMenu,
                    topBarContainer, tvDesc, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the full resource name of the missing id instead of returning a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
