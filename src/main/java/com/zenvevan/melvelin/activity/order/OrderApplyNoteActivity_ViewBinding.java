/*
 * Connects an OrderApplyNoteActivity to twenty-two views from its layout, covering the detail
 * scroll area, delay and apply text, approval sections and the operate bars, and later lets them
 * go. A constructor looks up each required view by id under a root view and writes it into the
 * activity's field of the same name. unbind() clears the stored target first and then nulls every
 * field, so it can succeed only once per binding. The target reference is the only state and shows
 * whether the bindings are still live.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

public class OrderApplyNoteActivity_ViewBinding implements Unbinder {
    private OrderApplyNoteActivity target;

    @UiThread
    public OrderApplyNoteActivity_ViewBinding(OrderApplyNoteActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderApplyNoteActivity_ViewBinding(OrderApplyNoteActivity target, View source) {
        // The target is stored before any lookup so that unbind() has a reference to clear later.
        this.target = target;

        // Each call finds the view by id under source and casts it to the stated class, which may
        // be a custom view such as MyScrollView; a missing id makes the lookup fail with a message
        // quoting the field name.
        target.slApplyDetail = Utils.findRequiredViewAsType(source, R.id.sl_apply_detail, "field 'slApplyDetail'", MyScrollView.class);
        target.tvDelayApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_delay_apply_date, "field 'tvDelayApplyDate'", TextView.class);
        target.tvDelayApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_delay_apply_reason, "field 'tvDelayApplyReason'", TextView.class);
        target.llDelayApplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_delay_apply_info, "field 'llDelayApplyInfo'", LinearLayout.class);
        target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tvApplyNo, "field 'tvApplyNo'", TextView.class);
        target.tvApplyContent = Utils.findRequiredViewAsType(source, R.id.tvApplyContent, "field 'tvApplyContent'", TextView.class);
        target.tvApprovalInfo = Utils.findRequiredViewAsType(source, R.id.tv_approval_info, "field 'tvApprovalInfo'", TextView.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvApplyCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_close_date, "field 'tvApplyCloseDate'", TextView.class);
        target.rlApplyPersonOpen = Utils.findRequiredViewAsType(source, R.id.rl_apply_person_open, "field 'rlApplyPersonOpen'", RelativeLayout.class);
        // The field name lvAppolyPerson differs from its id lv_apply_person; the quoted string in
        // the message follows the field, not the id.
        target.lvAppolyPerson = Utils.findRequiredViewAsType(source, R.id.lv_apply_person, "field 'lvAppolyPerson'", MyListView.class);
        target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
        target.rlApprovalContainer = Utils.findRequiredViewAsType(source, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
        target.rlAprovalOpen = Utils.findRequiredViewAsType(source, R.id.rl_aproval_open, "field 'rlAprovalOpen'", RelativeLayout.class);
        // The approval-flow container is bound as a FrameLayout, so the layout must declare
        // fl_approval_flow with a type castable to it.
        target.flApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fl_approval_flow, "field 'flApprovalFlow'", FrameLayout.class);
        target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
        target.llApprovalOperate = Utils.findRequiredViewAsType(source, R.id.ll_approval_operate, "field 'llApprovalOperate'", LinearLayout.class);
        target.tvApprovalVeto = Utils.findRequiredViewAsType(source, R.id.tv_approval_veto, "field 'tvApprovalVeto'", TextView.class);
        target.tvApprovalBy = Utils.findRequiredViewAsType(source, R.id.tv_approval_by, "field 'tvApprovalBy'", TextView.class);
        target.llApplyOperate = Utils.findRequiredViewAsType(source, R.id.ll_apply_operate, "field 'llApplyOperate'", LinearLayout.class);
        target.tvApplyCancle = Utils.findRequiredViewAsType(source, R.id.tv_apply_cancle, "field 'tvApplyCancle'", TextView.class);
        // This is the last lookup; any view added to the activity later needs both a lookup here
        // and a matching null in unbind().
        target.tvApplyDeay = Utils.findRequiredViewAsType(source, R.id.tv_apply_deay, "field 'tvApplyDeay'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderApplyNoteActivity target = this.target;
        // Calling unbind() again after a successful call fails here with the "already cleared"
        // message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer refers to the
        // activity.
        this.target = null;

        // Each bound field is set to null in turn, so the activity stops holding its views.
        target.slApplyDetail = null;
        target.tvDelayApplyDate = null;
        target.tvDelayApplyReason = null;
        target.llDelayApplyInfo = null;
        target.tvApplyNo = null;
        target.tvApplyContent = null;
        target.tvApprovalInfo = null;
        target.tvApplyDate = null;
        target.tvApplyCloseDate = null;
        target.rlApplyPersonOpen = null;
        target.lvAppolyPerson = null;
        target.llPlan = null;
        target.rlApprovalContainer = null;
        target.rlAprovalOpen = null;
        target.flApprovalFlow = null;
        target.llOperate = null;
        target.llApprovalOperate = null;
        target.tvApprovalVeto = null;
        target.tvApprovalBy = null;
        target.llApplyOperate = null;
        target.tvApplyCancle = null;
        // This is the last field cleared; it matches the final lookup in the constructor.
        target.tvApplyDeay = null;
    }
}
