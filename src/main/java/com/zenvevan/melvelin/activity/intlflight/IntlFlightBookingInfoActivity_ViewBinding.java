/*
 * Connects the view fields of IntlFlightBookingInfoActivity to the views in its layout, and clears
 * them again. Each constructor resolves every id under one root view and stores the typed view in
 * the matching activity field. unbind sets all of those fields back to null. The binding works
 * only once: after unbind its target is null, and a second unbind throws.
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

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class IntlFlightBookingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private IntlFlightBookingInfoActivity target;

  @UiThread
  public IntlFlightBookingInfoActivity_ViewBinding(IntlFlightBookingInfoActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the layout must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightBookingInfoActivity_ViewBinding(IntlFlightBookingInfoActivity target,
      View source) {
    // Stored before any lookup so that unbind has the activity to clear.
    this.target = target;

    // Every lookup below throws if its id is absent under source or the view has another class.
    // The quoted text identifies the field in the error.
    target.scContanier = Utils.findRequiredViewAsType(source, R.id.sc_contanier, "field 'scContanier'", ScrollView.class);
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.rlBookingOpen = Utils.findRequiredViewAsType(source, R.id.rl_booking_open, "field 'rlBookingOpen'", RelativeLayout.class);
    target.ivBookOperate = Utils.findRequiredViewAsType(source, R.id.iv_book_operate, "field 'ivBookOperate'", ImageView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tvTicketPrice'", TextView.class);
    target.tvTaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_tax_price, "field 'tvTaxPrice'", TextView.class);
    target.tvFuelPrice = Utils.findRequiredViewAsType(source, R.id.tv_fuel_price, "field 'tvFuelPrice'", TextView.class);
    target.tvGoCheck = Utils.findRequiredViewAsType(source, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    // mlvIntlFlightGo and mlvIntlFlightReturn are MyListView fields bound to the ids
    // lv_intlflight_go and lv_intlflight_return, whose prefix differs from the field names.
    target.mlvIntlFlightGo = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_go, "field 'mlvIntlFlightGo'", MyListView.class);
    target.tvGoBookingData = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_data, "field 'tvGoBookingData'", TextView.class);
    target.tvGoBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_go_booking_city, "field 'tvGoBookingCity'", TextView.class);
    // The return container, its list and its labels are bound without any condition. Their ids
    // must therefore exist in the layout in every case, because a missing one throws.
    target.llReturnBookingInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_booking_info, "field 'llReturnBookingInfo'", LinearLayout.class);
    target.mlvIntlFlightReturn = Utils.findRequiredViewAsType(source, R.id.lv_intlflight_return, "field 'mlvIntlFlightReturn'", MyListView.class);
    target.tvReturnBookingData = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_data, "field 'tvReturnBookingData'", TextView.class);
    target.tvReturnBookingCity = Utils.findRequiredViewAsType(source, R.id.tv_return_booking_city, "field 'tvReturnBookingCity'", TextView.class);
    // llAddPersonInfo is bound to ll_add_passenger_info, so searching the layout for the field
    // name will not find it.
    target.llAddPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_passenger_info, "field 'llAddPersonInfo'", LinearLayout.class);
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.llAssuranceContainer = Utils.findRequiredViewAsType(source, R.id.ll_assurance_container, "field 'llAssuranceContainer'", LinearLayout.class);
    target.llAddContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_contact_info, "field 'llAddContactInfo'", LinearLayout.class);
    target.lvContactsInfo = Utils.findRequiredViewAsType(source, R.id.lv_contacts_info, "field 'lvContactsInfo'", MyListView.class);
    // Both free-text inputs here, travel purpose and delivery address, use ClearEditText rather
    // than EditText, so the layout must declare that class.
    target.etTravelPurpose = Utils.findRequiredViewAsType(source, R.id.et_travel_purpose, "field 'etTravelPurpose'", ClearEditText.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llBookingDeliver = Utils.findRequiredViewAsType(source, R.id.ll_booking_deliver, "field 'llBookingDeliver'", LinearLayout.class);
    target.llSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.ll_select_deliver_type, "field 'llSelectDeliverType'", LinearLayout.class);
    target.tvSelectDeliverType = Utils.findRequiredViewAsType(source, R.id.tv_select_deliver_type, "field 'tvSelectDeliverType'", TextView.class);
    target.llDeliverAddress = Utils.findRequiredViewAsType(source, R.id.ll_deliver_address, "field 'llDeliverAddress'", LinearLayout.class);
    target.etDeliverAddress = Utils.findRequiredViewAsType(source, R.id.et_deliver_address, "field 'etDeliverAddress'", ClearEditText.class);
    // tvVettingPerson is bound before its row llVettingPerson, the reverse of the row-then-text
    // order used elsewhere. The order has no effect, because each lookup is independent.
    target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
    target.llVettingPerson = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person, "field 'llVettingPerson'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTicketsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tickets_total, "field 'tvTicketsTotal'", TextView.class);
    target.tvTicketsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tickets_details, "field 'tvTicketsDetails'", TextView.class);
    // The last field bound. unbind clears the same set of fields, so both lists must be kept in
    // step when a view is added or removed.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated call
    // hits the exception instead of clearing twice.
    IntlFlightBookingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // referenced.
    target.scContanier = null;
    target.tvNoticeInfo = null;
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
    target.llAddPersonInfo = null;
    target.lvPersonInfo = null;
    target.tvItemNumber = null;
    target.tvItemNumberName = null;
    target.llItemNumber = null;
    target.llAssuranceContainer = null;
    target.llAddContactInfo = null;
    target.lvContactsInfo = null;
    target.etTravelPurpose = null;
    target.llTravelPurpose = null;
    target.llPayType = null;
    target.tvPayType = null;
    target.llBookingDeliver = null;
    target.llSelectDeliverType = null;
    target.tvSelectDeliverType = null;
    target.llDeliverAddress = null;
    target.etDeliverAddress = null;
    target.tvVettingPerson = null;
    target.llVettingPerson = null;
    target.tvHint = null;
    target.tvTicketsTotal = null;
    target.tvTicketsDetails = null;
    target.tvNext = null;
  }
}
