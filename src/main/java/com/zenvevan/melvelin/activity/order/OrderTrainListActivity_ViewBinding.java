/*
 * Binds the activity's view fields to views in a root view by id through Butter Knife, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType fails when an id is absent or its view is of another type, naming
 * the field in the message.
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

public class OrderTrainListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private OrderTrainListActivity target;

  @UiThread
  public OrderTrainListActivity_ViewBinding(OrderTrainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrainListActivity_ViewBinding(OrderTrainListActivity target, View source) {
    this.target = target;

    target.lvOrderTrain = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvOrderTrain'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.rlBookStatus = Utils.findRequiredViewAsType(source, R.id.rl_book_status, "field 'rlBookStatus'", RelativeLayout.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.rlApprovalStatus = Utils.findRequiredViewAsType(source, R.id.rl_approval_status, "field 'rlApprovalStatus'", RelativeLayout.class);
    target.tvTrainType = Utils.findRequiredViewAsType(source, R.id.tv_train_type, "field 'tvTrainType'", TextView.class);
    target.rlTrainType = Utils.findRequiredViewAsType(source, R.id.rl_train_type, "field 'rlTrainType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrainListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity.
    this.target = null;

    target.lvOrderTrain = null;
    target.swipeRefreshView = null;
    target.tvBookStatus = null;
    target.rlBookStatus = null;
    target.tvApprovalStatus = null;
    target.rlApprovalStatus = null;
    target.tvTrainType = null;
    target.rlTrainType = null;
  }
}
