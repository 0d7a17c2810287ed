/*
 * Looks up 44 views of an order screen by resource id and stores each one in a field of the given
 * OrderHotelNoteActivity, then sets those same fields back to null when unbound. Either
 * constructor does all the lookups at once, so the layout must already be inflated when binding
 * starts. The `target` field is the only state the class keeps: non-null means bound, and `unbind`
 * nulls it so the binding can be released only once.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

/**
 * Implements Butter Knife's Unbinder, so callers can hold it as an Unbinder and release the views
 * with `unbind`, for example when the screen is destroyed.
 */
public class OrderHotelNoteActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; null once `unbind` has run, and `unbind` uses that
     * as its already-cleared signal.
     */
    private OrderHotelNoteActivity target;

    /**
     * Binds an activity against its own window, so the activity's content view must be set before
     * this runs or the required lookups below will fail.
     */
    @UiThread
    public OrderHotelNoteActivity_ViewBinding(OrderHotelNoteActivity target) {
        // The window's decor view is the root of the activity's whole view tree, so every id in
        // the screen's layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, which lets the same fields be filled from a view tree other
     * than the activity window.
     */
    @UiThread
    public OrderHotelNoteActivity_ViewBinding(OrderHotelNoteActivity target, View source) {
        // Kept before the lookups so `unbind` can later reach the same activity; if a lookup
        // throws, the constructor never returns a binding to unbind.
        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws if the id is missing from
        // `source` or the view is not of the given class, and the quoted text names the field in
        // that error, e.g. "field 'slApplyDetail'".
        target.slApplyDetail = Utils.findRequiredViewAsType(source, R.id.sl_apply_detail, "field 'slApplyDetail'", ScrollView.class);
        target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
        target.tvBookNo = Utils.findRequiredViewAsType(source, R.id.tv_book_no, "field 'tvBookNo'", TextView.class);
        target.tvBookMethod = Utils.findRequiredViewAsType(source, R.id.tv_book_method, "field 'tvBookMethod'", TextView.class);
        target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
        target.tvBookApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_approval_status, "field 'tvBookApprovalStatus'", TextView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        target.tvRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_info, "field 'tvRoomInfo'", TextView.class);
        target.tvPlanDateYmStart = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_ym_start, "field 'tvPlanDateYmStart'", TextView.class);
        target.tvPlanDateWStart = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_w_start, "field 'tvPlanDateWStart'", TextView.class);
        target.tvPlanDateDStart = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_d_start, "field 'tvPlanDateDStart'", TextView.class);
        target.tvPlanDateYmEnd = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_ym_end, "field 'tvPlanDateYmEnd'", TextView.class);
        target.tvPlanDateWEnd = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_w_end, "field 'tvPlanDateWEnd'", TextView.class);
        target.tvPlanDateDEnd = Utils.findRequiredViewAsType(source, R.id.tv_plan_date_d_end, "field 'tvPlanDateDEnd'", TextView.class);
        target.tvHotelDay = Utils.findRequiredViewAsType(source, R.id.tv_hotel_day, "field 'tvHotelDay'", TextView.class);
        target.rlCustomersOpen = Utils.findRequiredViewAsType(source, R.id.rl_customers_open, "field 'rlCustomersOpen'", RelativeLayout.class);
        // The customer list must be a MyListView in the layout; a plain view with this id would
        // fail the type check rather than bind.
        target.lvCustomer = Utils.findRequiredViewAsType(source, R.id.lv_customer, "field 'lvCustomer'", MyListView.class);
        target.rlContactsOpen = Utils.findRequiredViewAsType(source, R.id.rl_contacts_open, "field 'rlContactsOpen'", RelativeLayout.class);
        target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
        target.rlOtherOpen = Utils.findRequiredViewAsType(source, R.id.rl_other_open, "field 'rlOtherOpen'", RelativeLayout.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast, "field 'tvBreakfast'", TextView.class);
        target.llBreakfast = Utils.findRequiredViewAsType(source, R.id.ll_breakfast, "field 'llBreakfast'", LinearLayout.class);
        target.tvMoreRequire = Utils.findRequiredViewAsType(source, R.id.tv_more_require, "field 'tvMoreRequire'", TextView.class);
        target.llMoreRequire = Utils.findRequiredViewAsType(source, R.id.ll_more_require, "field 'llMoreRequire'", LinearLayout.class);
        target.tvAdditionRemarks = Utils.findRequiredViewAsType(source, R.id.tv_addition_remarks, "field 'tvAdditionRemarks'", TextView.class);
        target.rlPayOpen = Utils.findRequiredViewAsType(source, R.id.rl_pay_open, "field 'rlPayOpen'", RelativeLayout.class);
        target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.rlApprovalContainer = Utils.findRequiredViewAsType(source, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
        // The id and field keep the spelling `aproval`, unlike `rlApprovalContainer` above, so the
        // layout id must be `rl_aproval_open` exactly.
        target.rlAprovalOpen = Utils.findRequiredViewAsType(source, R.id.rl_aproval_open, "field 'rlAprovalOpen'", RelativeLayout.class);
        // Bound as a FrameLayout, so whatever fills this area is added to it at run time by the
        // activity, not by this class.
        target.flApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fl_approval_flow, "field 'flApprovalFlow'", FrameLayout.class);
        target.tvHotelTotal = Utils.findRequiredViewAsType(source, R.id.tv_hotel_total, "field 'tvHotelTotal'", TextView.class);
        target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.llApprovalOperate = Utils.findRequiredViewAsType(source, R.id.ll_approval_operate, "field 'llApprovalOperate'", LinearLayout.class);
        target.tvApprovalVeto = Utils.findRequiredViewAsType(source, R.id.tv_approval_veto, "field 'tvApprovalVeto'", TextView.class);
        target.tvApprovalBy = Utils.findRequiredViewAsType(source, R.id.tv_approval_by, "field 'tvApprovalBy'", TextView.class);
        target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        // The last lookup; the field name `tvOrderCancle` must match the activity's field exactly,
        // since this code assigns it directly.
        target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
    }

    /**
     * Must be called on the main thread like the constructors, and an overriding subclass has to
     * call through to it, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be cleared before the views are released.
        OrderHotelNoteActivity target = this.target;
        // A second call finds `target` already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding itself no longer holds the activity
        // after this call.
        this.target = null;

        // Each view field set in the constructor is nulled here in the same order, so the activity
        // stops referencing the views; adding a field means adding it to both lists.
        target.slApplyDetail = null;
        target.tvBookDate = null;
        target.tvBookNo = null;
        target.tvBookMethod = null;
        target.tvBookStatus = null;
        target.tvBookApprovalStatus = null;
        target.tvHotelName = null;
        target.tvRoomInfo = null;
        target.tvPlanDateYmStart = null;
        target.tvPlanDateWStart = null;
        target.tvPlanDateDStart = null;
        target.tvPlanDateYmEnd = null;
        target.tvPlanDateWEnd = null;
        target.tvPlanDateDEnd = null;
        target.tvHotelDay = null;
        target.rlCustomersOpen = null;
        target.lvCustomer = null;
        target.rlContactsOpen = null;
        target.lvContact = null;
        target.rlOtherOpen = null;
        target.llOtherInfo = null;
        target.tvArriveTime = null;
        target.tvBreakfast = null;
        target.llBreakfast = null;
        target.tvMoreRequire = null;
        target.llMoreRequire = null;
        target.tvAdditionRemarks = null;
        target.rlPayOpen = null;
        target.llPayInfo = null;
        target.tvPayMethod = null;
        target.llPayStatus = null;
        target.tvPayStatus = null;
        target.rlApprovalContainer = null;
        target.rlAprovalOpen = null;
        target.flApprovalFlow = null;
        target.tvHotelTotal = null;
        target.tvDetailsInfo = null;
        target.llOperate = null;
        target.llApprovalOperate = null;
        target.tvApprovalVeto = null;
        target.tvApprovalBy = null;
        target.llOrderOperate = null;
        target.tvOrderPay = null;
        // After this the activity must not touch any of these fields until it is bound again, or
        // it will hit null views.
        target.tvOrderCancle = null;
    }
}
