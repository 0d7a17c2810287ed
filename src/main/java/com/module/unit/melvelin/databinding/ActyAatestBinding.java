/*
 * Binds acty_aatest, a RelativeLayout root holding a NestedScrollView and a TitleBar. inflate and
 * inflateAndAttach inflate the layout and hand the root to bind. bind looks up both children and
 * fails with a NullPointerException naming the first one that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyAatestBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final NestedScrollView slContainer;

    public final TitleBar topBarContainer;
    public ActyAatestBinding(RelativeLayout rootView, NestedScrollView slContainer, TitleBar topBarContainer) {
        this.rootView = rootView;
        this.slContainer = slContainer;
        this.topBarContainer = topBarContainer;
    }

    /**
     * With no parent, the root is not attached and gets no parent layout params.
     */
    public static ActyAatestBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, (ViewGroup) null, false);
    }

    public static ActyAatestBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which is the view bind must
        // search; with true it would return the parent instead.
        View view = inflater.inflate(R.layout.acty_aatest, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActyAatestBinding bind(View view) {
        // id holds the ID currently being looked up, so a failed lookup reports that view's
        // resource name.
        int id = R.id.sl_container;
        NestedScrollView slContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        if (slContainer != null) {
            id = R.id.top_bar_container;
            TitleBar topBarContainer = (TitleBar) ViewBindings.findChildViewById(view, id);
            if (topBarContainer != null)
                return new ActyAatestBinding((RelativeLayout) view, slContainer, topBarContainer);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
