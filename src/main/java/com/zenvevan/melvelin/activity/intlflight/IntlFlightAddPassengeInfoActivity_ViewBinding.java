/*
 * Connects the view fields of IntlFlightAddPassengeInfoActivity to the views in its layout, and
 * later clears them. The constructors look up each id under a root view and assign the typed view
 * to the matching field of the activity. unbind reverses this by setting every bound field to
 * null. unbind can run only once, because it drops its target reference first and throws on any
 * later call.
 */
package com.zenvevan.melvelin.activity.intlflight;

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

import com.zenvevan.melvelin.view.SwitchView;
import com.soldelio.melvelinLive.R;

public class IntlFlightAddPassengeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private IntlFlightAddPassengeInfoActivity target;

  @UiThread
  public IntlFlightAddPassengeInfoActivity_ViewBinding(IntlFlightAddPassengeInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntlFlightAddPassengeInfoActivity_ViewBinding(IntlFlightAddPassengeInfoActivity target,
      View source) {
    // Kept so unbind can find the fields to clear.
    this.target = target;

    // findRequiredViewAsType throws an exception when the id is missing under source or the view
    // is not of the given class. The quoted text names the field in that message.
    target.etChineseName = Utils.findRequiredViewAsType(source, R.id.et_chinese_name, "field 'etChineseName'", EditText.class);
    target.ivNameNotice = Utils.findRequiredViewAsType(source, R.id.iv_name_notice, "field 'ivNameNotice'", ImageView.class);
    // SwitchView is the app's own view class, so the layout must declare that exact type at this
    // id.
    target.swbtnLanguage = Utils.findRequiredViewAsType(source, R.id.swbtn_language, "field 'swbtnLanguage'", SwitchView.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.llPassportType = Utils.findRequiredViewAsType(source, R.id.ll_passport_type, "field 'llPassportType'", LinearLayout.class);
    target.tvPassportType = Utils.findRequiredViewAsType(source, R.id.tv_passport_type, "field 'tvPassportType'", TextView.class);
    target.llNumberEffective = Utils.findRequiredViewAsType(source, R.id.ll_number_effective, "field 'llNumberEffective'", LinearLayout.class);
    target.tvCardNumberEffective = Utils.findRequiredViewAsType(source, R.id.tv_card_number_effective, "field 'tvCardNumberEffective'", TextView.class);
    target.llPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_person_phone_number, "field 'llPersonPhoneNumber'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.llCostCenter = Utils.findRequiredViewAsType(source, R.id.ll_cost_center, "field 'llCostCenter'", LinearLayout.class);
    target.tvCostCenter = Utils.findRequiredViewAsType(source, R.id.tv_cost_center, "field 'tvCostCenter'", TextView.class);
    target.llUndercover = Utils.findRequiredViewAsType(source, R.id.ll_undercover, "field 'llUndercover'", LinearLayout.class);
    target.tvUndercover = Utils.findRequiredViewAsType(source, R.id.tv_undercover, "field 'tvUndercover'", TextView.class);
    target.llNation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'llNation'", LinearLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.rlNoticeOpen = Utils.findRequiredViewAsType(source, R.id.rl_notice_open, "field 'rlNoticeOpen'", RelativeLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.ivNoticeOpen = Utils.findRequiredViewAsType(source, R.id.iv_notice_open, "field 'ivNoticeOpen'", ImageView.class);
    // Field and id names differ here: cbBookSMS is the cb_scheduled_SMS box, and cbBookMail below
    // is cb_scheduled_Mail. These are the same ids the contact screen uses for its booking
    // checkboxes.
    target.cbBookSMS = Utils.findRequiredViewAsType(source, R.id.cb_scheduled_SMS, "field 'cbBookSMS'", CheckBox.class);
    target.cbTicketSMS = Utils.findRequiredViewAsType(source, R.id.cb_ticket_SMS, "field 'cbTicketSMS'", CheckBox.class);
    target.cbBookMail = Utils.findRequiredViewAsType(source, R.id.cb_scheduled_Mail, "field 'cbBookMail'", CheckBox.class);
    target.cbTicketMail = Utils.findRequiredViewAsType(source, R.id.cb_ticket_Mail, "field 'cbTicketMail'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind throw
    // instead of running again.
    IntlFlightAddPassengeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line in this list.
    target.etChineseName = null;
    target.ivNameNotice = null;
    target.swbtnLanguage = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.etIdCardNumber = null;
    target.llPassportType = null;
    target.tvPassportType = null;
    target.llNumberEffective = null;
    target.tvCardNumberEffective = null;
    target.llPersonPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.llDepartment = null;
    target.etDepartment = null;
    target.llCostCenter = null;
    target.tvCostCenter = null;
    target.llUndercover = null;
    target.tvUndercover = null;
    target.llNation = null;
    target.tvNation = null;
    target.rlNoticeOpen = null;
    target.llNotice = null;
    target.ivNoticeOpen = null;
    target.cbBookSMS = null;
    target.cbTicketSMS = null;
    target.cbBookMail = null;
    target.cbTicketMail = null;
  }
}
