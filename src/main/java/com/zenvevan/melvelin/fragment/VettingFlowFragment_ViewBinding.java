/*
 * Binds and releases the seven view fields of VettingFlowFragment by id. The constructor looks
 * each view up in the inflated root and assigns it to the fragment. unbind clears those fields and
 * the stored target, so each binding object can be released only once.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class VettingFlowFragment_ViewBinding implements Unbinder {
  private VettingFlowFragment target;

  @UiThread
  public VettingFlowFragment_ViewBinding(VettingFlowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted description names the field in that message.
    target.tvApprovalStartPersonName = Utils.findRequiredViewAsType(source, R.id.tv_approval_start_person_name, "field 'tvApprovalStartPersonName'", TextView.class);
    target.tvApprovalStartStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_start_status, "field 'tvApprovalStartStatus'", TextView.class);
    target.lvApprovalLevel = Utils.findRequiredViewAsType(source, R.id.lv_approval_level, "field 'lvApprovalLevel'", MyListView.class);
    target.ivApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'ivApprovalStatus'", ImageView.class);
    // vApprovalLine is declared as a plain View, so no type check is needed.
    target.vApprovalLine = Utils.findRequiredView(source, R.id.v_approval_line, "field 'vApprovalLine'");
    target.tvApprovalEndStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_end_status, "field 'tvApprovalEndStatus'", TextView.class);
    target.llApprovalFlow = Utils.findRequiredViewAsType(source, R.id.ll_approval_flow, "field 'llApprovalFlow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VettingFlowFragment target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected after the fragment's view is
    // destroyed.
    target.tvApprovalStartPersonName = null;
    target.tvApprovalStartStatus = null;
    target.lvApprovalLevel = null;
    target.ivApprovalStatus = null;
    target.vApprovalLine = null;
    target.tvApprovalEndStatus = null;
    target.llApprovalFlow = null;
  }
}
