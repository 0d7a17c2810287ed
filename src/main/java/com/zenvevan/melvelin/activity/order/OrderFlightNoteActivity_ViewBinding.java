/*
 * Looks up 69 views in the order-detail screen's layout by resource id and stores each in a
 * matching field of an OrderFlightNoteActivity, then clears those fields again on request. The
 * views cover the booking header, the outbound and return flight legs, the collapsible passenger,
 * contact, delivery, purpose, authorization, approval and payment sections, and the bottom action
 * bars. A constructor does all the lookups at once, and unbind() undoes them. The activity's
 * layout must already be in place before construction, and unbind() may run only once per binding
 * object.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

/**
 * Holds the one activity whose fields it fills. As a Butter Knife Unbinder, the owning code keeps
 * this object and calls unbind() when the views should no longer be referenced.
 */
public class OrderFlightNoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Setting it to null is the only record that the
   * bindings have been cleared.
   */
  private OrderFlightNoteActivity target;

  /**
   * Convenience entry point for an activity. It searches the whole window, so setContentView must
   * have run first or the first required lookup fails.
   */
  @UiThread
  public OrderFlightNoteActivity_ViewBinding(OrderFlightNoteActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the listed ids. Each lookup searches under
   * it, not under the activity directly.
   */
  @UiThread
  public OrderFlightNoteActivity_ViewBinding(OrderFlightNoteActivity target, View source) {
    // Stored first so that unbind() later clears the same activity instance that receives the
    // views below.
    this.target = target;

    // Butter Knife finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, it throws IllegalStateException with the quoted field
    // description in the message. The lookups run in order, so a failure here stops construction
    // and leaves the following fields unset.
    target.slApplyDetail = Utils.findRequiredViewAsType(source, R.id.sl_apply_detail, "field 'slApplyDetail'", MyScrollView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
    target.tvBookNo = Utils.findRequiredViewAsType(source, R.id.tv_book_no, "field 'tvBookNo'", TextView.class);
    target.tvBookMethod = Utils.findRequiredViewAsType(source, R.id.tv_book_method, "field 'tvBookMethod'", TextView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.tvBookApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_approval_status, "field 'tvBookApprovalStatus'", TextView.class);
    // The outbound-leg views start here and mirror the return-leg block further down. Each one is
    // required, so the layout must contain both legs' ids even when only one leg is shown.
    target.tvGoFromDate = Utils.findRequiredViewAsType(source, R.id.tv_go_from_date, "field 'tvGoFromDate'", TextView.class);
    target.tvGoApplyCity = Utils.findRequiredViewAsType(source, R.id.tv_go_apply_city, "field 'tvGoApplyCity'", TextView.class);
    target.tvGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tvGoFlightInfo'", TextView.class);
    target.tvGoShareFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_share_flight_info, "field 'tvGoShareFlightInfo'", TextView.class);
    target.tvGoDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_time, "field 'tvGoDepartureTime'", TextView.class);
    target.tvGoArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_go_arrive_time, "field 'tvGoArriveTime'", TextView.class);
    target.tvGoArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_go_arrive_airport, "field 'tvGoArriveAirport'", TextView.class);
    target.tvGoDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_airport, "field 'tvGoDepartureAirport'", TextView.class);
    target.tvGoTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_ticket_price, "field 'tvGoTicketPrice'", TextView.class);
    target.tvGoFlightFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_fuel_price, "field 'tvGoFlightFuelPrice'", TextView.class);
    target.tvGoFlightBulidingPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_buliding_price, "field 'tvGoFlightBulidingPrice'", TextView.class);
    // Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
    // A TextView with the same id would fail the cast check and throw.
    target.llGoCheck = Utils.findRequiredViewAsType(source, R.id.ll_go_check, "field 'llGoCheck'", LinearLayout.class);
    target.llGoApplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_go_apply_info, "field 'llGoApplyInfo'", LinearLayout.class);
    target.tvChangeInGo = Utils.findRequiredViewAsType(source, R.id.tv_change_in_go, "field 'tvChangeInGo'", TextView.class);
    target.tvRefundTicketGo = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_go, "field 'tvRefundTicketGo'", TextView.class);
    target.llChangeRefundContainerGo = Utils.findRequiredViewAsType(source, R.id.ll_change_refund_container_go, "field 'llChangeRefundContainerGo'", LinearLayout.class);
    // The return-leg block follows the same pattern. If any single id here is missing, the
    // constructor throws, and every outbound field assigned above stays set on the activity.
    target.tvReturnFromDate = Utils.findRequiredViewAsType(source, R.id.tv_return_from_date, "field 'tvReturnFromDate'", TextView.class);
    target.tvReturnApplyCity = Utils.findRequiredViewAsType(source, R.id.tv_return_apply_city, "field 'tvReturnApplyCity'", TextView.class);
    target.tvReturnFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_info, "field 'tvReturnFlightInfo'", TextView.class);
    target.tvReturnShareFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_share_flight_info, "field 'tvReturnShareFlightInfo'", TextView.class);
    target.tvReturnDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_return_departure_time, "field 'tvReturnDepartureTime'", TextView.class);
    target.tvReturnArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_return_arrive_time, "field 'tvReturnArriveTime'", TextView.class);
    target.tvReturnDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_return_departure_airport, "field 'tvReturnDepartureAirport'", TextView.class);
    target.tvReturnArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_return_arrive_airport, "field 'tvReturnArriveAirport'", TextView.class);
    target.tvReturnTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_ticket_price, "field 'tvReturnTicketPrice'", TextView.class);
    target.tvReturnFlightFulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_fules_price, "field 'tvReturnFlightFulesPrice'", TextView.class);
    // The error text names the field tvReturnFlightBulidingPrice, while the lookup uses
    // R.id.tv_return_flight_building_price. The id, not the field name, decides which view is
    // found.
    target.tvReturnFlightBulidingPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_building_price, "field 'tvReturnFlightBulidingPrice'", TextView.class);
    target.llReturnCheck = Utils.findRequiredViewAsType(source, R.id.ll_return_check, "field 'llReturnCheck'", LinearLayout.class);
    target.llReturnApplyInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_apply_info, "field 'llReturnApplyInfo'", LinearLayout.class);
    target.tvChangeInReturn = Utils.findRequiredViewAsType(source, R.id.tv_change_in_return, "field 'tvChangeInReturn'", TextView.class);
    target.tvRefundTicketReturn = Utils.findRequiredViewAsType(source, R.id.tv_refund_ticket_return, "field 'tvRefundTicketReturn'", TextView.class);
    target.llChangeRefundContainerReturn = Utils.findRequiredViewAsType(source, R.id.ll_change_refund_container_return, "field 'llChangeRefundContainerReturn'", LinearLayout.class);
    // Each collapsible section pairs an "open" row, bound as a RelativeLayout, with the content it
    // controls. Here the content is the passenger list bound next.
    target.rlPassengerOpen = Utils.findRequiredViewAsType(source, R.id.rl_passenger_open, "field 'rlPassengerOpen'", RelativeLayout.class);
    // Bound as the app's MyListView rather than a plain ListView, so the layout must declare that
    // exact class or a subclass of it.
    target.lvPassenger = Utils.findRequiredViewAsType(source, R.id.lv_passenger, "field 'lvPassenger'", MyListView.class);
    target.rlContactsOpen = Utils.findRequiredViewAsType(source, R.id.rl_contacts_open, "field 'rlContactsOpen'", RelativeLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.rlDeliveryOpen = Utils.findRequiredViewAsType(source, R.id.rl_delivery_open, "field 'rlDeliveryOpen'", RelativeLayout.class);
    target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliverMethod = Utils.findRequiredViewAsType(source, R.id.tv_deliver_method, "field 'tvDeliverMethod'", TextView.class);
    target.rlTravelPurposeOpen = Utils.findRequiredViewAsType(source, R.id.rl_travel_purpose_open, "field 'rlTravelPurposeOpen'", RelativeLayout.class);
    target.tvTravelPurpose = Utils.findRequiredViewAsType(source, R.id.tv_travel_purpose, "field 'tvTravelPurpose'", TextView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.rlAuthorizationCodeOpen = Utils.findRequiredViewAsType(source, R.id.rl_authorization_code_open, "field 'rlAuthorizationCodeOpen'", RelativeLayout.class);
    target.tvAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.tv_authorization_code, "field 'tvAuthorizationCode'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.rlApprovalContainer = Utils.findRequiredViewAsType(source, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
    target.rlAprovalOpen = Utils.findRequiredViewAsType(source, R.id.rl_aproval_open, "field 'rlAprovalOpen'", RelativeLayout.class);
    // The approval-flow container is a FrameLayout. The view with this id must be a FrameLayout or
    // a subclass, or the cast check throws.
    target.flApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fl_approval_flow, "field 'flApprovalFlow'", FrameLayout.class);
    target.rlPayOpen = Utils.findRequiredViewAsType(source, R.id.rl_pay_open, "field 'rlPayOpen'", RelativeLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    // The bottom bar holds two button groups, approval actions and order actions. Both groups are
    // bound unconditionally, so each must exist in the layout.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llApprovalOperate = Utils.findRequiredViewAsType(source, R.id.ll_approval_operate, "field 'llApprovalOperate'", LinearLayout.class);
    target.tvApprovalVeto = Utils.findRequiredViewAsType(source, R.id.tv_approval_veto, "field 'tvApprovalVeto'", TextView.class);
    target.tvApprovalBy = Utils.findRequiredViewAsType(source, R.id.tv_approval_by, "field 'tvApprovalBy'", TextView.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    // Once this last line runs, all 69 activity fields hold non-null views. This holds because
    // findRequiredViewAsType throws instead of returning null.
    target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after the instance field is cleared
    // just below.
    OrderFlightNoteActivity target = this.target;
    // A second call finds target already null and throws, so clearing happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched. A repeated call therefore fails at the check above
    // instead of nulling an activity that may have been rebound.
    this.target = null;

    // Each field set in the constructor is reset to null in the same order. Activity code that
    // runs after unbind() must expect null in any of these 69 fields.
    target.slApplyDetail = null;
    target.tvBookDate = null;
    target.tvBookNo = null;
    target.tvBookMethod = null;
    target.tvBookStatus = null;
    target.tvBookApprovalStatus = null;
    target.tvGoFromDate = null;
    target.tvGoApplyCity = null;
    target.tvGoFlightInfo = null;
    target.tvGoShareFlightInfo = null;
    target.tvGoDepartureTime = null;
    target.tvGoArriveTime = null;
    target.tvGoArriveAirport = null;
    target.tvGoDepartureAirport = null;
    target.tvGoTicketPrice = null;
    target.tvGoFlightFuelPrice = null;
    target.tvGoFlightBulidingPrice = null;
    target.llGoCheck = null;
    target.llGoApplyInfo = null;
    target.tvChangeInGo = null;
    target.tvRefundTicketGo = null;
    target.llChangeRefundContainerGo = null;
    target.tvReturnFromDate = null;
    target.tvReturnApplyCity = null;
    target.tvReturnFlightInfo = null;
    target.tvReturnShareFlightInfo = null;
    target.tvReturnDepartureTime = null;
    target.tvReturnArriveTime = null;
    target.tvReturnDepartureAirport = null;
    target.tvReturnArriveAirport = null;
    target.tvReturnTicketPrice = null;
    target.tvReturnFlightFulesPrice = null;
    target.tvReturnFlightBulidingPrice = null;
    target.llReturnCheck = null;
    target.llReturnApplyInfo = null;
    target.tvChangeInReturn = null;
    target.tvRefundTicketReturn = null;
    target.llChangeRefundContainerReturn = null;
    target.rlPassengerOpen = null;
    target.lvPassenger = null;
    target.rlContactsOpen = null;
    target.lvContact = null;
    target.rlDeliveryOpen = null;
    target.llDeliveryInfo = null;
    target.tvDeliveryAddress = null;
    target.tvDeliverMethod = null;
    target.rlTravelPurposeOpen = null;
    target.tvTravelPurpose = null;
    target.llTravelPurpose = null;
    target.rlAuthorizationCodeOpen = null;
    target.tvAuthorizationCode = null;
    target.llAuthorizationCode = null;
    target.rlApprovalContainer = null;
    target.rlAprovalOpen = null;
    target.flApprovalFlow = null;
    target.rlPayOpen = null;
    target.llPayInfo = null;
    target.tvPayMethod = null;
    target.llPayStatus = null;
    target.tvPayStatus = null;
    target.tvTicketsTotal = null;
    target.tvDetailsInfo = null;
    target.llOperate = null;
    target.llApprovalOperate = null;
    target.tvApprovalVeto = null;
    target.tvApprovalBy = null;
    target.llOrderOperate = null;
    target.tvOrderPay = null;
    // After this line the activity holds no references to the bound views, and this binding object
    // holds no reference to the activity.
    target.tvOrderCancle = null;
  }
}
