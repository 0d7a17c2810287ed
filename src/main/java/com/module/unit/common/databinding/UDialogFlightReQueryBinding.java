/*
 * Wraps the layout u_dialog_flight_re_query: its root LinearLayout with two CheckBoxes, two
 * LinearLayouts, a TextView and two MyTextView. inflate delegates to bind, which finds each child
 * by id, throws at the first one that is absent, and otherwise builds the binding through the
 * private constructor.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UDialogFlightReQueryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox cbBabySelect;

    public final CheckBox cbChildrenSelect;

    public final LinearLayout llBaby;

    public final LinearLayout llChildren;

    public final TextView tvContent;

    public final MyTextView tvLeft;

    public final MyTextView tvRight;

    /**
     * Only bind reaches this constructor, after all seven lookups succeed, so none of these fields
     * is null.
     */
    private UDialogFlightReQueryBinding(LinearLayout rootView, CheckBox cbBabySelect,
            CheckBox cbChildrenSelect, LinearLayout llBaby, LinearLayout llChildren,
            TextView tvContent, MyTextView tvLeft, MyTextView tvRight) {
        this.rootView = rootView;
        this.cbBabySelect = cbBabySelect;
        this.cbChildrenSelect = cbChildrenSelect;
        this.llBaby = llBaby;
        this.llChildren = llChildren;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UDialogFlightReQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UDialogFlightReQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root, not the parent.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.u_dialog_flight_re_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UDialogFlightReQueryBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so breaking out leaves id pointing at the
        // view that was not found.
        missingId:
        {
            // Lookups start from the children of rootView, so the root itself is never matched.
            // The checks run in this order and stop at the first miss.
            id = R.id.cb_baby_select;
            CheckBox cbBabySelect = ViewBindings.findChildViewById(rootView, id);
            if (cbBabySelect == null) {
                break missingId;
            }

            id = R.id.cb_children_select;
            CheckBox cbChildrenSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbChildrenSelect == null) {
                break missingId;
            }

            id = R.id.ll_baby;
            LinearLayout llBaby = ViewBindings.findChildViewById(rootView, id);
            if (llBaby == null) {
                break missingId;
            }

            id = R.id.ll_children;
            LinearLayout llChildren = ViewBindings.findChildViewById(rootView, id);
            if (llChildren == null) {
                break missingId;
            }

            // The id is resolved only under this rootView, so the same tv_content id used by the
            // other layouts here does not clash.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left;
            MyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            MyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout root is a LinearLayout.
            return new UDialogFlightReQueryBinding((LinearLayout) rootView, cbBabySelect,
                    cbChildrenSelect, llBaby, llChildren, tvContent, tvLeft, tvRight);
        }
        // Converts the integer id into its resource name for the message, so a missing
        // cb_children_select is reported by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
