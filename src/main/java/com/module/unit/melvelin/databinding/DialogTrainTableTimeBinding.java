/*
 * Holds the views of the dialog_train_table_time layout, a LinearLayout root with a RecyclerView
 * and a TitleBar. inflate loads the layout and hands its root to bind, which looks up both
 * children by id in order and throws NullPointerException naming the first id not found, so a
 * returned instance never has a null view field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

/**
 * 时刻表
 */
public final class DialogTrainTableTimeBinding implements ViewBinding {

    /**
     * Typed LinearLayout to match the cast in bind; getRoot returns this same view.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvTableTime;
    public final TitleBar topBarContainer;

    private DialogTrainTableTimeBinding(LinearLayout rootView,
                                        RecyclerView rvTableTime,
                                        TitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvTableTime = rvTableTime;
        this.topBarContainer = topBarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTrainTableTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTrainTableTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; when attachToParent is
        // true it is added to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_train_table_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTrainTableTimeBinding bind(View rootView) {
        // Tracks the id of the current lookup so the exception below can name the one that failed;
        // with rv_table_time missing, top_bar_container is never searched.
        int viewId;
        missingId:
        {
            viewId = R.id.rv_table_time;
            RecyclerView rvTableTime = ViewBindings.findChildViewById(rootView, viewId);
            if (rvTableTime == null) {
                break missingId;
            }

            viewId = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (topBarContainer == null) {
                break missingId;
            }

            // Both children were found; the root cast happens only now, so a non-LinearLayout root
            // fails after the child lookups.
            return new DialogTrainTableTimeBinding((LinearLayout) rootView, rvTableTime, topBarContainer);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
