/*
 * Fills the activity's view fields from a root view by id, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * content view is set. Each lookup fails with an exception naming the field when the id is absent
 * or the view has a different type. unbind may run only once: it drops the target first, and a
 * second call throws IllegalStateException.
 */
package com.zenvevan.melvelin.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class ApplyAddTrafficActivity_ViewBinding implements Unbinder {
  private ApplyAddTrafficActivity target;

  @UiThread
  public ApplyAddTrafficActivity_ViewBinding(ApplyAddTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddTrafficActivity_ViewBinding(ApplyAddTrafficActivity target, View source) {
    this.target = target;

    target.etPlanTrafficClasses = Utils.findRequiredViewAsType(source, R.id.et_plan_traffic_classes, "field 'etPlanTrafficClasses'", EditText.class);
    target.etPlanTrafficStationGo = Utils.findRequiredViewAsType(source, R.id.et_plan_traffic_station_go, "field 'etPlanTrafficStationGo'", EditText.class);
    // This field is bound as an EditText, matching its declared type despite the tv prefix in its
    // name.
    target.tvPlanTrafficStationArrive = Utils.findRequiredViewAsType(source, R.id.tv_plan_traffic_station_arrive, "field 'tvPlanTrafficStationArrive'", EditText.class);
    target.tvPlanTrafficDateGo = Utils.findRequiredViewAsType(source, R.id.tv_plan_traffic_date_go, "field 'tvPlanTrafficDateGo'", TextView.class);
    target.tvPlanTrafficDateArrive = Utils.findRequiredViewAsType(source, R.id.tv_plan_traffic_date_arrive, "field 'tvPlanTrafficDateArrive'", TextView.class);
    target.etPlanTrafficPrice = Utils.findRequiredViewAsType(source, R.id.et_plan_traffic_price, "field 'etPlanTrafficPrice'", EditText.class);
    target.btnAddPlan = Utils.findRequiredViewAsType(source, R.id.btn_add_plan, "field 'btnAddPlan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddTrafficActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeat call fail the check above.
    this.target = null;

    target.etPlanTrafficClasses = null;
    target.etPlanTrafficStationGo = null;
    target.tvPlanTrafficStationArrive = null;
    target.tvPlanTrafficDateGo = null;
    target.tvPlanTrafficDateArrive = null;
    target.etPlanTrafficPrice = null;
    target.btnAddPlan = null;
  }
}
