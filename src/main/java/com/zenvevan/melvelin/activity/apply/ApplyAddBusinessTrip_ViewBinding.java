/*
 * Looks up the views of ApplyAddBusinessTrip's layout and assigns them into its fields, then
 * clears them again in unbind, using ButterKnife's Unbinder and Utils. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument form
 * accepts any root view that contains the listed ids.
 */
package com.zenvevan.melvelin.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.LineBreakLayout;
import com.soldelio.melvelinLive.R;

public class ApplyAddBusinessTrip_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private ApplyAddBusinessTrip target;

  @UiThread
  public ApplyAddBusinessTrip_ViewBinding(ApplyAddBusinessTrip target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddBusinessTrip_ViewBinding(ApplyAddBusinessTrip target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field text is used in that error message.
    target.llApplyReason = Utils.findRequiredViewAsType(source, R.id.ll_apply_reason, "field 'llApplyReason'", LinearLayout.class);
    target.etApplyReason = Utils.findRequiredViewAsType(source, R.id.et_apply_reason, "field 'etApplyReason'", ClearEditText.class);
    target.llApplyCloseDate = Utils.findRequiredViewAsType(source, R.id.ll_apply_close_date, "field 'llApplyCloseDate'", LinearLayout.class);
    target.tvApplyCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_close_date, "field 'tvApplyCloseDate'", TextView.class);
    target.llAddPerson = Utils.findRequiredViewAsType(source, R.id.ll_add_person, "field 'llAddPerson'", LinearLayout.class);
    target.lbAddPerson = Utils.findRequiredViewAsType(source, R.id.lb_add_person, "field 'lbAddPerson'", LineBreakLayout.class);
    target.llAddPlan = Utils.findRequiredViewAsType(source, R.id.ll_add_plan, "field 'llAddPlan'", LinearLayout.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddBusinessTrip target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.llApplyReason = null;
    target.etApplyReason = null;
    target.llApplyCloseDate = null;
    target.tvApplyCloseDate = null;
    target.llAddPerson = null;
    target.lbAddPerson = null;
    target.llAddPlan = null;
    target.llPlan = null;
    target.btnApply = null;
  }
}
