/*
 * Binds the type 2 traveler edit row layout, R.layout.adapter_traveler_edit_item_type_2, to ten
 * typed, final view fields. inflate creates the tree and hands its root to bind, which can also be
 * used on an existing root. bind checks each id in order, throws at the first one absent from the
 * root's descendants, and otherwise returns a holder in which no field is null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterTravelerEditItemType2Binding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llIncompleteInformation;

    @NonNull
    public final LinearLayout llTravelerInfo;

    @NonNull
    public final LinearLayout llTravelerItem;

    @NonNull
    public final TextView tvBaby;

    @NonNull
    public final TextView tvChildren;

    @NonNull
    public final TextView tvIncompleteInformation;

    /**
     * Typed as MyTextView, so the tv_name element in this layout must be that custom class, or the
     * lookup in bind throws a ClassCastException.
     */
    @NonNull
    public final MyTextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Held as a plain View, so the lookup accepts any view class under the id v_line.
     */
    @NonNull
    public final View vLine;

    private AdapterTravelerEditItemType2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow, @NonNull LinearLayout llIncompleteInformation,
            @NonNull LinearLayout llTravelerInfo, @NonNull LinearLayout llTravelerItem,
            @NonNull TextView tvBaby, @NonNull TextView tvChildren,
            @NonNull TextView tvIncompleteInformation, @NonNull MyTextView tvName,
            @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llIncompleteInformation = llIncompleteInformation;
        this.llTravelerInfo = llTravelerInfo;
        this.llTravelerItem = llTravelerItem;
        this.tvBaby = tvBaby;
        this.tvChildren = tvChildren;
        this.tvIncompleteInformation = tvIncompleteInformation;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTravelerEditItemType2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are ignored and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTravelerEditItemType2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; the root is attached separately below, if
        // at all.
        View root = inflater.inflate(R.layout.adapter_traveler_edit_item_type_2, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTravelerEditItemType2Binding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, so it can be reported below.
        int id;
        // The break on the first null lookup skips the return and reaches the error path with id
        // still set to the missing view, so only one missing id is ever reported.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_incomplete_information;
            LinearLayout llIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
            if (llIncompleteInformation == null) {
                break missingId;
            }

            id = R.id.ll_traveler_info;
            LinearLayout llTravelerInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTravelerInfo == null) {
                break missingId;
            }

            id = R.id.ll_traveler_item;
            LinearLayout llTravelerItem = ViewBindings.findChildViewById(rootView, id);
            if (llTravelerItem == null) {
                break missingId;
            }

            id = R.id.tv_baby;
            TextView tvBaby = ViewBindings.findChildViewById(rootView, id);
            if (tvBaby == null) {
                break missingId;
            }

            id = R.id.tv_children;
            TextView tvChildren = ViewBindings.findChildViewById(rootView, id);
            if (tvChildren == null) {
                break missingId;
            }

            id = R.id.tv_incomplete_information;
            TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompleteInformation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Every lookup has succeeded here. The cast throws a ClassCastException if the root is
            // not a LinearLayout.
            return new AdapterTravelerEditItemType2Binding((LinearLayout) rootView, ivArrow,
                    llIncompleteInformation, llTravelerInfo, llTravelerItem, tvBaby, tvChildren,
                    tvIncompleteInformation, tvName, tvTitle, vLine);
        }
        // A root without iv_arrow, the first id checked, fails with "Missing required view with
        // ID: <package>:id/iv_arrow".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
