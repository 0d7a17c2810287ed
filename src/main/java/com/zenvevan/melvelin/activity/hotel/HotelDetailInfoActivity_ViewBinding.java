/*
 * Looks up the hotel detail screen's views inside its window and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches from the
 * window's decor view and passes it to the two-argument constructor, which fills each field by
 * resource id. unbind only works after construction and only once per binder: it drops the
 * activity reference and nulls every field it filled.
 */
package com.zenvevan.melvelin.activity.hotel;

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

public class HotelDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binder's lifetime and nulled by unbind, so a null value means the bindings are
   * already cleared.
   */
  private HotelDetailInfoActivity target;

  @UiThread
  public HotelDetailInfoActivity_ViewBinding(HotelDetailInfoActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailInfoActivity_ViewBinding(HotelDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing from source. A layout without one of these views therefore fails during
    // binding rather than leaving a null field.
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
    // Cast to the app's own expandable list type, so the layout must use that exact class under
    // this id.
    target.exlvHotelRoom = Utils.findRequiredViewAsType(source, R.id.exlv_hotel_room, "field 'exlvHotelRoom'", MyExpandableListView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.svHotel = Utils.findRequiredViewAsType(source, R.id.sv_hotel, "field 'svHotel'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailInfoActivity target = this.target;
    // Reached on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops holding the activity even though the field
    // resets follow.
    this.target = null;

    // Each field filled in the constructor is reset here, one for one, so the activity keeps no
    // view references after unbind.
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
