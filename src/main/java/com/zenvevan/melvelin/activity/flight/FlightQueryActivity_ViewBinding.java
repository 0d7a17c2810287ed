/*
 * Binds the view fields of FlightQueryActivity to their views in the layout, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, while the other
 * accepts any root view. Each field except viewTab is looked up with Utils.findRequiredViewAsType,
 * which fails with the field description if the id is absent or the view has another type. unbind
 * nulls the same seventeen fields, and a second call throws.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class FlightQueryActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value shows that the bindings are already cleared.
   */
  private FlightQueryActivity target;

  @UiThread
  public FlightQueryActivity_ViewBinding(FlightQueryActivity target) {
    // The layout must already be set on the window before this runs, or the required lookups find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightQueryActivity_ViewBinding(FlightQueryActivity target, View source) {
    this.target = target;

    target.tvOneTrip = Utils.findRequiredViewAsType(source, R.id.tv_one_trip, "field 'tvOneTrip'", TextView.class);
    target.tvTurnTrip = Utils.findRequiredViewAsType(source, R.id.tv_turn_trip, "field 'tvTurnTrip'", TextView.class);
    // viewTab is fetched with findRequiredView as a plain View, so only its presence is checked,
    // not its class.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    // Several fields here (the locations, dates and cabin) use ids with a txt_ prefix instead of
    // tv_. Renaming an id in the layout therefore means changing the matching reference here.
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
    target.tvCabin = Utils.findRequiredViewAsType(source, R.id.txt_cabin, "field 'tvCabin'", TextView.class);
    target.rlCabin = Utils.findRequiredViewAsType(source, R.id.rl_cabin, "field 'rlCabin'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightQueryActivity target = this.target;
    // Throwing on a null target turns a repeated unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be released with the window. Code in
    // FlightQueryActivity that runs after this point sees null fields.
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
    target.tvCabin = null;
    target.rlCabin = null;
    target.btnSearch = null;
  }
}
