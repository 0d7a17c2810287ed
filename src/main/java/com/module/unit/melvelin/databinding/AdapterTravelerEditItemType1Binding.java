/*
 * Maps the type 1 traveler edit row layout, R.layout.adapter_traveler_edit_item_type_1, onto
 * thirteen typed view fields. inflate builds the tree and delegates to bind, which can also wrap a
 * root inflated elsewhere. bind resolves the ids one by one. It either returns a fully populated,
 * immutable holder or throws for the first id it cannot find, so callers never see a partly bound
 * instance.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterTravelerEditItemType1Binding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llIncompleteInformation;

    @NonNull
    public final LinearLayout llTravelerInfo;

    @NonNull
    public final LinearLayout llTravelerItem;

    /**
     * Looked up and stored as a LinearLayout, so the element with id rl_edit must be a
     * LinearLayout, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlEdit;

    @NonNull
    public final TextView tvBaby;

    @NonNull
    public final TextView tvChildren;

    @NonNull
    public final TextView tvCredentialInfo;

    @NonNull
    public final TextView tvIncompleteInformation;

    @NonNull
    public final TextView tvMobile;

    /**
     * Typed as the custom MyTextView, so tv_name in this layout must use that class; a plain
     * TextView there would fail the typed lookup in bind.
     */
    @NonNull
    public final MyTextView tvName;

    @NonNull
    public final TextView tvSelf;

    /**
     * Typed only as View, so any view class satisfies the lookup, and callers get no
     * widget-specific methods on it.
     */
    @NonNull
    public final View vDelete;

    private AdapterTravelerEditItemType1Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llIncompleteInformation,
            @NonNull LinearLayout llTravelerInfo, @NonNull LinearLayout llTravelerItem,
            @NonNull LinearLayout rlEdit, @NonNull TextView tvBaby, @NonNull TextView tvChildren,
            @NonNull TextView tvCredentialInfo, @NonNull TextView tvIncompleteInformation,
            @NonNull TextView tvMobile, @NonNull MyTextView tvName, @NonNull TextView tvSelf,
            @NonNull View vDelete) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.llIncompleteInformation = llIncompleteInformation;
        this.llTravelerInfo = llTravelerInfo;
        this.llTravelerItem = llTravelerItem;
        this.rlEdit = rlEdit;
        this.tvBaby = tvBaby;
        this.tvChildren = tvChildren;
        this.tvCredentialInfo = tvCredentialInfo;
        this.tvIncompleteInformation = tvIncompleteInformation;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvSelf = tvSelf;
        this.vDelete = vDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTravelerEditItemType1Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are ignored and the caller
        // must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTravelerEditItemType1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens separately below, so
        // the returned root is the layout's top view.
        View root = inflater.inflate(R.layout.adapter_traveler_edit_item_type_1, parent, false);
        // A null parent with attachToParent set to true throws a NullPointerException at addView,
        // before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTravelerEditItemType1Binding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, so it can be reported below.
        int id;
        // The first lookup that returns null breaks out to the error path, and the lookups after
        // it are skipped. A found view of the wrong type fails at its typed assignment instead.
        missingId: {
            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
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

            id = R.id.rl_edit;
            LinearLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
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

            id = R.id.tv_credential_info;
            TextView tvCredentialInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCredentialInfo == null) {
                break missingId;
            }

            id = R.id.tv_incomplete_information;
            TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvIncompleteInformation == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_self;
            TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvSelf == null) {
                break missingId;
            }

            id = R.id.v_delete;
            View vDelete = ViewBindings.findChildViewById(rootView, id);
            if (vDelete == null) {
                break missingId;
            }

            // Only reached when all thirteen views were found. The cast throws a
            // ClassCastException if the supplied root is not a LinearLayout.
            return new AdapterTravelerEditItemType1Binding((LinearLayout) rootView, llDelete,
                    llIncompleteInformation, llTravelerInfo, llTravelerItem, rlEdit, tvBaby,
                    tvChildren, tvCredentialInfo, tvIncompleteInformation, tvMobile, tvName, tvSelf,
                    vDelete);
        }
        // Reports the first missing id by resource name; a root lacking ll_delete fails with
        // "Missing required view with ID: <package>:id/ll_delete".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
