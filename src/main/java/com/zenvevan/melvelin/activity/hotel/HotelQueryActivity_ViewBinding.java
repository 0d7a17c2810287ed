/*
 * Finds the hotel search screen's views (city, check-in and check-out dates, keyword, star and
 * price filters, search button) inside the window and stores them in the activity's fields. A
 * second constructor lets the caller choose which view to search from; the shorter one uses the
 * window's decor view. unbind reverses the binding exactly once and nulls every field it set.
 */
package com.zenvevan.melvelin.activity.hotel;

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

public class HotelQueryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses this to detect a repeated call.
   */
  private HotelQueryActivity target;

  @UiThread
  public HotelQueryActivity_ViewBinding(HotelQueryActivity target) {
    // Searches the whole window by starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelQueryActivity_ViewBinding(HotelQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field string, if the id is missing or
    // the view is not of the requested class. A layout change that drops or retypes a view
    // therefore fails here.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.llCheckInDate = Utils.findRequiredViewAsType(source, R.id.ll_check_in_date, "field 'llCheckInDate'", LinearLayout.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.llCheckOutDate = Utils.findRequiredViewAsType(source, R.id.ll_check_out_date, "field 'llCheckOutDate'", LinearLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.llKeyword = Utils.findRequiredViewAsType(source, R.id.ll_keyword, "field 'llKeyword'", LinearLayout.class);
    // The two clear icons are bound as ImageView, so the layout must provide ImageView or a
    // subclass at these ids.
    target.ivClearKeyword = Utils.findRequiredViewAsType(source, R.id.iv_clear_keyword, "field 'ivClearKeyword'", ImageView.class);
    target.tvHotelStarAndPrice = Utils.findRequiredViewAsType(source, R.id.tv_hotel_star_and_price, "field 'tvHotelStarAndPrice'", TextView.class);
    target.llHotelStarAndPrice = Utils.findRequiredViewAsType(source, R.id.ll_hotel_star_and_price, "field 'llHotelStarAndPrice'", LinearLayout.class);
    target.ivClearStarAndPrice = Utils.findRequiredViewAsType(source, R.id.iv_clear_star_and_price, "field 'ivClearStarAndPrice'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelQueryActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of a binder that no
    // longer holds a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the activity is released by this binder even before
    // the method returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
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
    target.btnSearch = null;
  }
}
