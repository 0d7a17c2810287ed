/*
 * Binds the eight views of the change-ticket search screen into TrainChangeInTicketActivity's
 * fields and clears them on unbind. It follows the same pattern as the booking screen's binder:
 * required lookups throw on a missing or mistyped id, and the target field marks whether unbind
 * has already run.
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

public class TrainChangeInTicketActivity_ViewBinding implements Unbinder {
  private TrainChangeInTicketActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set for the lookups
   * below to find anything.
   */
  @UiThread
  public TrainChangeInTicketActivity_ViewBinding(TrainChangeInTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainChangeInTicketActivity_ViewBinding(TrainChangeInTicketActivity target, View source) {
    this.target = target;

    // Any of these lookups throws IllegalStateException naming the field if the layout lacks the
    // id or uses another view class.
    target.tvGoLocation = Utils.findRequiredViewAsType(source, R.id.tv_go_location, "field 'tvGoLocation'", TextView.class);
    target.rlGoLocation = Utils.findRequiredViewAsType(source, R.id.rl_go_location, "field 'rlGoLocation'", RelativeLayout.class);
    target.tvReachLocation = Utils.findRequiredViewAsType(source, R.id.tv_reach_location, "field 'tvReachLocation'", TextView.class);
    target.rlReachLocation = Utils.findRequiredViewAsType(source, R.id.rl_reach_location, "field 'rlReachLocation'", RelativeLayout.class);
    target.tvGoDate = Utils.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tvGoDate'", TextView.class);
    target.tvGoDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_go_date_week, "field 'tvGoDateWeek'", TextView.class);
    target.rlGoDate = Utils.findRequiredViewAsType(source, R.id.rl_go_date, "field 'rlGoDate'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  /**
   * A second call throws because the first call cleared target. All eight fields bound above are
   * then reset to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainChangeInTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoLocation = null;
    target.rlGoLocation = null;
    target.tvReachLocation = null;
    target.rlReachLocation = null;
    target.tvGoDate = null;
    target.tvGoDateWeek = null;
    target.rlGoDate = null;
    target.btnSearch = null;
  }
}
