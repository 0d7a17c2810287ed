package com.base.app.core;

/**
 * Holds the integer ids that layouts and view lookups in this package refer to by name. Every
 * field is a static final int with a constant initializer, so Java copies the value into any class
 * that reads it when that class is compiled. If a value here changes, every class that uses it
 * must be recompiled, or it keeps looking up the old number and finds the wrong view or none.
 */
public final class R$id {
   /**
    * Each value must stay distinct from every other id in this class, because a lookup that
    * matches two views by the same number cannot tell them apart. All values sit between
    * 2131361946 and 2131364714, well inside the positive int range.
    */
   public static final int banner_remid = 2131361946;
   public static final int camera_layout = 2131361983;
   public static final int cb_select = 2131362009;
   /**
    * This field sits out of alphabetical order, which has no effect, since callers reach every
    * field by name and never by its position in the file.
    */
   public static final int confirm = 2131362090;
   public static final int cell_small_online_pay_type = 2131362037;
   public static final int cell_small_pay_serial_number = 2131362039;
   public static final int cell_small_pay_time = 2131362040;
   public static final int cell_small_pay_type = 2131362041;
   public static final int et_fld = 2131362219;
   public static final int et_lxd = 2131362227;
   public static final int et_search = 2131362244;
   public static final int et_search_more = 2131362245;
   public static final int et_value = 2131362248;
   public static final int fl_close = 2131362336;
   public static final int fl_history_clear = 2131362340;
   public static final int fl_item_container = 2131362343;
   public static final int fl_item_view = 2131362344;
   public static final int fl_pinyin = 2131362350;
   public static final int fl_search_view = 2131362359;
   public static final int fl_select = 2131362360;
   public static final int fl_to_top = 2131362366;
   public static final int iv_arrow = 2131362481;
   public static final int iv_bar_back = 2131362487;
   public static final int iv_bg = 2131362489;
   public static final int iv_birthday = 2131362491;
   public static final int iv_city_select = 2131362498;
   public static final int iv_city_sign = 2131362499;
   public static final int iv_close = 2131362500;
   public static final int iv_delete = 2131362503;
   public static final int iv_hotel_tag = 2131362524;
   public static final int iv_icon = 2131362525;
   public static final int iv_logo = 2131362543;
   public static final int iv_more = 2131362551;
   public static final int iv_qr_code = 2131362573;
   public static final int iv_remind = 2131362579;
   public static final int iv_search = 2131362584;
   public static final int iv_search_delete = 2131362585;
   public static final int iv_select = 2131362586;
   public static final int iv_share = 2131362590;
   public static final int iv_share_image = 2131362591;
   public static final int iv_time = 2131362602;
   public static final int iv_train_tag = 2131362607;
   public static final int iv_union_pay = 2131362615;
   public static final int ll_airport_head = 2131362660;
   public static final int ll_bottom_confirm_view = 2131362700;
   public static final int ll_bottom_container = 2131362701;
   public static final int ll_cell_info = 2131362724;
   public static final int ll_cell_value = 2131362726;
   public static final int ll_city_name = 2131362739;
   public static final int ll_clear = 2131362740;
   public static final int ll_container = 2131362763;
   public static final int ll_container_item = 2131362765;
   public static final int ll_data_and_price_container = 2131362777;
   public static final int ll_day_container = 2131362780;
   public static final int ll_deduction_lxd = 2131362781;
   public static final int ll_dialog = 2131362789;
   public static final int ll_discount_tag = 2131362791;
   public static final int ll_empty = 2131362795;
   public static final int ll_expand = 2131362800;
   public static final int ll_fld_money = 2131362820;
   public static final int ll_fld_money_item = 2131362821;
   public static final int ll_hotel_tag = 2131362888;
   public static final int ll_input_fld = 2131362903;
   public static final int ll_input_lxd = 2131362904;
   public static final int ll_is_required = 2131362919;
   public static final int ll_item_info = 2131362924;
   public static final int ll_item_title_question = 2131362925;
   public static final int ll_lxd_item = 2131362946;
   public static final int ll_lxd_money = 2131362947;
   public static final int ll_lxd_money_item = 2131362948;
   public static final int ll_mask = 2131362949;
   public static final int ll_mix_money_container = 2131362951;
   public static final int ll_mobile_code = 2131362953;
   public static final int ll_money_container = 2131362954;
   public static final int ll_more = 2131362955;
   public static final int ll_name_ch = 2131362968;
   public static final int ll_name_en = 2131362969;
   public static final int ll_null_view = 2131362982;
   public static final int ll_pay_container = 2131363021;
   public static final int ll_pay_more_container = 2131363022;
   public static final int ll_pay_type_container = 2131363023;
   public static final int ll_pinyin = 2131363028;
   public static final int ll_price_details_container = 2131363035;
   public static final int ll_price_details_title = 2131363036;
   public static final int ll_product_desc = 2131363040;
   public static final int ll_product_info = 2131363042;
   public static final int ll_product_name = 2131363043;
   public static final int ll_reason_container = 2131363062;
   public static final int ll_remid_container = 2131363080;
   public static final int ll_search_container = 2131363103;
   public static final int ll_search_more_container = 2131363106;
   public static final int ll_search_start = 2131363109;
   public static final int ll_select_data_and_price_view = 2131363122;
   public static final int ll_select_data_view = 2131363123;
   public static final int ll_sex = 2131363131;
   public static final int ll_sub_title_question = 2131363150;
   public static final int ll_tip = 2131363164;
   public static final int ll_title_question = 2131363169;
   public static final int ll_to_top = 2131363171;
   public static final int ll_traveler_card_item = 2131363211;
   /**
    * np_year, np_month and np_day are separate ids, so the three views can be found and set one at
    * a time.
    */
   public static final int np_day = 2131363368;
   public static final int np_month = 2131363369;
   public static final int np_year = 2131363370;
   public static final int null_view = 2131363372;
   public static final int pv_img = 2131363436;
   public static final int rl_back = 2131363465;
   public static final int rl_camera_container = 2131363467;
   public static final int rl_container = 2131363473;
   public static final int rl_search_view = 2131363490;
   public static final int rl_view = 2131363495;
   public static final int rv_apply_city = 2131363514;
   public static final int rv_calendar = 2131363524;
   public static final int rv_container = 2131363532;
   public static final int rv_domestic_city = 2131363535;
   public static final int rv_intl_city = 2131363554;
   public static final int rv_intl_menu = 2131363555;
   public static final int rv_list = 2131363557;
   public static final int rv_menu = 2131363559;
   public static final int rv_multi_city = 2131363562;
   public static final int rv_pay = 2131363572;
   public static final int rv_remid_bottom = 2131363587;
   public static final int rv_search = 2131363590;
   public static final int rv_search_city = 2131363591;
   public static final int rv_search_more = 2131363592;
   public static final int rv_type = 2131363613;
   public static final int side_view = 2131363657;
   public static final int sl_container = 2131363661;
   public static final int sl_search = 2131363667;
   public static final int sw_name_type = 2131363721;
   public static final int sw_value = 2131363728;
   public static final int tab_city = 2131363735;
   public static final int top_bar_container = 2131363793;
   public static final int tv_authentication = 2131363860;
   public static final int tv_big_title = 2131363873;
   public static final int tv_book = 2131363878;
   public static final int tv_bottom_confirm = 2131363889;
   public static final int tv_buttom = 2131363891;
   public static final int tv_cancel = 2131363900;
   public static final int tv_cancel_zxing = 2131363905;
   public static final int tv_choose_fld = 2131363946;
   public static final int tv_choose_lxd = 2131363947;
   public static final int tv_city = 2131363948;
   public static final int tv_city_code = 2131363949;
   public static final int tv_city_distance = 2131363950;
   public static final int tv_city_name = 2131363951;
   public static final int tv_city_name_ch = 2131363952;
   public static final int tv_city_name_desc = 2131363953;
   public static final int tv_city_name_en = 2131363954;
   public static final int tv_city_sign = 2131363955;
   public static final int tv_city_sub_name_ch = 2131363956;
   public static final int tv_city_sub_name_en = 2131363957;
   public static final int tv_confirm = 2131363961;
   public static final int tv_content = 2131363967;
   public static final int tv_continue_book = 2131363968;
   public static final int tv_currency = 2131363976;
   public static final int tv_current_login = 2131363978;
   public static final int tv_date_currency = 2131363980;
   public static final int tv_date_tip = 2131363982;
   public static final int tv_day = 2131363984;
   public static final int tv_deduction_lxd = 2131363985;
   public static final int tv_desc = 2131364003;
   public static final int tv_description = 2131364005;
   public static final int tv_discount_key = 2131364014;
   public static final int tv_discount_value = 2131364015;
   public static final int tv_end_date = 2131364025;
   public static final int tv_error_value = 2131364033;
   public static final int tv_female = 2131364040;
   public static final int tv_fld_money = 2131364048;
   public static final int tv_go_vetting = 2131364072;
   public static final int tv_holiday = 2131364082;
   public static final int tv_hotel_tag = 2131364117;
   public static final int tv_item = 2131364143;
   public static final int tv_item_price = 2131364146;
   public static final int tv_item_title = 2131364147;
   public static final int tv_left = 2131364152;
   public static final int tv_login_zxing = 2131364164;
   public static final int tv_lxd_money = 2131364176;
   public static final int tv_male = 2131364178;
   public static final int tv_message = 2131364181;
   public static final int tv_mobile_code = 2131364187;
   public static final int tv_more = 2131364189;
   public static final int tv_multi_city_confirm = 2131364196;
   public static final int tv_name = 2131364199;
   public static final int tv_name_ch = 2131364200;
   public static final int tv_name_en = 2131364201;
   public static final int tv_notice = 2131364222;
   public static final int tv_notice_name = 2131364223;
   public static final int tv_notice_time = 2131364224;
   public static final int tv_null_title = 2131364225;
   public static final int tv_null_value = 2131364226;
   public static final int tv_pay_money = 2131364278;
   public static final int tv_pay_title = 2131364279;
   public static final int tv_price = 2131364289;
   public static final int tv_price_title = 2131364296;
   public static final int tv_product_desc = 2131364301;
   public static final int tv_product_description = 2131364302;
   public static final int tv_product_name = 2131364303;
   public static final int tv_refresh = 2131364339;
   public static final int tv_remaining = 2131364350;
   public static final int tv_request_info = 2131364353;
   public static final int tv_rest = 2131364355;
   public static final int tv_right = 2131364356;
   public static final int tv_search = 2131364386;
   public static final int tv_search_cancel = 2131364387;
   public static final int tv_search_more_cancel = 2131364391;
   public static final int tv_select_back_date = 2131364417;
   public static final int tv_select_end_date = 2131364419;
   public static final int tv_select_go_date = 2131364421;
   public static final int tv_select_star_date = 2131364423;
   public static final int tv_share = 2131364430;
   public static final int tv_small = 2131364434;
   public static final int tv_star_date = 2131364449;
   public static final int tv_sub_name_ch = 2131364463;
   public static final int tv_sub_name_en = 2131364464;
   public static final int tv_sub_price = 2131364465;
   public static final int tv_sub_title = 2131364467;
   public static final int tv_sure = 2131364472;
   public static final int tv_switch_login = 2131364474;
   public static final int tv_tag_title = 2131364480;
   public static final int tv_tip = 2131364493;
   public static final int tv_title = 2131364495;
   public static final int tv_title_en = 2131364497;
   public static final int tv_title_more = 2131364498;
   public static final int tv_to_pinyin = 2131364502;
   public static final int tv_toast_back_tip = 2131364504;
   public static final int tv_total_currency = 2131364517;
   public static final int tv_total_low_price = 2131364519;
   public static final int tv_total_money = 2131364520;
   public static final int tv_total_price = 2131364521;
   public static final int tv_touch = 2131364522;
   public static final int tv_train_tag = 2131364529;
   public static final int tv_try_again_btn = 2131364553;
   public static final int tv_type_desc = 2131364554;
   public static final int tv_type_name = 2131364555;
   public static final int tv_update = 2131364561;
   public static final int tv_user_desc = 2131364567;
   public static final int tv_user_rule = 2131364568;
   public static final int tv_value = 2131364569;
   public static final int tv_version = 2131364571;
   /**
    * The seven week ids run 2131364588 through 2131364594, one apart. That holds only for the
    * values as they stand here. Code that must survive a change to these numbers should name each
    * field rather than add an offset to tv_week_01.
    */
   public static final int tv_week_01 = 2131364588;
   public static final int tv_week_02 = 2131364589;
   public static final int tv_week_03 = 2131364590;
   public static final int tv_week_04 = 2131364591;
   public static final int tv_week_05 = 2131364592;
   public static final int tv_week_06 = 2131364593;
   public static final int tv_week_07 = 2131364594;
   public static final int tv_year = 2131364597;
   public static final int v_bg = 2131364620;
   public static final int v_bg_view = 2131364622;
   public static final int v_bottom_line = 2131364625;
   public static final int v_container = 2131364634;
   public static final int v_empty_bg = 2131364640;
   public static final int v_empty_line = 2131364641;
   public static final int v_left = 2131364650;
   public static final int v_line = 2131364651;
   public static final int v_line_airport_head = 2131364652;
   public static final int v_picker = 2131364666;
   public static final int v_select = 2131364676;
   public static final int v_top = 2131364684;
   /**
    * webview is the only id here without a type prefix, so a name-based search for a prefix such
    * as "wv_" will not find it.
    */
   public static final int webview = 2131364714;

   /**
    * The private constructor means no instance of this class is ever created, so the fields are
    * read only through the class.
    */
   private R$id() {
   }
}
