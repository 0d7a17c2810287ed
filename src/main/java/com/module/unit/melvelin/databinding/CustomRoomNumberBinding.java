/*
 * Binds the room count layout, R.layout.custom_room_number, to typed fields for its add and reduce
 * controls and its count text. inflate creates the tree and passes its root to bind. bind finds
 * the five child views in order. It either returns an immutable holder or throws for the first id
 * that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class CustomRoomNumberBinding implements ViewBinding {
    /**
     * Unlike the row bindings, this root is a RelativeLayout; bind casts the supplied view to that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RelativeLayout rlReduce;

    /**
     * Typed as the custom MyTextView, so tv_count in the layout must be that class for the typed
     * lookup to succeed.
     */
    @NonNull
    public final MyTextView tvCount;

    private CustomRoomNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivReduce, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlReduce,
            @NonNull MyTextView tvCount) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivReduce = ivReduce;
        this.rlAdd = rlAdd;
        this.rlReduce = rlReduce;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRoomNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are ignored and the caller
        // attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRoomNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.custom_room_number, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRoomNumberBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, so it can be reported below.
        int id;
        // Checks iv_add, iv_reduce, rl_add, rl_reduce and tv_count in that order. The first null
        // skips the remaining lookups and reaches the error path.
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_reduce;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.rl_add;
            RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rl_reduce;
            RelativeLayout rlReduce = ViewBindings.findChildViewById(rootView, id);
            if (rlReduce == null) {
                break missingId;
            }

            id = R.id.tv_count;
            MyTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Reached only if all five views were found. The cast throws a ClassCastException when
            // the root is not a RelativeLayout.
            return new CustomRoomNumberBinding((RelativeLayout) rootView, ivAdd, ivReduce, rlAdd,
                    rlReduce, tvCount);
        }
        // A layout missing iv_reduce, for example, fails with "Missing required view with ID:
        // <package>:id/iv_reduce".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
