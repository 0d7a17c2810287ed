/*
 * Binds the views of AbroadHotelBookingInfoActivity's layout into that activity's fields and
 * clears them again, following the Butter Knife Unbinder contract. A constructor looks up each
 * view by resource id inside a root view, checks its type and assigns it straight into the
 * activity. The activity must therefore expose these fields to this class. unbind later nulls the
 * same fields and drops its activity reference, and it may run only once per binding.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class AbroadHotelBookingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind tells that the bindings
   * are already gone.
   */
  private AbroadHotelBookingInfoActivity target;

  @UiThread
  public AbroadHotelBookingInfoActivity_ViewBinding(AbroadHotelBookingInfoActivity target) {
    // Searches from the window's decor view, so every id in the activity's content tree can be
    // found. Call this only after the content view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadHotelBookingInfoActivity_ViewBinding(AbroadHotelBookingInfoActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted field text only feeds that error message. A failure partway
    // leaves the fields assigned before it in place.
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.scContanierHotel = Utils.findRequiredViewAsType(source, R.id.sc_contanier_hotel, "field 'scContanierHotel'", ScrollView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelService = Utils.findRequiredViewAsType(source, R.id.tv_hotel_service, "field 'tvHotelService'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvHotelNumData = Utils.findRequiredViewAsType(source, R.id.tv_hotel_num_data, "field 'tvHotelNumData'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvRoomPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_room_people_num, "field 'tvRoomPeopleNum'", TextView.class);
    // This field keeps its underscore name, so the activity must declare it exactly as
    // rcv_person_info.
    target.rcv_person_info = Utils.findRequiredViewAsType(source, R.id.rcv_person_info, "field 'rcv_person_info'", RecyclerView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    target.tvArriveHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_hotel_time, "field 'tvArriveHotelTime'", TextView.class);
    target.llArriveHotelTime = Utils.findRequiredViewAsType(source, R.id.ll_arrive_hotel_time, "field 'llArriveHotelTime'", LinearLayout.class);
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast, "field 'tvBreakfast'", TextView.class);
    target.ivMinusBreakfastNum = Utils.findRequiredViewAsType(source, R.id.iv_minus_breakfast_num, "field 'ivMinusBreakfastNum'", ImageView.class);
    target.tvBreakfastNum = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_num, "field 'tvBreakfastNum'", TextView.class);
    target.ivAddBreakfastNum = Utils.findRequiredViewAsType(source, R.id.iv_add_breakfast_num, "field 'ivAddBreakfastNum'", ImageView.class);
    target.llBreakfast = Utils.findRequiredViewAsType(source, R.id.ll_breakfast, "field 'llBreakfast'", LinearLayout.class);
    target.etOtherRequire = Utils.findRequiredViewAsType(source, R.id.et_other_require, "field 'etOtherRequire'", EditText.class);
    target.ivAddContactPeople = Utils.findRequiredViewAsType(source, R.id.iv_add_contact_people, "field 'ivAddContactPeople'", ImageView.class);
    // lvContactInfo and etTravelPurpose are typed as the app's own MyListView and ClearEditText.
    // The layout must declare exactly those view classes at these ids, or the type check throws.
    target.lvContactInfo = Utils.findRequiredViewAsType(source, R.id.lv_contact_info, "field 'lvContactInfo'", MyListView.class);
    target.etTravelPurpose = Utils.findRequiredViewAsType(source, R.id.et_travel_purpose, "field 'etTravelPurpose'", ClearEditText.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
    target.llVettingPerson = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person, "field 'llVettingPerson'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    AbroadHotelBookingInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, which releases the activity from this binding and arms the
    // check above for any later call.
    this.target = null;

    // After these assignments every bound field in the activity reads null, so activity code that
    // runs after unbind must not touch them.
    target.tvNoticeInfo = null;
    target.scContanierHotel = null;
    target.tvHotelName = null;
    target.tvHotelService = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvHotelNumData = null;
    target.tvRoomNum = null;
    target.tvRoomPeopleNum = null;
    target.rcv_person_info = null;
    target.tvItemNumber = null;
    target.tvItemNumberName = null;
    target.llItemNumber = null;
    target.tvArriveHotelTime = null;
    target.llArriveHotelTime = null;
    target.tvBreakfast = null;
    target.ivMinusBreakfastNum = null;
    target.tvBreakfastNum = null;
    target.ivAddBreakfastNum = null;
    target.llBreakfast = null;
    target.etOtherRequire = null;
    target.ivAddContactPeople = null;
    target.lvContactInfo = null;
    target.etTravelPurpose = null;
    target.llTravelPurpose = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvVettingPerson = null;
    target.llVettingPerson = null;
    target.tvTotalMoney = null;
    target.tvDetail = null;
    target.tvNext = null;
  }
}
