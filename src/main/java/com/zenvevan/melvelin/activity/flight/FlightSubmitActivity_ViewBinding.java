/*
 * Binds each view field of FlightSubmitActivity to the view with the matching resource id under a
 * root view, and clears all of them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it has to run after the activity's layout has been set.
 * Binding and unbinding are a one-shot pair: unbind drops the stored activity, and a second unbind
 * throws. Each field assigned in the constructor is set back to null in unbind, and any field
 * added to one list needs the matching line in the other.
 */
package com.zenvevan.melvelin.activity.flight;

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

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this one object and releases every bound
 * view reference with a single unbind call.
 */
public class FlightSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding. A null value marks the bindings as already
   * cleared, and unbind checks for it.
   */
  private FlightSubmitActivity target;

  @UiThread
  public FlightSubmitActivity_ViewBinding(FlightSubmitActivity target) {
    // The decor view is the top of the window's view tree, so every lookup searches the whole
    // activity layout. If this runs before the content view is set, the required lookups below
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightSubmitActivity_ViewBinding(FlightSubmitActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity whose fields are
    // filled here.
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view is not of the given class. A layout without any of these
    // views therefore fails at bind time, not later with a null pointer.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    target.tvGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tvGoFlightInfo'", TextView.class);
    target.tvGoDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_time, "field 'tvGoDepartureTime'", TextView.class);
    // These two ids are camel case, unlike the others, and must match the layout exactly as
    // written.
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
    // The return-leg views are also required lookups. The layout must always contain them,
    // whatever the activity later shows or hides at run time.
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
    // The view is looked up by class MyListView, so the element in the layout must be that class
    // or a subclass. A plain ListView would fail this lookup.
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", MyListView.class);
    target.tvTravelPurpose = Utils.findRequiredViewAsType(source, R.id.tv_travel_purpose, "field 'tvTravelPurpose'", TextView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.tvAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.tv_authorization_code, "field 'tvAuthorizationCode'", TextView.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llBookingDeliver = Utils.findRequiredViewAsType(source, R.id.ll_booking_deliver, "field 'llBookingDeliver'", LinearLayout.class);
    target.tvSelectDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_select_deliver_time, "field 'tvSelectDeliverTime'", TextView.class);
    target.llDeliverAddress = Utils.findRequiredViewAsType(source, R.id.ll_deliver_address, "field 'llDeliverAddress'", LinearLayout.class);
    target.tvDeliverAddress = Utils.findRequiredViewAsType(source, R.id.tv_deliver_address, "field 'tvDeliverAddress'", TextView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvTicketsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tickets_details, "field 'tvTicketsDetails'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSubmitActivity target = this.target;
    // The null check makes unbind usable only once. A second call, or a call after the stored
    // target was cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding stops holding the
    // activity even though the local copy is still used below.
    this.target = null;

    // Nulling the fields releases the activity's references to the views after unbind. Code in the
    // activity that touches these fields afterwards gets null.
    target.scContanier = null;
    target.llReturnBookingInfo = null;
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
    target.llItemNumber = null;
    target.tvItemNumber = null;
    target.llAssuranceContainer = null;
    target.lvContactsInfo = null;
    target.tvTravelPurpose = null;
    target.llTravelPurpose = null;
    target.tvAuthorizationCode = null;
    target.llAuthorizationCode = null;
    target.tvPayType = null;
    target.llBookingDeliver = null;
    target.tvSelectDeliverTime = null;
    target.llDeliverAddress = null;
    target.tvDeliverAddress = null;
    target.tvTicketsTotal = null;
    target.tvTicketsDetails = null;
    target.tvNext = null;
  }
}
