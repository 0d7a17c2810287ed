/*
 * Binds layout u_acty_success to typed fields using the same inflate-then-bind path as the other
 * screens. inflate builds the tree and passes its root to bind. bind resolves thirteen required
 * children in a fixed order and throws a NullPointerException naming the first missing one. One
 * child is a FlexboxLayout from the Google Flexbox library, so that library must be on the
 * classpath for this class to load. The object stores only view references and exposes them as
 * public final fields.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * 预订成功页面
 */

public final class UActySuccessBinding implements ViewBinding {
     /**
      * bind casts its argument to RelativeLayout, so the root of u_acty_success must be that
      * class.
      */
     private final RelativeLayout rootView;

     /**
      * Declared as FlexboxLayout, so the view under flex_lxd_desc must be that class or a
      * subclass. Otherwise the typed assignment in bind throws ClassCastException.
      */
     public final FlexboxLayout flexLxdDesc;

     public final LinearLayout llRouteInfo;

     public final LinearLayout llSegment;

     public final LinearLayout llSegmentContainer;

     public final LinearLayout llToBook;

     public final LinearLayout llToOrder;

     public final TitleBar topBarContainer;

     public final TextView tvBookSuccess;

     public final TextView tvLxdDesc;

     public final TextView tvOrderNumber;

     public final TextView tvRouteName;

     public final TextView tvSegmentTitle;

     public final TextView tvTravelerName;

    /**
     * Private, so the only way to obtain an instance is bind, which passes nothing null.
     */
    private UActySuccessBinding(RelativeLayout rootView, FlexboxLayout flexLxdDesc,
            LinearLayout llRouteInfo, LinearLayout llSegment, LinearLayout llSegmentContainer,
            LinearLayout llToBook, LinearLayout llToOrder, TitleBar topBarContainer,
            TextView tvBookSuccess, TextView tvLxdDesc, TextView tvOrderNumber,
            TextView tvRouteName, TextView tvSegmentTitle, TextView tvTravelerName) {
        this.rootView = rootView;
        this.flexLxdDesc = flexLxdDesc;
        this.llRouteInfo = llRouteInfo;
        this.llSegment = llSegment;
        this.llSegmentContainer = llSegmentContainer;
        this.llToBook = llToBook;
        this.llToOrder = llToOrder;
        this.topBarContainer = topBarContainer;
        this.tvBookSuccess = tvBookSuccess;
        this.tvLxdDesc = tvLxdDesc;
        this.tvOrderNumber = tvOrderNumber;
        this.tvRouteName = tvRouteName;
        this.tvSegmentTitle = tvSegmentTitle;
        this.tvTravelerName = tvTravelerName;
    }

    /**
     * Returns the same view that bind was given.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UActySuccessBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
        // container to apply to yet.
        return inflate(inflater, null, false);
    }

    public static UActySuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so LayoutInflater can build layout params for the root. The false
        // flag keeps the returned view as the new root.
        View root = inflater.inflate(R.layout.u_acty_success, parent, false);
        // Manual attach after inflating. Passing true with a null parent makes this addView call
        // fail.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UActySuccessBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress, so the message after the block can name the
        // view that failed.
        int id;
        // Any null lookup breaks out of this labelled block and skips the constructor, leaving
        // control at the throw below.
        missingId: {
            id = R.id.flex_lxd_desc;
            // findChildViewById returns null when no view with the ID is found, and its generic
            // return type makes the assignment a cast.
            FlexboxLayout flexLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (flexLxdDesc == null) {
                break missingId;
            }

            id = R.id.ll_route_info;
            LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
            if (llRouteInfo == null) {
                break missingId;
            }

            id = R.id.ll_segment;
            LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
            if (llSegment == null) {
                break missingId;
            }

            id = R.id.ll_segment_container;
            LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSegmentContainer == null) {
                break missingId;
            }

            id = R.id.ll_to_book;
            LinearLayout llToBook = ViewBindings.findChildViewById(rootView, id);
            if (llToBook == null) {
                break missingId;
            }

            id = R.id.ll_to_order;
            LinearLayout llToOrder = ViewBindings.findChildViewById(rootView, id);
            if (llToOrder == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_book_success;
            TextView tvBookSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvBookSuccess == null) {
                break missingId;
            }

            id = R.id.tv_lxd_desc;
            TextView tvLxdDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLxdDesc == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_route_name;
            TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteName == null) {
                break missingId;
            }

            // Lookups stop at the first missing view. If tv_segment_title and tv_traveler_name
            // were both absent, only tv_segment_title would appear in the message.
            id = R.id.tv_segment_title;
            TextView tvSegmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_traveler_name;
            TextView tvTravelerName = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelerName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The RelativeLayout cast still
            // throws if the root has another class.
            return new UActySuccessBinding((RelativeLayout) rootView, flexLxdDesc, llRouteInfo,
                    llSegment, llSegmentContainer, llToBook, llToOrder, topBarContainer,
                    tvBookSuccess, tvLxdDesc, tvOrderNumber, tvRouteName, tvSegmentTitle,
                    tvTravelerName);
        }
        // getResourceName maps the failed numeric ID to its resource name, so the error identifies
        // the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets this exception instead of a binding with null fields, so code using the
        // fields never has to check them for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
