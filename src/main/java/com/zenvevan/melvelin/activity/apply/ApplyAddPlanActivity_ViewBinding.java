/*
 * Binds ApplyAddPlanActivity's view fields: the constructor looks up each layout id in a root view
 * and assigns the typed view to the matching field, and unbind clears those fields again. The
 * binding holds the activity until unbind runs, and each instance can be unbound only once.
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
import com.soldelio.melvelinLive.R;

public class ApplyAddPlanActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ApplyAddPlanActivity target;

    @UiThread
    public ApplyAddPlanActivity_ViewBinding(ApplyAddPlanActivity target) {
        // Without an explicit root, lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAddPlanActivity_ViewBinding(ApplyAddPlanActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the given class; a missing id or wrong type raises an
        // exception whose message uses the field description, so the layout and this list must
        // stay in step.
        target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
        target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
        target.llFristCity = Utils.findRequiredViewAsType(source, R.id.ll_frist_city, "field 'llFristCity'", LinearLayout.class);
        target.tvFristTitle = Utils.findRequiredViewAsType(source, R.id.tv_frist_title, "field 'tvFristTitle'", TextView.class);
        target.tvFristCity = Utils.findRequiredViewAsType(source, R.id.tv_frist_city, "field 'tvFristCity'", TextView.class);
        target.llGoDate = Utils.findRequiredViewAsType(source, R.id.ll_go_date, "field 'llGoDate'", LinearLayout.class);
        target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
        target.llReachLocation = Utils.findRequiredViewAsType(source, R.id.ll_reach_location, "field 'llReachLocation'", LinearLayout.class);
        target.tvReachLocation = Utils.findRequiredViewAsType(source, R.id.tv_reach_location, "field 'tvReachLocation'", TextView.class);
        target.llReachDate = Utils.findRequiredViewAsType(source, R.id.ll_reach_date, "field 'llReachDate'", LinearLayout.class);
        target.tvReachDate = Utils.findRequiredViewAsType(source, R.id.tv_reach_date, "field 'tvReachDate'", TextView.class);
        target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", ClearEditText.class);
        target.btnAddPlan = Utils.findRequiredViewAsType(source, R.id.btn_add_plan, "field 'btnAddPlan'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAddPlanActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; the activity must not
        // use them after this.
        target.llPlan = null;
        target.tvPlanType = null;
        target.llFristCity = null;
        target.tvFristTitle = null;
        target.tvFristCity = null;
        target.llGoDate = null;
        target.tvGoDate = null;
        target.llReachLocation = null;
        target.tvReachLocation = null;
        target.llReachDate = null;
        target.tvReachDate = null;
        target.etWork = null;
        target.btnAddPlan = null;
    }
}
