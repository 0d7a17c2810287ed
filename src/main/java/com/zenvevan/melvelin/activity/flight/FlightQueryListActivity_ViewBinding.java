/*
 * Binds two @BindView fields of FlightQueryListActivity, the outbound-flight header text and its
 * container. It looks them up in the given view, or in the window's decor view when the
 * one-argument constructor is used. A missing required view makes findRequiredViewAsType throw.
 * unbind clears both fields and the target reference.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class FlightQueryListActivity_ViewBinding implements Unbinder {
  private FlightQueryListActivity target;

  @UiThread
  public FlightQueryListActivity_ViewBinding(FlightQueryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightQueryListActivity_ViewBinding(FlightQueryListActivity target, View source) {
    this.target = target;

    target.tvFightGoInfo = Utils.findRequiredViewAsType(source, R.id.tv_fight_go_info, "field 'tvFightGoInfo'", TextView.class);
    target.rlFlightGoInfo = Utils.findRequiredViewAsType(source, R.id.rl_flight_go_info, "field 'rlFlightGoInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightQueryListActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFightGoInfo = null;
    target.rlFlightGoInfo = null;
  }
}
