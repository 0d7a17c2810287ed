/*
 * Binds the book apply dialog layout, a LinearLayout root holding a RecyclerView and an
 * HsTitleBar, to typed fields. The inflate methods inflate the layout and pass its root to bind,
 * which finds both children by id and throws if either is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class UDialogBookApplyNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBookApply;

    @NonNull
    public final HsTitleBar topBarContainer;

    /**
     * Reached only through bind, which has already checked both views for null.
     */
    private UDialogBookApplyNewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvBookApply, @NonNull HsTitleBar topBarContainer) {
        this.rootView = rootView;
        this.rvBookApply = rvBookApply;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogBookApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogBookApplyNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the returned view stays the dialog root;
        // attaching is done afterwards only if asked.
        View root = inflater.inflate(R.layout.u_dialog_book_apply_new, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogBookApplyNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it names the missing view. If
        // rv_book_apply is absent, top_bar_container is never searched.
        missingId: {
            id = R.id.rv_book_apply;
            RecyclerView rvBookApply = ViewBindings.findChildViewById(rootView, id);
            if (rvBookApply == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new UDialogBookApplyNewBinding((LinearLayout) rootView, rvBookApply,
                    topBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
