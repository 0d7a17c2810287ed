/*
 * Holds typed references to the views of the dialog_test layout. inflate builds the layout and
 * hands the root to bind, which looks up the title bar and the background view by id and throws if
 * either is absent. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.common.R;

public final class DialogTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HsTitleBar topBarContainer;

    @NonNull
    public final View vBg;

    private DialogTestBinding(@NonNull LinearLayout rootView,
            @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
        this.rootView = rootView;
        this.topBarContainer = topBarContainer;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params, while attaching stays under this method's control. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.top_bar_container;
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            return new DialogTestBinding((LinearLayout) rootView, topBarContainer, vBg);
        }
        // id still holds the last id tried, so the message names exactly the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
