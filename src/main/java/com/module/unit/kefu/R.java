package com.module.unit.kefu;

public final class R {

  /**
   * Drawable resource ids for this module. Each value must match the app's packaged resource table;
   * changing one makes lookups load a different image or fail.
   */
  public static final class drawable {
    public static final int bg_answer = 2131230852;
    /**
     * Ids follow the names in string order, not numeric order. For example, e_e_10 is 2131231309
     * and e_e_2 is 2131231319, one above e_e_19. Code that picks these by index must map names,
     * not step through the values.
     */
    public static final int e_e_1 = 2131231308;
    public static final int e_e_10 = 2131231309;
    public static final int e_e_11 = 2131231310;
    public static final int e_e_12 = 2131231311;
    public static final int e_e_13 = 2131231312;
    public static final int e_e_14 = 2131231313;
    public static final int e_e_15 = 2131231314;
    public static final int e_e_16 = 2131231315;
    public static final int e_e_17 = 2131231316;
    public static final int e_e_18 = 2131231317;
    public static final int e_e_19 = 2131231318;
    public static final int e_e_2 = 2131231319;
    public static final int e_e_20 = 2131231320;
    public static final int e_e_21 = 2131231321;
    public static final int e_e_22 = 2131231322;
    public static final int e_e_23 = 2131231323;
    public static final int e_e_24 = 2131231324;
    public static final int e_e_25 = 2131231325;
    public static final int e_e_26 = 2131231326;
    public static final int e_e_27 = 2131231327;
    public static final int e_e_28 = 2131231328;
    public static final int e_e_29 = 2131231329;
    public static final int e_e_3 = 2131231330;
    public static final int e_e_30 = 2131231331;
    public static final int e_e_31 = 2131231332;
    public static final int e_e_32 = 2131231333;
    public static final int e_e_33 = 2131231334;
    public static final int e_e_34 = 2131231335;
    public static final int e_e_35 = 2131231336;
    public static final int e_e_4 = 2131231337;
    public static final int e_e_5 = 2131231338;
    public static final int e_e_6 = 2131231339;
    public static final int e_e_7 = 2131231340;
    public static final int e_e_8 = 2131231341;
    public static final int e_e_9 = 2131231342;
    public static final int hd_chatfrom_voice_playing = 2131231432;
    public static final int hd_chatfrom_voice_playing_f1 = 2131231433;
    public static final int hd_chatfrom_voice_playing_f2 = 2131231434;
    public static final int hd_chatfrom_voice_playing_f3 = 2131231435;
    public static final int hd_chatto_voice_playing = 2131231436;
    public static final int hd_chatto_voice_playing_f1 = 2131231437;
    public static final int hd_chatto_voice_playing_f2 = 2131231438;
    public static final int hd_chatto_voice_playing_f3 = 2131231439;
    public static final int hd_voice_from_icon = 2131231440;
    public static final int hd_voice_to_icon = 2131231441;

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private drawable() {
    }
  }

  /**
   * View ids used by this module's layouts and view holders, such as tv_value in the menu grid and
   * iv_expression in the emoji grid. Each value must match the packaged resource table. A changed
   * value makes view lookups return nothing or a different view, and setText or setImageResource
   * then acts on the wrong target.
   */
  public static final class id {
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
    private id() {
    }
  }

  /**
   * Layout resource ids for this module. The adapters inflate these per item, so each value must
   * match the packaged resource table.
   */
  public static final class layout {
    public static final int kefu_acty = 2131558741;
    public static final int kefu_acty_chat = 2131558742;
    public static final int kefu_adapter_answer = 2131558743;
    public static final int kefu_adapter_ask_item = 2131558744;
    public static final int kefu_adapter_call_item = 2131558745;
    public static final int kefu_adapter_emoji = 2131558746;
    public static final int kefu_adapter_evaluation = 2131558747;
    public static final int kefu_adapter_menu_item = 2131558748;
    public static final int kefu_adapter_other = 2131558749;
    public static final int kefu_adapter_question = 2131558750;
    public static final int kefu_adapter_remind = 2131558751;
    public static final int kefu_adapter_show_item = 2131558752;
    public static final int kefu_dialog_call = 2131558753;
    public static final int kefu_dialog_voice = 2131558754;
    public static final int kefu_layout_query_history = 2131558755;

    private layout() {
    }
  }

  /**
   * Mipmap resource ids for this module's icons. The values must match the packaged resource table,
   * or images resolve to other resources.
   */
  public static final class mipmap {
    public static final int ask_approval = 2131755060;
    public static final int ask_bg = 2131755061;
    public static final int ask_bus = 2131755062;
    public static final int ask_car = 2131755063;
    public static final int ask_head = 2131755064;
    public static final int ask_hotel = 2131755065;
    public static final int ask_intlhotel = 2131755066;
    public static final int ask_intlplane = 2131755067;
    public static final int ask_meals = 2131755068;
    public static final int ask_other = 2131755069;
    public static final int ask_plane = 2131755070;
    public static final int ask_play_dingtalk = 2131755071;
    public static final int ask_play_feishu = 2131755072;
    public static final int ask_play_flight = 2131755073;
    public static final int ask_play_hotel = 2131755074;
    public static final int ask_play_vetting = 2131755075;
    public static final int ask_play_wechat = 2131755076;
    public static final int ask_train = 2131755077;
    public static final int ask_travel = 2131755078;
    public static final int ask_visa = 2131755079;
    public static final int ask_warn = 2131755080;
    public static final int kefu_call = 2131755296;
    public static final int phone_call = 2131755439;

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private mipmap() {
    }
  }
}
