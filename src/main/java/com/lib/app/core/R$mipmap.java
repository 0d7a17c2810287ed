package com.lib.app.core;

/**
 * Mipmap resource ids, type 0x10: add_black 2131755009 is 0x7F100001. These are ids, not images;
 * the bitmap comes from a resource lookup that picks the density bucket at run time.
 */
public final class R$mipmap {
  public static final int add_black = 2131755009;

  public static final int add_blue = 2131755010;

  public static final int add_blue_more = 2131755011;

  public static final int add_gray = 2131755013;

  public static final int add_more_black = 2131755016;

  public static final int add_more_dot_hs = 2131755017;

  public static final int add_more_red = 2131755018;

  public static final int add_red_type_1 = 2131755021;

  public static final int add_white = 2131755022;

  public static final int arrow_air_old = 2131755042;

  public static final int arrow_bottom_center = 2131755043;

  public static final int arrow_bottom_center_select = 2131755044;

  public static final int arrow_enter = 2131755048;

  public static final int arrow_to_top = 2131755049;

  public static final int arrow_to_top_hs = 2131755050;

  public static final int arrow_trip_stop = 2131755051;

  public static final int arrow_trip_train = 2131755052;

  public static final int arrow_trip_type_1 = 2131755053;

  public static final int arrow_trip_type_2 = 2131755054;

  public static final int arrow_trip_type_3 = 2131755055;

  public static final int arrow_trip_type_4 = 2131755056;

  public static final int arrow_trip_type_5 = 2131755057;

  public static final int arrow_trip_type_6 = 2131755058;

  public static final int arrow_up_hs = 2131755059;

  public static final int bg_alert = 2131755092;

  public static final int calendar_birthday = 2131755117;

  public static final int car_custom = 2131755125;

  public static final int check_box_hs_type_1 = 2131755134;

  public static final int check_box_hs_type_1_red = 2131755135;

  public static final int check_box_hs_type_2 = 2131755136;

  public static final int check_box_hs_type_2_disabled = 2131755137;

  public static final int check_box_hs_type_2_red = 2131755138;

  public static final int check_box_hs_type_2_red_disabled = 2131755139;

  public static final int check_box_old = 2131755140;

  public static final int check_box_old_disabled = 2131755141;

  public static final int check_box_red = 2131755142;

  public static final int check_female = 2131755143;

  public static final int check_female_red = 2131755144;

  public static final int check_male = 2131755145;

  public static final int check_male_red = 2131755146;

  public static final int check_radio_hs_default = 2131755147;

  public static final int check_radio_hs_disabled = 2131755148;

  public static final int check_radio_hs_red = 2131755149;

  public static final int check_radio_old_default = 2131755150;

  public static final int check_radio_old_red = 2131755151;

  public static final int check_right_bottom = 2131755152;

  public static final int check_right_default = 2131755153;

  public static final int check_right_top = 2131755154;

  public static final int close_black = 2131755158;

  public static final int close_data = 2131755159;

  public static final int close_gray = 2131755160;

  public static final int close_white_hs = 2131755166;

  public static final int copy_hs = 2131755171;

  public static final int delete_hs = 2131755177;

  public static final int download_hs = 2131755189;

  public static final int download_icon = 2131755190;

  public static final int drill_hs = 2131755191;

  public static final int edit_blue = 2131755192;

  public static final int edit_gray = 2131755193;

  public static final int emergency_help = 2131755195;

  public static final int emoji_add = 2131755198;

  public static final int fail_request = 2131755211;

  public static final int fingerprin = 2131755216;

  public static final int ic_launcher = 2131755263;

  /**
   * ic_loading_white_01 to _12 hold twelve consecutive ids, 2131755264 through 2131755275, one
   * frame each. Ids are reassigned as resources are added or removed, so refer to each frame by
   * name rather than adding an offset to the first.
   */
  public static final int ic_loading_white_01 = 2131755264;

  public static final int ic_loading_white_02 = 2131755265;

  public static final int ic_loading_white_03 = 2131755266;

  public static final int ic_loading_white_04 = 2131755267;

  public static final int ic_loading_white_05 = 2131755268;

  public static final int ic_loading_white_06 = 2131755269;

  public static final int ic_loading_white_07 = 2131755270;

  public static final int ic_loading_white_08 = 2131755271;

  public static final int ic_loading_white_09 = 2131755272;

  public static final int ic_loading_white_10 = 2131755273;

  public static final int ic_loading_white_11 = 2131755274;

  public static final int ic_loading_white_12 = 2131755275;

  public static final int img_error = 2131755285;

  public static final int map_gps_locked = 2131755325;

  public static final int map_location_old = 2131755328;

  public static final int map_location_orange = 2131755329;

  public static final int map_location_red = 2131755330;

  public static final int page_bg_type_1 = 2131755414;

  public static final int pay_alipay = 2131755415;

  public static final int pay_behalf = 2131755416;

  public static final int pay_cloud_quick = 2131755417;

  public static final int pay_union = 2131755421;

  public static final int pay_wallet = 2131755422;

  public static final int pay_wechat = 2131755423;

  public static final int question_blue = 2131755442;

  public static final int question_hs_orange = 2131755443;

  public static final int question_red = 2131755444;

  public static final int question_type_1 = 2131755445;

  public static final int question_type_2 = 2131755446;

  public static final int question_warn = 2131755447;

  public static final int reduce_black = 2131755452;

  public static final int reduce_gray = 2131755454;

  public static final int required = 2131755458;

  public static final int search_hs = 2131755467;

  public static final int search_old = 2131755468;

  public static final int select_red_hs = 2131755477;

  public static final int select_type_1 = 2131755478;

  public static final int select_white_hs = 2131755479;

  public static final int share_browser = 2131755484;

  public static final int share_copy = 2131755485;

  public static final int share_dingtalk = 2131755486;

  public static final int share_more = 2131755487;

  public static final int share_qq = 2131755488;

  public static final int share_wechat = 2131755489;

  public static final int share_wxcircle = 2131755491;

  public static final int star_hs = 2131755500;

  public static final int tab_layer_left = 2131755503;

  public static final int tab_layer_right = 2131755504;

  public static final int tab_left = 2131755505;

  public static final int tab_right = 2131755506;

  public static final int train_snatch = 2131755527;

  public static final int train_station = 2131755528;

  public static final int warn_gray_old = 2131755553;

  public static final int warn_orange_type_1 = 2131755554;

  public static final int warn_orange_type_2 = 2131755555;

  public static final int warn_red_type_1 = 2131755556;

  public static final int warn_type_1 = 2131755557;

  public static final int warn_type_2 = 2131755558;

  public static final int warn_type_3 = 2131755559;

  public static final int warning_prompt_hs = 2131755563;

  /**
   * Private so the class only carries constants.
   */
  private R$mipmap() {}
}
