/*
 * Binds the view fields of a train ticket screen to views in its layout, then clears them again.
 * The one-argument constructor searches from the window's decor view, while the two-argument
 * constructor looks up each view by id from any root and assigns it to the activity. Every lookup
 * is required, so a missing id or a view of the wrong class fails during binding rather than
 * later. unbind releases every field and works once per binding.
 */
package com.zenvevan.melvelin.activity.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class TrainTicketActivity_ViewBinding implements Unbinder {
  private TrainTicketActivity target;

  @UiThread
  public TrainTicketActivity_ViewBinding(TrainTicketActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTicketActivity_ViewBinding(TrainTicketActivity target, View source) {
    // The target is kept so that unbind can later null the same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast; the quoted
    // field name is used in that error message.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.llBookingInfoGo = Utils.findRequiredViewAsType(source, R.id.ll_booking_info_go, "field 'llBookingInfoGo'", LinearLayout.class);
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvTrainNo = Utils.findRequiredViewAsType(source, R.id.tv_train_no, "field 'tvTrainNo'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.tvSpeenTime = Utils.findRequiredViewAsType(source, R.id.tv_speen_time, "field 'tvSpeenTime'", TextView.class);
    target.tvArriveLocation = Utils.findRequiredViewAsType(source, R.id.tv_arrive_location, "field 'tvArriveLocation'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date, "field 'tvArriveDate'", TextView.class);
    target.tvTrainSeatClass = Utils.findRequiredViewAsType(source, R.id.tv_train_seat_class, "field 'tvTrainSeatClass'", TextView.class);
    target.tvTrainPrice = Utils.findRequiredViewAsType(source, R.id.tv_train_price, "field 'tvTrainPrice'", TextView.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    // MyListView is the project's own list class, so the layout must declare that class at this id
    // for the cast to succeed.
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTicketActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be released with the activity; any code that touches them
    // after unbind gets null.
    target.scContanier = null;
    target.llBookingInfoGo = null;
    target.tvNoticeInfo = null;
    target.tvStartLocation = null;
    target.tvStartTime = null;
    target.tvStartDate = null;
    target.tvTrainNo = null;
    target.tvStop = null;
    target.tvSpeenTime = null;
    target.tvArriveLocation = null;
    target.tvArriveTime = null;
    target.tvArriveDate = null;
    target.tvTrainSeatClass = null;
    target.tvTrainPrice = null;
    target.tvGoCheck = null;
    target.lvPersonInfo = null;
    target.tvNext = null;
  }
}
