/*
 * Fills the activity's ten bound view fields with views looked up by id under a root view, and
 * unbind sets them back to null. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType throws if a view is missing or is not of the expected class. unbind
 * clears target before the fields, so a second call throws.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class OrderFlightListActivity_ViewBinding implements Unbinder {
  private OrderFlightListActivity target;

  @UiThread
  public OrderFlightListActivity_ViewBinding(OrderFlightListActivity target) {
    // Looks up views under the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlightListActivity_ViewBinding(OrderFlightListActivity target, View source) {
    this.target = target;

    target.lvOrderFlight = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvOrderFlight'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.rlBookStatus = Utils.findRequiredViewAsType(source, R.id.rl_book_status, "field 'rlBookStatus'", RelativeLayout.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.rlApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rl_approval_status, "field 'rlApprovalStatus'", RelativeLayout.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'rlPaymentMethod'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlightListActivity target = this.target;
    // Guards against a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view so the activity holds no view references once unbound.
    target.lvOrderFlight = null;
    target.swipeRefreshView = null;
    target.tvBookStatus = null;
    target.rlBookStatus = null;
    target.tvApprovalStatus = null;
    target.rlApprovalStatus = null;
    target.tvPaymentMethod = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rlPaymentMethod = null;
  }
}
