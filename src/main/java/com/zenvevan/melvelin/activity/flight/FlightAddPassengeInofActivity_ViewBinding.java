/*
 * Connects each @BindView field of FlightAddPassengeInofActivity to its view. The constructor
 * looks up every id in a source view and casts it to the field's type, and unbind clears those
 * same fields. The one-argument form uses the window's decor view as the source, so it must run
 * after the activity's content view is set. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time rather than leaving a null field behind.
 */
package com.zenvevan.melvelin.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.R;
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

public class FlightAddPassengeInofActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private FlightAddPassengeInofActivity target;

  @UiThread
  public FlightAddPassengeInofActivity_ViewBinding(FlightAddPassengeInofActivity target) {
    // Searches the whole window hierarchy, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightAddPassengeInofActivity_ViewBinding(FlightAddPassengeInofActivity target,
      View source) {
    this.target = target;

    // Ids here come from two R classes: the material library's for this field and
    // llPersonPhoneNumber, and the app's for the rest. Each id must match the one in the
    // activity's @BindView annotation, and the quoted field name only labels the error message.
    target.etChineseName = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'etChineseName'", EditText.class);
    target.ivNameNotice = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.iv_pre, "field 'ivNameNotice'", ImageView.class);
    target.swbtnLanguage = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.iv_next, "field 'swbtnLanguage'", SwitchView.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.viewGroup, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.gv_star_container, "field 'tvIdCard'", TextView.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.id_tv_loadingmsg, "field 'etIdCardNumber'", EditText.class);
    target.llPersonPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_input_password_toggle, "field 'llPersonPhoneNumber'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.tv_content, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.confirm, "field 'etEmail'", EditText.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.et_content, "field 'llDepartment'", LinearLayout.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.tv_message, "field 'etDepartment'", EditText.class);
    target.llCostCenter = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.ll_chinese_name, "field 'llCostCenter'", LinearLayout.class);
    target.tvCostCenter = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.et_chinese_name, "field 'tvCostCenter'", TextView.class);
    target.rlNoticeOpen = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.cb_scheduled_SMS, "field 'rlNoticeOpen'", RelativeLayout.class);
    target.llNotice = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.cb_scheduled_Mail, "field 'llNotice'", LinearLayout.class);
    target.ivNoticeOpen = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.cb_ticket_SMS, "field 'ivNoticeOpen'", ImageView.class);
    target.cbBookSMS = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.iv_minus_day, "field 'cbBookSMS'", CheckBox.class);
    target.cbTicketSMS = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.iv_add_day, "field 'cbTicketSMS'", CheckBox.class);
    target.cbBookMail = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.btn_confirm, "field 'cbBookMail'", CheckBox.class);
    target.cbTicketMail = Utils.findRequiredViewAsType(source, com.soldelio.melvelinLive.R.id.vp_hotel_pic, "field 'cbTicketMail'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightAddPassengeInofActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the binder no longer holds the activity even if a later line
    // fails.
    this.target = null;

    // Nulls the same 20 fields the constructor set, so the activity stops referencing its views
    // after unbinding.
    target.etChineseName = null;
    target.ivNameNotice = null;
    target.swbtnLanguage = null;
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
