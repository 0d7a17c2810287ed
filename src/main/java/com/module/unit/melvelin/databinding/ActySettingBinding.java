/*
 * Holds direct references to the three required child views of R.layout.acty_setting, rooted in a
 * LinearLayout. The inflate methods create the tree and pass it to bind, which resolves each id in
 * turn and constructs the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * 设置
 */
public final class ActySettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires a LinearLayout root, otherwise binding fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvLoginOut;

    public ActySettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
                               @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvLoginOut) {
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

    /**
     * Passes no parent, so layout params on the layout's root element are dropped.
     */
    @NonNull
    public static ActySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws from addView; inflation never attaches, so
     * bind always receives the layout root.
     */
    @NonNull
    public static ActySettingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acty_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup breaks out of the labeled block; for example, a missing rv_menu is
     * reported before the other two ids are looked at.
     */
    @NonNull
    public static ActySettingBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still holds the failing id after a break.
        int id;
        missingId: {
            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            return new ActySettingBinding((LinearLayout) rootView, rvMenu, topBarContainer, tvLoginOut);
        }
        // Produces a name of the form package:id/tv_login_out when, for example, only the last
        // lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
