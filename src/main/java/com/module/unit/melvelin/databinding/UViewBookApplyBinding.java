/*
 * Binds the u_view_book_apply layout, a LinearLayout root with two text views and a line view, to
 * public fields. bind resolves the three children in order and throws, naming the first missing
 * one; the inflate overloads feed it a freshly inflated tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UViewBookApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChildBook;

    @NonNull
    public final TextView tvChildName;

    /**
     * Declared as a plain View, so any view class under v_top_line satisfies the lookup without a
     * cast failure.
     */
    @NonNull
    public final View vTopLine;

    private UViewBookApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChildBook,
            @NonNull TextView tvChildName, @NonNull View vTopLine) {
        this.rootView = rootView;
        this.tvChildBook = tvChildBook;
        this.tvChildName = tvChildName;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewBookApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewBookApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag; the flag only controls the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.u_view_book_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewBookApplyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id to the error below.
        int id;
        // id is set before each lookup, so a break carries the identifier that failed to the error
        // below.
        missingId: {
            id = R.id.tv_child_book;
            TextView tvChildBook = ViewBindings.findChildViewById(rootView, id);
            if (tvChildBook == null) {
                break missingId;
            }

            id = R.id.tv_child_name;
            TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
            if (tvChildName == null) {
                break missingId;
            }

            id = R.id.v_top_line;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // The root is cast without a check and must be a LinearLayout.
            return new UViewBookApplyBinding((LinearLayout) rootView, tvChildBook, tvChildName,
                    vTopLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
