package com.module.app.launch;

public final class R {

  /**
   * Constant resource IDs. The private constructor blocks instantiation.
   */
  public static final class drawable {
    public static final int bg_ad_skip = 2131230847;

    private drawable() {
    }
  }

  /**
   * These static final ints are inlined into callers at compile time, so changing one here requires
   * rebuilding those callers.
   */
  public static final class id {
    public static final int cancel = 2131361984;
    public static final int cb_eye_new_pwd = 2131361994;
    public static final int cb_eye_new_pwd_again = 2131361995;
    public static final int cb_password_eye = 2131361999;
    public static final int cb_privacy_info_select = 2131362000;
    public static final int confirm = 2131362090;
    public static final int et_account = 2131362203;
    public static final int et_code = 2131362214;
    public static final int et_email = 2131362218;
    public static final int et_login_email = 2131362223;
    public static final int et_login_mobile = 2131362224;
    public static final int et_login_name = 2131362225;
    public static final int et_login_pwd = 2131362226;
    public static final int et_mobile = 2131362228;
    public static final int et_new_pwd = 2131362231;
    public static final int et_new_pwd_again = 2131362232;
    public static final int et_value = 2131362248;
    public static final int iv_account_delete = 2131362470;
    /**
     * ActyAdBinding.bind looks this up together with tv_skip.
     */
    public static final int iv_advertising = 2131362474;
    public static final int iv_email_delete = 2131362506;
    public static final int iv_login = 2131362536;
    public static final int iv_login_dingtalk = 2131362537;
    public static final int iv_login_email_delete = 2131362538;
    public static final int iv_login_mobile_delete = 2131362539;
    public static final int iv_login_name_delete = 2131362540;
    public static final int iv_login_qq = 2131362541;
    public static final int iv_login_wechat = 2131362542;
    /**
     * Both forget-password bindings use this ID. A binding searches only under its own root view,
     * so the same ID in several layouts does not clash.
     */
    public static final int iv_logo = 2131362543;
    public static final int iv_mobile_code = 2131362549;
    public static final int iv_mobile_delete = 2131362550;
    public static final int iv_person = 2131362570;
    public static final int iv_unit_logo = 2131362617;
    public static final int iv_unit_right = 2131362618;
    public static final int iv_video = 2131364870;
    public static final int ll_account = 2131362649;
    public static final int ll_account_password = 2131362651;
    public static final int ll_container = 2131362763;
    public static final int ll_email = 2131362794;
    public static final int ll_entry = 2131362799;
    public static final int ll_eye_new_pwd = 2131362807;
    public static final int ll_eye_new_pwd_again = 2131362808;
    public static final int ll_login_email = 2131362935;
    public static final int ll_login_mobile = 2131362936;
    public static final int ll_mobile = 2131362952;
    public static final int ll_mobile_code = 2131362953;
    public static final int ll_password_eye = 2131363019;
    public static final int pb_loading = 2131363414;
    public static final int rl_container = 2131363473;
    public static final int rv_menu = 2131363559;
    public static final int rv_type = 2131363613;
    /**
     * This ID is bound to a TitleBar field named topBar.
     */
    public static final int top_bar_container = 2131363793;
    public static final int tv_code_title = 2131365163;
    public static final int tv_confirm = 2131363961;
    public static final int tv_current = 2131363977;
    public static final int tv_desc = 2131364003;
    public static final int tv_forget = 2131364056;
    public static final int tv_get_type = 2131364061;
    public static final int tv_login = 2131364158;
    public static final int tv_login_left = 2131364160;
    public static final int tv_login_right = 2131364162;
    public static final int tv_login_sub_title = 2131364163;
    public static final int tv_mobile_code = 2131364187;
    public static final int tv_name = 2131364199;
    public static final int tv_next = 2131364209;
    public static final int tv_privacy_info = 2131364299;
    public static final int tv_send = 2131364427;
    public static final int tv_skip = 2131364433;
    public static final int tv_start_next = 2131364451;
    public static final int tv_start_privacy = 2131364452;
    public static final int tv_submit = 2131364469;
    public static final int tv_switch_account = 2131364473;
    public static final int tv_switch_login = 2131364474;
    public static final int tv_title = 2131364495;
    public static final int tv_title_desc = 2131364496;
    public static final int tv_unit_desc = 2131364559;
    public static final int tv_version = 2131364571;
    public static final int v_privacy_info = 2131364667;
    public static final int verification_code = 2131365335;

    private id() {
    }
  }

  /**
   * Layout resource IDs. acty_ad, acty_forget_one and acty_forget_three are inflated by their
   * binding classes.
   */
  public static final class layout {
    public static final int acty_ad = 2131558432;
    public static final int acty_forget_one = 2131558452;
    public static final int acty_forget_three = 2131558453;
    public static final int acty_forget_two = 2131559736;
    public static final int acty_launcher = 2131558478;
    public static final int acty_login = 2131558479;
    public static final int acty_login_fingerprint = 2131558480;
    public static final int acty_login_relation = 2131558481;
    public static final int acty_login_type = 2131558482;
    public static final int acty_oa_launcher = 2131558489;
    public static final int acty_register = 2131558493;
    public static final int acty_register_success = 2131558494;
    public static final int acty_verification_code = 2131558519;
    public static final int adapter_login_type_item = 2131558524;
    public static final int adapter_register_item = 2131558525;
    public static final int dialog_show_alert_policy = 2131558583;

    private layout() {
    }
  }

  /**
   * Constant image resource IDs; this class is not meant to be instantiated.
   */
  public static final class mipmap {
    public static final int entry_person = 2131755202;
    public static final int entry_unit = 2131755203;
    public static final int entry_unit_gary = 2131755204;
    public static final int login_bg = 2131755307;

    private mipmap() {
    }
  }
}
