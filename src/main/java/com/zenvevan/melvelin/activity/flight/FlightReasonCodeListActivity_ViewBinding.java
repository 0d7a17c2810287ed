/*
 * Butter Knife view binding for FlightReasonCodeListActivity. The constructor finds the scroll
 * view, list, text field and button by ID and stores them in the activity's fields. unbind nulls
 * those fields and detaches the target.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class FlightReasonCodeListActivity_ViewBinding implements Unbinder {
  private FlightReasonCodeListActivity target;

  @UiThread
  public FlightReasonCodeListActivity_ViewBinding(FlightReasonCodeListActivity target) {
    // With no explicit source, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightReasonCodeListActivity_ViewBinding(FlightReasonCodeListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type; the
    // quoted field name appears in that error.
    target.svRessonCode = Utils.findRequiredViewAsType(source, R.id.sv_reasoncode, "field 'svRessonCode'", ScrollView.class);
    target.lvPurposeReason = Utils.findRequiredViewAsType(source, R.id.lv_purpose_reason, "field 'lvPurposeReason'", MyListView.class);
    target.etPurposeReason = Utils.findRequiredViewAsType(source, R.id.et_purpose_reason, "field 'etPurposeReason'", EditText.class);
    target.btnPurposeReason = Utils.findRequiredViewAsType(source, R.id.btn_purpose_reason, "field 'btnPurposeReason'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReasonCodeListActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRessonCode = null;
    target.lvPurposeReason = null;
    target.etPurposeReason = null;
    target.btnPurposeReason = null;
  }
}
