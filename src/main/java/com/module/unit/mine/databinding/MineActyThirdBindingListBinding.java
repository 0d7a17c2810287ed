/*
 * Binds the list screen layout, mine_acty_third_binding_list, to a Banner, a SwipeRefreshLayout, a
 * RecyclerView and a TitleBar, kept as final fields beside the LinearLayout root. Both inflate
 * overloads produce the tree and delegate to bind. bind resolves the four children in a fixed
 * order and builds the instance through the private constructor, so every exposed reference is
 * non-null. A missing child raises a NullPointerException naming its ID.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.mine.R;
import com.youth.banner.Banner;

public final class MineActyThirdBindingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Banner view type from the com.youth.banner library, resolved from R.id.banner.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvBindList;

    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Private, so bind is the only caller, and each argument has already passed its null check
     * there.
     */
    private MineActyThirdBindingListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBindList,
            @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.rvBindList = rvBindList;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActyThirdBindingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no parent is needed and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActyThirdBindingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed unconditionally so that inflate returns the new root rather than the
        // parent. Attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.mine_acty_third_binding_list, parent, false);
        if (attachToParent) {
            // If attachToParent is true with a null parent, this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActyThirdBindingListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Lookup order is banner, refreshLayout, rv_bind_list, top_bar_container, and the first
        // one not found ends the block.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_bind_list;
            RecyclerView rvBindList = ViewBindings.findChildViewById(rootView, id);
            if (rvBindList == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Reaching this line means all four children exist. The root cast throws if the
            // layout's top element is not a LinearLayout.
            return new MineActyThirdBindingListBinding((LinearLayout) rootView, banner,
                    refreshLayout, rvBindList, topBarContainer);
        }
        // id still holds the failing lookup's ID. For example, if banner is found but
        // refreshLayout is missing, the message names R.id.refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
