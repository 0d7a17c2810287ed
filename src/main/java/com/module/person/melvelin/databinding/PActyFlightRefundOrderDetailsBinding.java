/*
 * Exposes the views of the refund order details layout as typed fields, so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and passes its root to bind;
 * bind can also be called directly on a root that is already inflated. bind resolves thirty child
 * views by resource id in a fixed order. It stops at the first id it cannot find and throws with
 * that id's resource name. Only when every view is present does it cast the root to RelativeLayout
 * and build the binding, which then holds only these view references.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.person.melvelin.R;

public final class PActyFlightRefundOrderDetailsBinding implements ViewBinding {

    /**
     * The root handed to bind and returned by getRoot; the layout's root element must be a
     * RelativeLayout, or the cast in bind fails.
     */
    public final RelativeLayout rootLayout;

    /**
     * This field and every one below it is a child found by id inside the root; in an instance
     * built by bind, none of them is null.
     */
    public final ImageView ivOrderStatus;

    public final View ivThemeBg;

    public final LinearLayout llContactContainer;

    public final LinearLayout llCopyOrderNo;

    public final LinearLayout llDepartTimeWarn;

    public final LinearLayout llFlightContainer;

    public final LinearLayout llFlightView;

    public final LinearLayout llOrderBtn;

    public final LinearLayout llOrderInfoContainer;

    public final LinearLayout llOriginOrderSkip;

    public final LinearLayout llOtherInfoContainer;

    public final LinearLayout llPriceContainer;

    public final LinearLayout llPriceDetails;

    public final LinearLayout llTipContainer;

    public final LinearLayout llTotalPrice;

    public final NestedScrollView nsvContainer;

    public final VSwipeRefreshLayout refreshLayout;

    public final RecyclerView rvContact;

    public final RecyclerView rvOrderInfo;

    public final RecyclerView rvOtherInfo;

    public final XmlTitleBar topBarContainer;

    public final TextView tvCancelOrder;

    public final TextView tvOrderCancelReason;

    public final TextView tvOrderNo;

    public final TextView tvOrderState;

    public final TextView tvRefundPrice;

    public final TextView tvRefundPriceDesc;

    public final TextView tvRefundPriceTitle;

    public final TextView tvTip;

    public final View vContainer;

    /**
     * Stores each reference exactly as given, with no null or type checks, so only instances built
     * through bind carry the guarantee that every view exists.
     */
    public PActyFlightRefundOrderDetailsBinding(
        RelativeLayout rootLayout, 
        ImageView ivOrderStatus, 
        View ivThemeBg, 
        LinearLayout llContactContainer, 
        LinearLayout llCopyOrderNo, 
        LinearLayout llDepartTimeWarn, 
        LinearLayout llFlightContainer, 
        LinearLayout llFlightView, 
        LinearLayout llOrderBtn, 
        LinearLayout llOrderInfoContainer, 
        LinearLayout llOriginOrderSkip, 
        LinearLayout llOtherInfoContainer, 
        LinearLayout llPriceContainer, 
        LinearLayout llPriceDetails, 
        LinearLayout llTipContainer, 
        LinearLayout llTotalPrice, 
        NestedScrollView nsvContainer, 
        VSwipeRefreshLayout refreshLayout, 
        RecyclerView rvContact, 
        RecyclerView rvOrderInfo, 
        RecyclerView rvOtherInfo, 
        XmlTitleBar topBarContainer, 
        TextView tvCancelOrder, 
        TextView tvOrderCancelReason, 
        TextView tvOrderNo, 
        TextView tvOrderState, 
        TextView tvRefundPrice, 
        TextView tvRefundPriceDesc, 
        TextView tvRefundPriceTitle, 
        TextView tvTip, 
        View vContainer
    ) {
         this.rootLayout = rootLayout;
         this.ivOrderStatus = ivOrderStatus;
         this.ivThemeBg = ivThemeBg;
         this.llContactContainer = llContactContainer;
         this.llCopyOrderNo = llCopyOrderNo;
         this.llDepartTimeWarn = llDepartTimeWarn;
         this.llFlightContainer = llFlightContainer;
         this.llFlightView = llFlightView;
         this.llOrderBtn = llOrderBtn;
         this.llOrderInfoContainer = llOrderInfoContainer;
         this.llOriginOrderSkip = llOriginOrderSkip;
         this.llOtherInfoContainer = llOtherInfoContainer;
         this.llPriceContainer = llPriceContainer;
         this.llPriceDetails = llPriceDetails;
         this.llTipContainer = llTipContainer;
         this.llTotalPrice = llTotalPrice;
         this.nsvContainer = nsvContainer;
         this.refreshLayout = refreshLayout;
         this.rvContact = rvContact;
         this.rvOrderInfo = rvOrderInfo;
         this.rvOtherInfo = rvOtherInfo;
         this.topBarContainer = topBarContainer;
         this.tvCancelOrder = tvCancelOrder;
         this.tvOrderCancelReason = tvOrderCancelReason;
         this.tvOrderNo = tvOrderNo;
         this.tvOrderState = tvOrderState;
         this.tvRefundPrice = tvRefundPrice;
         this.tvRefundPriceDesc = tvRefundPriceDesc;
         this.tvRefundPriceTitle = tvRefundPriceTitle;
         this.tvTip = tvTip;
         this.vContainer = vContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add it to a view tree itself.
     */
    public static PActyFlightRefundOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build layout params that fit that
     * container; attaching is a separate step. When attachToParent is true, parent must be
     * non-null, since addView is called on it.
     */
    public static PActyFlightRefundOrderDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root; passing true would return the
        // parent, and bind would then search for the ids under the wrong view and cast the parent.
        final View view = inflater.inflate(R.layout.p_acty_flight_refund_order_details, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws for a missing view, the
            // inflated layout is still left inside the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view whose subtree holds every listed id, whether it was inflated here or
     * obtained elsewhere. The labeled block is the single failure exit: a null lookup breaks out
     * of it, skips the return, and leaves id set to the id that failed.
     */
    public static PActyFlightRefundOrderDetailsBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        missingId: {
            // Ids are checked in the order listed, and only the first missing one is reported; for
            // example, a layout lacking both tv_tip and v_container fails naming tv_tip, because
            // tv_tip is checked first.
            id = R.id.iv_order_status;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches. The result is cast to ImageView on
            // assignment, so a view with this id but another class throws ClassCastException
            // instead of the missing-view error.
            ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatus == null) {
                break missingId;
            }

            id = R.id.iv_theme_bg;
            // Looked up as a plain View, so a view of any class under this id is accepted.
            View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBg == null) {
                break missingId;
            }

            id = R.id.ll_contact_container;
            LinearLayout llContactContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContactContainer == null) {
                break missingId;
            }

            id = R.id.ll_copy_order_no;
            LinearLayout llCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (llCopyOrderNo == null) {
                break missingId;
            }

            id = R.id.ll_depart_time_warn;
            LinearLayout llDepartTimeWarn = ViewBindings.findChildViewById(rootView, id);
            if (llDepartTimeWarn == null) {
                break missingId;
            }

            id = R.id.ll_flight_container;
            LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFlightContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_view;
            LinearLayout llFlightView = ViewBindings.findChildViewById(rootView, id);
            if (llFlightView == null) {
                break missingId;
            }

            id = R.id.ll_order_btn;
            LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (llOrderBtn == null) {
                break missingId;
            }

            id = R.id.ll_order_info_container;
            LinearLayout llOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOrderInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_origin_order_skip;
            LinearLayout llOriginOrderSkip = ViewBindings.findChildViewById(rootView, id);
            if (llOriginOrderSkip == null) {
                break missingId;
            }

            id = R.id.ll_other_info_container;
            LinearLayout llOtherInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_price_container;
            LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.ll_price_details;
            LinearLayout llPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPriceDetails == null) {
                break missingId;
            }

            id = R.id.ll_tip_container;
            LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTipContainer == null) {
                break missingId;
            }

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (llTotalPrice == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_contact;
            RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
            if (rvContact == null) {
                break missingId;
            }

            id = R.id.rv_order_info;
            RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderInfo == null) {
                break missingId;
            }

            id = R.id.rv_other_info;
            RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherInfo == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            // The custom title bar type is enforced only by the cast on assignment, so a plain
            // view carrying this id fails with ClassCastException rather than breaking out as
            // missing.
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel_order;
            TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_order_cancel_reason;
            TextView tvOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCancelReason == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_refund_price;
            TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_price_desc;
            TextView tvRefundPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_refund_price_title;
            TextView tvRefundPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.v_container;
            // Also typed as plain View; only its presence is required.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The root cast comes last, so a root
            // that is not a RelativeLayout fails only after every child was found. The arguments
            // must follow the constructor's parameter order; many share the LinearLayout or
            // TextView type, so swapping two of them would compile and bind the wrong views.
            return new PActyFlightRefundOrderDetailsBinding((RelativeLayout) rootView, ivOrderStatus,
                    ivThemeBg, llContactContainer, llCopyOrderNo, llDepartTimeWarn, llFlightContainer,
                    llFlightView, llOrderBtn, llOrderInfoContainer, llOriginOrderSkip,
                    llOtherInfoContainer, llPriceContainer, llPriceDetails, llTipContainer,
                    llTotalPrice, nsvContainer, refreshLayout, rvContact, rvOrderInfo, rvOtherInfo,
                    topBarContainer, tvCancelOrder, tvOrderCancelReason, tvOrderNo, tvOrderState,
                    tvRefundPrice, tvRefundPriceDesc, tvRefundPriceTitle, tvTip, vContainer);
        }
        // Runs only after a break. getResourceName turns the int id into its package:type/entry
        // name for the message, and it throws Resources.NotFoundException itself if the id cannot
        // be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, so a layout lacking a view fails when it is bound, not at the first
        // use of the field; callers get an unchecked NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
