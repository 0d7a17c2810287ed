/*
 * Binds the train booking screen's views to the activity. The constructor looks up each view by
 * resource id under a root view and writes it straight into a field of TrainBookInfoActivity.
 * unbind later sets every one of those fields back to null. The two constructors differ only in
 * which root they search. One instance supports a single unbind call, because the stored target
 * also acts as the bound flag. The activity's fields must stay reachable from this package, since
 * they are written directly and not through setters.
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

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all the view
 * references with one unbind call without knowing the field list.
 */
public class TrainBookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which tests it for null to
   * catch a repeated call and then clears it so the activity is no longer referenced from here.
   */
  private TrainBookInfoActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's content view therefore has to
   * be set before this runs, otherwise the first required lookup fails and throws.
   */
  @UiThread
  public TrainBookInfoActivity_ViewBinding(TrainBookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills all fields in one pass. Each findRequiredViewAsType call throws IllegalStateException if
   * the id is absent under source or the view is not of the given class, and the quoted field name
   * goes into that message. A layout change that drops or retypes any of these ids therefore
   * breaks the screen at bind time, not later with a null field.
   */
  @UiThread
  public TrainBookInfoActivity_ViewBinding(TrainBookInfoActivity target, View source) {
    this.target = target;

    // No lookup depends on another, so the order of these assignments can change freely as long as
    // unbind keeps clearing the same set.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The thirteen fields from here to llBookingInfoGo carry the Go suffix. The next block repeats
    // the same thirteen lookups with the Return suffix, so both groups of ids must exist in the
    // layout even if one group is hidden at runtime.
    target.tvStartLocationGo = Utils.findRequiredViewAsType(source, R.id.tv_start_location_go, "field 'tvStartLocationGo'", TextView.class);
    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    target.tvStartDateGo = Utils.findRequiredViewAsType(source, R.id.tv_start_date_go, "field 'tvStartDateGo'", TextView.class);
    target.tvTrainNoGo = Utils.findRequiredViewAsType(source, R.id.tv_train_no_go, "field 'tvTrainNoGo'", TextView.class);
    target.tvStopGo = Utils.findRequiredViewAsType(source, R.id.tv_stop_go, "field 'tvStopGo'", TextView.class);
    target.tvSpeenTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_speen_time_go, "field 'tvSpeenTimeGo'", TextView.class);
    target.tvArriveLocationGo = Utils.findRequiredViewAsType(source, R.id.tv_arrive_location_go, "field 'tvArriveLocationGo'", TextView.class);
    target.tvArriveTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_go, "field 'tvArriveTimeGo'", TextView.class);
    target.tvArriveDateGo = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date_go, "field 'tvArriveDateGo'", TextView.class);
    target.tvTrainSeatClassGo = Utils.findRequiredViewAsType(source, R.id.tv_train_seat_class_go, "field 'tvTrainSeatClassGo'", TextView.class);
    target.tvTrainPriceGo = Utils.findRequiredViewAsType(source, R.id.tv_train_price_go, "field 'tvTrainPriceGo'", TextView.class);
    target.tvGoCheckGo = Utils.findRequiredViewAsType(source, R.id.tv_go_check_go, "field 'tvGoCheckGo'", TextView.class);
    target.llBookingInfoGo = Utils.findRequiredViewAsType(source, R.id.ll_booking_info_go, "field 'llBookingInfoGo'", LinearLayout.class);
    target.tvStartLocationReturn = Utils.findRequiredViewAsType(source, R.id.tv_start_location_return, "field 'tvStartLocationReturn'", TextView.class);
    target.tvStartTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_start_time_return, "field 'tvStartTimeReturn'", TextView.class);
    target.tvStartDateReturn = Utils.findRequiredViewAsType(source, R.id.tv_start_date_return, "field 'tvStartDateReturn'", TextView.class);
    target.tvTrainNoReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_no_return, "field 'tvTrainNoReturn'", TextView.class);
    target.tvStopReturn = Utils.findRequiredViewAsType(source, R.id.tv_stop_return, "field 'tvStopReturn'", TextView.class);
    target.tvSpeenTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_speen_time_return, "field 'tvSpeenTimeReturn'", TextView.class);
    target.tvArriveLocationReturn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_location_return, "field 'tvArriveLocationReturn'", TextView.class);
    target.tvArriveTimeReturn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time_return, "field 'tvArriveTimeReturn'", TextView.class);
    target.tvArriveDateReturn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date_return, "field 'tvArriveDateReturn'", TextView.class);
    target.tvTrainSeatClassReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_seat_class_return, "field 'tvTrainSeatClassReturn'", TextView.class);
    target.tvTrainPriceReturn = Utils.findRequiredViewAsType(source, R.id.tv_train_price_return, "field 'tvTrainPriceReturn'", TextView.class);
    target.tvGoCheckReturn = Utils.findRequiredViewAsType(source, R.id.tv_go_check_return, "field 'tvGoCheckReturn'", TextView.class);
    target.llBookingInfoReturn = Utils.findRequiredViewAsType(source, R.id.ll_booking_info_return, "field 'llBookingInfoReturn'", LinearLayout.class);
    target.llAddPassengerInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_passenger_info, "field 'llAddPassengerInfo'", LinearLayout.class);
    // MyListView here and ClearEditText below are app view classes. The lookup checks the found
    // view against the requested class, so the layout must declare that class or a subclass of it.
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.tvSelectSeat = Utils.findRequiredViewAsType(source, R.id.tv_select_seat, "field 'tvSelectSeat'", TextView.class);
    target.llSelectSeat = Utils.findRequiredViewAsType(source, R.id.ll_select_seat, "field 'llSelectSeat'", LinearLayout.class);
    target.llAddContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_contact_info, "field 'llAddContactInfo'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", MyListView.class);
    target.etTravelPurpose = Utils.findRequiredViewAsType(source, R.id.et_travel_purpose, "field 'etTravelPurpose'", ClearEditText.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.llSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.ll_select_deliver_type, "field 'llSelectDeliverType'", LinearLayout.class);
    target.tvSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_select_deliver_type, "field 'tvSelectDeliverType'", TextView.class);
    target.llDeliverAddress = Utils.findRequiredViewAsType(source, R.id.ll_deliver_address, "field 'llDeliverAddress'", LinearLayout.class);
    target.etDeliverAddress = Utils.findRequiredViewAsType(source, R.id.et_deliver_address, "field 'etDeliverAddress'", ClearEditText.class);
    target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
    target.llVettingPerson = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person, "field 'llVettingPerson'", LinearLayout.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvTicketsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tickets_details, "field 'tvTicketsDetails'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * Clears target before touching the fields, so a second call throws IllegalStateException with
   * the message below instead of silently doing nothing. CallSuper marks that a subclass
   * overriding this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrainBookInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order, so the activity
    // holds no view references afterward. A field added to one list must be added to the other.
    target.scContanier = null;
    target.tvNoticeInfo = null;
    target.tvHint = null;
    target.tvStartLocationGo = null;
    target.tvStartTimeGo = null;
    target.tvStartDateGo = null;
    target.tvTrainNoGo = null;
    target.tvStopGo = null;
    target.tvSpeenTimeGo = null;
    target.tvArriveLocationGo = null;
    target.tvArriveTimeGo = null;
    target.tvArriveDateGo = null;
    target.tvTrainSeatClassGo = null;
    target.tvTrainPriceGo = null;
    target.tvGoCheckGo = null;
    target.llBookingInfoGo = null;
    target.tvStartLocationReturn = null;
    target.tvStartTimeReturn = null;
    target.tvStartDateReturn = null;
    target.tvTrainNoReturn = null;
    target.tvStopReturn = null;
    target.tvSpeenTimeReturn = null;
    target.tvArriveLocationReturn = null;
    target.tvArriveTimeReturn = null;
    target.tvArriveDateReturn = null;
    target.tvTrainSeatClassReturn = null;
    target.tvTrainPriceReturn = null;
    target.tvGoCheckReturn = null;
    target.llBookingInfoReturn = null;
    target.llAddPassengerInfo = null;
    target.lvPersonInfo = null;
    target.llAssuranceContainer = null;
    target.tvItemNumber = null;
    target.tvItemNumberName = null;
    target.llItemNumber = null;
    target.tvSelectSeat = null;
    target.llSelectSeat = null;
    target.llAddContactInfo = null;
    target.lvContactsInfo = null;
    target.etTravelPurpose = null;
    target.llTravelPurpose = null;
    target.llSelectDeliverType = null;
    target.tvSelectDeliverType = null;
    target.llDeliverAddress = null;
    target.etDeliverAddress = null;
    target.tvVettingPerson = null;
    target.llVettingPerson = null;
    target.tvTicketsTotal = null;
    target.tvTicketsDetails = null;
    target.tvNext = null;
  }
}
