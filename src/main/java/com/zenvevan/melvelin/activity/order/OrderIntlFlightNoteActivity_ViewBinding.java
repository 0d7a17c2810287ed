/*
 * Binds the views of an activity's layout to that activity's fields and later releases them,
 * through ButterKnife's Unbinder contract. The one-argument constructor takes the activity
 * window's decor view as the search root and passes it to the two-argument constructor. That
 * constructor looks up each view id under the root and assigns the typed view to the matching
 * field on the activity. unbind then forgets the activity and nulls every field the constructor
 * set. The required order is construction first and unbind once; a second unbind throws.
 */
package com.zenvevan.melvelin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

public class OrderIntlFlightNoteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills in; set by the constructor and reset to null by
   * unbind, which treats null as the sign that the bindings were already cleared.
   */
  private OrderIntlFlightNoteActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's whole window hierarchy
   * can be found; the activity's content view must already be set, or the required lookups below
   * fail.
   */
  @UiThread
  public OrderIntlFlightNoteActivity_ViewBinding(OrderIntlFlightNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller supply its own root view; every id below must exist somewhere under that root.
   */
  @UiThread
  public OrderIntlFlightNoteActivity_ViewBinding(OrderIntlFlightNoteActivity target, View source) {
    // Stored before any lookup; if a lookup throws, construction fails and no binder is returned,
    // so the fields assigned so far stay on the activity.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; ButterKnife throws
    // IllegalStateException when the view is missing or of another type, and the quoted field
    // description goes into that message.
    target.slApplyDetail = Utils.findRequiredViewAsType(source, R.id.sl_apply_detail, "field 'slApplyDetail'", MyScrollView.class);
    target.tvBookDate = Utils.findRequiredViewAsType(source, R.id.tv_book_date, "field 'tvBookDate'", TextView.class);
    target.tvBookNo = Utils.findRequiredViewAsType(source, R.id.tv_book_no, "field 'tvBookNo'", TextView.class);
    target.tvBookMethod = Utils.findRequiredViewAsType(source, R.id.tv_book_method, "field 'tvBookMethod'", TextView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.tvBookApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_approval_status, "field 'tvBookApprovalStatus'", TextView.class);
    target.rlBookingOpen = Utils.findRequiredViewAsType(source, R.id.rl_booking_open, "field 'rlBookingOpen'", RelativeLayout.class);
    target.ivBookOperate = Utils.findRequiredViewAsType(source, R.id.iv_book_operate, "field 'ivBookOperate'", ImageView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
    target.tvFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_price, "field 'tvFuelPrice'", TextView.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    // The resource id and the field name are spelled differently here, so renaming either side
    // means updating this line and its quoted description together.
    target.mlvIntlFlightGo = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_go, "field 'mlvIntlFlightGo'", MyListView.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.mlvIntlFlightReturn = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_return, "field 'mlvIntlFlightReturn'", MyListView.class);
    target.tvReturnBookingData = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_data, "field 'tvReturnBookingData'", TextView.class);
    target.tvReturnBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_city, "field 'tvReturnBookingCity'", TextView.class);
    target.rlPassengerOpen = Utils.findRequiredViewAsType(source, R.id.rl_passenger_open, "field 'rlPassengerOpen'", RelativeLayout.class);
    // The passenger and contact lists are bound as MyListView, so their layout elements must be
    // that class or a subclass for the cast to succeed.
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
    target.rlApprovalContainer = Utils.findRequiredViewAsType(source, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
    target.rlAprovalOpen = Utils.findRequiredViewAsType(source, R.id.rl_aproval_open, "field 'rlAprovalOpen'", RelativeLayout.class);
    // The approval flow container is bound as a FrameLayout, unlike the RelativeLayout headers
    // around it; the layout element must match that type.
    target.flApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fl_approval_flow, "field 'flApprovalFlow'", FrameLayout.class);
    target.rlPayOpen = Utils.findRequiredViewAsType(source, R.id.rl_pay_open, "field 'rlPayOpen'", RelativeLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_details_info, "field 'tvDetailsInfo'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llApprovalOperate = Utils.findRequiredViewAsType(source, R.id.ll_approval_operate, "field 'llApprovalOperate'", LinearLayout.class);
    target.tvApprovalVeto = Utils.findRequiredViewAsType(source, R.id.tv_approval_veto, "field 'tvApprovalVeto'", TextView.class);
    target.tvApprovalBy = Utils.findRequiredViewAsType(source, R.id.tv_approval_by, "field 'tvApprovalBy'", TextView.class);
    target.llOrderOperate = Utils.findRequiredViewAsType(source, R.id.ll_order_operate, "field 'llOrderOperate'", LinearLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    // Last lookup; the constructor returns only after all of them succeed.
    target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, so that the fields bound here are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared through it after the instance
    // field is reset.
    OrderIntlFlightNoteActivity target = this.target;
    // Fails fast on a second call rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so this binder no longer refers to the activity even
    // if a later step fails.
    this.target = null;

    // Nulling releases the activity's references to the views; after this, any activity code that
    // reads one of these fields gets null, so view work must finish before unbind runs.
    target.slApplyDetail = null;
    target.tvBookDate = null;
    target.tvBookNo = null;
    target.tvBookMethod = null;
    target.tvBookStatus = null;
    target.tvBookApprovalStatus = null;
    target.rlBookingOpen = null;
    target.ivBookOperate = null;
    target.tvTicketPrice = null;
    target.tvTaxPrice = null;
    target.tvFuelPrice = null;
    target.tvGoCheck = null;
    target.mlvIntlFlightGo = null;
    target.tvGoBookingData = null;
    target.tvGoBookingCity = null;
    target.llReturnBookingInfo = null;
    target.mlvIntlFlightReturn = null;
    target.tvReturnBookingData = null;
    target.tvReturnBookingCity = null;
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
    // This list mirrors the constructor field for field; a field bound there but left out here
    // would keep its view reference after unbind.
    target.tvOrderCancle = null;
  }
}
