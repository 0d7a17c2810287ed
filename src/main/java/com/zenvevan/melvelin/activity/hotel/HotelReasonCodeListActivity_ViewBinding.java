/*
 * Wires the views of HotelReasonCodeListActivity by looking up five layout ids and assigning them
 * to that activity's fields, and unbind later clears those same fields so the activity no longer
 * holds its view references.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class HotelReasonCodeListActivity_ViewBinding implements Unbinder {
  private HotelReasonCodeListActivity target;

  @UiThread
  public HotelReasonCodeListActivity_ViewBinding(HotelReasonCodeListActivity target) {
    // With no explicit root view, every lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelReasonCodeListActivity_ViewBinding(HotelReasonCodeListActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.svRessonCode = Utils.findRequiredViewAsType(source, R.id.sv_reasoncode, "field 'svRessonCode'", ScrollView.class);
    target.lvPurposeReason = Utils.findRequiredViewAsType(source, R.id.lv_purpose_reason, "field 'lvPurposeReason'", MyListView.class);
    target.etPurposeReason = Utils.findRequiredViewAsType(source, R.id.et_purpose_reason, "field 'etPurposeReason'", EditText.class);
    target.btnPurposeReason = Utils.findRequiredViewAsType(source, R.id.btn_purpose_reason, "field 'btnPurposeReason'", Button.class);
    target.tvReasonNotice = Utils.findRequiredViewAsType(source, R.id.tv_reason_notice, "field 'tvReasonNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelReasonCodeListActivity target = this.target;
    // Unbinding works once only: a second call finds target already null and throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRessonCode = null;
    target.lvPurposeReason = null;
    target.etPurposeReason = null;
    target.btnPurposeReason = null;
    target.tvReasonNotice = null;
  }
}
