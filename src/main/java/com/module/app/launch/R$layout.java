package com.module.app.launch;

/**
 * Layout resource IDs. acty_ad, acty_forget_one and acty_forget_three are inflated by their
 * binding classes.
 */
public final class R$layout {
    public static final int acty_ad = 2131558432;
    public static final int acty_forget_one = 2131558452;
    public static final int acty_forget_three = 2131558453;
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

    private R$layout() {
    }
}
