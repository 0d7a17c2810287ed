/*
 * Connects the views of the international flight query screen to fields of an
 * IntlFlightQueryActivity and later releases them. A constructor looks up each view by layout id
 * under a root view and stores it in the matching activity field. unbind() clears every one of
 * those fields and this binding's own reference to the activity. It can run only once per binding.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class IntlFlightQueryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards marks the binding as already
   * cleared.
   */
  private IntlFlightQueryActivity target;

  @UiThread
  public IntlFlightQueryActivity_ViewBinding(IntlFlightQueryActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightQueryActivity_ViewBinding(IntlFlightQueryActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent under the root or the view is not of
    // the given type; the quoted field name labels that error.
    target.tvOneTrip = Utils.findRequiredViewAsType(source, R.id.tv_one_trip, "field 'tvOneTrip'", TextView.class);
    target.tvTurnTrip = Utils.findRequiredViewAsType(source, R.id.tv_turn_trip, "field 'tvTurnTrip'", TextView.class);
    // viewTab is stored as a plain View, so no type check is made for it.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.tvGoLocation = Utils.findRequiredViewAsType(source, R.id.txt_go_location, "field 'tvGoLocation'", TextView.class);
    target.rlGoLocation = Utils.findRequiredViewAsType(source, R.id.rl_go_location, "field 'rlGoLocation'", RelativeLayout.class);
    target.rlExchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'rlExchange'", RelativeLayout.class);
    target.tvReachLocation = Utils.findRequiredViewAsType(source, R.id.txt_reach_location, "field 'tvReachLocation'", TextView.class);
    target.rlReachLocation = Utils.findRequiredViewAsType(source, R.id.rl_reach_location, "field 'rlReachLocation'", RelativeLayout.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.txt_go_date, "field 'tvGoDate'", TextView.class);
    target.tvGoDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_go_date_week, "field 'tvGoDateWeek'", TextView.class);
    target.rlGoDate = Utils.findRequiredViewAsType(source, R.id.rl_go_date, "field 'rlGoDate'", RelativeLayout.class);
    target.tvReachDate = Utils.findRequiredViewAsType(source, R.id.txt_reach_date, "field 'tvReachDate'", TextView.class);
    target.tvReachDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_reach_date_week, "field 'tvReachDateWeek'", TextView.class);
    target.rlReachDate = Utils.findRequiredViewAsType(source, R.id.rl_reach_date, "field 'rlReachDate'", RelativeLayout.class);
    target.tvAdultQuantity = Utils.findRequiredViewAsType(source, R.id.tv_adult_quantity, "field 'tvAdultQuantity'", TextView.class);
    target.tvChildQuantity = Utils.findRequiredViewAsType(source, R.id.tv_child_quantity, "field 'tvChildQuantity'", TextView.class);
    target.llIntflightQuantity = Utils.findRequiredViewAsType(source, R.id.ll_intflight_quantity, "field 'llIntflightQuantity'", LinearLayout.class);
    target.tvCabin = Utils.findRequiredViewAsType(source, R.id.txt_cabin, "field 'tvCabin'", TextView.class);
    target.rlCabin = Utils.findRequiredViewAsType(source, R.id.rl_cabin, "field 'rlCabin'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the activity's fields can still be cleared after the field
    // itself is nulled.
    IntlFlightQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the clearing means a second unbind() call hits the check above and throws.
    this.target = null;

    // Drops each view reference so the activity keeps no hold on the old view tree; this list must
    // stay in step with the lookups in the constructor.
    target.tvOneTrip = null;
    target.tvTurnTrip = null;
    target.viewTab = null;
    target.tvGoLocation = null;
    target.rlGoLocation = null;
    target.rlExchange = null;
    target.tvReachLocation = null;
    target.rlReachLocation = null;
    target.tvGoDate = null;
    target.tvGoDateWeek = null;
    target.rlGoDate = null;
    target.tvReachDate = null;
    target.tvReachDateWeek = null;
    target.rlReachDate = null;
    target.tvAdultQuantity = null;
    target.tvChildQuantity = null;
    target.llIntflightQuantity = null;
    target.tvCabin = null;
    target.rlCabin = null;
    target.btnSearch = null;
  }
}
