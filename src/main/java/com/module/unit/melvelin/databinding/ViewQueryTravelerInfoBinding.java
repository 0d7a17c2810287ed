/*
 * Binds the view_query_traveler_info layout: its LinearLayout root, two RecyclerViews and a
 * TextView. inflate creates the tree, attaches it if asked, and then calls bind. bind takes the
 * root itself as llSelectTraveler and looks up the other three views by id. It fails with a
 * NullPointerException that names the first missing id.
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

import com.module.unit.melvelin.R;

public final class ViewQueryTravelerInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root that getRoot() returns, not a separate child view.
     */
    @NonNull
    public final LinearLayout llSelectTraveler;

    @NonNull
    public final RecyclerView rvQuickTraveler;

    @NonNull
    public final RecyclerView rvTraveler;

    @NonNull
    public final TextView tvTravelerTitle;

    private ViewQueryTravelerInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSelectTraveler, @NonNull RecyclerView rvQuickTraveler,
            @NonNull RecyclerView rvTraveler, @NonNull TextView tvTravelerTitle) {
        this.rootView = rootView;
        this.llSelectTraveler = llSelectTraveler;
        this.rvQuickTraveler = rvQuickTraveler;
        this.rvTraveler = rvTraveler;
        this.tvTravelerTitle = tvTravelerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQueryTravelerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so add getRoot() to a container afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewQueryTravelerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_query_traveler_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewQueryTravelerInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked. id is still unassigned here, which is
            // allowed because no break can happen before the first lookup assigns it.
            LinearLayout llSelectTraveler = (LinearLayout) rootView;

            // Lookups run in the order rv_quick_traveler, rv_traveler, tv_traveler_title, so if
            // both RecyclerViews are missing only rv_quick_traveler is reported.
            id = R.id.rv_quick_traveler;
            RecyclerView rvQuickTraveler = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickTraveler == null) {
                break missingId;
            }

            id = R.id.rv_traveler;
            RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
            if (rvTraveler == null) {
                break missingId;
            }

            id = R.id.tv_traveler_title;
            TextView tvTravelerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelerTitle == null) {
                break missingId;
            }

            return new ViewQueryTravelerInfoBinding((LinearLayout) rootView, llSelectTraveler,
                    rvQuickTraveler, rvTraveler, tvTravelerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
