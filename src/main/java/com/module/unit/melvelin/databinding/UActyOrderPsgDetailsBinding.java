/*
 * Gives typed access to the views of the u_acty_order_psg_details layout: a RelativeLayout root
 * with an XmlTitleBar, a NestedScrollView, five LinearLayouts, four RecyclerViews and two
 * TextViews. Both inflate overloads build the layout and hand its root to bind, which must find
 * all thirteen children by id before the constructor runs. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null
 * field. The fields are final and set once.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

/**
 * Unlike UActyMainBinding, there is no rootLayout field; the root is reachable only as rootView or
 * through getRoot.
 */
public final class UActyOrderPsgDetailsBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout llBasicInfo;

    public final LinearLayout llBusinessInfo;

    public final LinearLayout llContainer;

    public final LinearLayout llNoticeInfo;

    public final LinearLayout llOtherInfo;

    public final NestedScrollView nsvContainer;

    public final RecyclerView rvBasicInfo;

    public final RecyclerView rvBusinessInfo;

    public final RecyclerView rvNoticeInfo;

    public final RecyclerView rvOtherInfo;

    public final XmlTitleBar topBarContainer;

    public final TextView tvBasicTitle;

    public final TextView tvBasicTitleDesc;

    /**
     * Stores the arguments in order, without checks. Five LinearLayout, four RecyclerView and two
     * TextView parameters sit side by side, so a swap within a type still compiles but wires the
     * wrong view.
     */
    public UActyOrderPsgDetailsBinding(RelativeLayout rootView, LinearLayout llBasicInfo,
            LinearLayout llBusinessInfo, LinearLayout llContainer, LinearLayout llNoticeInfo,
            LinearLayout llOtherInfo, NestedScrollView nsvContainer, RecyclerView rvBasicInfo,
            RecyclerView rvBusinessInfo, RecyclerView rvNoticeInfo, RecyclerView rvOtherInfo,
            XmlTitleBar topBarContainer, TextView tvBasicTitle, TextView tvBasicTitleDesc) {
        this.rootView = rootView;
        this.llBasicInfo = llBasicInfo;
        this.llBusinessInfo = llBusinessInfo;
        this.llContainer = llContainer;
        this.llNoticeInfo = llNoticeInfo;
        this.llOtherInfo = llOtherInfo;
        this.nsvContainer = nsvContainer;
        this.rvBasicInfo = rvBasicInfo;
        this.rvBusinessInfo = rvBusinessInfo;
        this.rvNoticeInfo = rvNoticeInfo;
        this.rvOtherInfo = rvOtherInfo;
        this.topBarContainer = topBarContainer;
        this.tvBasicTitle = tvBasicTitle;
        this.tvBasicTitleDesc = tvBasicTitleDesc;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActyOrderPsgDetailsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    public static UActyOrderPsgDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater so that it returns the layout root, not the
        // parent; bind then looks up the children under that root.
        View root = inflater.inflate(R.layout.u_acty_order_psg_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout from this layout. The constructor call below casts it, so
     * any other root type throws ClassCastException, and only after all thirteen lookups succeed.
     */
    public static UActyOrderPsgDetailsBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was missing;
        // the lookups run in the listed order and stop at the first failure.
        missingId: {
            id = R.id.ll_basic_info;
            // findChildViewById searches the views below rootView; null means no view with this id
            // exists there.
            LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBasicInfo == null) {
                break missingId;
            }

            id = R.id.ll_business_info;
            LinearLayout llBusinessInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessInfo == null) {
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

            id = R.id.ll_other_info;
            LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfo == null) {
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

            id = R.id.rv_business_info;
            RecyclerView rvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBusinessInfo == null) {
                break missingId;
            }

            id = R.id.rv_notice_info;
            RecyclerView rvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvNoticeInfo == null) {
                break missingId;
            }

            id = R.id.rv_other_info;
            RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherInfo == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_basic_title;
            TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitle == null) {
                break missingId;
            }

            id = R.id.tv_basic_title_desc;
            TextView tvBasicTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitleDesc == null) {
                break missingId;
            }

            // Reached only when every lookup found its view, so no argument here is null.
            return new UActyOrderPsgDetailsBinding((RelativeLayout) rootView, llBasicInfo,
                    llBusinessInfo, llContainer, llNoticeInfo, llOtherInfo, nsvContainer,
                    rvBasicInfo, rvBusinessInfo, rvNoticeInfo, rvOtherInfo, topBarContainer,
                    tvBasicTitle, tvBasicTitleDesc);
        }
        // getResourceName gives the id's package:id/name form; for example, a missing
        // rv_other_info yields a message ending in id/rv_other_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
