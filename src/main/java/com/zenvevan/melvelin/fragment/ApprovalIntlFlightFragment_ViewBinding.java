/*
 * Copies the fragment's list, swipe layout and empty-state text from the inflated view into its
 * fields, and unbind sets those fields back to null. Each lookup throws if the view is missing or
 * of another type, and unbind may run only once.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class ApprovalIntlFlightFragment_ViewBinding implements Unbinder {
  private ApprovalIntlFlightFragment target;

  @UiThread
  public ApprovalIntlFlightFragment_ViewBinding(ApprovalIntlFlightFragment target, View source) {
    this.target = target;

    target.lvFlight = Utils.findRequiredViewAsType(source, R.id.activity_flight_list, "field 'lvFlight'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalIntlFlightFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFlight = null;
    target.swipeRefreshLayout = null;
    target.tvNone = null;
  }
}
