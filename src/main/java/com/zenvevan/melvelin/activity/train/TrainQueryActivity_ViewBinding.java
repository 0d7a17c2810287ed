/*
 * Binds the views that TrainQueryActivity annotates with @BindView by looking up each id in a
 * source view and assigning it to the activity field. unbind reverses this: it clears every field
 * and the target, so the bindings can be released only once.
 */
package com.zenvevan.melvelin.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class TrainQueryActivity_ViewBinding implements Unbinder {
  private TrainQueryActivity target;

  @UiThread
  public TrainQueryActivity_ViewBinding(TrainQueryActivity target) {
    // By default the lookups start from the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainQueryActivity_ViewBinding(TrainQueryActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing or the view has another type, so
    // layout changes fail here, at bind time.
    target.tvOneTrip = Utils.findRequiredViewAsType(source, R.id.tv_one_trip, "field 'tvOneTrip'", TextView.class);
    target.tvTurnTrip = Utils.findRequiredViewAsType(source, R.id.tv_turn_trip, "field 'tvTurnTrip'", TextView.class);
    // viewTab is declared as a plain View, so it needs no cast.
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
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainQueryActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btnSearch = null;
  }
}
