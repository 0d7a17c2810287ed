/*
 * Connects OrderFragment's fourteen @BindView fields, seven order rows and seven ImageViews, to
 * the views of the inflated layout, and releases them in unbind. Each assignment pairs a layout id
 * with a field whose name may differ from it; for example, rl_train_order goes into rlZalraLio.
 * unbind can run once, and a second call throws.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another class, and the
    // error names the field from the quoted text. The first failure ends the constructor and
    // leaves the later fields unset.
    target.ivNewPointApply = Utils.findRequiredViewAsType(source, R.id.iv_new_point_apply, "field 'ivNewPointApply'", ImageView.class);
    target.rlApplyOrder = Utils.findRequiredViewAsType(source, R.id.rl_apply_order, "field 'rlApplyOrder'", RelativeLayout.class);
    target.ivNewPointIntlFlight = Utils.findRequiredViewAsType(source, R.id.iv_new_point_flight, "field 'ivNewPointIntlFlight'", ImageView.class);
    target.rlFlightOrder = Utils.findRequiredViewAsType(source, R.id.rl_flight_order, "field 'rlFlightOrder'", RelativeLayout.class);
    target.ivNewPointFlight = Utils.findRequiredViewAsType(source, R.id.iv_new_point_intlflight, "field 'ivNewPointFlight'", ImageView.class);
    target.rlIntlFlightOrder = Utils.findRequiredViewAsType(source, R.id.rl_intlflight_order, "field 'rlIntlFlightOrder'", RelativeLayout.class);
    target.ivNewPointAbroadHotel = Utils.findRequiredViewAsType(source, R.id.iv_abroad_new_point_hotel, "field 'ivNewPointAbroadHotel'", ImageView.class);
    target.rlAbroadHotelOrder = Utils.findRequiredViewAsType(source, R.id.rl_abroad_hotel_order, "field 'rlAbroadHotelOrder'", RelativeLayout.class);
    target.ivNewPointHotel = Utils.findRequiredViewAsType(source, R.id.iv_new_point_hotel, "field 'ivNewPointHotel'", ImageView.class);
    target.rlHotelOrder = Utils.findRequiredViewAsType(source, R.id.rl_hotel_order, "field 'rlHotelOrder'", RelativeLayout.class);
    target.ivNewPointTrain = Utils.findRequiredViewAsType(source, R.id.iv_new_point_train, "field 'ivNewPointTrain'", ImageView.class);
    target.rlZalraLio = Utils.findRequiredViewAsType(source, R.id.rl_train_order, "field 'rlZalraLio'", RelativeLayout.class);
    target.ivNewPointIntlFlightRefund = Utils.findRequiredViewAsType(source, R.id.iv_new_point_flight_refund, "field 'ivNewPointIntlFlightRefund'", ImageView.class);
    target.rlFlightRefundOrder = Utils.findRequiredViewAsType(source, R.id.rl_flight_refund_order, "field 'rlFlightRefundOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The null check, with target cleared just after it, makes unbind single-use: a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a field added to one list must also be
    // added to the other.
    target.ivNewPointApply = null;
    target.rlApplyOrder = null;
    target.ivNewPointIntlFlight = null;
    target.rlFlightOrder = null;
    target.ivNewPointFlight = null;
    target.rlIntlFlightOrder = null;
    target.ivNewPointAbroadHotel = null;
    target.rlAbroadHotelOrder = null;
    target.ivNewPointHotel = null;
    target.rlHotelOrder = null;
    target.ivNewPointTrain = null;
    target.rlZalraLio = null;
    target.ivNewPointIntlFlightRefund = null;
    target.rlFlightRefundOrder = null;
  }
}
