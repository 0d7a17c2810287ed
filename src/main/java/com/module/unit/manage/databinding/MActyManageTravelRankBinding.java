/*
 * Binds the travel rank screen's layout, a LinearLayout root, to typed fields for a key input box,
 * a tab strip, a title bar and a view pager. Inflating through either inflate overload, or handing
 * an existing root to bind, leads to the same lookup sequence in bind. That sequence checks the
 * four child ids in order and stops at the first one missing, throwing a NullPointerException that
 * names it; otherwise it builds an instance whose final fields never change afterwards.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.pager.AutoHeightViewPager;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.manage.R;

public final class MActyManageTravelRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etKey;

    @NonNull
    public final MyTabLayout tlTabs;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    @NonNull
    public final AutoHeightViewPager vpContent;

    /**
     * Only bind calls this, after confirming that none of the four child views is null.
     */
    private MActyManageTravelRankBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
                                         @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer,
                                         @NonNull AutoHeightViewPager vpContent) {
        this.rootView = rootView;
        this.etKey = etKey;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageTravelRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the returned root stands alone without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageTravelRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here; a true attachToParent is honoured by the explicit
        // addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.m_acty_manage_travel_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageTravelRankBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block lets each failed check jump straight to the error path: for example,
        // if vp_content alone is missing, the three earlier lookups succeed, id is left at
        // vp_content and the exception names it.
        missingId: {
            id = R.id.et_key;
            EditText etKey = ViewBindings.findChildViewById(rootView, id);
            if (etKey == null) {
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

            id = R.id.vp_content;
            AutoHeightViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a LinearLayout, or a ClassCastException
            // follows.
            return new MActyManageTravelRankBinding((LinearLayout) rootView, etKey, tlTabs, topBarContainer,
                    vpContent);
        }
        // Reached only through a break, so id is always the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
