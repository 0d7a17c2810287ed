/*
 * Connects FlightChangeAddPassengeInfoActivity's view fields to the views in its layout and later
 * releases them. The constructor looks up each id under a source view, the window's decor view by
 * default, and assigns the cast view to the matching field. Butter Knife's findRequiredViewAsType
 * fails with the quoted field description if a view is missing or of the wrong type. unbind first
 * clears its target reference and then sets every bound field to null, so a second call throws
 * IllegalStateException.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class FlightChangeAddPassengeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, and that null marks the binding
   * as already cleared.
   */
  private FlightChangeAddPassengeInfoActivity target;

  @UiThread
  public FlightChangeAddPassengeInfoActivity_ViewBinding(
      FlightChangeAddPassengeInfoActivity target) {
    // This form searches the whole window through its decor view, so it must run after the
    // activity's layout has been set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightChangeAddPassengeInfoActivity_ViewBinding(FlightChangeAddPassengeInfoActivity target,
      View source) {
    this.target = target;

    // Views are searched for only inside source, so an id outside that subtree counts as missing.
    target.etChineseName = Utils.findRequiredViewAsType(source, R.id.et_chinese_name, "field 'etChineseName'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.llPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_person_phone_number, "field 'llPersonPhoneNumber'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
    target.tvCostCenter = Utils.findRequiredViewAsType(source, R.id.tv_cost_center, "field 'tvCostCenter'", TextView.class);
    target.rlNoticeOpen = Utils.findRequiredViewAsType(source, R.id.rl_notice_open, "field 'rlNoticeOpen'", RelativeLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.ivNoticeOpen = Utils.findRequiredViewAsType(source, R.id.iv_notice_open, "field 'ivNoticeOpen'", ImageView.class);
    target.cbBookSMS = Utils.findRequiredViewAsType(source, R.id.cb_scheduled_SMS, "field 'cbBookSMS'", CheckBox.class);
    target.cbTicketSMS = Utils.findRequiredViewAsType(source, R.id.cb_ticket_SMS, "field 'cbTicketSMS'", CheckBox.class);
    target.cbBookMail = Utils.findRequiredViewAsType(source, R.id.cb_scheduled_Mail, "field 'cbBookMail'", CheckBox.class);
    target.cbTicketMail = Utils.findRequiredViewAsType(source, R.id.cb_ticket_Mail, "field 'cbTicketMail'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets the field be cleared before the views are released; a second unbind
    // then finds null and throws.
    FlightChangeAddPassengeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references drops the activity's hold on the view tree; after unbind, the
    // activity must not touch these fields, since any use would hit null.
    target.etChineseName = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.etIdCardNumber = null;
    target.llPersonPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.llDepartment = null;
    target.etDepartment = null;
    target.llCostCenter = null;
    target.tvCostCenter = null;
    target.rlNoticeOpen = null;
    target.llNotice = null;
    target.ivNoticeOpen = null;
    target.cbBookSMS = null;
    target.cbTicketSMS = null;
    target.cbBookMail = null;
    target.cbTicketMail = null;
  }
}
