/*
 * Binds the activity's view fields to the views in its layout by resource id, and releases them
 * again. The one-argument constructor uses the window's decor view as the place to look up views.
 * Each lookup is required, so a missing id or wrong view type fails at bind time. unbind nulls
 * every field and may run only once.
 */
package com.zenvevan.melvelin.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.SwipeRefreshView;
import com.soldelio.melvelinLive.R;

public class TrainQueryListActivity_ViewBinding implements Unbinder {
  private TrainQueryListActivity target;

  @UiThread
  public TrainQueryListActivity_ViewBinding(TrainQueryListActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainQueryListActivity_ViewBinding(TrainQueryListActivity target, View source) {
    this.target = target;

    target.tvTrainGoInfo = Utils.findRequiredViewAsType(source, R.id.tv_train_go_info, "field 'tvTrainGoInfo'", TextView.class);
    target.rlTrainGoInfo = Utils.findRequiredViewAsType(source, R.id.rl_train_go_info, "field 'rlTrainGoInfo'", RelativeLayout.class);
    target.tvTrainGoData = Utils.findRequiredViewAsType(source, R.id.tv_train_go_data, "field 'tvTrainGoData'", TextView.class);
    target.tvTrainLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_train_low_price, "field 'tvTrainLowPrice'", TextView.class);
    target.rlTrainChangeData = Utils.findRequiredViewAsType(source, R.id.rl_train_change_data, "field 'rlTrainChangeData'", RelativeLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tvScreen, "field 'tvScreen'", TextView.class);
    // vScreenCricle is declared as a plain View, so it is found without a type cast.
    target.vScreenCricle = Utils.findRequiredView(source, R.id.vScreen_cricle, "field 'vScreenCricle'");
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.tvSortByTime = Utils.findRequiredViewAsType(source, R.id.tvSortByTime, "field 'tvSortByTime'", TextView.class);
    target.llSortByTime = Utils.findRequiredViewAsType(source, R.id.llSortByTime, "field 'llSortByTime'", LinearLayout.class);
    target.tvSortByPrice = Utils.findRequiredViewAsType(source, R.id.tvSortByPrice, "field 'tvSortByPrice'", TextView.class);
    target.llSortByPrice = Utils.findRequiredViewAsType(source, R.id.llSortByPrice, "field 'llSortByPrice'", LinearLayout.class);
    target.elvTrain = Utils.findRequiredViewAsType(source, R.id.elv_train, "field 'elvTrain'", ExpandableListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainQueryListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so even a call that fails partway cannot succeed twice.
    this.target = null;

    // Nulling the fields stops the activity from holding references to views after unbind.
    target.tvTrainGoInfo = null;
    target.rlTrainGoInfo = null;
    target.tvTrainGoData = null;
    target.tvTrainLowPrice = null;
    target.rlTrainChangeData = null;
    target.tvScreen = null;
    target.vScreenCricle = null;
    target.llScreen = null;
    target.tvSortByTime = null;
    target.llSortByTime = null;
    target.tvSortByPrice = null;
    target.llSortByPrice = null;
    target.elvTrain = null;
    target.swipeRefreshView = null;
  }
}
