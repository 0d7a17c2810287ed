/*
 * Binds the settings layout, mine_acty_setting, exposing its menu RecyclerView, its HsTitleBar and
 * a TextView as final fields beside the LinearLayout root. inflate builds the view tree and passes
 * it to bind, and bind can also wrap a tree inflated elsewhere. An instance is created only when
 * all three children are found; otherwise a NullPointerException names the missing one.
 */
package com.module.unit.mine.databinding;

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

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.mine.R;

public final class MineActySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final HsTitleBar topBarContainer;

    @NonNull
    public final TextView tvLoginOut;

    /**
     * Private, so instances come only from bind, after every reference has been checked for null.
     */
    private MineActySettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
            @NonNull HsTitleBar topBarContainer, @NonNull TextView tvLoginOut) {
        this.rootView = rootView;
        this.rvMenu = rvMenu;
        this.topBarContainer = topBarContainer;
        this.tvLoginOut = tvLoginOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed through here. inflate always returns the new root, which is
        // added to parent afterwards only when requested.
        View root = inflater.inflate(R.layout.mine_acty_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order rv_menu, top_bar_container, tv_login_out. Only the first null
        // is reported, so a later missing view stays unreported until the earlier one is present.
        missingId: {
            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout.
            return new MineActySettingBinding((LinearLayout) rootView, rvMenu, topBarContainer,
                    tvLoginOut);
        }
        // getResourceName turns the integer ID into a readable name for the message, so a missing
        // tv_login_out is reported by its entry name rather than by a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
