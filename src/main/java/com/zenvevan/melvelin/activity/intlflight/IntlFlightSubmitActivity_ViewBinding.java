/*
 * Connects the travel-booking submit screen's fields to the views in its layout, and later
 * detaches them. Each constructor looks up every view by resource id under one root view and
 * stores it in a matching field on the activity. unbind() reverses this by setting the same fields
 * back to null, and it can run only once per binding. The activity's own code can use these fields
 * only between construction and unbind().
 */
package com.zenvevan.melvelin.activity.intlflight;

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

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object later calls unbind() to release
 * the view references it set.
 */
public class IntlFlightSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). unbind() sets it to null, so a null value means the
   * bindings have already been cleared.
   */
  private IntlFlightSubmitActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity layout is searched. The
   * window must already have its content set, or the required lookups below fail.
   */
  @UiThread
  public IntlFlightSubmitActivity_ViewBinding(IntlFlightSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are required: ButterKnife throws if an id is missing under source or the view is not
   * of the requested class, and the quoted field name goes into that error message. This
   * constructor is only safe when the layout really contains every id listed here.
   */
  @UiThread
  public IntlFlightSubmitActivity_ViewBinding(IntlFlightSubmitActivity target, View source) {
    this.target = target;

    // The id spelling sc_contanier and the field name scContanier must stay in step with the
    // layout and the activity; renaming one side alone breaks the lookup or the compile.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.rlBookingOpen = Utils.findRequiredViewAsType(source, R.id.rl_booking_open, "field 'rlBookingOpen'", RelativeLayout.class);
    target.ivBookOperate = Utils.findRequiredViewAsType(source, R.id.iv_book_operate, "field 'ivBookOperate'", ImageView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
    target.tvFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_price, "field 'tvFuelPrice'", TextView.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    // Three list views (going flights, return flights, passengers) plus the contacts list are cast
    // to the custom MyListView, so those layout entries must use that class and not a plain
    // ListView.
    target.mlvIntlFlightGo = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_go, "field 'mlvIntlFlightGo'", com.zenvevan.melvelin.view.MyListView.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.mlvIntlFlightReturn = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_return, "field 'mlvIntlFlightReturn'", com.zenvevan.melvelin.view.MyListView.class);
    target.tvReturnBookingData = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_data, "field 'tvReturnBookingData'", TextView.class);
    target.tvReturnBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_city, "field 'tvReturnBookingCity'", TextView.class);
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", com.zenvevan.melvelin.view.MyListView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", com.zenvevan.melvelin.view.MyListView.class);
    target.tvTravelPurpose = Utils.findRequiredViewAsType(source, R.id.tv_travel_purpose, "field 'tvTravelPurpose'", TextView.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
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
    IntlFlightSubmitActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double-unbind bugs in
    // the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding object itself no longer keeps
    // the activity reachable.
    this.target = null;

    // Nulls exactly the fields set in the constructor, in the same order. A field added above must
    // also be cleared here, or it keeps a view, and through it the old layout, alive after unbind.
    target.scContanier = null;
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
    target.lvPersonInfo = null;
    target.llItemNumber = null;
    target.tvItemNumber = null;
    target.llAssuranceContainer = null;
    target.lvContactsInfo = null;
    target.tvTravelPurpose = null;
    target.llTravelPurpose = null;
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
