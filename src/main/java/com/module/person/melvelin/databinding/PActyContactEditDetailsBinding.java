/*
 * Keeps typed references to the views of the contact-edit-details screen under a RelativeLayout
 * root: a scrolling area, two list sections with their RecyclerViews, an operation area with a
 * save button, and a plain container view. bind resolves each of the ten required children by ID
 * and throws on the first one it cannot find. The inflate overloads pass their result through
 * bind, so an instance always has every field set.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyContactEditDetailsBinding implements ViewBinding {
    /**
     * Outer view returned by getRoot. bind casts to RelativeLayout, so the layout's top element
     * must be of that type.
     */
    public final RelativeLayout rootView;

    public final LinearLayout llBasicInfo;

    public final LinearLayout llContainer;

    public final LinearLayout llNoticeInfo;

    public final LinearLayout llOperationContainer;

    /**
     * The scroll container; the other sections may sit inside it, since every lookup searches the
     * whole subtree below the root.
     */
    public final NestedScrollView nsvContainer;

    /**
     * The list for the basic-info section, found under rv_basic_info. It is kept separate from
     * llBasicInfo, which is looked up on its own.
     */
    public final RecyclerView rvBasicInfo;

    public final RecyclerView rvNoticeInfo;

    /**
     * Typed as XmlTitleBar, unlike the TitleBar used by the other bindings here. The ID
     * top_bar_container must resolve to a view of this type for the assignment in bind to succeed.
     */
    public final XmlTitleBar topBarContainer;

    public final TextView tvSave;

    /**
     * Typed only as View, so any kind of view under v_container satisfies the lookup.
     */
    public final View vContainer;

    /**
     * Stores the eleven references as given. Only bind checks them for null before calling.
     */
    public PActyContactEditDetailsBinding(RelativeLayout rootView, LinearLayout llBasicInfo,
            LinearLayout llContainer, LinearLayout llNoticeInfo, LinearLayout llOperationContainer,
            NestedScrollView nsvContainer, RecyclerView rvBasicInfo, RecyclerView rvNoticeInfo,
            XmlTitleBar topBarContainer, TextView tvSave, View vContainer) {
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
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is detached and has no container layout params.
     */
    public static PActyContactEditDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent cannot be null, since addView is called on it.
     */
    public static PActyContactEditDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater create matching layout params, while false keeps the view
        // detached until the check below.
        View root = inflater.inflate(R.layout.p_acty_contact_edit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a freshly inflated view or one already on screen, as long as it comes from this
     * layout.
     */
    public static PActyContactEditDetailsBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Ten lookups run in alphabetical ID order, from ll_basic_info to v_container. If both
        // rv_notice_info and tv_save are missing, the error names rv_notice_info, because the
        // break skips every lookup after it.
        missingId: {
            id = R.id.ll_basic_info;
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

            // Reached only when all ten children were found; the root's cast to RelativeLayout
            // happens here.
            return new PActyContactEditDetailsBinding((RelativeLayout) rootView, llBasicInfo,
                    llContainer, llNoticeInfo, llOperationContainer, nsvContainer, rvBasicInfo,
                    rvNoticeInfo, topBarContainer, tvSave, vContainer);
        }
        // Converts the failed ID to its full resource name, for example package:id/v_container.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing required child makes binding fail right away, with its resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
