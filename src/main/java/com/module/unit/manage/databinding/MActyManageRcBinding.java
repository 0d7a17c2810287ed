/*
 * Binds the tab-and-pager management layout to typed fields for its tab strip, title bar and
 * content pager. Callers use one of the inflate overloads, which inflate the layout and hand it to
 * bind. bind looks up the three children by id in order. It then either builds the binding through
 * the private constructor or throws a NullPointerException with the resource name of the first
 * child not found.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.manage.R;

public final class MActyManageRcBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * tab
     */
    @NonNull
    public final MyTabLayout tlTabs;
    /**
     * 头部
     */
    @NonNull
    public final TitleBar topBarContainer;
    /**
     * 内容
     */
    @NonNull
    public final ViewPager vpContent;

    private MActyManageRcBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout tlTabs,
                                 @NonNull TitleBar topBarContainer, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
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
    public static MActyManageRcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageRcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent, when given, is passed only for layout params; the false flag keeps the
        // inflater from attaching, so addView below is the single attach step and runs only on
        // request.
        View root = inflater.inflate(R.layout.m_acty_manage_rc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageRcBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            // Lookups search the root's descendants, so an id that matches only the root view
            // itself would not count as found.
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
            ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the root must be a LinearLayout
            // or the cast fails.
            return new MActyManageRcBinding((LinearLayout) rootView, tlTabs, topBarContainer, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
