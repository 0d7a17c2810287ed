/*
 * Holds typed references to the ten required children of the u_acty_contact_edit_details_new
 * layout plus its RelativeLayout root. The inflate overloads produce the root view and hand it to
 * bind. bind looks up each child in a fixed order and builds the binding only when every lookup
 * succeeds. Callers read the public final fields after construction, and none of them change
 * later.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class UActyContactEditDetailsNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBasicInfo;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llNoticeInfo;

    @NonNull
    public final LinearLayout llOperationContainer;

    @NonNull
    public final NestedScrollView nsvContainer;

    @NonNull
    public final RecyclerView rvBasicInfo;

    @NonNull
    public final RecyclerView rvNoticeInfo;

    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvSave;

    /**
     * Declared as plain View, so any view class under v_container is accepted.
     */
    @NonNull
    public final View vContainer;

    /**
     * Stores the arguments without checks; bind is what guarantees they are non-null.
     */
    public UActyContactEditDetailsNewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBasicInfo, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llNoticeInfo, @NonNull LinearLayout llOperationContainer,
            @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvBasicInfo,
            @NonNull RecyclerView rvNoticeInfo, @NonNull XmlTitleBar topBarContainer,
            @NonNull TextView tvSave, @NonNull View vContainer) {
        this.rootView = rootView;
        this.llBasicInfo = llBasicInfo;
        this.llContainer = llContainer;
        this.llNoticeInfo = llNoticeInfo;
        this.llOperationContainer = llOperationContainer;
        this.nsvContainer = nsvContainer;
        this.rvBasicInfo = rvBasicInfo;
        this.rvNoticeInfo = rvNoticeInfo;
        this.topBarContainer = topBarContainer;
        this.tvSave = tvSave;
        this.vContainer = vContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UActyContactEditDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UActyContactEditDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off so inflate returns the layout root for bind. When attachToParent is
        // true, the following addView needs a non-null parent.
        View root = inflater.inflate(R.layout.u_acty_contact_edit_details_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UActyContactEditDetailsNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in the order written, so when several ids are absent the first one in this
        // order is reported.
        missingId: {
            id = R.id.ll_basic_info;
            // Assigning to a typed local casts the result, so a view of another class under this
            // id throws ClassCastException instead of breaking out.
            LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBasicInfo == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_notice_info;
            LinearLayout llNoticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeInfo == null) {
                break missingId;
            }

            id = R.id.ll_operation_container;
            LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOperationContainer == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            // The search covers all descendants of the root, so nsv_container need not be a direct
            // child.
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.rv_basic_info;
            RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBasicInfo == null) {
                break missingId;
            }

            id = R.id.rv_notice_info;
            RecyclerView rvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvNoticeInfo == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.v_container;
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The root cast throws
            // ClassCastException if the inflated root is not a RelativeLayout.
            return new UActyContactEditDetailsNewBinding((RelativeLayout) rootView, llBasicInfo,
                    llContainer, llNoticeInfo, llOperationContainer, nsvContainer, rvBasicInfo,
                    rvNoticeInfo, topBarContainer, tvSave, vContainer);
        }
        // Example: with ll_container missing, the break leaves id at R.id.ll_container and the
        // message names that resource as package:id/ll_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
