/*
 * Binds ApprovalTrainFragment's list, refresh layout and empty-state text from an inflated view by
 * resource ID, and unbinds them by nulling the same fields.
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

public class ApprovalTrainFragment_ViewBinding implements Unbinder {
  private ApprovalTrainFragment target;

  @UiThread
  public ApprovalTrainFragment_ViewBinding(ApprovalTrainFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing from the layout or has another type
    // raises an error naming the field.
    target.lvTrain = Utils.findRequiredViewAsType(source, R.id.activity_train_list, "field 'lvTrain'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalTrainFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTrain = null;
    target.swipeRefreshLayout = null;
    target.tvNone = null;
  }
}
