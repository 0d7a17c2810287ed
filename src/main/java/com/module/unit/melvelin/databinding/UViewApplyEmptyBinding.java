/*
 * Binds the u_view_apply_empty layout, whose root is exposed both through getRoot and as llEmpty,
 * plus a required message text view. bind resolves tv_message and throws, naming its id, if it is
 * absent; the inflate overloads produce the tree and call bind.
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

public final class UViewApplyEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, so changes made through either reference show through
     * the other.
     */
    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView tvMessage;

    private UViewApplyEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UViewApplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UViewApplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of the flag; the root is added below only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.u_view_apply_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UViewApplyEmptyBinding bind(@NonNull View rootView) {
        // The root view itself is the llEmpty container.
        LinearLayout llEmpty = (LinearLayout) rootView;
        
        // Only tv_message is searched for; findChildViewById looks below the root, so the root's
        // own id would never be found this way.
        int id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is passed twice, once as the root and once as llEmpty; a root that is not a
        // LinearLayout has already failed at the first cast.
        return new UViewApplyEmptyBinding((LinearLayout) rootView, llEmpty, tvMessage);
    }
}
