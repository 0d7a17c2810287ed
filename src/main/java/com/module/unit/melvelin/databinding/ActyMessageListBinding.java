/*
 * Gives typed access to the acty_message_list view tree. inflate() builds it, attaches it
 * separately when asked, and calls bind(). bind() finds four child views in a fixed order, stops
 * at the first absent one, and otherwise passes them and the LinearLayout-cast root to the
 * constructor. The object only stores these references, which point at the live views of that
 * tree.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

/**
 * Holds the views of acty_message_list under a LinearLayout root. Every field is non-null once
 * bind() returns.
 */
public final class ActyMessageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMessageList;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final XmlTitleBar topBarContainer;

    /**
     * Stores the views as given. rvMessageList and rvTag share the RecyclerView type, so swapping
     * those two arguments compiles but binds each list to the wrong field.
     */
    public ActyMessageListBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMessageList,
            @NonNull RecyclerView rvTag, @NonNull XmlTitleBar topBarContainer) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvMessageList = rvMessageList;
        this.rvTag = rvTag;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach, so the root gets no parent-generated layout params.
     */
    @NonNull
    public static ActyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActyMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the call returns this layout's root for bind().
        View root = inflater.inflate(R.layout.acty_message_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding the four ids below. A view of another class under
     * one of them throws ClassCastException where the generic lookup result is assigned.
     */
    @NonNull
    public static ActyMessageListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found. For example, a layout lacking rv_tag stops with id = R.id.rv_tag after two
        // successful lookups.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. A root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActyMessageListBinding((LinearLayout) rootView, refreshLayout,
                    rvMessageList, rvTag, topBarContainer);
        }
        // Reached only by a break. getResourceName gives the package:type/entry form, so in the
        // rv_tag case the message ends with id/rv_tag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
