/*
 * Binds each annotated view field of FlightLowPrice to its view in the layout, and clears them
 * again on unbind. The one-argument constructor looks the views up under the activity window's
 * decor view, while the two-argument one accepts any root view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the given field description when an id is missing
 * or holds a view of another type. unbind nulls the same eighteen fields, and a binding can be
 * unbound only once.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;
import com.loopj.android.image.SmartImageView;

public class FlightLowPrice_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null, the binding counts as cleared.
   */
  private FlightLowPrice target;

  @UiThread
  public FlightLowPrice_ViewBinding(FlightLowPrice target) {
    // Looking views up under the decor view means the layout must already be set on the window, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightLowPrice_ViewBinding(FlightLowPrice target, View source) {
    this.target = target;

    // Each field's layout id and class must match the layout; a mismatch, such as ivPlane not
    // being an ImageView, fails here rather than later in doBusiness.
    target.llReasonContain = Utils.findRequiredViewAsType(source, R.id.ll_reason_contain, "field 'llReasonContain'", LinearLayout.class);
    target.svLowPrice = Utils.findRequiredViewAsType(source, R.id.sv_low_price, "field 'svLowPrice'", ScrollView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.rlLowPriceFlight = Utils.findRequiredViewAsType(source, R.id.rl_low_price_flight, "field 'rlLowPriceFlight'", RelativeLayout.class);
    target.llLowPriceFlight = Utils.findRequiredViewAsType(source, R.id.ll_low_price_flight, "field 'llLowPriceFlight'", LinearLayout.class);
    target.ivAirlineCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_airline_company_logo, "field 'ivAirlineCompanyLogo'", SmartImageView.class);
    target.tvFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tvFlightInfo'", TextView.class);
    target.tvGoTime = Utils.findRequiredViewAsType(source, R.id.tv_go_time, "field 'tvGoTime'", TextView.class);
    target.tvGoLocation = Utils.findRequiredViewAsType(source, R.id.tv_go_location, "field 'tvGoLocation'", TextView.class);
    target.ivPlane = Utils.findRequiredViewAsType(source, R.id.ivPlane, "field 'ivPlane'", ImageView.class);
    target.tvStopInfo = Utils.findRequiredViewAsType(source, R.id.tv_stop_info, "field 'tvStopInfo'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvArriveLocation = Utils.findRequiredViewAsType(source, R.id.tv_arrive_location, "field 'tvArriveLocation'", TextView.class);
    target.tvFlightPrice = Utils.findRequiredViewAsType(source, R.id.tv_flight_price, "field 'tvFlightPrice'", TextView.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    target.ivChooseCheapFlgiht = Utils.findRequiredViewAsType(source, R.id.iv_choose_cheap, "field 'ivChooseCheapFlgiht'", ImageView.class);
    target.btnPurposeReason = Utils.findRequiredViewAsType(source, R.id.btn_purpose_reason, "field 'btnPurposeReason'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightLowPrice target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any listener in FlightLowPrice that still runs and reads these fields
    // sees null.
    target.llReasonContain = null;
    target.svLowPrice = null;
    target.tvReason = null;
    target.llReason = null;
    target.rlLowPriceFlight = null;
    target.llLowPriceFlight = null;
    target.ivAirlineCompanyLogo = null;
    target.tvFlightInfo = null;
    target.tvGoTime = null;
    target.tvGoLocation = null;
    target.ivPlane = null;
    target.tvStopInfo = null;
    target.tvArriveTime = null;
    target.tvArriveLocation = null;
    target.tvFlightPrice = null;
    target.tvChangeInfo = null;
    target.ivChooseCheapFlgiht = null;
    target.btnPurposeReason = null;
  }
}
