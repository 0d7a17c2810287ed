package com.module.unit.kefu;

/**
 * View ids used by this module's layouts and view holders, such as tv_value in the menu grid and
 * iv_expression in the emoji grid. Each value must match the packaged resource table. A changed
 * value makes view lookups return nothing or a different view, and setText or setImageResource
 * then acts on the wrong target.
 */
public final class R$id {
    public static final int boot_banner_dot = 2131361957;
    public static final int et_question = 2131362241;
    public static final int iv_add = 2131362472;
    public static final int iv_avatar = 2131362483;
    public static final int iv_bar_back = 2131362487;
    public static final int iv_call_kefu = 2131362493;
    public static final int iv_call_phone = 2131362494;
    public static final int iv_emoji = 2131362507;
    public static final int iv_expression = 2131362509;
    public static final int iv_head = 2131362516;
    public static final int iv_icon = 2131362525;
    public static final int iv_img = 2131362526;
    public static final int iv_logo = 2131362543;
    public static final int iv_menu = 2131362548;
    public static final int iv_send = 2131362588;
    public static final int iv_theme_bg = 2131362599;
    public static final int iv_tiger = 2131362601;
    public static final int iv_voice = 2131362623;
    public static final int iv_voice_path = 2131362624;
    public static final int ll_answer = 2131362661;
    public static final int ll_hs_service_phone = 2131362892;
    public static final int ll_menu_conatomer = 2131362950;
    public static final int ll_voice = 2131363245;
    public static final int pb_loading = 2131363414;
    public static final int rb_evaluation = 2131363440;
    public static final int refreshLayout = 2131363446;
    public static final int rl_actionbar = 2131363462;
    public static final int rv_call = 2131363525;
    public static final int rv_chat = 2131363527;
    public static final int rv_emoji = 2131363536;
    public static final int rv_help_center = 2131363544;
    public static final int rv_other = 2131363569;
    public static final int rv_traffic = 2131363604;
    public static final int scrollView = 2131363632;
    public static final int sl_help_center = 2131363662;
    public static final int sl_more_consultation = 2131363665;
    public static final int sl_traffic = 2131363668;
    public static final int top_bar_container = 2131363793;
    public static final int tv_already_read = 2131363829;
    public static final int tv_answer = 2131363831;
    public static final int tv_count = 2131363969;
    public static final int tv_innovative_service = 2131364127;
    public static final int tv_kefu = 2131364148;
    public static final int tv_menu = 2131364180;
    public static final int tv_name = 2131364199;
    public static final int tv_phone = 2131364284;
    public static final int tv_question = 2131364311;
    public static final int tv_record_date = 2131364337;
    public static final int tv_submit = 2131364469;
    public static final int tv_time = 2131364492;
    public static final int tv_title = 2131364495;
    public static final int tv_value = 2131364569;
    public static final int tv_voice = 2131364581;
    public static final int tv_voice_time = 2131364582;
    public static final int v_line = 2131364651;
    public static final int vp_banner = 2131364712;

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private R$id() {
    }
}
