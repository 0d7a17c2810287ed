/*
 * Connects the 17 view fields of AbroadHotelQueryActivity to views in its layout and clears them
 * again. The constructor looks each id up with butterknife's findRequiredViewAsType, which throws
 * and names the field if the view is absent or of another type. So a layout change that drops or
 * retypes any of these ids fails at bind time instead of later. The one-argument form searches the
 * activity window's decor view, and unbind nulls the 17 fields and its own target.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class AbroadHotelQueryActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null after unbinding, which marks the binding as
   * cleared.
   */
  private AbroadHotelQueryActivity target;

  @UiThread
  public AbroadHotelQueryActivity_ViewBinding(AbroadHotelQueryActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadHotelQueryActivity_ViewBinding(AbroadHotelQueryActivity target, View source) {
    this.target = target;

    // The city, check-in, check-out, keyword, star-and-price and nation rows each bind both the
    // row container and its text view; the two clear icons are separate image views.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.llCheckInDate = Utils.findRequiredViewAsType(source, R.id.ll_check_in_date, "field 'llCheckInDate'", LinearLayout.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.llCheckOutDate = Utils.findRequiredViewAsType(source, R.id.ll_check_out_date, "field 'llCheckOutDate'", LinearLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'llKeyword'", LinearLayout.class);
    target.ivClearKeyword = Utils.findRequiredViewAsType(source, R.id.iv_clear_keyword, "field 'ivClearKeyword'", ImageView.class);
    target.tvHotelStarAndPrice = Utils.findRequiredViewAsType(source, R.id.tv_hotel_star_and_price, "field 'tvHotelStarAndPrice'", TextView.class);
    target.llHotelStarAndPrice = Utils.findRequiredViewAsType(source, R.id.ll_hotel_star_and_price, "field 'llHotelStarAndPrice'", LinearLayout.class);
    target.ivClearStarAndPrice = Utils.findRequiredViewAsType(source, R.id.iv_clear_star_and_price, "field 'ivClearStarAndPrice'", ImageView.class);
    target.tvHotelNation = Utils.findRequiredViewAsType(source, R.id.tv_hotel_nation, "field 'tvHotelNation'", TextView.class);
    target.llHotelNation = Utils.findRequiredViewAsType(source, R.id.ll_hotel_nation, "field 'llHotelNation'", LinearLayout.class);
    target.tvHotelRoom = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room, "field 'tvHotelRoom'", TextView.class);
    target.tvHotelPeople = Utils.findRequiredViewAsType(source, R.id.tv_hotel_people, "field 'tvHotelPeople'", TextView.class);
    // The search button is the last lookup, so it is only set when every earlier id was found with
    // the right type.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHotelQueryActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views once binding ends.
    target.tvCity = null;
    target.llCity = null;
    target.tvCheckInDate = null;
    target.llCheckInDate = null;
    target.tvCheckOutDate = null;
    target.llCheckOutDate = null;
    target.tvKeyword = null;
    target.llKeyword = null;
    target.ivClearKeyword = null;
    target.tvHotelStarAndPrice = null;
    target.llHotelStarAndPrice = null;
    target.ivClearStarAndPrice = null;
    target.tvHotelNation = null;
    target.llHotelNation = null;
    target.tvHotelRoom = null;
    target.tvHotelPeople = null;
    target.btnSearch = null;
  }
}
