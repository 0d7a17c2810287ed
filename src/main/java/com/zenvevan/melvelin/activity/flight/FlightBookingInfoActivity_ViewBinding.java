/*
 * Looks up a fixed set of views by resource id and stores each one in a field of a
 * FlightBookingInfoActivity, then later sets those fields back to null. The two-argument
 * constructor does the binding. For each field it calls Butter Knife's
 * Utils.findRequiredViewAsType with a root view, an id, a description and an expected class. The
 * one-argument constructor only supplies the activity's window decor view as that root. unbind may
 * succeed only once after construction: it drops the binder's reference to the activity and nulls
 * every field the constructor set.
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
 * An instance is the only link between the bound activity and its cleanup; keep it so that unbind
 * can be called when the views must be released.
 */
public class FlightBookingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null here as proof that it
   * already ran.
   */
  private FlightBookingInfoActivity target;

  /**
   * Construction touches the view tree, so it is marked for the UI thread.
   */
  @UiThread
  public FlightBookingInfoActivity_ViewBinding(FlightBookingInfoActivity target) {
    // The decor view is the search root, so the activity's content view must already be in place.
    // Otherwise the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains all the ids below; lookups never look outside
   * it.
   */
  @UiThread
  public FlightBookingInfoActivity_ViewBinding(FlightBookingInfoActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor aborts, and the fields
    // assigned before it stay set on the activity.
    this.target = target;

    // Each line works the same way. If R.id.sc_contanier is absent under source, or is present but
    // not a ScrollView, findRequiredViewAsType throws an IllegalStateException whose message
    // includes "field 'scContanier'". The description string is used only for that message.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.rlBookingOpen = Utils.findRequiredViewAsType(source, R.id.rl_booking_open, "field 'rlBookingOpen'", RelativeLayout.class);
    target.ivBookOperate = Utils.findRequiredViewAsType(source, R.id.iv_book_operate, "field 'ivBookOperate'", ImageView.class);
    target.llBookingGo = Utils.findRequiredViewAsType(source, R.id.ll_booking_go, "field 'llBookingGo'", LinearLayout.class);
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.llBookingReturn = Utils.findRequiredViewAsType(source, R.id.ll_booking_return, "field 'llBookingReturn'", LinearLayout.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    target.tvGoFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_go_flight_info, "field 'tvGoFlightInfo'", TextView.class);
    target.tvGoDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_go_departure_time, "field 'tvGoDepartureTime'", TextView.class);
    // Ids are referenced exactly as they are declared in R. Renaming an id in the layout means
    // changing the matching R.id reference here, or binding fails at runtime.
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
    target.tvReturnBookingData = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_data, "field 'tvReturnBookingData'", TextView.class);
    target.tvReturnBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_city, "field 'tvReturnBookingCity'", TextView.class);
    target.tvReturnFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_flight_info, "field 'tvReturnFlightInfo'", TextView.class);
    target.tvReturnDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_return_departure_time, "field 'tvReturnDepartureTime'", TextView.class);
    // The return-leg fields mirror the go-leg fields above, one id per field. Adding a view to
    // either group needs a lookup here and a matching null in unbind.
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
    // The field name and the id differ here. Error messages quote the field name llAddPersonInfo,
    // not ll_add_passenger_info, so search for both when tracing a failure.
    target.llAddPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_passenger_info, "field 'llAddPersonInfo'", LinearLayout.class);
    // The expected class is the app's own MyListView. The layout element must be that class or a
    // subclass, or the cast check inside the lookup throws.
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.llAddContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_contact_info, "field 'llAddContactInfo'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", MyListView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    // As with MyListView, the layout must declare a ClearEditText (or a subclass) for this id. A
    // plain EditText would fail the type check.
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
    // Last lookup. Order only matters for which fields are already assigned if an earlier lookup
    // throws.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the instance field can be cleared while the views are still
    // reachable through the activity.
    FlightBookingInfoActivity target = this.target;
    // A second call, or a call after the reference was cleared, fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binder holds no reference to the activity, even though the fields are
    // nulled only afterwards.
    this.target = null;

    // The nulling covers the same fields, in the same order, as the constructor, so the activity
    // keeps no references to the views. Code in the activity that reads these fields after unbind
    // gets null and must check for it.
    target.scContanier = null;
    target.tvNoticeInfo = null;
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
    target.llAddPersonInfo = null;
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
    // Last field cleared. A field added to the constructor but not nulled here keeps its view
    // referenced after unbind.
    target.tvNext = null;
  }
}
