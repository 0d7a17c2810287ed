/*
 * Binds six views of a FlightRefundActivity to its fields and later clears them. The one-argument
 * constructor uses the activity's window decor view as the lookup root and hands off to the
 * two-argument one. That constructor finds each view by id and type and fails if any is absent.
 * unbind then nulls the same six fields and may run only once per binding.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class FlightRefundActivity_ViewBinding implements Unbinder {
  private FlightRefundActivity target;

  @UiThread
  public FlightRefundActivity_ViewBinding(FlightRefundActivity target) {
    // The whole window's decor view is the lookup root, so the ids below are searched across the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightRefundActivity_ViewBinding(FlightRefundActivity target, View source) {
    this.target = target;

    target.llFlightInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_info_container, "field 'llFlightInfoContainer'", LinearLayout.class);
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", MyListView.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.llAddContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_contact_info, "field 'llAddContactInfo'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightRefundActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFlightInfoContainer = null;
    target.lvPassenger = null;
    target.lvContact = null;
    target.llAddContactInfo = null;
    target.tvNext = null;
    target.rlRefund = null;
  }
}
