/*
 * Connects an OrderApplyListActivity to six views from its layout and later lets them go again. A
 * constructor looks up each required view by id under a root view and stores it in the activity's
 * matching field. unbind() reverses this once. The stored target is the only state, and it marks
 * whether the bindings are still live.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class OrderApplyListActivity_ViewBinding implements Unbinder {
    private OrderApplyListActivity target;

    @UiThread
    public OrderApplyListActivity_ViewBinding(OrderApplyListActivity target) {
        // With no root given, the activity's window decor view is used, so the lookups below
        // search the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderApplyListActivity_ViewBinding(OrderApplyListActivity target, View source) {
        // The target is kept so that unbind() can later clear the same activity's fields.
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; if the id
        // is absent, the call fails and its error message names the quoted field.
        target.llRequestTime = Utils.findRequiredViewAsType(source, R.id.ll_request_time, "field 'llRequestTime'", LinearLayout.class);
        target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
        target.llRequestStatus = Utils.findRequiredViewAsType(source, R.id.ll_request_status, "field 'llRequestStatus'", LinearLayout.class);
        target.tvRequestStatus = Utils.findRequiredViewAsType(source, R.id.tv_request_status, "field 'tvRequestStatus'", TextView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
        target.lvApply = Utils.findRequiredViewAsType(source, R.id.lv_apply_list, "field 'lvApply'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderApplyListActivity target = this.target;
        // A second call to unbind() fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity stop holding its views once unbind() has run.
        target.llRequestTime = null;
        target.tvRequestTime = null;
        target.llRequestStatus = null;
        target.tvRequestStatus = null;
        target.swipeRefreshView = null;
        target.lvApply = null;
    }
}
