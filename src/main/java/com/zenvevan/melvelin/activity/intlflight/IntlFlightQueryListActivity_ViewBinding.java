/*
 * Fills the two @BindView fields of IntlFlightQueryListActivity, the outbound summary text and its
 * container, from a view tree and nulls them again on unbind.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class IntlFlightQueryListActivity_ViewBinding implements Unbinder {
  private IntlFlightQueryListActivity target;

  @UiThread
  public IntlFlightQueryListActivity_ViewBinding(IntlFlightQueryListActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightQueryListActivity_ViewBinding(IntlFlightQueryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, with a message naming the field, when the view is missing
    // or of another type.
    target.tvFightGoInfo = Utils.findRequiredViewAsType(source, R.id.tv_fight_go_info, "field 'tvFightGoInfo'", TextView.class);
    target.rlFlightGoInfo = Utils.findRequiredViewAsType(source, R.id.rl_flight_go_info, "field 'rlFlightGoInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntlFlightQueryListActivity target = this.target;
    // The target is dropped on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFightGoInfo = null;
    target.rlFlightGoInfo = null;
  }
}
