/*
 * Connects each view field of AbroadHotelDetailInfoActivity to its layout view and clears them
 * again. Each of the 13 fields is looked up by id with butterknife's findRequiredViewAsType. That
 * call throws an exception naming the field when the view is missing or has another type. unbind
 * nulls the same 13 fields and the stored target, so a second call throws.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyExpandableListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.soldelio.melvelinLive.R;

public class AbroadHotelDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null after unbinding.
   */
  private AbroadHotelDetailInfoActivity target;

  @UiThread
  public AbroadHotelDetailInfoActivity_ViewBinding(AbroadHotelDetailInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadHotelDetailInfoActivity_ViewBinding(AbroadHotelDetailInfoActivity target,
      View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped id throws, and the fields after it
    // stay unset.
    target.ivHotelPic = Utils.findRequiredViewAsType(source, R.id.iv_hotel_pic, "field 'ivHotelPic'", ImageView.class);
    target.tvHotelPicNum = Utils.findRequiredViewAsType(source, R.id.tv_hotel_pic_num, "field 'tvHotelPicNum'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelStar = Utils.findRequiredViewAsType(source, R.id.tv_hotel_star, "field 'tvHotelStar'", TextView.class);
    target.llFacilityContainer = Utils.findRequiredViewAsType(source, R.id.ll_facility_container, "field 'llFacilityContainer'", LinearLayout.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.llHotelAddress = Utils.findRequiredViewAsType(source, R.id.ll_hotel_address, "field 'llHotelAddress'", LinearLayout.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.exlvHotelRoom = Utils.findRequiredViewAsType(source, R.id.exlv_hotel_room, "field 'exlvHotelRoom'", MyExpandableListView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.svHotel = Utils.findRequiredViewAsType(source, R.id.sv_hotel, "field 'svHotel'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHotelDetailInfoActivity target = this.target;
    // Clearing target before the fields is what lets this null check detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once binding ends.
    target.ivHotelPic = null;
    target.tvHotelPicNum = null;
    target.tvHotelName = null;
    target.tvHotelStar = null;
    target.llFacilityContainer = null;
    target.tvHotelAddress = null;
    target.llHotelAddress = null;
    target.tvBookTime = null;
    target.llModify = null;
    target.tvIntroduction = null;
    target.exlvHotelRoom = null;
    target.llNone = null;
    target.svHotel = null;
  }
}
