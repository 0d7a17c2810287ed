/*
 * Connects the refund-note activity's view fields to views found by ID under a root view, and
 * releases them again. The constructor looks up each required view, checks its type and assigns it
 * to the matching field on the activity. unbind clears every one of those fields and the stored
 * target. It can run only once per binding.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

/**
 * Binding object for one activity instance. Its lifetime runs from construction until unbind.
 */
public class OrderFlightRefundNoteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings have already been cleared.
   */
  private OrderFlightRefundNoteActivity target;

  @UiThread
  public OrderFlightRefundNoteActivity_ViewBinding(OrderFlightRefundNoteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlightRefundNoteActivity_ViewBinding(OrderFlightRefundNoteActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type. The quoted field
    // name is used in that error message.
    target.slRefundDetail = Utils.findRequiredViewAsType(source, R.id.sl_refund_detail, "field 'slRefundDetail'", MyScrollView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
    target.tvBookNo = Utils.findRequiredViewAsType(source, R.id.tv_book_no, "field 'tvBookNo'", TextView.class);
    target.tvBookMethod = Utils.findRequiredViewAsType(source, R.id.tv_book_method, "field 'tvBookMethod'", TextView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.tvBookApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_approval_status, "field 'tvBookApprovalStatus'", TextView.class);
    target.llFlightInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_info_container, "field 'llFlightInfoContainer'", LinearLayout.class);
    target.rlPassengerOpen = Utils.findRequiredViewAsType(source, R.id.rl_passenger_open, "field 'rlPassengerOpen'", RelativeLayout.class);
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", MyListView.class);
    target.rlContactsOpen = Utils.findRequiredViewAsType(source, R.id.rl_contacts_open, "field 'rlContactsOpen'", RelativeLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlightRefundNoteActivity target = this.target;
    // A second call to unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call reaches the check above.
    this.target = null;

    // Setting each field to null removes the activity's references to the bound views after
    // unbind.
    target.slRefundDetail = null;
    target.tvBookDate = null;
    target.tvBookNo = null;
    target.tvBookMethod = null;
    target.tvBookStatus = null;
    target.tvBookApprovalStatus = null;
    target.llFlightInfoContainer = null;
    target.rlPassengerOpen = null;
    target.lvPassenger = null;
    target.rlContactsOpen = null;
    target.lvContact = null;
    target.tvTicketsTotal = null;
    target.tvDetailsInfo = null;
    target.llOperate = null;
    target.llOrderOperate = null;
    target.tvOrderPay = null;
    target.tvOrderCancle = null;
  }
}
