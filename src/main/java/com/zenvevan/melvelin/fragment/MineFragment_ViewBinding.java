/*
 * Connects MineFragment's nine @BindView fields to views in the inflated layout and detaches them
 * again. The constructor looks up each id in source and assigns the view to its field, and unbind
 * sets every one of those fields back to null.
 */
package com.zenvevan.melvelin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldelio.melvelinLive.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.tvPersonalCmp = Utils.findRequiredViewAsType(source, R.id.personal_cmp, "field 'tvPersonalCmp'", TextView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'tvPersonalName'", TextView.class);
    target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.rlSystemMessage = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
    target.rlSoftSetting = Utils.findRequiredViewAsType(source, R.id.rl_soft_setting, "field 'rlSoftSetting'", RelativeLayout.class);
    target.rlHotActivity = Utils.findRequiredViewAsType(source, R.id.rl_hot_activity, "field 'rlHotActivity'", RelativeLayout.class);
    target.rlPersonalPhone = Utils.findRequiredViewAsType(source, R.id.rl_personal_phone, "field 'rlPersonalPhone'", RelativeLayout.class);
    target.btnClickout = Utils.findRequiredViewAsType(source, R.id.btn_sign_out, "field 'btnClickout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields are reset makes a second unbind throw instead of running
    // again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting the fields drops the fragment's references to the views, so they can be collected
    // after the view hierarchy is destroyed.
    target.tvPersonalCmp = null;
    target.tvPersonalName = null;
    target.rlPersonalInfo = null;
    target.rlChangePassword = null;
    target.rlSystemMessage = null;
    target.rlSoftSetting = null;
    target.rlHotActivity = null;
    target.rlPersonalPhone = null;
    target.btnClickout = null;
  }
}
