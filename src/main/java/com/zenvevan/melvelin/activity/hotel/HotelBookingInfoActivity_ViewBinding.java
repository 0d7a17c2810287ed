/*
 * Binds HotelBookingInfoActivity's views with ButterKnife. The constructor looks up each layout
 * view by id and assigns it to the activity field of the same name, and unbind sets all of those
 * fields back to null. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must already be set. Because the fields are written directly, they must
 * be non-private and visible from this package. unbind may run once; a second call throws.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyGridView;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class HotelBookingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared marker.
   */
  private HotelBookingInfoActivity target;

  @UiThread
  public HotelBookingInfoActivity_ViewBinding(HotelBookingInfoActivity target) {
    // Searches the whole window, so views from the layout set by setContentView are found. Called
    // before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBookingInfoActivity_ViewBinding(HotelBookingInfoActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws at bind time. The
    // quoted text names the field in that error, so renaming a field means updating both the
    // assignment and this text.
    target.tvNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_notice_info, "field 'tvNoticeInfo'", TextView.class);
    target.scContanierHotel = Utils.findRequiredViewAsType(source, R.id.sc_contanier_hotel, "field 'scContanierHotel'", ScrollView.class);
    // The guarantee row is bound as its container, text and checkbox.
    target.llGuarantee = Utils.findRequiredViewAsType(source, R.id.ll_guarantee, "field 'llGuarantee'", LinearLayout.class);
    target.tvGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    target.cbGuarantee = Utils.findRequiredViewAsType(source, R.id.cb_guarantee, "field 'cbGuarantee'", CheckBox.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelService = Utils.findRequiredViewAsType(source, R.id.tv_hotel_service, "field 'tvHotelService'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvHotelNumData = Utils.findRequiredViewAsType(source, R.id.tv_hotel_num_data, "field 'tvHotelNumData'", TextView.class);
    // Room count controls: two ImageViews around the count label. Only references are bound here;
    // no click handling is attached.
    target.ivRoomNumReduce = Utils.findRequiredViewAsType(source, R.id.iv_room_num_reduce, "field 'ivRoomNumReduce'", ImageView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.ivRoomNumAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_num_add, "field 'ivRoomNumAdd'", ImageView.class);
    // Custom MyGridView and MyListView types. The class passed must match the layout's view class,
    // or the lookup fails.
    target.gvPersonInfo = Utils.findRequiredViewAsType(source, R.id.gv_person_info, "field 'gvPersonInfo'", MyGridView.class);
    target.lvPersonInfo = Utils.findRequiredViewAsType(source, R.id.lv_person_info, "field 'lvPersonInfo'", MyListView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tvItemNumber'", TextView.class);
    target.tvItemNumberName = Utils.findRequiredViewAsType(source, R.id.tv_item_number_name, "field 'tvItemNumberName'", TextView.class);
    target.llItemNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'llItemNumber'", LinearLayout.class);
    // Arrival time and special request each bind a value TextView plus its LinearLayout container.
    target.tvArriveHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_hotel_time, "field 'tvArriveHotelTime'", TextView.class);
    target.llArriveHotelTime = Utils.findRequiredViewAsType(source, R.id.ll_arrive_hotel_time, "field 'llArriveHotelTime'", LinearLayout.class);
    target.tvSpecialRequire = Utils.findRequiredViewAsType(source, R.id.tv_special_require, "field 'tvSpecialRequire'", TextView.class);
    target.llSpecialRequire = Utils.findRequiredViewAsType(source, R.id.ll_special_require, "field 'llSpecialRequire'", LinearLayout.class);
    // Breakfast count uses the same minus, value and plus arrangement as the room count.
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast, "field 'tvBreakfast'", TextView.class);
    target.ivMinusBreakfastNum = Utils.findRequiredViewAsType(source, R.id.iv_minus_breakfast_num, "field 'ivMinusBreakfastNum'", ImageView.class);
    target.tvBreakfastNum = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_num, "field 'tvBreakfastNum'", TextView.class);
    target.ivAddBreakfastNum = Utils.findRequiredViewAsType(source, R.id.iv_add_breakfast_num, "field 'ivAddBreakfastNum'", ImageView.class);
    target.llBreakfast = Utils.findRequiredViewAsType(source, R.id.ll_breakfast, "field 'llBreakfast'", LinearLayout.class);
    // A plain EditText, unlike the ClearEditText used for the travel purpose below.
    target.etAdditionalRemarks = Utils.findRequiredViewAsType(source, R.id.et_additional_remarks, "field 'etAdditionalRemarks'", EditText.class);
    // Credit guarantee block: an add icon, five value labels, and two containers, llCreditInfo and
    // llCreditGuaranteeInfo.
    target.ivAddCreditGuaranteeInfo = Utils.findRequiredViewAsType(source, R.id.iv_add_credit_guarantee_info, "field 'ivAddCreditGuaranteeInfo'", ImageView.class);
    target.tvCreditNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_num, "field 'tvCreditNum'", TextView.class);
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name, "field 'tvCreditName'", TextView.class);
    target.tvCreditExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_credit_expire_date, "field 'tvCreditExpireDate'", TextView.class);
    target.tvCreditCvn2 = Utils.findRequiredViewAsType(source, R.id.tv_credit_cvn2, "field 'tvCreditCvn2'", TextView.class);
    target.tvCreditIdNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_id_num, "field 'tvCreditIdNum'", TextView.class);
    target.llCreditInfo = Utils.findRequiredViewAsType(source, R.id.ll_credit_info, "field 'llCreditInfo'", LinearLayout.class);
    target.llCreditGuaranteeInfo = Utils.findRequiredViewAsType(source, R.id.ll_credit_guarantee_info, "field 'llCreditGuaranteeInfo'", LinearLayout.class);
    // Contact section: an add icon above a MyListView.
    target.ivAddContactPeople = Utils.findRequiredViewAsType(source, R.id.iv_add_contact_people, "field 'ivAddContactPeople'", ImageView.class);
    target.lvContactInfo = Utils.findRequiredViewAsType(source, R.id.lv_contact_info, "field 'lvContactInfo'", MyListView.class);
    target.etTravelPurpose = Utils.findRequiredViewAsType(source, R.id.et_travel_purpose, "field 'etTravelPurpose'", ClearEditText.class);
    target.llTravelPurpose = Utils.findRequiredViewAsType(source, R.id.ll_travel_purpose, "field 'llTravelPurpose'", LinearLayout.class);
    // Pay type and approver rows, each bound as a value label plus its container.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvVettingPerson = Utils.findRequiredViewAsType(source, R.id.tv_vetting_person, "field 'tvVettingPerson'", TextView.class);
    target.llVettingPerson = Utils.findRequiredViewAsType(source, R.id.ll_vetting_person, "field 'llVettingPerson'", LinearLayout.class);
    // Bottom bar of three TextViews: total, detail and next.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBookingInfoActivity target = this.target;
    // Guards against a second call: target is nulled right after this check, so any later call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference lets the views be released with the activity. This list must stay
    // in step with the constructor, or a field keeps its view after unbind.
    target.tvNoticeInfo = null;
    target.scContanierHotel = null;
    target.llGuarantee = null;
    target.tvGuarantee = null;
    target.cbGuarantee = null;
    target.tvHotelName = null;
    target.tvHotelService = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvHotelNumData = null;
    target.ivRoomNumReduce = null;
    target.tvRoomNum = null;
    target.ivRoomNumAdd = null;
    target.gvPersonInfo = null;
    target.lvPersonInfo = null;
    target.tvItemNumber = null;
    target.tvItemNumberName = null;
    target.llItemNumber = null;
    target.tvArriveHotelTime = null;
    target.llArriveHotelTime = null;
    target.tvSpecialRequire = null;
    target.llSpecialRequire = null;
    target.tvBreakfast = null;
    target.ivMinusBreakfastNum = null;
    target.tvBreakfastNum = null;
    target.ivAddBreakfastNum = null;
    target.llBreakfast = null;
    target.etAdditionalRemarks = null;
    target.ivAddCreditGuaranteeInfo = null;
    target.tvCreditNum = null;
    target.tvCreditName = null;
    target.tvCreditExpireDate = null;
    target.tvCreditCvn2 = null;
    target.tvCreditIdNum = null;
    target.llCreditInfo = null;
    target.llCreditGuaranteeInfo = null;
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
    // Last binding cleared. Adding a bound field needs a line here as well as one in the
    // constructor.
    target.tvNext = null;
  }
}
