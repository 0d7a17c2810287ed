/*
 * Binds CheckFragment's six menu rows and six new-marker images from an inflated view by resource
 * ID. On unbind it nulls the same twelve fields, so the fragment stops holding the views.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  @UiThread
  public CheckFragment_ViewBinding(CheckFragment target, View source) {
    this.target = target;

    // Every lookup is required: a view that is missing from the layout, or has a different type,
    // raises an error naming the field. Layout IDs and field types must therefore match
    // CheckFragment's @BindView annotations.
    target.ivNewPointApplication = Utils.findRequiredViewAsType(source, R.id.iv_new_point_application, "field 'ivNewPointApplication'", ImageView.class);
    target.llApprovalApplication = Utils.findRequiredViewAsType(source, R.id.ll_approval_application, "field 'llApprovalApplication'", LinearLayout.class);
    target.ivNewPointFlight = Utils.findRequiredViewAsType(source, R.id.iv_new_point_flight, "field 'ivNewPointFlight'", ImageView.class);
    target.llApprovalFlight = Utils.findRequiredViewAsType(source, R.id.ll_approval_flight, "field 'llApprovalFlight'", LinearLayout.class);
    target.ivNewPointIntlFlight = Utils.findRequiredViewAsType(source, R.id.iv_new_point_intlflight, "field 'ivNewPointIntlFlight'", ImageView.class);
    target.llApprovalIntlFlight = Utils.findRequiredViewAsType(source, R.id.ll_approval_intlflight, "field 'llApprovalIntlFlight'", LinearLayout.class);
    target.ivNewPointHotel = Utils.findRequiredViewAsType(source, R.id.iv_new_point_hotel, "field 'ivNewPointHotel'", ImageView.class);
    target.llApprovalHotel = Utils.findRequiredViewAsType(source, R.id.ll_approval_hotel, "field 'llApprovalHotel'", LinearLayout.class);
    target.ivNewPointAbroadHotel = Utils.findRequiredViewAsType(source, R.id.iv_new_point_abroad_hotel, "field 'ivNewPointAbroadHotel'", ImageView.class);
    target.llApprovalAbroadHotel = Utils.findRequiredViewAsType(source, R.id.ll_approval_abroad_hotel, "field 'llApprovalAbroadHotel'", LinearLayout.class);
    target.ivNewPointTrain = Utils.findRequiredViewAsType(source, R.id.iv_new_point_train, "field 'ivNewPointTrain'", ImageView.class);
    target.llApprovalTrain = Utils.findRequiredViewAsType(source, R.id.ll_approval_train, "field 'llApprovalTrain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's twelve view fields are null, so any code that uses them must
    // run before unbind or check for null.
    target.ivNewPointApplication = null;
    target.llApprovalApplication = null;
    target.ivNewPointFlight = null;
    target.llApprovalFlight = null;
    target.ivNewPointIntlFlight = null;
    target.llApprovalIntlFlight = null;
    target.ivNewPointHotel = null;
    target.llApprovalHotel = null;
    target.ivNewPointAbroadHotel = null;
    target.llApprovalAbroadHotel = null;
    target.ivNewPointTrain = null;
    target.llApprovalTrain = null;
  }
}
