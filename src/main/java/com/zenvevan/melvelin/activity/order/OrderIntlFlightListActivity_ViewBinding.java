/*
 * Connects the activity's eight view fields to the views with matching IDs and clears them again.
 * The two-argument constructor looks each ID up under the given root and checks the view type, and
 * unbind nulls the same fields.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class OrderIntlFlightListActivity_ViewBinding implements Unbinder {
  private OrderIntlFlightListActivity target;

  @UiThread
  public OrderIntlFlightListActivity_ViewBinding(OrderIntlFlightListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderIntlFlightListActivity_ViewBinding(OrderIntlFlightListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type; the quoted field name is used in the error
    // when it is missing or of the wrong type.
    target.lvOrderFlight = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvOrderFlight'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.rlBookStatus = Utils.findRequiredViewAsType(source, R.id.rl_book_status, "field 'rlBookStatus'", RelativeLayout.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.rlApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rl_approval_status, "field 'rlApprovalStatus'", RelativeLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.rlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'rlPaymentMethod'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderIntlFlightListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderFlight = null;
    target.swipeRefreshView = null;
    target.tvBookStatus = null;
    target.rlBookStatus = null;
    target.tvApprovalStatus = null;
    target.rlApprovalStatus = null;
    target.tvPaymentMethod = null;
    target.rlPaymentMethod = null;
  }
}
