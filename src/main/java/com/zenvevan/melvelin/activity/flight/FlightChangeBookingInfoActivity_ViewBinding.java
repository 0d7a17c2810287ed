/*
 * Binds the views of a flight change booking layout to fields of FlightChangeBookingInfoActivity,
 * in the form the ButterKnife library uses. A constructor finds every view by resource id under a
 * root view and stores it straight into the activity's fields, so those fields must not be
 * private. unbind later sets the same fields back to null and drops the held activity, and it may
 * run only once per binding. Each field is assigned in the constructor and cleared in unbind, so
 * the two lists must be changed together.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

/**
 * Implements Unbinder so whoever holds this object can release all its view references through the
 * one unbind call.
 */
public class FlightChangeBookingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private FlightChangeBookingInfoActivity target;

  /**
   * Binds against the window's decor view, the root of the whole activity window, so every id
   * below is searched in all the content the activity has set. It must therefore run after the
   * content view is in place, or the lookups find nothing and fail.
   */
  @UiThread
  public FlightChangeBookingInfoActivity_ViewBinding(FlightChangeBookingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source. findRequiredViewAsType throws an IllegalStateException naming
   * the field if an id is absent or the view is not of the given class. A layout missing any of
   * these ids therefore fails here at bind time, rather than later with a NullPointerException.
   */
  @UiThread
  public FlightChangeBookingInfoActivity_ViewBinding(FlightChangeBookingInfoActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // The string argument is only the description used in the error message; the field written is
    // the one on the left, so renaming a field means changing both.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.llFlightOriginContainer = Utils.findRequiredViewAsType(source, R.id.ll_flight_origin_container, "field 'llFlightOriginContainer'", LinearLayout.class);
    target.rlBookingOpen = Utils.findRequiredViewAsType(source, R.id.rl_booking_open, "field 'rlBookingOpen'", RelativeLayout.class);
    target.ivBookOperate = Utils.findRequiredViewAsType(source, R.id.iv_book_operate, "field 'ivBookOperate'", ImageView.class);
    target.llBookingGo = Utils.findRequiredViewAsType(source, R.id.ll_booking_go, "field 'llBookingGo'", LinearLayout.class);
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.llBookingReturn = Utils.findRequiredViewAsType(source, R.id.ll_booking_return, "field 'llBookingReturn'", LinearLayout.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    target.tvGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tvGoFlightInfo'", TextView.class);
    target.tvGoDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_time, "field 'tvGoDepartureTime'", TextView.class);
    // This id is written in camel case, unlike the snake case ids around it, so the layout must
    // declare it with exactly that spelling; the same holds for tvStopInfoBack below.
    target.tvStopInfoGo = Utils.findRequiredViewAsType(source, R.id.tvStopInfoGo, "field 'tvStopInfoGo'", TextView.class);
    target.tvGoArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_go_arrive_time, "field 'tvGoArriveTime'", TextView.class);
    target.tvGoFromDate = Utils.findRequiredViewAsType(source, R.id.tv_go_from_date, "field 'tvGoFromDate'", TextView.class);
    target.tvGoToDate = Utils.findRequiredViewAsType(source, R.id.tv_go_to_date, "field 'tvGoToDate'", TextView.class);
    target.tvGoDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_airport, "field 'tvGoDepartureAirport'", TextView.class);
    target.tvGoArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_go_arrive_airport, "field 'tvGoArriveAirport'", TextView.class);
    target.tvGoTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_ticket_price, "field 'tvGoTicketPrice'", TextView.class);
    target.tvGoFlightFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_fuel_price, "field 'tvGoFlightFuelPrice'", TextView.class);
    target.tvGoFlightBulidingPrice = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_buliding_price, "field 'tvGoFlightBulidingPrice'", TextView.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    // From here the tv_return_ and tv_back_ views mirror the tv_go_ ones above, one id per
    // counterpart. Several use other word forms (back, fules) that must match the layout exactly
    // as written.
    target.tvReturnBookingData = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_data, "field 'tvReturnBookingData'", TextView.class);
    target.tvReturnBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_city, "field 'tvReturnBookingCity'", TextView.class);
    target.tvReturnFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_info, "field 'tvReturnFlightInfo'", TextView.class);
    target.tvReturnDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_return_departure_time, "field 'tvReturnDepartureTime'", TextView.class);
    target.tvStopInfoBack = Utils.findRequiredViewAsType(source, R.id.tvStopInfoBack, "field 'tvStopInfoBack'", TextView.class);
    target.tvReturnArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_return_arrive_time, "field 'tvReturnArriveTime'", TextView.class);
    target.tvBackFromDate = Utils.findRequiredViewAsType(source, R.id.tv_back_from_date, "field 'tvBackFromDate'", TextView.class);
    target.tvBackToDate = Utils.findRequiredViewAsType(source, R.id.tv_back_to_date, "field 'tvBackToDate'", TextView.class);
    target.tvReturnDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_return_departure_airport, "field 'tvReturnDepartureAirport'", TextView.class);
    target.tvReturnArriveAirport = Utils.findRequiredViewAsType(source, R.id.tv_return_arrive_airport, "field 'tvReturnArriveAirport'", TextView.class);
    target.tvReturnTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_ticket_price, "field 'tvReturnTicketPrice'", TextView.class);
    target.tvReturnFlightFulesPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_fules_price, "field 'tvReturnFlightFulesPrice'", TextView.class);
    target.tvReturnFlightBuildingPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_building_price, "field 'tvReturnFlightBuildingPrice'", TextView.class);
    target.tvReturnCheck = Utils.findRequiredViewAsType(source, R.id.tv_return_check, "field 'tvReturnCheck'", TextView.class);
    // lvPersonInfo and lvContactsInfo are checked against the project's MyListView, so the layout
    // views under these ids must be that class or a subclass to pass the type check.
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.llAddContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_contact_info, "field 'llAddContactInfo'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", MyListView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    // The three text entry fields are checked against ClearEditText; a plain EditText under these
    // ids would fail the type check.
    target.etTravelPurpose = Utils.findRequiredViewAsType(source, R.id.et_travel_purpose, "field 'etTravelPurpose'", ClearEditText.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.etAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.et_authorization_code, "field 'etAuthorizationCode'", ClearEditText.class);
    target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
    target.llVettingPerson = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person, "field 'llVettingPerson'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llBookingDeliver = Utils.findRequiredViewAsType(source, R.id.ll_booking_deliver, "field 'llBookingDeliver'", LinearLayout.class);
    target.llSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.ll_select_deliver_type, "field 'llSelectDeliverType'", LinearLayout.class);
    target.tvSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_select_deliver_type, "field 'tvSelectDeliverType'", TextView.class);
    target.llDeliverAddress = Utils.findRequiredViewAsType(source, R.id.ll_deliver_address, "field 'llDeliverAddress'", LinearLayout.class);
    target.etDeliverAddress = Utils.findRequiredViewAsType(source, R.id.et_deliver_address, "field 'etDeliverAddress'", ClearEditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvTicketsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tickets_details, "field 'tvTicketsDetails'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still has the activity
    // to write to.
    FlightChangeBookingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks the binding as spent for the check above.
    this.target = null;

    // Nulling each view field lets the view tree be collected even while the activity object
    // itself is still referenced. The activity must not use these fields after this point.
    target.scContanier = null;
    target.llFlightOriginContainer = null;
    target.rlBookingOpen = null;
    target.ivBookOperate = null;
    target.llBookingGo = null;
    target.llReturnBookingInfo = null;
    target.llBookingReturn = null;
    target.tvGoBookingData = null;
    target.tvGoBookingCity = null;
    target.tvGoFlightInfo = null;
    target.tvGoDepartureTime = null;
    target.tvStopInfoGo = null;
    target.tvGoArriveTime = null;
    target.tvGoFromDate = null;
    target.tvGoToDate = null;
    target.tvGoDepartureAirport = null;
    target.tvGoArriveAirport = null;
    target.tvGoTicketPrice = null;
    target.tvGoFlightFuelPrice = null;
    target.tvGoFlightBulidingPrice = null;
    target.tvGoCheck = null;
    target.tvReturnBookingData = null;
    target.tvReturnBookingCity = null;
    target.tvReturnFlightInfo = null;
    target.tvReturnDepartureTime = null;
    target.tvStopInfoBack = null;
    target.tvReturnArriveTime = null;
    target.tvBackFromDate = null;
    target.tvBackToDate = null;
    target.tvReturnDepartureAirport = null;
    target.tvReturnArriveAirport = null;
    target.tvReturnTicketPrice = null;
    target.tvReturnFlightFulesPrice = null;
    target.tvReturnFlightBuildingPrice = null;
    target.tvReturnCheck = null;
    target.lvPersonInfo = null;
    target.tvItemNumber = null;
    target.tvItemNumberName = null;
    target.llItemNumber = null;
    target.llAssuranceContainer = null;
    target.llAddContactInfo = null;
    target.lvContactsInfo = null;
    target.llTravelPurpose = null;
    target.etTravelPurpose = null;
    target.llAuthorizationCode = null;
    target.etAuthorizationCode = null;
    target.tvVettingPerson = null;
    target.llVettingPerson = null;
    target.llPayType = null;
    target.tvPayType = null;
    target.llBookingDeliver = null;
    target.llSelectDeliverType = null;
    target.tvSelectDeliverType = null;
    target.llDeliverAddress = null;
    target.etDeliverAddress = null;
    target.tvHint = null;
    target.tvTicketsTotal = null;
    target.tvTicketsDetails = null;
    target.tvNext = null;
  }
}
