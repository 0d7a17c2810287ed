package com.base.app.core;

public final class R {

  /**
   * Values must match the compiled resource table; edit the resources, not these numbers.
   */
  public static final class anim {
    public static final int anim_dialog_enter = 0x7f01000e;
    public static final int anim_dialog_out = 0x7f01000f;

    private anim() {}
  }

  /**
   * Attribute IDs; pass them to styled-attribute lookups, never use them as values.
   */
  public static final class attr {
    public static final int border_width = 0x7f0400bf;
    public static final int circle_camera_height = 0x7f040141;
    public static final int circle_camera_width = 0x7f040142;

    private attr() {}
  }

  /**
   * Colour resource IDs; resolve them through Resources to get the colour.
   */
  public static final class color {
    public static final int color_212121 = 0x7f06054d;
    public static final int color_757575 = 0x7f06054e;
    public static final int color_BBBBBB = 0x7f06054f;
    public static final int color_FFEEEEEE = 0x7f060550;

    private color() {}
  }

  /**
   * These are IDs, not sizes; resolve them through Resources to get pixels.
   */
  public static final class dimen {
    public static final int calendar_height = 0x7f070058;
    public static final int header_month_height = 0x7f070185;
    public static final int maxLength = 0x7f07041f;
    public static final int oa_state = 0x7f0704f6;
    public static final int prepay = 0x7f0704f7;
    public static final int selected_day_radius = 0x7f07052d;
    public static final int state = 0x7f07057e;
    public static final int tab_height = 0x7f070581;
    public static final int text_size_day = 0x7f070582;
    public static final int text_size_day_name = 0x7f070583;
    public static final int text_size_month = 0x7f070584;
    public static final int top_title = 0x7f07058d;

    /**
     * Private constructor: this class only holds static IDs and is never instantiated.
     */
    private dimen() {}
  }

  /** @noinspection all*/
  public static final class drawable {
    /**
     * Each value packs three fields as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. For 0x7f080081 that is package 0x7f, type 0x08 and entry 0x0081, which is 129. Every
     * field in this class shares the 0x7f08 prefix, so only the low 16 bits tell them apart.
     * Fields with IDs above 0x7f080473 sit among the others in name order and are left out of the
     * notes on numbering below.
     */
    public static final int bg_agreement_old=0x7f080081;
    public static final int bg_alert=0x7f080082;
    /**
     * Entry indices jump from 0x0082 to 0x0085 here, and similar jumps recur further down. Never
     * derive one ID by adding an offset to another, and never loop over a numeric range expecting
     * every value to be a field of this class.
     */
    public static final int bg_app_start=0x7f080085;
    public static final int bg_apply=0x7f080086;
    public static final int bg_ask=0x7f080087;
    public static final int bg_b10_r_4=0x7f080088;
    public static final int bg_b10_r_6=0x7f080089;
    public static final int bg_b10_r_8=0x7f08008a;
    public static final int bg_b20_r_3=0x7f08008b;
    public static final int bg_b20_r_4=0x7f08008d;
    public static final int bg_b20_r_4_top=0x7f08008e;
    public static final int bg_b20_r_6=0x7f08008f;
    public static final int bg_b20_r_8=0x7f080090;
    public static final int bg_b30_r_1=0x7f080093;
    public static final int bg_b30_r_3=0x7f080094;
    public static final int bg_b40_r_4=0x7f080095;
    public static final int bg_b40_r_4_left=0x7f080096;
    public static final int bg_b50_r_4=0x7f080097;
    public static final int bg_b70_r_8=0x7f080098;
    public static final int bg_baby=0x7f080099;
    public static final int bg_black_04_r_6=0x7f08009a;
    public static final int bg_black_5=0x7f08009b;
    public static final int bg_black_5_r_12=0x7f08009c;
    public static final int bg_black_6=0x7f08009d;
    public static final int bg_black_6_r_12=0x7f08009e;
    public static final int bg_black_6_right=0x7f08009f;
    public static final int bg_blue=0x7f0800a0;
    public static final int bg_blue_1=0x7f0800a1;
    public static final int bg_blue_8_r_2=0x7f0800a2;
    public static final int bg_blue_apply_book=0x7f0800a3;
    public static final int bg_blue_apply_list=0x7f0800a4;
    public static final int bg_blue_gradient=0x7f0800a5;
    public static final int bg_blue_gradient_car=0x7f0800a6;
    public static final int bg_blue_gradient_left=0x7f0800a7;
    public static final int bg_blue_gradient_top=0x7f0800a8;
    public static final int bg_blue_order=0x7f0800a9;
    public static final int bg_blue_r_15=0x7f0800aa;
    public static final int bg_blue_tag=0x7f0800ab;
    public static final int bg_book_border_gray=0x7f0800ac;
    public static final int bg_book_bottom=0x7f0800ad;
    public static final int bg_book_default=0x7f0800ae;
    public static final int bg_book_enabled=0x7f0800af;
    public static final int bg_book_guarantee=0x7f0800b0;
    public static final int bg_book_guarantee_en=0x7f0800b1;
    public static final int bg_book_orange=0x7f0800b2;
    public static final int bg_book_red=0x7f0800b3;
    public static final int bg_book_red_dot=0x7f0800b4;
    public static final int bg_book_seat=0x7f0800b5;
    public static final int bg_book_snatch=0x7f0800b6;
    public static final int bg_book_type_1=0x7f0800b7;
    public static final int bg_book_view=0x7f0800b8;
    public static final int bg_book_white=0x7f0800b9;
    public static final int bg_book_yellow=0x7f0800ba;
    public static final int bg_border_b10_r_4=0x7f0800bb;
    public static final int bg_border_b30_r_6=0x7f0800bc;
    public static final int bg_border_b40_r_2=0x7f0800be;
    public static final int bg_border_b40_r_3=0x7f0800bf;
    public static final int bg_border_b40_r_4=0x7f0800c0;
    public static final int bg_border_b40_r_6=0x7f0800c1;
    public static final int bg_border_b40_r_8=0x7f0800c2;
    public static final int bg_border_b50_r_3=0x7f0800c3;
    public static final int bg_border_b80_r_4=0x7f0800c4;
    public static final int bg_border_black_r_9=0x7f0800c5;
    public static final int bg_border_blue_1=0x7f0800c6;
    public static final int bg_border_blue_16=0x7f0800c7;
    public static final int bg_border_blue_17=0x7f0800c8;
    public static final int bg_border_blue_3=0x7f0800c9;
    public static final int bg_border_blue_3_r_15=0x7f0800ca;
    public static final int bg_border_blue_3_r_2=0x7f0800cb;
    public static final int bg_border_blue_5=0x7f0800cc;
    public static final int bg_border_blue_r_3=0x7f0800cd;
    public static final int bg_border_city=0x7f0800ce;
    public static final int bg_border_city_other=0x7f0800cf;
    public static final int bg_border_gray_11_r_3=0x7f0800d0;
    public static final int bg_border_gray_13=0x7f0800d1;
    public static final int bg_border_gray_2=0x7f0800d2;
    public static final int bg_border_gray_2_r_2=0x7f0800d3;
    public static final int bg_border_gray_2_r_9=0x7f0800d4;
    public static final int bg_border_gray_4=0x7f0800d5;
    public static final int bg_border_gray_6=0x7f0800d6;
    public static final int bg_border_gray_8_r_15=0x7f0800d7;
    public static final int bg_border_gray_8_r_3=0x7f0800d8;
    public static final int bg_border_gray_9=0x7f0800d9;
    public static final int bg_border_gray_r_3=0x7f0800da;
    public static final int bg_border_orange=0x7f0800db;
    public static final int bg_border_orange_100_r_12=0x7f0800dc;
    public static final int bg_border_orange_300_r_4=0x7f0800dd;
    public static final int bg_border_orange_3_r_4_right=0x7f0800de;
    public static final int bg_border_rank=0x7f0800df;
    public static final int bg_border_red_300_r_6=0x7f0800e0;
    public static final int bg_border_red_75_r_4=0x7f0800e1;
    public static final int bg_border_red_7_r_3=0x7f0800e2;
    public static final int bg_border_red_r_15=0x7f0800e3;
    public static final int bg_border_red_r_2=0x7f0800e4;
    public static final int bg_border_red_r_3=0x7f0800e5;
    public static final int bg_border_red_r_4=0x7f0800e6;
    public static final int bg_border_red_r_4_type_1=0x7f0800e7;
    public static final int bg_border_red_r_5=0x7f0800e8;
    public static final int bg_border_red_r_6=0x7f080474;
    public static final int bg_border_red_r_8=0x7f0800e9;
    public static final int bg_border_white_7_r_10=0x7f0800ea;
    public static final int bg_border_white_r_10=0x7f0800eb;
    public static final int bg_border_white_r_15=0x7f0800ec;
    public static final int bg_border_white_r_3=0x7f0800ed;
    public static final int bg_brown_gradient=0x7f0800ee;
    public static final int bg_brown_r_4=0x7f0800ef;
    public static final int bg_brown_r_5=0x7f0800f0;
    public static final int bg_btn_apply=0x7f0800f1;
    public static final int bg_btn_border_gray=0x7f0800f3;
    public static final int bg_btn_border_gray_small=0x7f0800f4;
    public static final int bg_btn_border_red_big=0x7f0800f5;
    public static final int bg_btn_border_red_small=0x7f0800f6;
    public static final int bg_btn_bottom=0x7f0800f7;
    public static final int bg_btn_gray=0x7f0800f8;
    public static final int bg_btn_gray_default=0x7f0800f9;
    public static final int bg_btn_gray_pressed=0x7f0800fa;
    public static final int bg_btn_gray_r_6=0x7f0800fc;
    public static final int bg_btn_orange_r_4=0x7f0800fe;
    public static final int bg_btn_orange_r_6=0x7f0800ff;
    public static final int bg_btn_red=0x7f080100;
    public static final int bg_btn_red_default=0x7f080101;
    public static final int bg_btn_red_pressed=0x7f080102;
    public static final int bg_btn_red_r_6=0x7f080103;
    public static final int bg_btn_red_small=0x7f080105;
    public static final int bg_btn_register=0x7f080106;
    public static final int bg_checked_red=0x7f080107;
    public static final int bg_child_state=0x7f080108;
    public static final int bg_children=0x7f080109;
    public static final int bg_cross=0x7f08010a;
    public static final int bg_date=0x7f08010b;
    public static final int bg_date_select=0x7f08010c;
    public static final int bg_disabled_warn=0x7f08010d;
    public static final int bg_dot_white_shadow=0x7f080110;
    public static final int bg_flight_head_gray=0x7f080111;
    public static final int bg_flight_tag=0x7f080112;
    public static final int bg_gradient_gary_hs=0x7f080114;
    public static final int bg_gradient_old=0x7f080115;
    public static final int bg_gray_12_r_3=0x7f080116;
    public static final int bg_gray_24_r_2=0x7f080117;
    public static final int bg_gray_3_r_10=0x7f080118;
    public static final int bg_gray_6_r_3=0x7f080119;
    public static final int bg_gray_6_r_5=0x7f08011a;
    public static final int bg_gray_default_r_15=0x7f08011b;
    public static final int bg_gray_default_r_2=0x7f08011c;
    public static final int bg_gray_default_r_3=0x7f08011d;
    public static final int bg_gray_default_r_5=0x7f08011e;
    public static final int bg_gray_default_r_9=0x7f08011f;
    public static final int bg_gray_r_12=0x7f080120;
    public static final int bg_gray_r_6=0x7f080121;
    public static final int bg_gray_right=0x7f080122;
    public static final int bg_gray_tab=0x7f080123;
    public static final int bg_gray_top=0x7f080124;
    public static final int bg_gray_top_r_15=0x7f080125;
    public static final int bg_gray_top_r_3=0x7f080126;
    public static final int bg_green_50_r_4=0x7f080127;
    public static final int bg_green_bottom=0x7f080128;
    public static final int bg_green_r_2=0x7f080129;
    public static final int bg_green_r_4=0x7f08012a;
    public static final int bg_green_right=0x7f08012b;
    public static final int bg_group_state=0x7f08012c;
    public static final int bg_guarantee_tag_hs=0x7f08012d;
    public static final int bg_insurance=0x7f08012f;
    public static final int bg_insurance_select=0x7f080130;
    public static final int bg_insurance_type_1=0x7f080131;
    public static final int bg_insurance_type_2=0x7f080132;
    public static final int bg_line_left=0x7f080133;
    public static final int bg_line_left_red=0x7f080134;
    public static final int bg_line_right=0x7f080135;
    public static final int bg_lines_horizontal=0x7f080136;
    public static final int bg_lines_vertical=0x7f080137;
    public static final int bg_loaction=0x7f080138;
    public static final int bg_low_price=0x7f08013a;
    public static final int bg_low_price_bottom=0x7f08013b;
    public static final int bg_low_price_top=0x7f08013c;
    public static final int bg_lxd=0x7f08013d;
    public static final int bg_mask_6=0x7f08013e;
    public static final int bg_mask_right_12=0x7f08013f;
    public static final int bg_menu_item=0x7f080140;
    public static final int bg_mixed_pay=0x7f080141;
    public static final int bg_orange_12_r_2=0x7f080143;
    public static final int bg_orange_2=0x7f080144;
    public static final int bg_orange_3_r_4_right=0x7f080145;
    public static final int bg_orange_8_r_2=0x7f080146;
    public static final int bg_orange_gradient=0x7f080147;
    public static final int bg_orange_hs_r_4=0x7f080148;
    public static final int bg_orange_hs_r_6=0x7f080149;
    public static final int bg_orange_hs_r_8=0x7f08014a;
    public static final int bg_orange_r_12=0x7f08014b;
    public static final int bg_orange_r_2=0x7f08014c;
    public static final int bg_orange_r_3=0x7f08014d;
    public static final int bg_orange_r_5=0x7f08014e;
    public static final int bg_orange_r_9=0x7f08014f;
    public static final int bg_orange_right=0x7f080150;
    public static final int bg_orange_top_bottom_r_8=0x7f080151;
    public static final int bg_orange_top_r_12=0x7f080152;
    public static final int bg_order_cancel=0x7f080153;
    public static final int bg_order_car=0x7f080154;
    public static final int bg_order_filter=0x7f080155;
    public static final int bg_order_filter_select=0x7f080156;
    public static final int bg_order_flight=0x7f080157;
    public static final int bg_order_hotel=0x7f080158;
    public static final int bg_order_train=0x7f080159;
    public static final int bg_page_bg_type_1=0x7f08015a;
    public static final int bg_page_bg_type_2=0x7f08015b;
    public static final int bg_page_bg_type_3=0x7f08015c;
    public static final int bg_page_hs=0x7f08015d;
    public static final int bg_pink=0x7f08015e;
    public static final int bg_pink_3_r_2=0x7f08015f;
    public static final int bg_pink_botom=0x7f080160;
    public static final int bg_pink_tag=0x7f080161;
    public static final int bg_question=0x7f080162;
    public static final int bg_ratingbar=0x7f080163;
    public static final int bg_recommend=0x7f080164;
    public static final int bg_recommend_type_1=0x7f080165;
    public static final int bg_recommend_type_2=0x7f080166;
    public static final int bg_recommend_type_3=0x7f080167;
    public static final int bg_red=0x7f080168;
    public static final int bg_red_2_r_3=0x7f080169;
    public static final int bg_red_300_grandient_r_4=0x7f08016a;
    public static final int bg_red_300_r_05=0x7f08016b;
    public static final int bg_red_300_r_4=0x7f08016c;
    public static final int bg_red_304_r_4=0x7f08016d;
    public static final int bg_red_304_r_4_1=0x7f08016e;
    public static final int bg_red_304_r_4_2=0x7f08016f;
    public static final int bg_red_304_r_8=0x7f080170;
    public static final int bg_red_306_r_4=0x7f080171;
    public static final int bg_red_306_r_6=0x7f080172;
    public static final int bg_red_306_r_8=0x7f080173;
    public static final int bg_red_312_r_4=0x7f080174;
    public static final int bg_red_380_bottom=0x7f080175;
    public static final int bg_red_380_top=0x7f080176;
    public static final int bg_red_50_bottom_r_6=0x7f080177;
    public static final int bg_red_50_r_4=0x7f080178;
    public static final int bg_red_r_1=0x7f08017a;
    public static final int bg_red_r_4_left=0x7f08017b;
    public static final int bg_red_r_6=0x7f08017c;
    public static final int bg_red_r_8=0x7f08017d;
    public static final int bg_red_r_9=0x7f08017e;
    /**
     * The entry index jumps from 0x017e to 0x0182 between bg_red_r_9 and bg_search. Like every other
     * gap in this class, it does not shift the values of neighbouring fields.
     */
    public static final int bg_search=0x7f080182;
    public static final int bg_search_hs=0x7f080183;
    public static final int bg_search_more=0x7f080184;
    public static final int bg_security_assistant=0x7f080185;
    public static final int bg_select_type_1=0x7f080186;
    public static final int bg_select_type_2=0x7f080187;
    public static final int bg_select_type_3=0x7f080188;
    public static final int bg_stop=0x7f08018c;
    public static final int bg_stop_low_price=0x7f08018d;
    public static final int bg_tab=0x7f08018e;
    public static final int bg_tab_blue=0x7f08018f;
    public static final int bg_tab_transfer=0x7f080190;
    public static final int bg_tag_baby=0x7f080191;
    public static final int bg_tag_blue=0x7f080192;
    public static final int bg_tag_border_blue=0x7f080193;
    public static final int bg_tag_border_blue_price=0x7f080194;
    public static final int bg_tag_border_gray=0x7f080195;
    public static final int bg_tag_border_orange=0x7f080196;
    public static final int bg_tag_border_yellow=0x7f080197;
    public static final int bg_tag_children=0x7f080198;
    public static final int bg_tag_gray=0x7f080199;
    public static final int bg_tag_gray_1=0x7f08019a;
    public static final int bg_tag_left_index=0x7f08019b;
    public static final int bg_tag_left_orange=0x7f08019c;
    public static final int bg_tag_left_type_1=0x7f08019d;
    public static final int bg_tag_left_type_2=0x7f08019e;
    public static final int bg_tag_non_employee=0x7f08019f;
    public static final int bg_tag_oneself=0x7f0801a0;
    public static final int bg_tag_orange_right=0x7f0801a1;
    public static final int bg_tag_pink=0x7f0801a2;
    public static final int bg_tag_pink_4=0x7f0801a3;
    public static final int bg_tag_pink_right=0x7f0801a4;
    public static final int bg_tag_red=0x7f0801a5;
    public static final int bg_tag_red_20_r_4=0x7f0801a6;
    public static final int bg_tag_red_right=0x7f0801a7;
    public static final int bg_tag_red_right_hs=0x7f0801a8;
    public static final int bg_tag_right_gray=0x7f0801a9;
    public static final int bg_tag_right_person=0x7f0801aa;
    public static final int bg_tag_right_type_1=0x7f0801ab;
    public static final int bg_tag_right_unit=0x7f0801ac;
    public static final int bg_tag_scene=0x7f0801ad;
    public static final int bg_tag_schedule=0x7f0801ae;
    public static final int bg_tag_self=0x7f0801af;
    public static final int bg_tag_trip_1=0x7f0801b0;
    public static final int bg_tag_trip_2=0x7f0801b1;
    public static final int bg_tag_trip_3=0x7f0801b2;
    public static final int bg_tag_trip_4=0x7f0801b3;
    public static final int bg_tag_type_1=0x7f0801b4;
    public static final int bg_tag_type_10=0x7f0801b5;
    public static final int bg_tag_type_11=0x7f0801b6;
    public static final int bg_tag_type_12=0x7f0801b7;
    public static final int bg_tag_type_13=0x7f0801b8;
    public static final int bg_tag_type_14=0x7f0801b9;
    public static final int bg_tag_type_2=0x7f0801ba;
    public static final int bg_tag_type_3=0x7f0801bb;
    public static final int bg_tag_type_4=0x7f0801bc;
    public static final int bg_tag_type_5=0x7f0801bd;
    public static final int bg_tag_type_6=0x7f0801be;
    public static final int bg_tag_type_7=0x7f0801bf;
    public static final int bg_tag_type_8=0x7f0801c0;
    public static final int bg_tag_type_9=0x7f0801c1;
    public static final int bg_tag_vetting=0x7f0801c2;
    public static final int bg_tag_vip_left=0x7f0801c3;
    public static final int bg_tag_yellow=0x7f0801c4;
    public static final int bg_tag_yellow_left=0x7f0801c5;
    public static final int bg_tag_yellow_type_1=0x7f0801c6;
    public static final int bg_tc=0x7f0801c7;
    public static final int bg_time_table=0x7f0801c8;
    public static final int bg_tip_bottom=0x7f0801c9;
    public static final int bg_tip_right=0x7f0801ca;
    public static final int bg_title_top_car=0x7f0801cb;
    public static final int bg_title_top_flight=0x7f0801cc;
    public static final int bg_title_top_hotel=0x7f0801cd;
    public static final int bg_title_top_train=0x7f0801ce;
    public static final int bg_to_setting=0x7f0801cf;
    public static final int bg_top_left=0x7f0801d0;
    public static final int bg_top_right=0x7f0801d1;
    public static final int bg_trip_title_type_1=0x7f0801d4;
    public static final int bg_trip_title_type_2=0x7f0801d5;
    public static final int bg_trip_title_type_3=0x7f0801d6;
    public static final int bg_trip_transfer_type_1=0x7f0801d7;
    public static final int bg_trip_transfer_type_2=0x7f0801d8;
    public static final int bg_update_new=0x7f0801da;
    public static final int bg_use_car=0x7f0801db;
    public static final int bg_voucher_person_left=0x7f0801dc;
    public static final int bg_voucher_unit_left=0x7f0801dd;
    public static final int bg_warn_bg=0x7f0801de;
    public static final int bg_warn_border=0x7f0801df;
    public static final int bg_white_default=0x7f0801e6;
    public static final int bg_white_default_hs=0x7f0801e7;
    public static final int bg_white_gradient_r_8=0x7f0801e8;
    public static final int bg_white_r_10=0x7f0801ea;
    public static final int bg_white_r_12=0x7f080476;
    public static final int bg_white_r_15=0x7f0801eb;
    public static final int bg_white_r_2=0x7f0801ec;
    public static final int bg_white_r_20=0x7f0801ed;
    public static final int bg_white_r_3=0x7f0801ee;
    public static final int bg_white_r_4=0x7f0801ef;
    public static final int bg_white_r_4_2=0x7f0801f0;
    public static final int bg_white_r_5=0x7f0801f1;
    public static final int bg_white_r_6=0x7f0801f2;
    public static final int bg_white_r_7=0x7f0801f3;
    public static final int bg_white_r_8=0x7f0801f4;
    public static final int bg_white_r_8_shadow=0x7f0801f5;
    public static final int bg_white_r_9=0x7f0801f6;
    public static final int bg_white_t_2=0x7f0801f8;
    public static final int bg_yellow_308_r_6=0x7f0801ff;
    public static final int bg_yellow_50_r_4=0x7f080200;
    public static final int dot_black=0x7f080230;
    public static final int dot_black_7=0x7f080231;
    public static final int dot_border_red=0x7f080232;
    public static final int dot_border_white=0x7f080233;
    public static final int dot_by=0x7f080234;
    public static final int dot_count=0x7f080235;
    public static final int dot_end=0x7f080236;
    public static final int dot_filter=0x7f080237;
    public static final int dot_flight_start=0x7f080238;
    public static final int dot_flight_stop=0x7f080239;
    public static final int dot_gray=0x7f08023a;
    public static final int dot_gray_ring=0x7f08023b;
    public static final int dot_gray_type_1=0x7f08023c;
    public static final int dot_green=0x7f08023d;
    public static final int dot_half_left_gray=0x7f08023e;
    public static final int dot_orange=0x7f08023f;
    public static final int dot_red_border_white=0x7f080240;
    public static final int dot_red_hs=0x7f080241;
    public static final int dot_red_old=0x7f080242;
    public static final int dot_red_ring=0x7f080479;
    public static final int dot_start=0x7f080243;
    public static final int dot_to_top=0x7f080244;
    public static final int dot_train_start=0x7f08047a;
    public static final int dot_trip_1=0x7f080245;
    public static final int dot_trip_2=0x7f080246;
    public static final int dot_trip_line_bottom_1=0x7f080247;
    public static final int dot_trip_line_bottom_2=0x7f080248;
    public static final int dot_trip_line_top_1=0x7f080249;
    public static final int dot_trip_line_top_2=0x7f08024a;
    public static final int dot_white=0x7f08024b;
    /**
     * The entry index jumps from 0x024b to 0x02ff between dot_white and layer_del. Numeric closeness
     * between two IDs says nothing about their relationship, even though the IDs still rise in step
     * with the alphabetical order of the names.
     */
    public static final int layer_del=0x7f0802ff;
    public static final int line_dashed=0x7f080300;
    public static final int loading=0x7f080301;
    public static final int loading_cabin_query=0x7f08047b;
    public static final int loading_flight_query=0x7f08047c;
    public static final int loading_hotel_recommend=0x7f080302;
    public static final int rb_check_room_amount=0x7f0803aa;
    public static final int selector_book_enabled=0x7f0803b4;
    public static final int selector_dot=0x7f0803bb;
    public static final int selector_eye=0x7f0803bc;
    public static final int selector_eye_gray=0x7f0803bd;
    public static final int selector_gray=0x7f0803be;
    public static final int selector_menu=0x7f0803bf;
    public static final int selector_quick_select=0x7f0803c0;
    public static final int selector_reset=0x7f0803c2;
    public static final int selector_text_black=0x7f0803c3;
    public static final int selector_text_white=0x7f0803c4;
    public static final int shape_approval_node1=0x7f0803c5;
    public static final int shape_approval_node2=0x7f0803c6;
    public static final int shape_border_transfer_cn=0x7f0803c7;
    public static final int shape_border_transfer_en=0x7f0803c8;
    public static final int shape_line_left=0x7f0803c9;
    public static final int shape_line_red=0x7f0803ca;
    public static final int shape_menu_normal=0x7f0803cb;
    public static final int shape_menu_selected=0x7f0803cc;
    public static final int tab_indicator_hs=0x7f080457;
    public static final int tab_indicator_new=0x7f080458;
    public static final int tab_indicator_old=0x7f080459;
    public static final int tab_indicator_red=0x7f08045a;
    public static final int train_seat_type_1=0x7f08045e;
    public static final int train_seat_type_2=0x7f08045f;
    /**
     * The private constructor keeps the class from being instantiated, so it only ever serves as a
     * namespace for static int constants. The class is also final, so it cannot be subclassed.
     */
    private drawable() {}
  }

  /**
   * Holds the integer ids that layouts and view lookups in this package refer to by name. Every
   * field is a static final int with a constant initializer, so Java copies the value into any class
   * that reads it when that class is compiled. If a value here changes, every class that uses it
   * must be recompiled, or it keeps looking up the old number and finds the wrong view or none.
   */
  public static final class id {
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
    public static final int dashed_line = 2131364785;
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
    public static final int iv_arrow_select = 2131364826;
    public static final int iv_bar_back = 2131362487;
    public static final int iv_bg = 2131362489;
    public static final int iv_birthday = 2131362491;
    public static final int iv_bottom_price = 2131364828;
    public static final int iv_city_select = 2131362498;
    public static final int iv_city_sign = 2131362499;
    public static final int iv_close = 2131362500;
    public static final int iv_delete = 2131362503;
    public static final int iv_hotel_tag = 2131362524;
    public static final int iv_icon = 2131362525;
    public static final int iv_left = 2131364846;
    public static final int iv_location = 2131364847;
    public static final int iv_logo = 2131362543;
    public static final int iv_more = 2131362551;
    public static final int iv_prompt = 2131362572;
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
    public static final int ll_bottom_price = 2131362703;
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
    public static final int ll_hs_service_phone = 2131362892;
    public static final int ll_input_fld = 2131362903;
    public static final int ll_input_lxd = 2131362904;
    public static final int ll_is_required = 2131362919;
    public static final int ll_item_info = 2131362924;
    public static final int ll_item_title_question = 2131362925;
    public static final int ll_location_address = 2131364953;
    public static final int ll_lxd_desc = 2131364956;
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
    public static final int ll_product_container = 2131364988;
    public static final int ll_product_desc = 2131363040;
    public static final int ll_product_info = 2131363042;
    public static final int ll_product_name = 2131363043;
    public static final int ll_reason_container = 2131363062;
    public static final int ll_remid = 2131365000;
    public static final int ll_remid_container = 2131363080;
    public static final int ll_search_container = 2131363103;
    public static final int ll_search_more_container = 2131363106;
    public static final int ll_search_more_no_result = 2131363107;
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
    public static final int rv = 2131365065;
    public static final int rv_apply_city = 2131363514;
    public static final int rv_calendar = 2131363524;
    public static final int rv_call = 2131363525;
    public static final int rv_city = 2131365077;
    public static final int rv_container = 2131363532;
    public static final int rv_domestic_city = 2131363535;
    public static final int rv_intl_city = 2131363554;
    public static final int rv_intl_menu = 2131363555;
    public static final int rv_list = 2131363557;
    public static final int rv_menu = 2131363559;
    public static final int rv_multi_city = 2131363562;
    public static final int rv_pay = 2131363572;
    public static final int rv_remid_bottom = 2131363587;
    public static final int rv_remind = 2131365089;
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
    public static final int top_title = 2131365107;
    public static final int tv_authentication = 2131363860;
    public static final int tv_big_title = 2131363873;
    public static final int tv_book = 2131363878;
    public static final int tv_bottom_confirm = 2131363889;
    public static final int tv_buttom = 2131363891;
    public static final int tv_cancel = 2131363900;
    public static final int tv_cancel_zxing = 2131363905;
    public static final int tv_chile_name = 2131363945;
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
    public static final int tv_empty_message = 2131364023;
    public static final int tv_empty_title = 2131364024;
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
    public static final int tv_location_address = 2131365211;
    public static final int tv_login_zxing = 2131364164;
    public static final int tv_lxd_desc = 2131364175;
    public static final int tv_lxd_money = 2131364176;
    public static final int tv_male = 2131364178;
    public static final int tv_message = 2131364181;
    public static final int tv_message_content = 2131364182;
    public static final int tv_message_title = 2131365216;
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
    public static final int tv_phone = 2131364284;
    public static final int tv_price = 2131364289;
    public static final int tv_price_desc = 2131364291;
    public static final int tv_price_tip = 2131365232;
    public static final int tv_price_title = 2131364296;
    public static final int tv_product_desc = 2131364301;
    public static final int tv_product_description = 2131364302;
    public static final int tv_product_name = 2131364303;
    public static final int tv_product_title = 2131365236;
    public static final int tv_refresh = 2131364339;
    public static final int tv_remaining = 2131364350;
    public static final int tv_request_info = 2131364353;
    public static final int tv_rest = 2131364355;
    public static final int tv_right = 2131364356;
    public static final int tv_role_describe = 2131365257;
    public static final int tv_role_name = 2131365258;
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
    public static final int tv_tag = 2131364477;
    public static final int tv_tag_title = 2131364480;
    public static final int tv_tip = 2131364493;
    public static final int tv_tip_value = 2131365296;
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
    public static final int tv_transfer_info = 2131364535;
    public static final int tv_try_again_btn = 2131364553;
    public static final int tv_type_desc = 2131364554;
    public static final int tv_type_name = 2131364555;
    public static final int tv_unit = 2131364558;
    public static final int tv_update = 2131364561;
    public static final int tv_user_count = 2131365309;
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
    public static final int vhell_picker = 2131365336;
    /**
     * webview is the only id here without a type prefix, so a name-based search for a prefix such
     * as "wv_" will not find it.
     */
    public static final int webview = 2131364714;

    /**
     * The private constructor means no instance of this class is ever created, so the fields are
     * read only through the class.
     */
    private id() {
    }
  }

  /**
   * Holds only the integer IDs of layout resources, one constant per layout, for passing to
   * inflation calls such as setContentView or LayoutInflater.inflate. The values must match the
   * resource table packaged with the app, so adding, renaming or removing a layout changes them and
   * they are not edited by hand.
   */
  public static final class layout {
    /**
     * These are static final int compile-time constants, so Java copies the value into every class
     * that reads them. A class compiled against an older value keeps the stale ID until it is
     * rebuilt. Fields with IDs above 0x7f0d050c sit among the others in name order and are left out
     * of the notes on numbering below.
     */
    public static final int core_acty_push_launch = 0x7f0d0083;
    /**
     * The IDs rise with the names but are not contiguous, as the jump from 0x7f0d0083 to
     * 0x7f0d008a shows. No code should derive a layout ID by adding an offset to another one.
     */
    public static final int core_dialog_pinyin = 0x7f0d008a;
    /**
     * Within this block the values happen to step by one, from 0x7f0d00c5 to 0x7f0d014c. The gaps
     * before it show that this spacing is not something the IDs guarantee.
     */
    public static final int hs_acty_alert_be_overdue = 0x7f0d00c5;
    public static final int hs_acty_alert_home = 0x7f0d00c6;
    public static final int hs_acty_alert_login_expired = 0x7f0d00c7;
    public static final int hs_acty_alert_permission = 0x7f0d00c8;
    public static final int hs_acty_alert_update = 0x7f0d00c9;
    public static final int hs_acty_face_capture = 0x7f0d00ca;
    public static final int hs_acty_launch_alone = 0x7f0d0656;
    public static final int hs_acty_order_file_preview = 0x7f0d00cb;
    public static final int hs_acty_pay_center = 0x7f0d00cc;
    public static final int hs_acty_switch_login = 0x7f0d00cd;
    public static final int hs_acty_web_view = 0x7f0d00ce;
    public static final int hs_acty_x_web_view = 0x7f0d0657;
    public static final int hs_acty_zxing_login = 0x7f0d00cf;
    public static final int hs_adapter_bottom_choose_item = 0x7f0d00d0;
    public static final int hs_adapter_bottom_select_item = 0x7f0d00d1;
    /**
     * Names ending in _new and _old, or _en and _zh, are separate layouts with unrelated IDs.
     * Nothing here links a pair, so the caller has to pick the variant by naming the other
     * constant.
     */
    public static final int hs_adapter_bottom_select_item_new = 0x7f0d00d2;
    public static final int hs_adapter_call_item = 0x7f0d0658;
    public static final int hs_adapter_choose_item = 0x7f0d00d3;
    public static final int hs_adapter_city_menu = 0x7f0d0659;
    public static final int hs_adapter_city_menu_new = 0x7f0d00d4;
    public static final int hs_adapter_city_menu_old = 0x7f0d00d5;
    public static final int hs_adapter_city_multi_new_anchor = 0x7f0d00d6;
    public static final int hs_adapter_city_multi_new_city = 0x7f0d00d7;
    public static final int hs_adapter_city_multi_new_horizontal = 0x7f0d00d8;
    public static final int hs_adapter_city_multi_new_location = 0x7f0d00d9;
    public static final int hs_adapter_city_multi_new_other = 0x7f0d00da;
    public static final int hs_adapter_city_multi_new_search = 0x7f0d00db;
    public static final int hs_adapter_city_multi_new_search_child = 0x7f0d00dc;
    public static final int hs_adapter_city_multi_new_search_hotel_filter = 0x7f0d00dd;
    public static final int hs_adapter_city_multi_new_search_more = 0x7f0d00de;
    public static final int hs_adapter_city_multi_new_title = 0x7f0d00df;
    /**
     * The old city list layouts mirror the new ones name for name. Each still has its own ID, and
     * removing either set leaves the other unaffected here.
     */
    public static final int hs_adapter_city_multi_old_anchor = 0x7f0d00e0;
    public static final int hs_adapter_city_multi_old_city = 0x7f0d00e1;
    public static final int hs_adapter_city_multi_old_horizontal = 0x7f0d00e2;
    public static final int hs_adapter_city_multi_old_location = 0x7f0d00e3;
    public static final int hs_adapter_city_multi_old_other = 0x7f0d00e4;
    public static final int hs_adapter_city_multi_old_search = 0x7f0d00e5;
    public static final int hs_adapter_city_multi_old_search_child = 0x7f0d00e6;
    public static final int hs_adapter_city_multi_old_search_hotel_filter = 0x7f0d00e7;
    public static final int hs_adapter_city_multi_old_search_more = 0x7f0d00e8;
    public static final int hs_adapter_city_multi_old_title = 0x7f0d00e9;
    public static final int hs_adapter_city_multi_search = 0x7f0d065a;
    public static final int hs_adapter_city_multi_search_child = 0x7f0d065b;
    public static final int hs_adapter_city_multi_search_more = 0x7f0d065c;
    public static final int hs_adapter_city_selected = 0x7f0d00ea;
    public static final int hs_adapter_code_child_item = 0x7f0d065d;
    public static final int hs_adapter_hotel_filter_search_item = 0x7f0d065e;
    public static final int hs_adapter_lxd_item = 0x7f0d00eb;
    public static final int hs_adapter_map_item = 0x7f0d065f;
    public static final int hs_adapter_multi_item = 0x7f0d0660;
    public static final int hs_adapter_multi_search_item = 0x7f0d00ec;
    public static final int hs_adapter_multi_title = 0x7f0d00ed;
    public static final int hs_adapter_multi_value_type_1 = 0x7f0d00ee;
    public static final int hs_adapter_multi_value_type_2 = 0x7f0d00ef;
    public static final int hs_adapter_pay_item = 0x7f0d00f0;
    public static final int hs_adapter_pinyin_item = 0x7f0d00f1;
    public static final int hs_adapter_quick_filter_item = 0x7f0d00f2;
    public static final int hs_adapter_remid = 0x7f0d0661;
    public static final int hs_adapter_remid_bottom = 0x7f0d0662;
    public static final int hs_adapter_remid_bottom_new = 0x7f0d00f3;
    public static final int hs_adapter_remid_new = 0x7f0d0663;
    public static final int hs_adapter_role_detilas_item = 0x7f0d0664;
    public static final int hs_adapter_role_manager_item = 0x7f0d0665;
    public static final int hs_adapter_route_type = 0x7f0d00f4;
    public static final int hs_adapter_share_menu_item = 0x7f0d00f5;
    public static final int hs_adapter_sort_item = 0x7f0d00f6;
    public static final int hs_adapter_switch_type_item = 0x7f0d00f7;
    public static final int hs_cell_view_input = 0x7f0d00f8;
    public static final int hs_cell_view_input_en = 0x7f0d00f9;
    public static final int hs_cell_view_input_mobile = 0x7f0d00fa;
    public static final int hs_cell_view_input_mobile_en = 0x7f0d00fb;
    public static final int hs_cell_view_input_mobile_zh = 0x7f0d00fc;
    public static final int hs_cell_view_input_pinyin = 0x7f0d00fd;
    public static final int hs_cell_view_input_pinyin_en = 0x7f0d00fe;
    public static final int hs_cell_view_input_pinyin_zh = 0x7f0d00ff;
    public static final int hs_cell_view_input_switch = 0x7f0d0100;
    public static final int hs_cell_view_input_switch_en = 0x7f0d0101;
    public static final int hs_cell_view_input_switch_zh = 0x7f0d0102;
    public static final int hs_cell_view_input_zh = 0x7f0d0103;
    public static final int hs_cell_view_order_switch = 0x7f0d0104;
    public static final int hs_cell_view_order_text = 0x7f0d0105;
    public static final int hs_cell_view_order_traveler_card = 0x7f0d0106;
    public static final int hs_cell_view_sex = 0x7f0d0107;
    public static final int hs_cell_view_sex_en = 0x7f0d0108;
    public static final int hs_cell_view_sex_zh = 0x7f0d0109;
    public static final int hs_cell_view_switch = 0x7f0d010a;
    public static final int hs_cell_view_switch_zh = 0x7f0d010b;
    public static final int hs_cell_view_text = 0x7f0d010c;
    public static final int hs_cell_view_text_en = 0x7f0d010d;
    public static final int hs_cell_view_text_zh = 0x7f0d010e;
    public static final int hs_city_multi_apply = 0x7f0d010f;
    public static final int hs_dialog_bootom_select = 0x7f0d0666;
    public static final int hs_dialog_bottom_choose = 0x7f0d0110;
    public static final int hs_dialog_bottom_date = 0x7f0d0111;
    public static final int hs_dialog_bottom_picker = 0x7f0d0667;
    public static final int hs_dialog_bottom_picker_new = 0x7f0d0112;
    public static final int hs_dialog_bottom_select = 0x7f0d0113;
    public static final int hs_dialog_bottom_select_new = 0x7f0d0114;
    public static final int hs_dialog_call = 0x7f0d0668;
    public static final int hs_dialog_city_choose = 0x7f0d0115;
    public static final int hs_dialog_city_choose_new = 0x7f0d0116;
    public static final int hs_dialog_city_choose_only = 0x7f0d0669;
    public static final int hs_dialog_fingerprint = 0x7f0d0117;
    public static final int hs_dialog_fld_choose = 0x7f0d0118;
    public static final int hs_dialog_img = 0x7f0d0119;
    public static final int hs_dialog_lxd_choose = 0x7f0d011a;
    public static final int hs_dialog_map_select = 0x7f0d066a;
    public static final int hs_dialog_mobile_code = 0x7f0d011b;
    public static final int hs_dialog_product_explain = 0x7f0d066b;
    public static final int hs_dialog_product_explain_new = 0x7f0d011c;
    public static final int hs_dialog_qr_code = 0x7f0d011d;
    public static final int hs_dialog_remid = 0x7f0d066c;
    public static final int hs_dialog_remid_bottom = 0x7f0d066d;
    public static final int hs_dialog_remid_bottom_new = 0x7f0d011e;
    public static final int hs_dialog_remid_new = 0x7f0d066e;
    public static final int hs_dialog_share = 0x7f0d011f;
    public static final int hs_dialog_share_image = 0x7f0d0120;
    public static final int hs_dialog_webview = 0x7f0d0121;
    public static final int hs_frag_web_view = 0x7f0d0122;
    public static final int hs_mn_item_calendar_day = 0x7f0d0123;
    public static final int hs_mn_item_calendar_head = 0x7f0d0124;
    public static final int hs_mn_item_calendar_new_day = 0x7f0d0125;
    public static final int hs_mn_item_calendar_new_head = 0x7f0d0126;
    public static final int hs_nm_calendar = 0x7f0d0127;
    public static final int hs_nm_calendar_new = 0x7f0d0128;
    public static final int hs_view_bottom_price_order = 0x7f0d066f;
    public static final int hs_view_empty = 0x7f0d0670;
    public static final int hs_view_empty_cabin = 0x7f0d0671;
    public static final int hs_view_empty_foot = 0x7f0d0129;
    public static final int hs_view_empty_hs = 0x7f0d0672;
    public static final int hs_view_empty_type_1 = 0x7f0d0673;
    public static final int hs_view_empty_type_2 = 0x7f0d0674;
    public static final int hs_view_foot_end = 0x7f0d012a;
    public static final int hs_view_foot_type_1 = 0x7f0d012b;
    public static final int hs_view_foot_type_2 = 0x7f0d012c;
    public static final int hs_view_foot_white_back = 0x7f0d0675;
    public static final int hs_view_hotel_tag = 0x7f0d012d;
    public static final int hs_view_hotel_tag_new = 0x7f0d0676;
    public static final int hs_view_hotel_tag_price = 0x7f0d0677;
    public static final int hs_view_hotel_tag_price_new = 0x7f0d012e;
    public static final int hs_view_hotel_tag_price_old = 0x7f0d012f;
    public static final int hs_view_hotel_tag_type_1 = 0x7f0d0130;
    public static final int hs_view_hotel_tag_type_2 = 0x7f0d0131;
    public static final int hs_view_item = 0x7f0d0678;
    public static final int hs_view_line = 0x7f0d0679;
    public static final int hs_view_notice = 0x7f0d0132;
    public static final int hs_view_notice_commom = 0x7f0d067a;
    public static final int hs_view_notice_home = 0x7f0d0133;
    public static final int hs_view_notice_type_1 = 0x7f0d0134;
    public static final int hs_view_notice_type_2 = 0x7f0d0135;
    public static final int hs_view_notice_vetting = 0x7f0d0136;
    public static final int hs_view_null_data = 0x7f0d0137;
    public static final int hs_view_order_pay_info = 0x7f0d0138;
    public static final int hs_view_order_traveler_card_item = 0x7f0d0139;
    public static final int hs_view_pinyin_item = 0x7f0d013a;
    public static final int hs_view_price_big_title = 0x7f0d013b;
    public static final int hs_view_price_line = 0x7f0d013c;
    public static final int hs_view_price_lxd_details = 0x7f0d013d;
    public static final int hs_view_price_new_details = 0x7f0d013e;
    public static final int hs_view_price_new_item = 0x7f0d013f;
    public static final int hs_view_price_new_title = 0x7f0d0140;
    public static final int hs_view_price_new_title_empty = 0x7f0d0141;
    public static final int hs_view_price_show = 0x7f0d0142;
    public static final int hs_view_price_title_show = 0x7f0d0143;
    public static final int hs_view_price_total = 0x7f0d0144;
    public static final int hs_view_price_type_1 = 0x7f0d067b;
    public static final int hs_view_price_type_2 = 0x7f0d067c;
    public static final int hs_view_price_type_3 = 0x7f0d067d;
    public static final int hs_view_price_type_line = 0x7f0d067e;
    public static final int hs_view_remind_head = 0x7f0d067f;
    public static final int hs_view_remind_head_new = 0x7f0d0145;
    public static final int hs_view_remind_item = 0x7f0d0680;
    public static final int hs_view_route_line = 0x7f0d0681;
    public static final int hs_view_search = 0x7f0d0146;
    public static final int hs_view_search_more = 0x7f0d0147;
    public static final int hs_view_search_new = 0x7f0d0148;
    public static final int hs_view_search_start_new = 0x7f0d0149;
    public static final int hs_view_tip = 0x7f0d0682;
    public static final int hs_view_train_tag = 0x7f0d014a;
    public static final int hs_view_trip_empty = 0x7f0d014b;
    public static final int hs_view_unit_tag = 0x7f0d014c;
    public static final int map_marker = 0x7f0d06a6;
    public static final int map_marker_car = 0x7f0d06a7;
    public static final int map_marker_default = 0x7f0d06a8;

    /**
     * The private constructor and the final class stop instantiation and subclassing, since the
     * class only carries constants.
     */
    private layout() {}
  }

  /**
   * Resource IDs for mipmap images, one constant per resource name. Each value follows the Android
   * 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index. These are
   * compile-time constants, so javac copies them into every class that reads them. A changed value
   * only takes effect once those classes are compiled again.
   */
  public static final class mipmap {

    /**
     * 2131755008 is 0x7F100000: package 0x7F, type 0x10, entry 0. Every other value here shares
     * the 0x7F10 prefix and differs only in the low 16 bits. The numbers are assigned at build
     * time and can shift when resources are added or removed. Never store them in preferences,
     * databases or saved state; store the name and resolve it again instead.
     */
    public static final int about = 2131755008;

    /**
     * The entries are not consecutive: 2131755008 jumps to 2131755014 here, and the IDs in between
     * are not named in this class. Never derive one ID from another by adding an offset.
     */
    public static final int add_import = 2131755014;

    public static final int add_import_more = 2131755015;

    public static final int add_red = 2131755020;

    public static final int address = 2131755023;

    public static final int address_company = 2131755024;

    public static final int address_home = 2131755025;

    public static final int address_map_selection = 2131755026;

    public static final int address_more = 2131755027;

    public static final int adult_tag = 2131755028;

    public static final int air_exit = 2131755569;

    /**
     * The three variants here run from 2131755029 to 2131755031. One past the last, 2131755032,
     * already belongs to the next constant, so an index added to the first ID can overrun into an
     * unrelated image.
     */
    public static final int alipay_code_guild_type_1 = 2131755029;

    public static final int alipay_code_guild_type_2 = 2131755030;

    public static final int alipay_code_guild_type_3 = 2131755031;

    public static final int alipay_code_type_1 = 2131755032;

    public static final int application = 2131755034;

    public static final int apply_book = 2131755035;

    public static final int apply_code = 2131755036;

    public static final int apply_code_hs = 2131755037;

    public static final int apply_location = 2131755038;

    public static final int apply_purpose = 2131755039;

    public static final int apply_time = 2131755040;

    public static final int approvals = 2131755041;

    public static final int area = 2131755577;

    public static final int avatar = 2131755081;

    public static final int baby = 2131755082;

    public static final int baby_tag = 2131755083;

    public static final int baggage = 2131755088;

    public static final int banner_bottom_type_1 = 2131755089;

    public static final int banner_bottom_type_2 = 2131755090;

    public static final int banner_home = 2131755091;

    public static final int bed = 2131755582;

    public static final int bg_app = 2131755093;

    public static final int bg_apply_code = 2131755094;

    public static final int bg_book = 2131755095;

    public static final int bg_car_business = 2131755583;

    public static final int bg_car_comfortable = 2131755584;

    public static final int bg_car_economics = 2131755585;

    public static final int bg_car_luxury = 2131755586;

    public static final int bg_melvelin = 2131755096;

    public static final int bg_hotel_member_card = 2131755097;

    public static final int bg_integral = 2131755098;

    public static final int bg_order = 2131755099;

    public static final int bg_success_recommed = 2131755100;

    public static final int bg_traveler = 2131755101;

    public static final int bg_update_type_1 = 2131755102;

    public static final int bg_update_type_2 = 2131755103;

    public static final int bg_update_type_3 = 2131755104;

    public static final int bg_voucher_gray = 2131755105;

    public static final int bg_voucher_gray_left = 2131755106;

    public static final int bg_voucher_gray_level = 2131755107;

    public static final int bg_voucher_person = 2131755108;

    public static final int bg_voucher_person_left_1 = 2131755109;

    public static final int bg_voucher_person_level = 2131755110;

    public static final int bg_voucher_unit = 2131755111;

    public static final int bg_voucher_unit_left_1 = 2131755112;

    public static final int bg_voucher_unit_level = 2131755113;

    public static final int bg_welcom = 2131755114;

    public static final int call = 2131755118;

    public static final int call_melvelin = 2131755119;

    public static final int call_hotel = 2131755120;

    public static final int call_hs = 2131755121;

    public static final int cancel_apply = 2131755122;

    public static final int car = 2131755123;

    public static final int car_call = 2131755124;

    public static final int car_order = 2131755126;

    public static final int car_red = 2131755127;

    public static final int car_warm = 2131755128;

    public static final int change_flight = 2131755129;

    public static final int change_flight_new = 2131755130;

    public static final int change_login_type = 2131755131;

    public static final int change_train = 2131755132;

    public static final int change_train_new = 2131755133;

    /**
     * This ID follows change_train_new (2131755133) after a gap of 23. The spacing between
     * neighbouring constants carries no meaning.
     */
    public static final int chilren = 2131755156;

    public static final int chilren_tag = 2131755157;

    public static final int choose_seat = 2131755593;

    public static final int collection_black = 2131755594;

    public static final int collection_red = 2131755167;

    public static final int collection_white = 2131755168;

    public static final int company_logo = 2131755169;

    public static final int contact_manage = 2131755595;

    public static final int contact_melvelin = 2131755170;

    public static final int credit_card_icon = 2131755172;

    public static final int current = 2131755173;

    public static final int date_filter = 2131755174;

    public static final int delete_blue = 2131755175;

    public static final int delete_red = 2131755179;

    public static final int doc = 2131755183;

    public static final int doc_excel = 2131755184;

    public static final int doc_pdf = 2131755185;

    public static final int doc_ppt = 2131755186;

    public static final int doc_upload = 2131755187;

    public static final int doc_word = 2131755188;

    public static final int electronic_policy = 2131755194;

    public static final int emergency_moblie = 2131755196;

    public static final int emergency_name = 2131755197;

    public static final int entry_ai = 2131755199;

    public static final int entry_ai_bottom = 2131755200;

    public static final int entry_ai_logo = 2131755201;

    public static final int exclamatory = 2131755205;

    public static final int expired = 2131755206;

    public static final int filter = 2131755596;

    public static final int filter_hs = 2131755212;

    public static final int filter_red = 2131755597;

    public static final int filter_small = 2131755213;

    public static final int filter_small_red = 2131755214;

    public static final int filter_small_white = 2131755215;

    public static final int fld = 2131755217;

    public static final int floor = 2131755218;

    public static final int frequent_contacts = 2131755219;

    public static final int frequent_traveler = 2131755220;

    public static final int go_hotel = 2131755221;

    public static final int head_apply = 2131755222;

    public static final int head_default = 2131755223;

    public static final int head_enquiry = 2131755224;

    public static final int head_female = 2131755225;

    public static final int head_male = 2131755226;

    public static final int help = 2131755227;

    public static final int home_air = 2131755228;

    public static final int home_bg = 2131755229;

    public static final int home_hotel = 2131755230;

    public static final int hotel = 2131755233;

    public static final int hotel_address = 2131755234;

    public static final int hotel_big_error = 2131755598;

    public static final int hotel_call = 2131755235;

    public static final int hotel_cancel_hs = 2131755236;

    public static final int hotel_city = 2131755237;

    public static final int hotel_confirm_green = 2131755238;

    public static final int hotel_confirm_hs = 2131755239;

    public static final int hotel_confirm_red = 2131755240;

    public static final int hotel_details = 2131755241;

    public static final int hotel_error = 2131755599;

    public static final int hotel_error_big = 2131755242;

    public static final int hotel_error_hs = 2131755243;

    public static final int hotel_error_small = 2131755244;

    public static final int hotel_filter = 2131755245;

    public static final int hotel_filter_airport = 2131755246;

    public static final int hotel_filter_brand = 2131755247;

    public static final int hotel_filter_company = 2131755248;

    public static final int hotel_filter_district = 2131755249;

    public static final int hotel_filter_history = 2131755250;

    public static final int hotel_filter_location = 2131755251;

    public static final int hotel_filter_metro = 2131755252;

    public static final int hotel_filter_search = 2131755253;

    public static final int hotel_filter_theme = 2131755254;

    public static final int hotel_filter_type = 2131755255;

    public static final int hotel_filter_zoom = 2131755256;

    public static final int hotel_good = 2131755257;

    public static final int hotel_guide_ch = 2131755600;

    public static final int hotel_guide_en = 2131755601;

    public static final int hotel_guide_japan = 2131755602;

    public static final int hotel_guide_zh = 2131755603;

    public static final int hotel_location_hs = 2131755258;

    public static final int hotel_location_red = 2131755259;

    public static final int hotel_map_bg_hs = 2131755260;

    public static final int hotel_member_card = 2131755261;

    public static final int hs_icon = 2131755262;

    public static final int ic_tree = 2131755276;

    public static final int icon = 2131755277;

    public static final int icon_banner = 2131755278;

    public static final int icon_head = 2131755279;

    public static final int icon_switch = 2131755280;

    public static final int icon_tag_1 = 2131755281;

    public static final int icon_tag_2 = 2131755282;

    public static final int icon_tag_3 = 2131755283;

    public static final int img_add_old = 2131755284;

    public static final int info_warning = 2131755286;

    public static final int instructions_hs = 2131755287;

    public static final int insurance_bg = 2131755288;

    public static final int insurance_icon = 2131755289;

    /**
     * This is a separate resource from insurance_icon (2131755289 versus 2131755290). Nothing in
     * this table picks a variant by language, so the caller has to choose one.
     */
    public static final int insurance_icon_en = 2131755290;

    public static final int integral_mall = 2131755291;

    public static final int invalid = 2131755292;

    public static final int invoice = 2131755604;

    public static final int invoices = 2131755293;

    public static final int invoices_by_order = 2131755294;

    public static final int kefu = 2131755295;

    public static final int keyboard = 2131755297;

    public static final int list_hs = 2131755298;

    public static final int loading_hotel_list = 2131755299;

    public static final int loading_query_cabin = 2131755300;

    /**
     * loading_query_cabin, _1 and _2 are three distinct IDs (2131755300 to 2131755302). The
     * unsuffixed name is its own image, not an alias of _1.
     */
    public static final int loading_query_cabin_1 = 2131755301;

    public static final int loading_query_cabin_2 = 2131755302;

    public static final int loading_query_flight = 2131755303;

    public static final int loading_query_flight_round_trip = 2131755304;

    public static final int loading_query_hotel = 2131755305;

    public static final int loading_query_hotel_top = 2131755306;

    public static final int login_dingtalk = 2131755308;

    public static final int login_qq = 2131755309;

    public static final int login_wechat = 2131755310;

    public static final int logo_train_account = 2131755311;

    public static final int low_price = 2131755312;

    public static final int low_price_en = 2131755313;

    public static final int luggage_check = 2131755314;

    public static final int luggage_hand = 2131755315;

    public static final int lxd = 2131755316;

    public static final int lxd_left = 2131755317;

    public static final int lxd_left_content = 2131755318;

    public static final int lxd_reward = 2131755319;

    public static final int lxd_right = 2131755320;

    public static final int lxd_right_content = 2131755321;

    public static final int lxd_top = 2131755322;

    public static final int m_account = 2131755605;

    public static final int m_approval_setting = 2131755606;

    public static final int m_approval_white = 2131755607;

    public static final int m_bu = 2131755608;

    public static final int m_company_setting = 2131755609;

    public static final int m_cost_center = 2131755610;

    public static final int m_data_analysis = 2131755611;

    public static final int m_department = 2131755612;

    public static final int m_dingtalk = 2131755613;

    public static final int m_edit = 2131755614;

    public static final int m_feishu = 2131755615;

    public static final int m_invoice_info = 2131755616;

    public static final int m_rank = 2131755617;

    public static final int m_reasoncode = 2131755618;

    public static final int m_role = 2131755619;

    public static final int m_staff = 2131755620;

    public static final int m_un_staff = 2131755621;

    public static final int m_wechat = 2131755622;

    public static final int main_icon_bell = 2131755623;

    public static final int map_hs = 2131755326;

    public static final int map_location = 2131755327;

    public static final int meals = 2131755624;

    public static final int meals_hs = 2131755331;

    public static final int message_air = 2131755332;

    public static final int message_order = 2131755333;

    public static final int message_vetting = 2131755334;

    public static final int mine_order_car = 2131755625;

    public static final int mine_order_car_new = 2131755626;

    public static final int mine_order_car_type_1 = 2131755336;

    public static final int mine_order_enquiry_new = 2131755627;

    public static final int mine_order_enquiry_type_1 = 2131755337;

    public static final int mine_order_hotel = 2131755628;

    public static final int mine_order_hotel_new = 2131755629;

    public static final int mine_order_hotel_type_1 = 2131755338;

    public static final int mine_order_intlhotel = 2131755630;

    public static final int mine_order_intlhotel_new = 2131755631;

    public static final int mine_order_intlhotel_type_1 = 2131755339;

    public static final int mine_order_intlplane_new = 2131755632;

    public static final int mine_order_intlplane_type_1 = 2131755340;

    public static final int mine_order_plane = 2131755633;

    public static final int mine_order_plane_change = 2131755634;

    public static final int mine_order_plane_new = 2131755635;

    public static final int mine_order_plane_refund = 2131755636;

    public static final int mine_order_plane_type_1 = 2131755341;

    public static final int mine_order_train = 2131755637;

    public static final int mine_order_train_new = 2131755638;

    public static final int mine_order_train_type_1 = 2131755342;

    public static final int mine_order_visa_type_1 = 2131755343;

    public static final int mobile = 2131755345;

    public static final int more_date = 2131755346;

    public static final int more_date_hs = 2131755347;

    public static final int more_date_line = 2131755348;

    public static final int more_dot = 2131755349;

    public static final int msg_clear = 2131755350;

    public static final int mu = 2131755353;

    public static final int my_collection = 2131755354;

    public static final int my_enquiry = 2131755355;

    public static final int my_hotel_vip = 2131755356;

    public static final int my_kefu_hs = 2131755357;

    public static final int my_order_hs = 2131755358;

    public static final int my_train_new = 2131755359;

    public static final int my_train_verify = 2131755360;

    public static final int my_travel_standard = 2131755361;

    public static final int new_notice = 2131755639;

    public static final int node_agree = 2131755640;

    public static final int node_end = 2131755641;

    public static final int node_line = 2131755642;

    public static final int node_skip = 2131755643;

    public static final int node_spot = 2131755644;

    /**
     * node_type_1 to node_type_4 take 2131755362 to 2131755365, and 2131755366 is notice. A type
     * number above 4 added to the base would show that image instead of failing.
     */
    public static final int node_type_1 = 2131755362;

    public static final int node_type_2 = 2131755363;

    public static final int node_type_3 = 2131755364;

    public static final int node_type_4 = 2131755365;

    public static final int node_veto = 2131755645;

    public static final int nonstop = 2131755646;

    public static final int nonstop_red = 2131755647;

    public static final int notice = 2131755366;

    public static final int notice_orange = 2131755367;

    public static final int notice_orange_hs = 2131755368;

    public static final int notice_red = 2131755369;

    public static final int notice_type_1 = 2131755370;

    public static final int notice_type_2 = 2131755371;

    public static final int null_apply = 2131755372;

    public static final int null_image = 2131755375;

    public static final int null_trip = 2131755380;

    public static final int number = 2131755381;

    public static final int order_bus = 2131755648;

    public static final int order_car = 2131755649;

    public static final int order_car_cancel = 2131755650;

    public static final int order_car_cancel_old = 2131755382;

    public static final int order_car_old = 2131755383;

    public static final int order_enquiry = 2131755384;

    public static final int order_hotel = 2131755385;

    public static final int order_hotel_cancel = 2131755386;

    public static final int order_hs_apply = 2131755387;

    public static final int order_hs_car = 2131755388;

    public static final int order_hs_hotel = 2131755389;

    public static final int order_hs_intlhotel = 2131755390;

    public static final int order_hs_intlplane = 2131755391;

    public static final int order_hs_plane = 2131755392;

    public static final int order_hs_train = 2131755393;

    public static final int order_hs_visa = 2131755394;

    public static final int order_insurance = 2131755395;

    public static final int order_intlhotel = 2131755396;

    public static final int order_intlhotel_cancel = 2131755397;

    public static final int order_intlplane = 2131755398;

    public static final int order_intlplane_cancel = 2131755399;

    public static final int order_meals = 2131755400;

    public static final int order_meals_cancel = 2131755651;

    public static final int order_other = 2131755401;

    public static final int order_plane = 2131755402;

    public static final int order_plane_cancel = 2131755403;

    public static final int order_recharge = 2131755404;

    /**
     * order_status_type_1 to order_status_type_5 take 2131755405 to 2131755409, and 2131755410 is
     * order_train. Map each status to its constant explicitly rather than computing base plus
     * status.
     */
    public static final int order_status_type_1 = 2131755405;

    public static final int order_status_type_2 = 2131755406;

    public static final int order_status_type_3 = 2131755407;

    public static final int order_status_type_4 = 2131755408;

    public static final int order_status_type_5 = 2131755409;

    public static final int order_train = 2131755410;

    public static final int order_train_cancel = 2131755411;

    public static final int order_withdrawal = 2131755412;

    public static final int ordinary_seat = 2131755652;

    public static final int other_add = 2131755413;

    public static final int pay_type_company = 2131755418;

    public static final int pay_type_mixed = 2131755419;

    public static final int pay_type_personal = 2131755420;

    public static final int person_address = 2131755424;

    public static final int person_phone = 2131755436;

    public static final int phone_bind = 2131755438;

    public static final int picture = 2131755440;

    public static final int plane = 2131755441;

    public static final int recommend = 2131755448;

    public static final int recommend_left = 2131755449;

    public static final int recommend_right = 2131755450;

    public static final int red_fail = 2131755451;

    public static final int regard = 2131755456;

    public static final int register_success = 2131755457;

    public static final int retry = 2131755459;

    public static final int rules = 2131755465;

    public static final int search_hotel = 2131755466;

    public static final int security_blue = 2131755469;

    public static final int security_blue_select = 2131755470;

    public static final int security_center = 2131755471;

    public static final int security_center_contact = 2131755472;

    public static final int security_center_larm = 2131755473;

    public static final int security_green = 2131755474;

    public static final int select_seat = 2131755653;

    public static final int semi_circle = 2131755480;

    public static final int send = 2131755481;

    public static final int setting = 2131755482;

    public static final int smoke = 2131755654;

    public static final int sort_arrive = 2131755655;

    public static final int sort_arrive_red = 2131755656;

    public static final int sort_depart = 2131755657;

    public static final int sort_depart_red = 2131755658;

    public static final int sort_direct = 2131755492;

    public static final int sort_price = 2131755659;

    public static final int sort_price_hs = 2131755493;

    public static final int sort_price_red = 2131755660;

    public static final int sort_recommend = 2131755494;

    public static final int sort_time = 2131755661;

    public static final int sort_time_red = 2131755662;

    /**
     * sort_time_type_1 to sort_time_type_4 take 2131755495 to 2131755498, and 2131755499 is star.
     * An index past 4 lands on that image with no error.
     */
    public static final int sort_time_type_1 = 2131755495;

    public static final int sort_time_type_2 = 2131755496;

    public static final int sort_time_type_3 = 2131755497;

    public static final int sort_time_type_4 = 2131755498;

    public static final int star = 2131755499;

    public static final int success = 2131755501;

    public static final int switch_account = 2131755502;

    public static final int take_picture = 2131755507;

    public static final int tc = 2131755508;

    public static final int template = 2131755509;

    public static final int third_party_binding = 2131755510;

    public static final int tiger = 2131755511;

    public static final int tiger_bg = 2131755512;

    public static final int time_red = 2131755513;

    public static final int to_booking = 2131755514;

    public static final int to_order = 2131755515;

    public static final int top = 2131755663;

    public static final int train = 2131755516;

    public static final int train_account = 2131755517;

    public static final int train_account_face = 2131755518;

    public static final int train_bg_expand = 2131755519;

    public static final int train_message = 2131755520;

    public static final int train_seat_aisle_ch = 2131755521;

    public static final int train_seat_aisle_en = 2131755522;

    public static final int train_seat_gray_type_1 = 2131755523;

    public static final int train_seat_gray_type_2 = 2131755524;

    public static final int train_seat_red_type_1 = 2131755525;

    public static final int train_seat_red_type_2 = 2131755526;

    public static final int train_seat_window_ch = 2131755664;

    public static final int train_seat_window_en = 2131755665;

    public static final int train_verify = 2131755529;

    public static final int transfer_icon_type_1 = 2131755530;

    public static final int transfer_icon_type_2 = 2131755531;

    public static final int transfer_icon_type_3 = 2131755532;

    public static final int transit_icon = 2131755666;

    public static final int travel_standard_hs = 2131755533;

    public static final int traveler_manager = 2131755667;

    public static final int verification = 2131755536;

    public static final int vetting_initiated_normal = 2131755537;

    public static final int vetting_initiated_red = 2131755538;

    public static final int vetting_pending_normal = 2131755539;

    public static final int vetting_pending_red = 2131755540;

    public static final int view_order = 2131755541;

    public static final int visa = 2131755542;

    public static final int voice_add = 2131755543;

    public static final int voice_loading = 2131755544;

    public static final int voucher = 2131755545;

    public static final int voucher_expired = 2131755546;

    public static final int voucher_red = 2131755547;

    public static final int voucher_used = 2131755548;

    public static final int wait_time = 2131755549;

    public static final int wallet_bg = 2131755550;

    public static final int wallet_recharge = 2131755551;

    public static final int wallet_withdrawal = 2131755552;

    public static final int warning_bell_hs = 2131755560;

    public static final int warning_bg_decoration_hs = 2131755561;

    public static final int warning_bg_shapes_hs = 2131755562;

    public static final int wifi = 2131755670;

    public static final int window = 2131755671;

    public static final int xiong_off = 2131755564;

    public static final int xiong_on = 2131755565;

    public static final int yes_blue = 2131755566;

    public static final int yes_hs = 2131755567;

    /**
     * This is the last entry up to 0x7F100230: 2131755568 is 0x7F100230, entry 560. The 344 names
     * up to it spread over 561 slots, so a value between two listed IDs is not known to be a mipmap
     * from this class. The fields with higher IDs sit among the others in name order.
     */
    public static final int zxing = 2131755568;

    /**
     * Private, so the holder is never instantiated; only its static fields are read.
     */
    private mipmap() {
    }
  }

  /**
   * This is the nested class `string` inside `R` (binary name R$string), so source
   * code refers to these fields as R.string.Name. Each field set from a literal at its declaration
   * is a compile-time constant. javac copies such a value into every class that
   * reads it, so changing a number here does not reach callers that were already compiled until they
   * are rebuilt.
   */
  /**
   * Holds one int per string resource. Each value is a lookup key into the app's resources, not a
   * number to do arithmetic on. The class is final with a private constructor, so it serves only as
   * a namespace for these static fields.
   */
  public static final class string {
    /**
     * Values ascend strictly from 2131952026 here to 2131952453 on the last field, so no two
     * fields share a value. A new field needs a value distinct from all of these. If two constants
     * with the same value are used as case labels in one switch, the switch will not compile.
     * Every value is positive and below Integer.MAX_VALUE (2147483647), with about 15.5 million to
     * spare, so none of them wraps to a negative int.
     */
    public static final int BookingInformation = 2131952026;
    public static final int BookingInstructionsAndInstructionsForReturning = 2131952027;
    public static final int BookingLevel = 2131952028;
    public static final int BookingMail = 2131952029;
    public static final int BookingMethods = 2131952030;
    public static final int BookingPwd = 2131952031;
    public static final int BookingRange = 2131952032;
    public static final int BookingSMS = 2131952033;
    public static final int BookingSource = 2131952034;
    public static final int BookingSucceed = 2131952035;
    public static final int BookingTheBus = 2131952036;
    public static final int BookingTheCar = 2131952037;
    public static final int BookingTheMeals = 2131952038;
    public static final int Bound = 2131952039;
    public static final int BoundCustomItems = 2131952040;
    public static final int BoundEmployees = 2131952041;
    /**
     * The numbering skips here: BoundEmployees is 2131952041 and Brand is 2131952043. The 424
     * fields cover a span of 428 values (2131952453 - 2131952026 + 1), so four numbers in that
     * range belong to no field. An id cannot be derived by adding an offset to a neighbouring
     * field's value. Use the named constant.
     */
    public static final int Brand = 2131952043;
    public static final int BrandSlogan = 2131952044;
    public static final int Breakfast = 2131952045;
    /**
     * A numeric suffix is part of the name. Breakfast and Breakfast_1 are two independent
     * constants, and a caller has to pick the exact one it means. Here Breakfast_1 happens to be
     * one more than Breakfast, but only because of the name ordering. That gap is not a rule to
     * rely on.
     */
    public static final int Breakfast_1 = 2131952046;
    public static final int BrowserOpens = 2131952047;
    public static final int Budget = 2131952048;
    public static final int BudgetAmount = 2131952049;
    public static final int BudgetColon = 2131952050;
    public static final int Budget_1_x = 2131952051;
    public static final int Budget_x = 2131952052;
    public static final int BulkRejection = 2131952053;
    public static final int BusOrderConfirmation = 2131952054;
    public static final int BusOrderDetails = 2131952055;
    public static final int BusRank = 2131952056;
    public static final int BusRefundOrderConfirm = 2131952057;
    public static final int BusStation = 2131952058;
    public static final int BusTicket = 2131952059;
    public static final int BusTicketOrder = 2131952060;
    public static final int Business = 2131952061;
    public static final int BusinessCenter = 2131952062;
    public static final int BusinessClass = 2131952063;
    public static final int BusinessConsultant = 2131952064;
    public static final int BusinessConsumptionNoPersonalPayment = 2131952065;
    public static final int BusinessDistrict = 2131952066;
    public static final int BusinessDistrictInfrastructureBrandEtc = 2131952067;
    public static final int BusinessReschedule = 2131952068;
    public static final int BusinessTravel = 2131952069;
    public static final int BusinessTravelScale = 2131952070;
    public static final int BusinessTrip = 2131952071;
    public static final int BusinessTripApply = 2131952072;
    public static final int BusinessTripFormGenerated = 2131952073;
    public static final int BusinessTripFormTravelInfo = 2131952074;
    public static final int BusinessTripSchedule = 2131952075;
    public static final int BusinessType = 2131952076;
    public static final int BusinessType_1 = 2131952077;
    public static final int BusinessUnit = 2131952078;
    public static final int Business_x = 2131952079;
    public static final int By = 2131952080;
    public static final int ByMail = 2131952081;
    public static final int ByPhoneNumber = 2131952082;
    public static final int CAD = 2131952083;
    public static final int CHF = 2131952084;
    public static final int CICO = 2131952085;
    public static final int CICO_1 = 2131952086;
    public static final int CN = 2131952087;
    public static final int CNYStart_x = 2131952089;
    public static final int CO2Emissions = 2131952090;
    public static final int Cabin = 2131952091;
    public static final int CabinInformationHasBeenUpdated = 2131952092;
    public static final int CabinLevel = 2131952093;
    public static final int CabinType = 2131952094;
    public static final int Calendar = 2131952095;
    public static final int CallCar = 2131952096;
    public static final int CallCarNow = 2131952097;
    public static final int CallPhone = 2131952098;
    public static final int CallTaxiAgain = 2131952099;
    public static final int CallThePolice = 2131952100;
    public static final int CallingCarCancelConfirm = 2131952101;
    public static final int CallingForYou = 2131952102;
    public static final int CallingVehicleForYou = 2131952103;
    public static final int Camera = 2131952104;
    public static final int CameraPermissionRetryMessage = 2131952105;
    public static final int CameraPermissionSettingsMessage = 2131952106;
    public static final int CameraPermissionUsageMessage = 2131952107;
    public static final int CameraPermissionUsageTitle = 2131952108;
    public static final int CanAccommodateUpToXPeople_x = 2131952109;
    public static final int CanNotSupportedFileType = 2131952110;
    public static final int CanOnlySelectUpToXGuest_x = 2131952111;
    public static final int CanOnlySelectUpToXpassengers_x_x = 2131952112;
    public static final int CanPeopleStaying_x = 2131952113;
    public static final int Cancel = 2131952114;
    public static final int CancelAnyway = 2131952115;
    public static final int CancelFailed = 2131952116;
    public static final int CancelFee = 2131952117;
    public static final int CancelForFree = 2131952118;
    public static final int CancelInformation = 2131952119;
    public static final int CancelInquiry = 2131952120;
    public static final int CancelOrder = 2131952121;
    public static final int CancelReason = 2131952122;
    public static final int CancelRefund = 2131952123;
    public static final int CancelRoomSelectTitle = 2131952124;
    public static final int CancelRules = 2131952125;
    public static final int CancelSucceed = 2131952126;
    /**
     * Cancel, Cancel_1 and Cancel_2 are three different values: 2131952114, 2131952127 and
     * 2131952128. Other names that begin with "Cancel" sort between the unsuffixed one and the
     * suffixed ones, so the variants are not adjacent in value.
     */
    public static final int Cancel_1 = 2131952127;
    public static final int Cancel_2 = 2131952128;
    public static final int Canceled = 2131952129;
    public static final int CancelledThePayment = 2131952130;
    public static final int Cancelling = 2131952131;
    public static final int CannotBeCancelled = 2131952132;
    public static final int CannotBeConvertToPinyin = 2131952133;
    public static final int CannotOpenAlipayUseQRCode = 2131952134;
    public static final int CannotSelectGuestRepeat = 2131952135;
    public static final int Car = 2131952136;
    public static final int CarAirport = 2131952137;
    public static final int CarApplication = 2131952138;
    public static final int CarDes = 2131952139;
    public static final int CarFare = 2131952140;
    public static final int CarOrder = 2131952141;
    public static final int CarOrderConfirmation = 2131952142;
    public static final int CarPlatform = 2131952143;
    public static final int CarRank = 2131952144;
    public static final int CarScene = 2131952145;
    public static final int CarServiceTime = 2131952146;
    public static final int CarTrain = 2131952147;
    public static final int CarType = 2131952148;
    public static final int CarUseEndDate_x = 2131952149;
    public static final int CarUseStartDate_x = 2131952150;
    public static final int CarbonEmission = 2131952151;
    public static final int CarbonOffset = 2131952152;
    public static final int CardHolder = 2131952153;
    public static final int CardNumber = 2131952154;
    public static final int CardType = 2131952155;
    public static final int CardholderInformation = 2131952156;
    public static final int Carrier = 2131952157;
    public static final int CarrierAnalysis = 2131952158;
    public static final int Carrier_1 = 2131952159;
    public static final int CarriersItineraries = 2131952160;
    public static final int CellphoneNumber = 2131952161;
    public static final int CertificateInformation = 2131952162;
    public static final int ChNameToPinyin_x = 2131952163;
    public static final int ChName_x = 2131952164;
    public static final int Change = 2131952165;
    public static final int ChangeDetails = 2131952166;
    public static final int ChangeDetails_1 = 2131952167;
    public static final int ChangeFaceCheck = 2131952168;
    public static final int ChangeFailed_1 = 2131952169;
    public static final int ChangeFee = 2131952170;
    public static final int ChangeFlight = 2131952171;
    public static final int ChangeFlightSchedule = 2131952172;
    public static final int ChangeIDNoVerify = 2131952173;
    public static final int ChangeInstructions = 2131952174;
    public static final int ChangeLoginPwd = 2131952175;
    public static final int ChangeMobileNumber = 2131952176;
    public static final int ChangeMobileNumber_1 = 2131952177;
    public static final int ChangePassword = 2131952178;
    public static final int ChangePolicy = 2131952179;
    public static final int ChangeRate = 2131952180;
    public static final int ChangeSchedule = 2131952181;
    public static final int ChangeSegment = 2131952182;
    public static final int ChangeSegmentDate = 2131952183;
    public static final int ChangeSmsCheck = 2131952184;
    public static final int ChangeStation = 2131952185;
    public static final int ChangeStationTitle = 2131952186;
    public static final int ChangeStationWarn_1_x_x = 2131952187;
    public static final int ChangeStationWarn_2_x_x = 2131952188;
    public static final int ChangeStationWarn_x_x_x_x = 2131952189;
    public static final int ChangeSuccessFailed = 2131952190;
    public static final int ChangeTheNumberOfPeople_x = 2131952191;
    public static final int ChangeTheNumberOfRoomsAndPeople_x_x = 2131952192;
    public static final int ChangeTo_x = 2131952193;
    public static final int ChangeYourFlightAndContinueDeparting = 2131952194;
    public static final int Change_1 = 2131952195;
    /**
     * The suffixes are not a dense sequence. Change_1 is followed by Change_3, and no Change_2
     * field exists. Code that forms names by counting suffixes upward would stop short or look up
     * a name that has no field.
     */
    public static final int Change_3 = 2131952196;
    public static final int Changing = 2131952197;
    public static final int Charge = 2131952198;
    public static final int ChargeByAirlineRefundRules = 2131952199;
    public static final int ChargebackDateTime = 2131952200;
    public static final int ChargebackDetails = 2131952201;
    public static final int ChargebackNumber = 2131952202;
    public static final int ChargebackNumber_x = 2131952203;
    public static final int ChargebackRoom = 2131952204;
    public static final int ChargebackTime = 2131952205;
    public static final int ChargedAccordingToTheCorrespondingAirlineTicketRegulations = 2131952206;
    public static final int CheapFlights = 2131952207;
    public static final int CheapestFlight = 2131952208;
    public static final int Check = 2131952209;
    public static final int CheckIn = 2131952210;
    /**
     * The trailing _x groups are part of the identifier like any other characters.
     * CheckInCheckOut_x_x_x and a name with a different number of _x parts are separate fields.
     */
    public static final int CheckInCheckOut_x_x_x = 2131952211;
    public static final int CheckInCity = 2131952212;
    public static final int CheckInCounter = 2131952213;
    public static final int CheckInCounterIsClosedNotBookedYet = 2131952214;
    public static final int CheckInDate = 2131952215;
    public static final int CheckInDate_x = 2131952216;
    public static final int CheckInHotel = 2131952217;
    public static final int CheckInRules = 2131952218;
    public static final int CheckInSeat = 2131952219;
    public static final int CheckInTime = 2131952220;
    /**
     * These four CheckInToCheckout names differ only in their middle words and their count of _x
     * parts. Two of them, CheckInToCheckoutNight_x_x_x and CheckInToCheckoutNight_x_x_x_x_x, share
     * the same words and differ only in how many _x parts they carry. Check the full name before
     * using one, since all of them compile with any int argument.
     */
    public static final int CheckInToCheckoutNightAndRoomAndRoom_x_x_x_x_x = 2131952221;
    public static final int CheckInToCheckoutNightAndRoom_x_x_x_x = 2131952222;
    public static final int CheckInToCheckoutNight_x_x_x = 2131952223;
    /**
     * The order is plain character-code order, not dictionary order. This name (2131952224) comes
     * before CheckIn_x (2131952225) because 'T' sorts below '_'. A field inserted by hand has to
     * follow the same rule if its value is to keep the ascending sequence.
     */
    public static final int CheckInToCheckoutNight_x_x_x_x_x = 2131952224;
    public static final int CheckIn_x = 2131952225;
    public static final int CheckInformation = 2131952226;
    public static final int CheckOrder = 2131952227;
    public static final int CheckOut = 2131952228;
    public static final int CheckOutDate = 2131952229;
    public static final int CheckOutDate_x = 2131952230;
    public static final int CheckOut_x = 2131952231;
    public static final int CheckRemainRoomType = 2131952232;
    public static final int CheckTheCancellationRules = 2131952233;
    public static final int CheckTheDifference = 2131952234;
    public static final int CheckerInformation = 2131952235;
    public static final int CheckingForTheLatestPriceForYou = 2131952236;
    public static final int ChildOfAge = 2131952237;
    public static final int Children = 2131952238;
    public static final int ChildrenAndBabyExplain = 2131952239;
    public static final int ChildrenDesc = 2131952240;
    public static final int ChildrenNonBookable = 2131952241;
    public static final int ChildrenNonSupportBookable = 2131952242;
    public static final int ChildrenReQuery = 2131952243;
    public static final int ChildrenWith = 2131952244;
    public static final int ChildrenYearsOld = 2131952245;
    public static final int Children_1_x = 2131952246;
    public static final int Children_x = 2131952247;
    public static final int China = 2131952248;
    public static final int ChinaRegion = 2131952249;
    public static final int ChinaSouthernAirlinesNewRegulations = 2131952250;
    public static final int China_1 = 2131952251;
    /**
     * China_1 is followed by China_3 with no China_2, the same kind of break in the suffix series
     * as with Change.
     */
    public static final int China_3 = 2131952252;
    public static final int ChineseName = 2131952253;
    public static final int Choose = 2131952254;
    public static final int ChooseAirport = 2131952255;
    public static final int ChooseAtLeastXPeople_x = 2131952256;
    public static final int ChooseAtMostContact_x = 2131952257;
    public static final int ChooseBU = 2131952258;
    public static final int ChoosePhotos = 2131952259;
    public static final int ChooseSnatchSeat_1 = 2131952260;
    public static final int ChooseSnatchSeat_2 = 2131952261;
    public static final int ChooseTheLowestPriceToSave = 2131952262;
    public static final int ChooseTheReason = 2131952263;
    public static final int ChooseTrainStation = 2131952264;
    public static final int ChooseUpToXPeople_x = 2131952265;
    public static final int Choose_x = 2131952266;
    public static final int City = 2131952267;
    public static final int CityAnalysis = 2131952268;
    public static final int City_1 = 2131952269;
    public static final int ClassAnalysis = 2131952270;
    public static final int ClassHotel = 2131952271;
    public static final int ClassRoomTypeSeat = 2131952272;
    public static final int Clear = 2131952273;
    public static final int ClearAllChat = 2131952274;
    public static final int ClearCache = 2131952275;
    public static final int ClearFilters = 2131952276;
    public static final int ClearHistory = 2131952277;
    public static final int ClearHistorySearchRecord = 2131952278;
    public static final int ClearHistorySearchRecordConfirmTip = 2131952279;
    public static final int ClearSuccess = 2131952280;
    public static final int ClickLogin = 2131952281;
    public static final int ClickNextToIndicateThatYouHaveAcceptedAndAreAwareOfTheRefundPolicyForThisTicket = 2131952282;
    public static final int ClickOptionToChangeDropOffPoint = 2131952283;
    public static final int ClickOptionToChangePickUpPoint = 2131952284;
    public static final int ClickRefresh = 2131952285;
    public static final int ClickShrink = 2131952286;
    public static final int ClickToCopyShareCode = 2131952287;
    public static final int ClickToDownloadApp = 2131952288;
    public static final int ClickToOpen = 2131952289;
    public static final int ClickToResend = 2131952290;
    public static final int ClickToSetTheAddress = 2131952291;
    public static final int ClickToView = 2131952292;
    public static final int Close = 2131952293;
    public static final int Closed = 2131952294;
    public static final int CloudBill = 2131952295;
    public static final int CloudQuickPay = 2131952296;
    public static final int CodeShare = 2131952297;
    public static final int Collect = 2131952298;
    /**
     * Two numbers are skipped between Collect (2131952298) and ComfortHotel (2131952301).
     */
    public static final int ComfortHotel = 2131952301;
    public static final int ComfortHotel_1 = 2131952302;
    public static final int CommentsDetails = 2131952303;
    public static final int CommodityDetails = 2131952304;
    public static final int CommonAddress = 2131952305;
    public static final int CommonOperations = 2131952306;
    public static final int Company = 2131952307;
    public static final int CompanyAndPersonalPayment_1_x_x = 2131952308;
    public static final int CompanyAndPersonalPayment_x_x = 2131952309;
    public static final int CompanyInfo = 2131952310;
    public static final int CompanyInvoiceHeader = 2131952311;
    public static final int CompanyName = 2131952312;
    public static final int CompanyPayment = 2131952313;
    public static final int CompanyPaymentPrepay = 2131952314;
    public static final int CompanyTel = 2131952315;
    public static final int CompleteVerification = 2131952316;
    public static final int ComprehensiveTravelSafety = 2131952317;
    public static final int Confirm = 2131952318;
    public static final int ConfirmAndNext = 2131952319;
    public static final int ConfirmCancel = 2131952320;
    public static final int ConfirmClearAllChat = 2131952321;
    public static final int ConfirmCopyRedirectLink = 2131952322;
    public static final int ConfirmDelete = 2131952323;
    public static final int ConfirmDeleteInvoiceTitle = 2131952324;
    public static final int ConfirmDeparture = 2131952325;
    public static final int ConfirmDropOffPoint = 2131952326;
    public static final int ConfirmFollow_x = 2131952327;
    public static final int ConfirmImmediately = 2131952328;
    public static final int ConfirmImportTraveler_x = 2131952329;
    public static final int ConfirmMail = 2131952330;
    public static final int ConfirmPay = 2131952331;
    public static final int ConfirmPickUpPoint = 2131952332;
    public static final int ConfirmPoint = 2131952333;
    public static final int ConfirmRules = 2131952334;
    public static final int ConfirmSMS = 2131952335;
    public static final int ConfirmSelectedTraveler_x = 2131952336;
    public static final int ConfirmSelection = 2131952337;
    public static final int ConfirmStartReserveSeat = 2131952338;
    public static final int ConfirmSubmission = 2131952339;
    public static final int ConfirmThatYourDiDiAccountIsLinked = 2131952340;
    public static final int ConfirmTheChanges = 2131952341;
    public static final int ConfirmTheChanges_1 = 2131952342;
    public static final int ConfirmTheNewPassword = 2131952343;
    public static final int ConfirmTheNewPassword_1 = 2131952344;
    public static final int ConfirmTheRemovalOfTheirDocuments = 2131952345;
    public static final int ConfirmToResendApprovalInformation = 2131952346;
    public static final int ConfirmUnbindEnterpriseCode = 2131952347;
    public static final int ConfirmUnbinding = 2131952348;
    public static final int ConfirmUpdate = 2131952349;
    public static final int ConfirmVoucherContent = 2131952350;
    public static final int Confirm_1 = 2131952351;
    public static final int Confirm_2 = 2131952352;
    public static final int Confirm_3 = 2131952353;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassenger = 2131952354;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassengerDesc = 2131952355;
    public static final int ConfirmationOfFirstTimeBookingInformationForPassengerVehicle = 2131952356;
    public static final int ConfirmationOrder = 2131952357;
    public static final int Confirmed = 2131952358;
    public static final int ConfirmedCallCar = 2131952359;
    public static final int ConfirmedCheckInTimeAtTheCounterCanBeBooked = 2131952360;
    public static final int ConfirmedRedirectToDiDiCarHailing = 2131952361;
    public static final int Confirming = 2131952362;
    public static final int ConsistentWithIdPinyin = 2131952363;
    public static final int Consultant = 2131952364;
    public static final int ConsumptionOfCarsInDifferentCities = 2131952365;
    public static final int ConsumptionOfTrainTicketsInEachCity = 2131952366;
    public static final int ContactBookContent = 2131952367;
    public static final int ContactBookTitle = 2131952368;
    public static final int ContactCustomerService = 2131952369;
    public static final int ContactDetails = 2131952370;
    public static final int ContactDriver = 2131952371;
    public static final int ContactEmailFormatIsIncorrect_x = 2131952372;
    public static final int ContactHotel = 2131952373;
    public static final int ContactInfo = 2131952374;
    public static final int ContactInformation = 2131952375;
    public static final int ContactInformationOfExclusiveConsultant_x = 2131952376;
    public static final int ContactMobileFormatIsIncorrect_x = 2131952377;
    public static final int ContactName = 2131952378;
    public static final int ContactNumber = 2131952379;
    public static final int ContactNumberColon = 2131952380;
    public static final int ContactPhoneNumber = 2131952381;
    public static final int ContactPhoneNumberCannotBeDuplicated = 2131952382;
    public static final int ContactTheEmailNotificationHasBeenTurnedOn_x = 2131952383;
    public static final int ContactTravelAdvisorOrCall_x = 2131952384;
    public static final int ContactUsByPhoneIfFaceRecognitionFails = 2131952385;
    public static final int Contacts = 2131952386;
    public static final int ContactsPermissionRetryMessage = 2131952387;
    public static final int ContactsPermissionSettingsMessage = 2131952388;
    public static final int ContactsPermissionUsageMessage = 2131952389;
    public static final int ContactsPermissionUsageTitle = 2131952390;
    public static final int Contacts_x = 2131952391;
    public static final int Content = 2131952392;
    public static final int ContentIsEmpty = 2131952393;
    public static final int Continue = 2131952394;
    public static final int ContinueBooking = 2131952395;
    public static final int ContinueBookingFlightTicket = 2131952396;
    public static final int ContinueBookingHotel = 2131952397;
    public static final int ContinueBookingTrainTicket = 2131952398;
    public static final int ContinueBookingWithoutRescheduling = 2131952399;
    public static final int ContinueBooking_1 = 2131952400;
    public static final int ContinueFlightTicketInquiry = 2131952401;
    public static final int ContinueInput = 2131952402;
    public static final int ContinueIssuingInvoice = 2131952403;
    public static final int ContinueManualChange = 2131952404;
    public static final int ContinueManualRefund = 2131952405;
    public static final int ContinueReserveCar = 2131952406;
    public static final int ContinueRide = 2131952407;
    public static final int ContinueToChange = 2131952408;
    /**
     * Uppercase sorts before lowercase, so ContinueToChange (2131952408) precedes ContinuetoBook
     * (2131952409). The two names differ only in the case of one letter, yet they are separate
     * constants with separate values. Swapping one for the other compiles without any warning.
     */
    public static final int ContinuetoBook = 2131952409;
    public static final int ConvertToPinyin = 2131952410;
    public static final int ConvertToPinyin_x = 2131952411;
    public static final int Copy = 2131952412;
    public static final int CopyFailed = 2131952413;
    public static final int CopyInvitationInformation = 2131952414;
    public static final int CopyInvitationLink = 2131952415;
    public static final int CopyLink = 2131952416;
    public static final int CopyLinkToBrowserForPay = 2131952417;
    public static final int CopyLinkToSafariOrBrowser = 2131952418;
    public static final int CopyShareCodeToAlipay = 2131952419;
    public static final int CopySuccess = 2131952420;
    public static final int CopySuccessPasteInAlipay = 2131952421;
    public static final int CopyTheLink = 2131952422;
    public static final int CopyToClipboard = 2131952423;
    public static final int Copy_1 = 2131952424;
    public static final int CorporateTourism = 2131952425;
    public static final int CostCenter = 2131952426;
    public static final int CostCenterName = 2131952427;
    public static final int CountFormat_x = 2131952428;
    public static final int CreationDate = 2131952429;
    public static final int CreationTime = 2131952430;
    public static final int Credential = 2131952431;
    public static final int CreditCard = 2131952432;
    public static final int CreditCardGuarantee = 2131952433;
    public static final int CreditGuarantee = 2131952434;
    public static final int CrisisPoliceHelp = 2131952435;
    public static final int Cross = 2131952436;
    public static final int CrossRegionCarHailing = 2131952437;
    public static final int Currency = 2131952438;
    public static final int CurrencyExplain_x = 2131952439;
    public static final int CurrencySelectedIncorrectly = 2131952440;
    public static final int CurrencySetting = 2131952441;
    public static final int Current = 2131952442;
    public static final int CurrentAdvancePayment = 2131952443;
    public static final int CurrentAvailable = 2131952444;
    public static final int CurrentBoundAccountPrefix_x = 2131952445;
    public static final int CurrentCityNoCarService = 2131952446;
    public static final int CurrentFld = 2131952447;
    public static final int CurrentIntergral = 2131952448;
    public static final int CurrentLocatedCity = 2131952449;
    public static final int CurrentLocation = 2131952450;
    public static final int CurrentLocationReference = 2131952451;
    public static final int CurrentLxd = 2131952452;
    /**
     * This is the highest value in this part. A field whose name sorts after this one in
     * character-code order would take a value above 2131952453 to keep the sequence ascending.
     */
    public static final int CurrentMobile = 2131952453;

    /**
     * This is the lowest entry index in this range, 0x04f6 (1270). Every later initialized value
     * is larger, matching its position in name order.
     */
    public static final int GoogleMap=0x7f1304f6; // 0x7f1304f6:string/GoogleMap
    public static final int Greeting=0x7f1304f7; // 0x7f1304f7:string/Greeting
    public static final int Guarantee=0x7f1304f8; // 0x7f1304f8:string/Guarantee
    public static final int Guarantee_1;
    public static final int GuessYouWantToFindIt=0x7f1304fa; // 0x7f1304fa:string/GuessYouWantToFindIt
    public static final int GuestRoom_x;
    public static final int Guests=0x7f1304fc; // 0x7f1304fc:string/Guests
    public static final int Gym=0x7f1304fd; // 0x7f1304fd:string/Gym
    public static final int HKD=0x7f1304fe; // 0x7f1304fe:string/HKD
    public static final int MELVELIN=0x7f1304ff;
    public static final int MELVELINScanningCodeLoginConfirmation=0x7f130500;
    public static final int Handled;
    public static final int HasProblem=0x7f130502; // 0x7f130502:string/HasProblem
    public static final int HasQuitHumanCustomerService;
    public static final int HaveAgreement=0x7f130504; // 0x7f130504:string/HaveAgreement
    public static final int HaveQuestions=0x7f130505; // 0x7f130505:string/HaveQuestions
    public static final int HaveRefund;
    public static final int HaveRescheduled;
    public static final int HelpCenter=0x7f130508; // 0x7f130508:string/HelpCenter
    public static final int HengshunTravelAPP=0x7f130509;
    public static final int HightoLow=0x7f13050a; // 0x7f13050a:string/HightoLow
    public static final int History;
    public static final int HistoryOrHot;
    public static final int HistoryOrLocation;
    public static final int HistoryOrder=0x7f13050e; // 0x7f13050e:string/HistoryOrder
    public static final int HistoryRecord=0x7f13050f; // 0x7f13050f:string/HistoryRecord
    public static final int HoldToSpeak=0x7f130510; // 0x7f130510:string/HoldToSpeak
    public static final int HoldToTalk=0x7f130511; // 0x7f130511:string/HoldToTalk
    public static final int Home;
    public static final int Home_1=0x7f130513; // 0x7f130513:string/Home_1
    public static final int Melvelin=0x7f130514;
    public static final int MelvelinEnterpriseCooperation=0x7f130515;
    public static final int MelvelinEnterpriseCooperationDesc=0x7f130516;
    public static final int MelvelinFWXY;
    public static final int MelvelinGuarantee=0x7f130518;
    public static final int MelvelinLoginPrivacyInfo;
    public static final int MelvelinLoginPrivacyTitle;
    public static final int MelvelinLoginPrivacyValue=0x7f13051b;
    public static final int MelvelinLxd=0x7f13051c;
    public static final int MelvelinPrivacyInfo;
    public static final int MelvelinServiceFee;
    public static final int MelvelinServiceFeeByChange;
    public static final int MelvelinServiceFeeByIssue;
    public static final int MelvelinSuccessDesc=0x7f130521;
    public static final int MelvelinTools;
    public static final int MelvelinUpdateToExperience=0x7f130523;
    public static final int MelvelinYSZC;
    public static final int Hot;
    public static final int HotChina=0x7f130526; // 0x7f130526:string/HotChina
    /**
     * Hot_1 (0x0527) follows HotChina (0x0526) because '_' (0x5F) sorts above every uppercase
     * letter, including 'C'.
     */
    public static final int Hot_1=0x7f130527; // 0x7f130527:string/Hot_1
    public static final int Hotel;
    public static final int HotelAddress=0x7f130529; // 0x7f130529:string/HotelAddress
    public static final int HotelBedNeeds=0x7f13052a; // 0x7f13052a:string/HotelBedNeeds
    public static final int HotelBookPermission=0x7f13052b; // 0x7f13052b:string/HotelBookPermission
    public static final int HotelBookWarn=0x7f13052c; // 0x7f13052c:string/HotelBookWarn
    public static final int HotelBookWarn_1=0x7f13052d; // 0x7f13052d:string/HotelBookWarn_1
    public static final int HotelChargeByPersonCountTip_x;
    public static final int HotelChargeback;
    public static final int HotelCheckInInfo=0x7f130530; // 0x7f130530:string/HotelCheckInInfo
    public static final int HotelCheckInPost_x=0x7f130531; // 0x7f130531:string/HotelCheckInPost_x
    public static final int HotelCheckOutBefore_x=0x7f130532; // 0x7f130532:string/HotelCheckOutBefore_x
    public static final int HotelConfirmEmailChineseOrEnglish;
    public static final int HotelConfirmNumber;
    public static final int HotelConfirmSMSChineseOrEnglish=0x7f130535; // 0x7f130535:string/HotelConfirmSMSChineseOrEnglish
    public static final int HotelConsumptionInEachCity=0x7f130536; // 0x7f130536:string/HotelConsumptionInEachCity
    public static final int HotelDes;
    public static final int HotelDetails;
    public static final int HotelDimension=0x7f130539; // 0x7f130539:string/HotelDimension
    public static final int HotelFeature=0x7f13053a; // 0x7f13053a:string/HotelFeature
    public static final int HotelGeneral=0x7f13053b; // 0x7f13053b:string/HotelGeneral
    public static final int HotelGroupMembership;
    public static final int HotelGroupMembershipCard=0x7f13053d; // 0x7f13053d:string/HotelGroupMembershipCard
    public static final int HotelGroupMembershipCardBind=0x7f13053e; // 0x7f13053e:string/HotelGroupMembershipCardBind
    public static final int HotelGroupMembershipCardDetails=0x7f13053f; // 0x7f13053f:string/HotelGroupMembershipCardDetails
    public static final int HotelGroupMembershipCardInfo=0x7f130540; // 0x7f130540:string/HotelGroupMembershipCardInfo
    public static final int HotelGroupMembershipCard_1=0x7f130541; // 0x7f130541:string/HotelGroupMembershipCard_1
    public static final int HotelIntroduction=0x7f130542; // 0x7f130542:string/HotelIntroduction
    public static final int HotelInvoiceExplain=0x7f130543; // 0x7f130543:string/HotelInvoiceExplain
    public static final int HotelIsSendRefundEmail;
    public static final int HotelIsSendRefundSms;
    public static final int HotelLatestRoomPrice=0x7f130546; // 0x7f130546:string/HotelLatestRoomPrice
    public static final int HotelMemberCardDesc=0x7f130547; // 0x7f130547:string/HotelMemberCardDesc
    public static final int HotelName=0x7f130548; // 0x7f130548:string/HotelName
    public static final int HotelNight=0x7f130549; // 0x7f130549:string/HotelNight
    public static final int HotelOtherNeeds=0x7f13054a; // 0x7f13054a:string/HotelOtherNeeds
    public static final int HotelPayInStore;
    public static final int HotelPriorityContact=0x7f13054c; // 0x7f13054c:string/HotelPriorityContact
    public static final int HotelPromptIsMorning;
    public static final int HotelRC=0x7f13054e; // 0x7f13054e:string/HotelRC
    public static final int HotelRank=0x7f13054f; // 0x7f13054f:string/HotelRank
    public static final int HotelRating=0x7f130550; // 0x7f130550:string/HotelRating
    public static final int HotelReasonCodeDistribution=0x7f130551; // 0x7f130551:string/HotelReasonCodeDistribution
    public static final int HotelRefundGuestTitle;
    public static final int HotelRefundInformation=0x7f130553; // 0x7f130553:string/HotelRefundInformation
    public static final int HotelRefundRoomNight_x_x;
    public static final int HotelReservationAuthority=0x7f130555; // 0x7f130555:string/HotelReservationAuthority
    public static final int HotelRestaurant=0x7f130556; // 0x7f130556:string/HotelRestaurant
    public static final int HotelRoomNumber=0x7f130557; // 0x7f130557:string/HotelRoomNumber
    public static final int HotelRoomRemarkInputTip=0x7f130558; // 0x7f130558:string/HotelRoomRemarkInputTip
    public static final int HotelSelectChargebackGuest=0x7f130559; // 0x7f130559:string/HotelSelectChargebackGuest
    public static final int HotelService=0x7f13055a; // 0x7f13055a:string/HotelService
    public static final int HotelServicePreferences=0x7f13055b; // 0x7f13055b:string/HotelServicePreferences
    public static final int HotelServicePreferences_1;
    public static final int HotelSpecialNeeds;
    public static final int HotelSpecialNeedsEditHint=0x7f13055e; // 0x7f13055e:string/HotelSpecialNeedsEditHint
    public static final int HotelSpecialNeedsExplain=0x7f13055f; // 0x7f13055f:string/HotelSpecialNeedsExplain
    public static final int HotelTotalAmount=0x7f130560; // 0x7f130560:string/HotelTotalAmount
    /**
     * Hotel_x (0x0561) falls between HotelTotalAmount (0x0560) and Hotels (0x0562). That is
     * because '_' (0x5F) sorts above 'T' (0x54) and below 's' (0x73).
     */
    public static final int Hotel_x=0x7f130561; // 0x7f130561:string/Hotel_x
    public static final int Hotels=0x7f130562; // 0x7f130562:string/Hotels
    public static final int HowSoonWillYouNeedTheCarAfterLanding=0x7f130563; // 0x7f130563:string/HowSoonWillYouNeedTheCarAfterLanding
    public static final int HowToUseTip=0x7f130564; // 0x7f130564:string/HowToUseTip
    public static final int HsTravelerExplainContext=0x7f130565; // 0x7f130565:string/HsTravelerExplainContext
    public static final int HsTravelerExplainTitle;
    public static final int IAm=0x7f130567; // 0x7f130567:string/IAm
    /**
     * ID (0x0568) comes just before IDCard (0x0569) because a name that is a prefix of a longer
     * one sorts first.
     */
    public static final int ID=0x7f130568; // 0x7f130568:string/ID
    public static final int IDCard=0x7f130569; // 0x7f130569:string/IDCard
    public static final int IDCardFormatIsIncorrect;
    public static final int IDNoVerify=0x7f13056b; // 0x7f13056b:string/IDNoVerify
    public static final int IDNumber;
    public static final int IDType;
    public static final int IGotIt;
    public static final int IHaveReadAndAgree=0x7f13056f; // 0x7f13056f:string/IHaveReadAndAgree
    public static final int IHaveReadAndAgreeToTheFollowingAgreement=0x7f130570; // 0x7f130570:string/IHaveReadAndAgreeToTheFollowingAgreement
    public static final int IHaveReadAndAgree_x;
    public static final int IdNameMatchTip;
    /**
     * IfTheApproverIsInconsistent (0x0573) comes after IHaveReadAndAgreeToTheFollowingAgreement
     * (0x0570). Uppercase 'H' (0x48) sorts below lowercase 'f' (0x66), so every "IH..." name comes
     * before every "If..." name.
     */
    public static final int IfTheApproverIsInconsistent=0x7f130573; // 0x7f130573:string/IfTheApproverIsInconsistent
    public static final int IfTheRemainingSeats=0x7f130574; // 0x7f130574:string/IfTheRemainingSeats
    public static final int IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner;
    public static final int IfYouCheckThisOption=0x7f130576; // 0x7f130576:string/IfYouCheckThisOption
    public static final int IfYouHaveAnyQuestions=0x7f130577; // 0x7f130577:string/IfYouHaveAnyQuestions
    public static final int IfYouHaveAnyQuestionsPleaseContactYourBusinessConsultant=0x7f130578; // 0x7f130578:string/IfYouHaveAnyQuestionsPleaseContactYourBusinessConsultant
    public static final int IfYouNeedToNarrowTheScopePleaseEnterMoreConditions=0x7f130579; // 0x7f130579:string/IfYouNeedToNarrowTheScopePleaseEnterMoreConditions
    public static final int ImageAndFileCannotSelectTogether=0x7f13057a; // 0x7f13057a:string/ImageAndFileCannotSelectTogether
    public static final int Import=0x7f13057b; // 0x7f13057b:string/Import
    public static final int ImportBusiness=0x7f13057c; // 0x7f13057c:string/ImportBusiness
    public static final int ImportFailed;
    public static final int ImportFromFrequentTraveler=0x7f13057e; // 0x7f13057e:string/ImportFromFrequentTraveler
    public static final int ImportSuccess;
    public static final int Import_1=0x7f130580; // 0x7f130580:string/Import_1
    public static final int In=0x7f130581; // 0x7f130581:string/In
    public static final int InPersonRequired=0x7f130582; // 0x7f130582:string/InPersonRequired
    public static final int InTheLocation=0x7f130583; // 0x7f130583:string/InTheLocation
    public static final int InTheTicket=0x7f130584; // 0x7f130584:string/InTheTicket
    public static final int InTrainTransfer;
    public static final int InTravel;
    public static final int IncludingHongKongMacauAndTaiwan=0x7f130587; // 0x7f130587:string/IncludingHongKongMacauAndTaiwan
    public static final int Income;
    public static final int IncomeExpenditure=0x7f130589; // 0x7f130589:string/IncomeExpenditure
    public static final int InconsistentPasswordEnteredTwice;
    public static final int IncorrectFormatOfContactMobileNumber=0x7f13058b; // 0x7f13058b:string/IncorrectFormatOfContactMobileNumber
    public static final int Index_x=0x7f13058c; // 0x7f13058c:string/Index_x
    public static final int Indexs;
    public static final int IndividualOrNonEnterprise=0x7f13058e; // 0x7f13058e:string/IndividualOrNonEnterprise
    public static final int InformationDescription=0x7f13058f; // 0x7f13058f:string/InformationDescription
    public static final int InformationIsIncomplete;
    public static final int InformationVerification=0x7f130591; // 0x7f130591:string/InformationVerification
    public static final int Infrastructure=0x7f130592; // 0x7f130592:string/Infrastructure
    public static final int Initiated;
    public static final int InitiativeEnthusiasmEfficientMeticulousSpecialty=0x7f130594; // 0x7f130594:string/InitiativeEnthusiasmEfficientMeticulousSpecialty
    public static final int InnovativeService;
    public static final int InputBookingPassword;
    public static final int InputBookingPwdTip;
    public static final int InputConfirmPassword;
    public static final int InputHint=0x7f130599; // 0x7f130599:string/InputHint
    public static final int InputInformation=0x7f13059a; // 0x7f13059a:string/InputInformation
    public static final int InputQuestionHint=0x7f13059b; // 0x7f13059b:string/InputQuestionHint
    public static final int InquiryInformationIsInvalid=0x7f13059c; // 0x7f13059c:string/InquiryInformationIsInvalid
    public static final int Install;
    public static final int Instructions=0x7f13059e; // 0x7f13059e:string/Instructions
    public static final int InsufficientRemainingTicketsChooseOtherFlight;
    public static final int InsuranceNotice=0x7f1305a0; // 0x7f1305a0:string/InsuranceNotice
    public static final int Insurers;
    public static final int Integral=0x7f1305a2; // 0x7f1305a2:string/Integral
    public static final int IntegralByMelvelin=0x7f1305a3;
    public static final int IntegralMall=0x7f1305a4; // 0x7f1305a4:string/IntegralMall
    public static final int Integral_1=0x7f1305a5; // 0x7f1305a5:string/Integral_1
    public static final int IntercityCarHailing=0x7f1305a6; // 0x7f1305a6:string/IntercityCarHailing
    public static final int IntergralDeliveryNumber_x=0x7f1305a7; // 0x7f1305a7:string/IntergralDeliveryNumber_x
    public static final int IntergralDescription=0x7f1305a8; // 0x7f1305a8:string/IntergralDescription
    public static final int IntergralRules=0x7f1305a9; // 0x7f1305a9:string/IntergralRules
    public static final int Intergral_x=0x7f1305aa; // 0x7f1305aa:string/Intergral_x
    public static final int InternalProcurement=0x7f1305ab; // 0x7f1305ab:string/InternalProcurement
    public static final int International;
    public static final int InternationalHotelOrderConfirmation=0x7f1305ad; // 0x7f1305ad:string/InternationalHotelOrderConfirmation
    public static final int InternationalHotelOrders;
    public static final int InternationalHotel_1;
    public static final int InternationalRegion=0x7f1305b0; // 0x7f1305b0:string/InternationalRegion
    public static final int InternationalRegion_1=0x7f1305b1; // 0x7f1305b1:string/InternationalRegion_1
    public static final int Internet=0x7f1305b2; // 0x7f1305b2:string/Internet
    public static final int Interval_x;
    public static final int IntlDestination;
    public static final int IntlFlightEnquiry;
    public static final int IntlFlightEnquiryService=0x7f1305b6; // 0x7f1305b6:string/IntlFlightEnquiryService
    public static final int IntlFlightEnquiryServiceDesc=0x7f1305b7; // 0x7f1305b7:string/IntlFlightEnquiryServiceDesc
    public static final int IntlFlightOrder;
    public static final int IntlFlightRank=0x7f1305b9; // 0x7f1305b9:string/IntlFlightRank
    public static final int IntlFlights;
    public static final int IntlFlightsChange;
    public static final int IntlFlightsOrderConfirmation;
    public static final int IntlFlightsRefund;
    public static final int IntlFlights_1;
    public static final int IntlHotel;
    public static final int IntlHotelReservationAuthority=0x7f1305c0; // 0x7f1305c0:string/IntlHotelReservationAuthority
    public static final int Intl_1;
    public static final int Invalid=0x7f1305c2; // 0x7f1305c2:string/Invalid
    public static final int Inventory_x=0x7f1305c3; // 0x7f1305c3:string/Inventory_x
    public static final int InvitationOtherType=0x7f1305c4; // 0x7f1305c4:string/InvitationOtherType
    public static final int InvitationStaff=0x7f1305c5; // 0x7f1305c5:string/InvitationStaff
    public static final int InviteEmployeesToJoin=0x7f1305c6; // 0x7f1305c6:string/InviteEmployeesToJoin
    public static final int Invitee=0x7f1305c7; // 0x7f1305c7:string/Invitee
    public static final int Invoice;
    public static final int InvoiceAmount=0x7f1305c9; // 0x7f1305c9:string/InvoiceAmount
    public static final int InvoiceAmount_1=0x7f1305ca; // 0x7f1305ca:string/InvoiceAmount_1
    public static final int InvoiceCheckGuide=0x7f1305cb; // 0x7f1305cb:string/InvoiceCheckGuide
    public static final int InvoiceContent=0x7f1305cc; // 0x7f1305cc:string/InvoiceContent
    public static final int InvoiceDetailsCount_x=0x7f1305cd; // 0x7f1305cd:string/InvoiceDetailsCount_x
    public static final int InvoiceDetais;
    public static final int InvoiceFilling;
    public static final int InvoiceFinished=0x7f1305d0; // 0x7f1305d0:string/InvoiceFinished
    public static final int InvoiceHeader;
    public static final int InvoiceHeaderName;
    public static final int InvoiceHeaderType;
    public static final int InvoiceInformation=0x7f1305d4; // 0x7f1305d4:string/InvoiceInformation
    public static final int InvoiceInst;
    public static final int InvoiceIssuingMustRead=0x7f1305d6; // 0x7f1305d6:string/InvoiceIssuingMustRead
    public static final int InvoiceOperating=0x7f1305d7; // 0x7f1305d7:string/InvoiceOperating
    public static final int InvoiceParagraph;
    public static final int InvoicePreview=0x7f1305d9; // 0x7f1305d9:string/InvoicePreview
    public static final int InvoiceRemarks=0x7f1305da; // 0x7f1305da:string/InvoiceRemarks
    public static final int InvoiceTitleCannotBeAllNumbers=0x7f1305db; // 0x7f1305db:string/InvoiceTitleCannotBeAllNumbers
    public static final int InvoiceTitleCannotEdit=0x7f1305dc; // 0x7f1305dc:string/InvoiceTitleCannotEdit
    public static final int InvoiceTitleFillReminder=0x7f1305dd; // 0x7f1305dd:string/InvoiceTitleFillReminder
    public static final int InvoiceTitleManagement=0x7f1305de; // 0x7f1305de:string/InvoiceTitleManagement
    public static final int InvoiceType;
    public static final int InvoicingStatus=0x7f1305e0; // 0x7f1305e0:string/InvoicingStatus
    public static final int InvoluntaryRefund;
    public static final int InvoluntaryRefundDesc=0x7f1305e2; // 0x7f1305e2:string/InvoluntaryRefundDesc
    public static final int InvoluntaryRefundExplain;
    public static final int InvoluntaryReschedule;
    public static final int InvoluntaryRescheduleDesc=0x7f1305e5; // 0x7f1305e5:string/InvoluntaryRescheduleDesc
    public static final int InvoluntaryRescheduleExplain;
    public static final int IsLoggedIn=0x7f1305e7; // 0x7f1305e7:string/IsLoggedIn
    public static final int IsNotAArrivalCity_x=0x7f1305e8; // 0x7f1305e8:string/IsNotAArrivalCity_x
    public static final int IsNotADepartureCity_x=0x7f1305e9; // 0x7f1305e9:string/IsNotADepartureCity_x
    public static final int IsSendReceiveEmail;
    public static final int IsSendReceiveSms;
    public static final int IssueElectronicInvoice=0x7f1305ec; // 0x7f1305ec:string/IssueElectronicInvoice
    public static final int IssueInvoice=0x7f1305ed; // 0x7f1305ed:string/IssueInvoice
    public static final int IssuedAmount=0x7f1305ee; // 0x7f1305ee:string/IssuedAmount
    public static final int Issuing=0x7f1305ef; // 0x7f1305ef:string/Issuing
    public static final int ItIsNowPastZeroOclock_x;
    public static final int ItineraryInfo_x=0x7f1305f1; // 0x7f1305f1:string/ItineraryInfo_x
    public static final int JPY=0x7f1305f2; // 0x7f1305f2:string/JPY
    public static final int JobDescription=0x7f1305f3; // 0x7f1305f3:string/JobDescription
    public static final int JoinedEnterpriseGetResult;
    public static final int JuHeYongCheNotIncludeDiDiTravel=0x7f1305f5; // 0x7f1305f5:string/JuHeYongCheNotIncludeDiDiTravel
    public static final int JudgeCertificateExpired_x;
    public static final int JumpToDidi=0x7f1305f7; // 0x7f1305f7:string/JumpToDidi
    public static final int JustLookAtTheHighSpeedTrain=0x7f1305f8; // 0x7f1305f8:string/JustLookAtTheHighSpeedTrain
    public static final int JustTime;
    public static final int KPIAnalysis=0x7f1305fa; // 0x7f1305fa:string/KPIAnalysis
    public static final int KRW=0x7f1305fb; // 0x7f1305fb:string/KRW
    public static final int KeyBusinessTripInfo=0x7f1305fc; // 0x7f1305fc:string/KeyBusinessTripInfo
    public static final int KeyMoreCarTypes=0x7f1305fd; // 0x7f1305fd:string/KeyMoreCarTypes
    public static final int KeyMoreSelectionFaster=0x7f1305fe; // 0x7f1305fe:string/KeyMoreSelectionFaster
    public static final int KeySelectedCarTypes_x=0x7f1305ff; // 0x7f1305ff:string/KeySelectedCarTypes_x
    public static final int KeySwipeUpMoreCars=0x7f130600; // 0x7f130600:string/KeySwipeUpMoreCars
    public static final int KeyTaxiMeterPricing=0x7f130601; // 0x7f130601:string/KeyTaxiMeterPricing
    public static final int KeywordSearch=0x7f130602; // 0x7f130602:string/KeywordSearch
    public static final int KeywordSearch_1;
    public static final int Keywords=0x7f130604; // 0x7f130604:string/Keywords
    public static final int LackOfIntegral=0x7f130605; // 0x7f130605:string/LackOfIntegral
    public static final int Landing=0x7f130606; // 0x7f130606:string/Landing
    public static final int Language;
    public static final int LanguageBeingSet=0x7f130608; // 0x7f130608:string/LanguageBeingSet
    public static final int LanguageCH=0x7f130609; // 0x7f130609:string/LanguageCH
    public static final int LanguageDefault=0x7f13060a; // 0x7f13060a:string/LanguageDefault
    public static final int LanguageEN=0x7f13060b; // 0x7f13060b:string/LanguageEN
    public static final int LanguageENUS;
    public static final int LanguageJAPAN;
    public static final int LanguageSetting;
    public static final int LanguageSystem;
    public static final int LanguageZHCH;
    public static final int LanguageZHTW;
    public static final int LastNameFormatIsIncorrect;
    public static final int LateToEarly=0x7f130613; // 0x7f130613:string/LateToEarly
    public static final int LatestArrivalDate=0x7f130614; // 0x7f130614:string/LatestArrivalDate
    public static final int Latitude=0x7f130615; // 0x7f130615:string/Latitude
    public static final int LearnAbout=0x7f130616; // 0x7f130616:string/LearnAbout
    public static final int LearnMore=0x7f130617; // 0x7f130617:string/LearnMore
    public static final int LengthMustNotExceedXDigits_x_x=0x7f130618; // 0x7f130618:string/LengthMustNotExceedXDigits_x_x
    public static final int LessThan10People=0x7f130619; // 0x7f130619:string/LessThan10People
    public static final int LetYourFriendsAlsoDownloadHengshunTravelAPP;
    public static final int LevelXAapproval_x=0x7f13061b; // 0x7f13061b:string/LevelXAapproval_x
    public static final int Light=0x7f13061c; // 0x7f13061c:string/Light
    public static final int LimitedToXReservation_x=0x7f13061d; // 0x7f13061d:string/LimitedToXReservation_x
    public static final int LinkYourCellphone;
    public static final int List;
    public static final int LoadMoreTransit=0x7f130620; // 0x7f130620:string/LoadMoreTransit
    public static final int Loading=0x7f130621; // 0x7f130621:string/Loading
    public static final int Loading_1=0x7f130622; // 0x7f130622:string/Loading_1
    public static final int LocacleHotHotelRecommend=0x7f130623; // 0x7f130623:string/LocacleHotHotelRecommend
    public static final int LocalTax=0x7f130624; // 0x7f130624:string/LocalTax
    public static final int LocalTime;
    public static final int LocalTimeOfTheDepartureCity=0x7f130626; // 0x7f130626:string/LocalTimeOfTheDepartureCity
    public static final int LocalTimeOfTheDepartureCity_x=0x7f130627; // 0x7f130627:string/LocalTimeOfTheDepartureCity_x
    public static final int Location=0x7f130628; // 0x7f130628:string/Location
    public static final int LocationContent;
    public static final int LocationFailed=0x7f13062a; // 0x7f13062a:string/LocationFailed
    public static final int LocationNotTurnOn;
    public static final int LocationOfTheUnit=0x7f13062c; // 0x7f13062c:string/LocationOfTheUnit
    public static final int LocationPermissionClosed=0x7f13062d; // 0x7f13062d:string/LocationPermissionClosed
    public static final int LocationPermissionNotEnabled=0x7f13062e; // 0x7f13062e:string/LocationPermissionNotEnabled
    public static final int LocationPermissionRequest=0x7f13062f; // 0x7f13062f:string/LocationPermissionRequest
    public static final int LocationPermissionRetryMessage=0x7f130630; // 0x7f130630:string/LocationPermissionRetryMessage
    public static final int LocationPermissionSettingsMessage=0x7f130631; // 0x7f130631:string/LocationPermissionSettingsMessage
    public static final int LocationPermissionUsageMessage=0x7f130632; // 0x7f130632:string/LocationPermissionUsageMessage
    public static final int LocationPermissionUsageTitle=0x7f130633; // 0x7f130633:string/LocationPermissionUsageTitle
    public static final int LocationTitle;
    public static final int Location_1=0x7f130635; // 0x7f130635:string/Location_1
    public static final int Location_2;
    public static final int Login;
    /**
     * Login12306 (0x0638) precedes LoginByVerificationCode (0x0640) because the digit '1' (0x31)
     * sorts below 'B' (0x42).
     */
    public static final int Login12306=0x7f130638; // 0x7f130638:string/Login12306
    public static final int Login12306Account;
    public static final int Login12306AccountDesc_1;
    public static final int Login12306AccountDesc_2;
    public static final int Login12306AccountEnjoyExtremeReversionMemberPoints=0x7f13063c; // 0x7f13063c:string/Login12306AccountEnjoyExtremeReversionMemberPoints
    public static final int Login12306AccountInPerson_x;
    public static final int Login12306FaceToBeCompleted=0x7f13063e; // 0x7f13063e:string/Login12306FaceToBeCompleted
    public static final int LoginByAccountPassword;
    public static final int LoginByVerificationCode=0x7f130640; // 0x7f130640:string/LoginByVerificationCode
    public static final int LoginByVerificationCodeEmail;
    public static final int LoginByVerificationCodeSMS;
    public static final int LoginConfirm=0x7f130643; // 0x7f130643:string/LoginConfirm
    public static final int LoginExpired;
    public static final int LoginName=0x7f130645; // 0x7f130645:string/LoginName
    public static final int LoginOut=0x7f130646; // 0x7f130646:string/LoginOut
    public static final int LoginSuccessful=0x7f130647; // 0x7f130647:string/LoginSuccessful
    public static final int LoginSuccessful12306;
    public static final int LoginTo12306ToImproveTheSuccessRateOfTicketIssuance=0x7f130649; // 0x7f130649:string/LoginTo12306ToImproveTheSuccessRateOfTicketIssuance
    /**
     * Login_1 (0x064a) lands after LoginTo12306ToImproveTheSuccessRateOfTicketIssuance (0x0649)
     * because '_' (0x5F) sorts above 'T' (0x54).
     */
    public static final int Login_1=0x7f13064a; // 0x7f13064a:string/Login_1
    public static final int LogisticsCompany=0x7f13064b; // 0x7f13064b:string/LogisticsCompany
    public static final int Logout=0x7f13064c; // 0x7f13064c:string/Logout
    public static final int LongPressSaveTheQRcode=0x7f13064d; // 0x7f13064d:string/LongPressSaveTheQRcode
    public static final int LooOriginOrder;
    public static final int LookAtThePriceExcludingTax;
    public static final int LookCertificate=0x7f130650; // 0x7f130650:string/LookCertificate
    public static final int LookChargebackOrder=0x7f130651; // 0x7f130651:string/LookChargebackOrder
    public static final int Loss=0x7f130652; // 0x7f130652:string/Loss
    public static final int LossAnalysis=0x7f130653; // 0x7f130653:string/LossAnalysis
    public static final int LossPercentage=0x7f130654; // 0x7f130654:string/LossPercentage
    public static final int LowCarbonMelvelinPlantingMelvelinForestTogether=0x7f130655;
    public static final int LowPriceFlightRecommendation;
    public static final int LowVersionTip=0x7f130657; // 0x7f130657:string/LowVersionTip
    public static final int LowestPrice;
    public static final int LowestPriceDetails=0x7f130659; // 0x7f130659:string/LowestPriceDetails
    public static final int LowestPriceHoursAndTicket_x_x;
    /**
     * LowestPrice_1 (0x065b) sorts after LowestPriceDetails (0x0659) because '_' (0x5F) sorts
     * above 'D' (0x44) and 'H' (0x48).
     */
    public static final int LowestPrice_1=0x7f13065b; // 0x7f13065b:string/LowestPrice_1
    public static final int LowestTicketPrice=0x7f13065c; // 0x7f13065c:string/LowestTicketPrice
    public static final int LowtoHigh=0x7f13065d; // 0x7f13065d:string/LowtoHigh
    public static final int LuggageStorage=0x7f13065e; // 0x7f13065e:string/LuggageStorage
    public static final int LuxuryHotel=0x7f13065f; // 0x7f13065f:string/LuxuryHotel
    public static final int LuxuryHotel_1;
    public static final int Lxd;
    public static final int LxdDetails=0x7f130662; // 0x7f130662:string/LxdDetails
    public static final int LxdReward=0x7f130663; // 0x7f130663:string/LxdReward
    public static final int LxdRewardCompleteTheOrderToObtain=0x7f130664; // 0x7f130664:string/LxdRewardCompleteTheOrderToObtain
    public static final int LxdReward_x;
    public static final int LxdRules;
    public static final int LxdToCompleteTheOrder_x;
    public static final int LxdUsageRules=0x7f130668; // 0x7f130668:string/LxdUsageRules
    public static final int MailSent;
    public static final int MainFlight=0x7f13066a; // 0x7f13066a:string/MainFlight
    public static final int MainRoomer=0x7f13066b; // 0x7f13066b:string/MainRoomer
    public static final int MainRoomerRequired;
    public static final int MakeInvoice;
    public static final int MakeSureToClearCache;
    public static final int MakeSureToFingerprintLoginClose;
    public static final int MakeSureToLeaveYourCurrentAccount;
    public static final int Male;
    public static final int Manage;
    public static final int Manage_x=0x7f130673; // 0x7f130673:string/Manage_x
    public static final int Manager=0x7f130674; // 0x7f130674:string/Manager
    public static final int ManualApproval=0x7f130675; // 0x7f130675:string/ManualApproval
    public static final int ManualChange;
    public static final int ManualModification;
    public static final int ManualRefund;
    public static final int ManuallyImport=0x7f130679; // 0x7f130679:string/ManuallyImport
    public static final int ManuallyPassed=0x7f13067a; // 0x7f13067a:string/ManuallyPassed
    public static final int Map;
    public static final int MapNavigation=0x7f13067c; // 0x7f13067c:string/MapNavigation
    public static final int MapPointSelection=0x7f13067d; // 0x7f13067d:string/MapPointSelection
    public static final int MapSelection=0x7f13067e; // 0x7f13067e:string/MapSelection
    public static final int MapSurroundings=0x7f13067f; // 0x7f13067f:string/MapSurroundings
    public static final int MarkAllMessagesAsRead;
    public static final int MatchingTheBestDriverForYou=0x7f130681; // 0x7f130681:string/MatchingTheBestDriverForYou
    public static final int MaxOnlyUseFld_x;
    public static final int MaxSelectableOrders_x=0x7f130683; // 0x7f130683:string/MaxSelectableOrders_x
    public static final int MaxUseFld_x;
    public static final int MaximumFaceValue=0x7f130685; // 0x7f130685:string/MaximumFaceValue
    public static final int MayBeAt=0x7f130686; // 0x7f130686:string/MayBeAt
    public static final int Meals=0x7f130687; // 0x7f130687:string/Meals
    public static final int MealsDes=0x7f130688; // 0x7f130688:string/MealsDes
    public static final int MealsGoods=0x7f130689; // 0x7f130689:string/MealsGoods
    public static final int MealsOrder=0x7f13068a; // 0x7f13068a:string/MealsOrder
    public static final int MealsOrderConfirm=0x7f13068b; // 0x7f13068b:string/MealsOrderConfirm
    public static final int MealsRank=0x7f13068c; // 0x7f13068c:string/MealsRank
    public static final int MealsRemarks=0x7f13068d; // 0x7f13068d:string/MealsRemarks
    public static final int MeetingRoom=0x7f13068e; // 0x7f13068e:string/MeetingRoom
    public static final int MembershipCardNumber;
    public static final int MembershipNumber=0x7f130690; // 0x7f130690:string/MembershipNumber
    public static final int MergeIssueReimbursableAmount=0x7f130691; // 0x7f130691:string/MergeIssueReimbursableAmount
    public static final int MergeIssueReimbursableAmountInfo_x_x_x=0x7f130692; // 0x7f130692:string/MergeIssueReimbursableAmountInfo_x_x_x
    public static final int Message;
    public static final int MessageCenter=0x7f130694; // 0x7f130694:string/MessageCenter
    public static final int MessageFailedToSend=0x7f130695; // 0x7f130695:string/MessageFailedToSend
    public static final int MessageSendSuccessfully=0x7f130696; // 0x7f130696:string/MessageSendSuccessfully
    public static final int MethodOne;
    public static final int MethodThree;
    public static final int MethodTwo;
    /**
     * This is the highest entry index in this range, 0x069a (1690), which is 420 index steps above
     * GoogleMap's 0x04f6 (1270).
     */
    public static final int MicrophoneIsRequiredForCurrentService=0x7f13069a; // 0x7f13069a:string/MicrophoneIsRequiredForCurrentService

		/**
		 * Each value uses the 0xPPTTEEEE resource ID layout: a package byte, a type byte, then a
		 * 16-bit entry index. For example, 2131951629 is 0x7F13000D: package 0x7F, type 0x13, entry
		 * 0x000D. Every value in this class lies between 0x7F130001 and 0x7F1312EF, so all share the
		 * 0x7F13 prefix. The 0x7F high byte keeps every one a positive int.
		 */
		public static final int AboutUs = 2131951629;
		public static final int AccordingToYourCompanysTravelPolicy = 2131951633;
		public static final int Account = 2131951634;
		public static final int AccountCancel = 2131951635;
		public static final int AccountCancelCannotRecoverCaution = 2131951637;
		public static final int AccountCancelConfirmQuestion = 2131951638;
		public static final int AccountCanceled = 2131951640;
		public static final int AccountNotExist = 2131951643;
		public static final int AccountOperations = 2131951646;
		public static final int AccountProtocol = 2131951647;
		public static final int AccountProtocol_1 = 2131951648;
		public static final int AccountProtocol_2 = 2131951649;
		public static final int AccountProtocol_3_key_1 = 2131951652;
		public static final int AccountSecurity = 2131951655;
		public static final int AddContact = 2131956138;
		public static final int AddDay_x = 2131951668;
		public static final int AddFailed = 2131951672;
		public static final int AddFrequentContacts = 2131956139;
		public static final int AddFrequentTraveller = 2131956140;
		public static final int AddInvoiceHeader = 2131951676;
		public static final int AddSecurityExplain = 2131951683;
		public static final int AddSecurityExplain_1 = 2131951684;
		public static final int AddSucceed = 2131951685;
		public static final int AdditionalTaxesFees = 2131951690;
		public static final int Address = 2131956141;
		public static final int AddressDistrict = 2131956142;
		public static final int AdministrativeDistrict = 2131956143;
		public static final int Adults = 2131951695;
		public static final int Adults_1_x = 2131951697;
		public static final int Adults_Children_x_x = 2131951698;
		public static final int Adults_x = 2131956144;
		public static final int Age_x = 2131951704;
		public static final int Agree = 2131951707;
		public static final int AgreeAndContinue = 2131951708;
		public static final int AgreementDesc = 2131956145;
		public static final int AirTickets = 2131951722;
		public static final int Airline = 2131951724;
		public static final int Airport = 2131951727;
		public static final int AirportDropOff = 2131956146;
		public static final int AirportPickup = 2131956147;
		public static final int AirportStation = 2131956148;
		public static final int AlipayAccount = 2131951741;
		public static final int AlipayAuthDescription = 2131951743;
		public static final int AlipayAuthorization = 2131951744;
		public static final int All = 2131951745;
		public static final int AllBookings = 2131951746;
		public static final int AllCollection = 2131951748;
		public static final int AllCompanyPayment = 2131956149;
		public static final int AllOrdersForRecentSixMonths = 2131956150;
		public static final int AllowAccess = 2131956151;
		public static final int AlreadySetting = 2131951759;
		public static final int AndroidSettingPrivacy = 2131951770;
		public static final int Announcement = 2131951771;
		public static final int AnnouncementInformation = 2131951772;
		public static final int Any = 2131951773;
		public static final int Applicant = 2131956152;
		public static final int ApplicantForRefund = 2131956153;
		public static final int Application = 2131951778;
		public static final int ApplicationAuthorizationFailed = 2131956154;
		public static final int ApplicationDate = 2131951781;
		public static final int ApplicationForBook = 2131951783;
		public static final int ApplyRefund = 2131951791;
		public static final int ApplyRefundOrder = 2131951792;
		public static final int ApplyReschedule_1 = 2131951793;
		public static final int ApplyTime = 2131951794;
		public static final int ApplyTravel = 2131951795;
		public static final int ApplyTravelCitys = 2131951796;
		public static final int ApplyTravelNeeds = 2131951798;
		public static final int ApplyTravelTime = 2131951800;
		public static final int ApproachingTakeoff = 2131951801;
		public static final int ApprovalFail = 2131951803;
		public static final int ApprovalInformation = 2131951805;
		public static final int ApprovalRejected = 2131951808;
		public static final int ApprovalRejection = 2131956155;
		public static final int ApprovalSetting = 2131956156;
		public static final int ApprovalStatus = 2131951812;
		public static final int ApprovalWhitelist = 2131956157;
		public static final int Approval_x = 2131951822;
		public static final int Approvals = 2131951823;
		public static final int Approvals_1 = 2131951824;
		public static final int ApprovedPass = 2131951827;
		public static final int Approver = 2131951828;
		public static final int ApproxPay = 2131951830;
		public static final int AreYouSurYouWantToDeleteThisAccount = 2131956158;
		public static final int AreYouSurYouWantToLogout = 2131956159;
		public static final int AreYouSurYouWantToUntieThisAccount = 2131951833;
		public static final int AreYouSureToAddThisAsAFrequentTraveler = 2131956160;
		public static final int AreYouSureToCancelTheOrder = 2131951835;
		public static final int AreYouSureToCancelUnableToSave = 2131951836;
		public static final int AreYouSureToChange = 2131956161;
		public static final int AreYouSureToDelete = 2131951841;
		public static final int AreYouSureToDeleteTheCertificate = 2131956162;
		public static final int AreYouSureToRemoveItFromTheEmployeeList = 2131956163;
		public static final int AreYouSureToRemoveItFromTheFrequentTravelerList_1 = 2131951854;
		public static final int AreYouSureToRemoveItFromTheFrequentTravellerList = 2131951855;
		public static final int AreYouSureToRemoveItFromTheNonEmployeeList = 2131956164;
		public static final int AreYouSureToRemove_x = 2131956165;
		public static final int AreYouSureToSeat = 2131956166;
		public static final int AreYouSureToSubmit = 2131951860;
		public static final int AreYouSureToSubmitAndPayForTheOrder = 2131951861;
		public static final int AreYouSureToSubmitYourOrder = 2131951862;
		public static final int Arrival = 2131951868;
		public static final int ArrivalCity = 2131951869;
		public static final int ArrivalCityAddress = 2131951870;
		public static final int ArrivalEarliest = 2131951874;
		public static final int ArrivalLatest = 2131951875;
		public static final int ArrivalStation_1 = 2131951877;
		public static final int Arrive = 2131956167;
		public static final int ArriveAddress = 2131956168;
		public static final int AtNoonToday = 2131951887;
		public static final int AttachFile = 2131951888;
		public static final int AttachFileUpload_x = 2131951891;
		public static final int AuthResultNotFound = 2131951892;
		public static final int AuthenticationProtocol = 2131956169;
		public static final int AuthenticationProtocol_1 = 2131956170;
		public static final int AutoCorrect = 2131951896;
		public static final int AutoCorrectIdentityInfo = 2131951897;
		public static final int Available = 2131951898;
		public static final int AvailableTickets = 2131951900;
		public static final int Available_x = 2131951901;
		public static final int AwaitingConfirmation = 2131951915;
		public static final int Baby = 2131951918;
		public static final int BabyNonBookable = 2131951920;
		public static final int BabyNonSupportBookable = 2131951921;
		public static final int BabyReQuery = 2131951922;
		public static final int BabyTooSmallNonBookable = 2131951923;
		public static final int Baby_1_x = 2131951926;
		public static final int Baby_x = 2131951927;
		public static final int BackFlight = 2131951929;
		public static final int BackTag = 2131951931;
		public static final int Baggage = 2131956171;
		public static final int BaggageAllowance_x = 2131951937;
		public static final int BaggageCarousel = 2131951938;
		public static final int BaiduMap = 2131956172;
		public static final int Balance = 2131951941;
		public static final int BasicInformation = 2131951945;
		public static final int BasicInformationIsIncompletePleaseEdit = 2131951946;
		public static final int BasicInformationIsIncompletePleaseEdit_x = 2131951947;
		public static final int BeOverdueByCarPleaseCheckAgain = 2131951951;
		public static final int BeOverdueByFlightPleaseCheckAgain = 2131951952;
		public static final int BeOverdueByHotelPleaseCheckAgain = 2131951953;
		public static final int BeOverdueByTrainPleaseCheckAgain = 2131951954;
		public static final int BecomeDue_x = 2131951955;
		public static final int BedType = 2131951956;
		public static final int BedWide_x_x = 2131956173;
		public static final int BeijingTime = 2131951959;
		public static final int BeingApprovalByTheFlightCompany = 2131956174;
		public static final int Below = 2131951963;
		public static final int BindFailed = 2131956175;
		public static final int BindMembershioFor_X = 2131951973;
		public static final int BindPerson_x = 2131956176;
		public static final int BindUnbind = 2131951976;
		public static final int BindingCTripPrivacy = 2131951980;
		public static final int BindingHuazhuPrivacy = 2131951985;
		public static final int BindingMeituanPrivacy = 2131951989;
		public static final int BoardingGate = 2131951992;
		public static final int Book = 2131956177;
		public static final int BookAllStaff = 2131956178;
		public static final int BookDesignatedDepart = 2131956179;
		public static final int BookDesignatedStaff = 2131956180;
		public static final int BookDesignated_x = 2131956181;
		public static final int BookDomesticFlights = 2131951999;
		public static final int BookDomesticHotel = 2131956182;
		public static final int BookFinished = 2131952001;
		public static final int BookFlight = 2131952002;
		public static final int BookHotel = 2131952003;
		public static final int BookInternationalFlights = 2131952005;
		public static final int BookInternationalHotel = 2131956183;
		public static final int BookOnlySelf = 2131956184;
		public static final int CI = 2131956185;
		public static final int CO = 2131956186;
		public static final int CanAccommodateXPeople_x = 2131956187;
		public static final int CarDistance_x = 2131956188;
		public static final int CarDuration_x = 2131956189;
		public static final int ChangeSuccessfully = 2131956190;
		public static final int CurrentVersion = 2131956191;
		public static final int CurrentlyOnlyDomesticAirTickets = 2131956192;
		public static final int CustomItems = 2131956193;
		public static final int Days_x = 2131956194;
		public static final int DeleteSuccessful = 2131956195;
		public static final int DeliveryMethod = 2131956196;
		public static final int DepartureWeek_x = 2131956197;
		public static final int Departure_1 = 2131956198;
		public static final int DesignateApprover = 2131956199;
		public static final int DidiDriverIsComing = 2131956200;
		public static final int DifferentFromTheOriginalScheduledArriveAirport = 2131956201;
		public static final int DifferentFromTheOriginalScheduledDepartureAirport = 2131956202;
		public static final int DifferentFromTheOriginalScheduledDepartureAndrArriveAirport = 2131956203;
		public static final int DinerDetail = 2131956204;
		public static final int DinerName = 2131956205;
		public static final int DingTalkByAccount = 2131956206;
		public static final int DingTalkByUser = 2131956207;
		public static final int DistanceFromYou_x = 2131956208;
		public static final int DistanceToDestination_x = 2131956209;
		public static final int DoYouYouWantToClearAll = 2131956210;
		public static final int DomesticFlightsOrderConfirmation = 2131956211;
		public static final int DomesticHotelOrderConfirmation = 2131956212;
		public static final int DriverArrival = 2131956213;
		public static final int Dysfunction = 2131956214;
		public static final int EachRoomNeedsToFillIn_x = 2131956215;
		public static final int EditContactFailed = 2131956216;
		public static final int EditFrequentContact = 2131956217;
		public static final int Edit_x = 2131956218;
		public static final int EmergencyContactMobile = 2131956219;
		public static final int EmergencyContactName = 2131956220;
		public static final int EmployeeDetails = 2131956221;
		public static final int EmployeeManagement = 2131956222;
		public static final int Estimate = 2131956223;
		public static final int EstimateMeteredBilling = 2131956224;
		public static final int Exchange_1 = 2131956225;
		public static final int ExistingStaff_x = 2131956226;
		public static final int ExpandMore = 2131956227;
		public static final int FailedToChangePassword = 2131956228;
		public static final int FeishuByAccount = 2131956229;
		public static final int FeishuByUser = 2131956230;
		public static final int FindANewQueryQuote = 2131956231;
		public static final int FixedPrice = 2131956232;
		public static final int FlightCancellationDelayForMoreThan = 2131956233;
		public static final int FlightChangeNextSelectChangeReason = 2131956234;
		public static final int FlightIndex_x = 2131956235;
		public static final int FlightNo = 2131956236;
		public static final int FlightRank = 2131956237;
		public static final int FlightRefundOrderConfirm = 2131956238;
		public static final int FlightRefundReasonForOrderCancel = 2131956239;
		public static final int FlightRescheduleOrderConfirm = 2131956240;
		public static final int FlightShiftRequalification = 2131956241;
		public static final int FoodTotalPrice = 2131956242;
		public static final int FuelFee = 2131956243;
		public static final int GdMap = 2131956244;
		public static final int GettingBoardingLocation = 2131956245;
		public static final int GoEnquiry = 2131956246;
		public static final int GoToTheStoreBeforeOClock_x = 2131956247;
		public static final int GoingAndReturnTicket_x_x = 2131956248;
		public static final int GoingDate = 2131956249;
		public static final int GoingTicket_x = 2131956250;
		public static final int HotelConfirmEmailChineseOrEnglishFlight = 2131956251;
		public static final int InternationalHotel = 2131956252;
		public static final int MixedPaymentContent_x_x_x = 2131956253;
		public static final int MixedPaymentSelfPayment = 2131956254;
		public static final int MoreThanThePurchaseLimitCanNotBuy = 2131956255;
		public static final int MultiTierReschedulingNotSupported = 2131956256;
		public static final int MultipleChoice = 2131956257;
		public static final int MultipleChoiceSuccessRate = 2131956258;
		public static final int MyApprovals = 2131956259;
		public static final int MyInitiations = 2131956260;
		public static final int NewContactSuccessFailed = 2131956261;
		public static final int NewContactSuccessFul = 2131956262;
		public static final int NewDiner = 2131956263;
		public static final int NewHotelGroupMembershipCard = 2131956264;
		public static final int NightsTotalPrice_x = 2131956265;
		public static final int NoChildUnderDepartmentsAtPresent = 2131956266;
		public static final int NoIncludedChangeFeeTag = 2131956267;
		public static final int NoMeal = 2131956268;
		public static final int NoOrder = 2131953466;
		public static final int NoOrderEnquiry = 2131956269;
		public static final int NoResult = 2131956270;
		public static final int NoXSegment_3_x = 2131956271;
		public static final int NonBookable = 2131956272;
		public static final int NonStaffDetail = 2131956273;
		public static final int NonStaffManagement = 2131956274;
		public static final int NotNecessaryFillPleaseFill = 2131956275;
		public static final int OnlyChineseName_x = 2131956276;
		public static final int OnlyEnglishName_x = 2131956277;
		public static final int Open = 2131956278;
		public static final int Operator = 2131956279;
		public static final int OrderCompleted = 2131956280;
		public static final int OrderStatusHasChangedPleaseReOperate = 2131956281;
		public static final int OrderSubmissionSuccessFailed = 2131956282;
		public static final int Order_2 = 2131956283;
		public static final int OrdersReceived = 2131956284;
		public static final int OrganizationalStructure = 2131956285;
		public static final int OriginalSchedule = 2131956286;
		public static final int Out = 2131956287;
		public static final int PassengerFlightDetails = 2131956288;
		public static final int PassengerFlightName = 2131956289;
		public static final int PassengerVehicleDetails = 2131956290;
		public static final int PassengerVehicleName = 2131956291;
		public static final int PassengersWhoNeedToRefund_x = 2131956292;
		public static final int PayType = 2131956293;
		public static final int Pending_x = 2131956294;
		public static final int PickUpUseCarTimeTenMinute = 2131956295;
		public static final int PickUpUserCarTimeFiftyMinute = 2131956296;
		public static final int PickUpUserCarTimeFourtyMinute = 2131956297;
		public static final int PickUpUserCarTimeSixtyMinute = 2131956298;
		public static final int PickUpUserCarTimeThirtyMinute = 2131956299;
		public static final int PickUpUserCarTimeTwentyMinute = 2131956300;
		public static final int PlaceOfDeparture = 2131956301;
		public static final int PlaceOfService = 2131956302;
		public static final int Plan_x = 2131956303;
		public static final int PlaneConstructionFee = 2131956304;
		public static final int PlaneConstructionFuel = 2131956305;
		public static final int PleaseAddARoomer = 2131956306;
		public static final int PleaseCompleteTheVerificationAsSoonAsPossible = 2131956307;
		public static final int PleaseEnableContactsManuallyInPhoneSettings = 2131956308;
		public static final int PleaseEnterASuggestionOfNoLessThanEightWords = 2131956309;
		public static final int PleaseEnterTheArriveAddress = 2131956310;
		public static final int PleaseEnterTheCompanyAddress = 2131956311;
		public static final int PleaseEnterTheCustomItems = 2131956312;
		public static final int PleaseEnterTheDepartAddress = 2131956313;
		public static final int PleaseEnterTheHomeAddress = 2131956314;
		public static final int PleaseEnterTheName = 2131956315;
		public static final int PleaseFillBudget_x = 2131956316;
		public static final int PleaseFillInTheShippingAddress = 2131956317;
		public static final int PleaseFillTotalBudget = 2131956318;
		public static final int PleaseGetTheVerificationCode = 2131956319;
		public static final int PleaseReadAndAgreeTo = 2131956320;
		public static final int PleaseReadAndTickTheAgreementFirst = 2131956321;
		public static final int PleaseSelectCertificate = 2131956322;
		public static final int PleaseSelectDiner = 2131956323;
		public static final int PleaseSelectHotelArrivalTime = 2131956324;
		public static final int PleaseSelectOrFillInMealsRemarks = 2131956325;
		public static final int PleaseSelectSeats = 2131956326;
		public static final int PleaseSelectTheCarScene = 2131956327;
		public static final int PleaseSelectTheFirstSeat = 2131956328;
		public static final int PleaseSelectTheFollowingMethodsForVerification = 2131956329;
		public static final int PleaseSelectThePassengerWhoNeedsToChange = 2131956330;
		public static final int PleaseSelectThePassengerWhoNeedsToRefund_x = 2131956331;
		public static final int PleaseSelectThePassengerWhoNeedsToReschedule = 2131956332;
		public static final int PleaseSelectTheSecondSeat = 2131956333;
		public static final int PleaseSelectTheTravelPrice = 2131956334;
		public static final int PleaseSelectTheTypeOfQuestion = 2131956335;
		public static final int PleaseSelectTraveler = 2131956336;
		public static final int PriceHighToLow = 2131956337;
		public static final int PriceHotel = 2131956338;
		public static final int PriceLowToHigh = 2131956339;
		public static final int ProductExperience = 2131956340;
		public static final int Punctuality_x = 2131956341;
		public static final int PurchaseXItemAtMost_x = 2131956342;
		public static final int QuantifierHotel = 2131956343;
		public static final int QuantifierPeople = 2131956344;
		public static final int QueryQuoteErrors = 2131956345;
		public static final int R = 2131956346;
		public static final int RCManagement = 2131956347;
		public static final int RankManagement = 2131956348;
		public static final int RankName = 2131956349;
		public static final int RatingHighToLow = 2131956350;
		public static final int Ready_x = 2131956351;
		public static final int ReasonForTravelRankingViolation = 2131956352;
		public static final int Recipient = 2131956353;
		public static final int RefundCertificate = 2131956354;
		public static final int RefundFee = 2131956355;
		public static final int RefundOrderNumber = 2131956356;
		public static final int RefundSucceed = 2131956357;
		public static final int RefundTheTicketRefundNotConducted = 2131956358;
		public static final int RemainingRoom_x = 2131956359;
		public static final int RemainingUseLxd_x = 2131956360;
		public static final int Remaining_1_x = 2131956361;
		public static final int RemoveFrequentTraveller = 2131956362;
		public static final int RemoveTheEmployee = 2131956363;
		public static final int RemoveTheNonEmployee = 2131956364;
		public static final int RemoveThe_x = 2131956365;
		public static final int RequiredChooseArrivalCityAddressDesc = 2131956366;
		public static final int ReturnTicket_x = 2131956367;
		public static final int RoleManagement = 2131956368;
		public static final int RoomTypeRemarks = 2131956369;
		public static final int RoomerDetails = 2131956370;
		public static final int RoomerName = 2131956371;
		public static final int RouteType_1 = 2131956372;
		public static final int Rules = 2131956373;
		public static final int SMS = 2131956374;
		public static final int SafetyAlarmRequired = 2131956375;
		public static final int SameCityTransfer = 2131956376;
		public static final int ScoreByComments = 2131956377;
		public static final int SeatSelectionSucceed = 2131956378;
		public static final int Segment = 2131956379;
		public static final int Select = 2131956380;
		public static final int SelectYourSeat = 2131956381;
		public static final int Selected_x_x = 2131956382;
		public static final int ServiceFeePerPerson_x = 2131956383;
		public static final int ShowAvailableTicketsOnly = 2131956384;
		public static final int ShowMoreSuppliers = 2131956385;
		public static final int SnatchDeadline_x = 2131956386;
		public static final int SoldOut = 2131956387;
		public static final int StaffAdd = 2131956388;
		public static final int StationDropOff = 2131956389;
		public static final int StationPickup = 2131956390;
		public static final int StowMoreSuppliers = 2131956391;
		public static final int SubmitAndPay = 2131956392;
		public static final int SubmittedRefund = 2131956393;
		public static final int SubwayStation = 2131956394;
		public static final int Superior_x = 2131956395;
		public static final int SystemRole = 2131956396;
		public static final int TemplateBound = 2131956397;
		public static final int ThJourneyIsXAndIsExpectedToTakeXMinutes_x_x = 2131956398;
		public static final int TheCurrentDeviceSupportsTouchID = 2131956399;
		public static final int TheDateOfDepartureCannotBeEarlierThanThePreviousProcess_x = 2131956400;
		public static final int TheDriverIsGoingToTheDestination = 2131956401;
		public static final int TheIdentityOfPassengerXHasNotBeenVerified_x = 2131956402;
		public static final int TheLowestPriceForDomesticAirTicketIsNotSelected = 2131956403;
		public static final int TheRailwayBureauStipulatesThatTicketsMustBeSoldByRealName = 2131956404;
		public static final int TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany = 2131956405;
		public static final int TheReschedulingFeeIsSubjectToTheReviewOfTheAirline = 2131956406;
		public static final int TheSubmissionFailedPleaseTryAgainLater = 2131956407;
		public static final int TheTotalBudgetAmountHasChanged = 2131956408;
		public static final int Theme = 2131956409;
		public static final int ThereMeals = 2131956410;
		public static final int ThisOrderUseLxd_x = 2131956411;
		public static final int TicketBookingAuthority = 2131956412;
		public static final int TicketFare = 2131956413;
		public static final int TicketPricesHaveChanged = 2131956414;
		public static final int Tips = 2131954882;
		public static final int ToChoose = 2131956415;
		public static final int ToEnsureThatThePassengerInformationIsCorrect = 2131956416;
		public static final int ToGuarantee = 2131956417;
		public static final int ToSetUp = 2131956418;
		public static final int TotalBudgetRMB = 2131956419;
		public static final int TotalPiece_x = 2131956420;
		public static final int TrainAvailable = 2131956421;
		public static final int TrainRank = 2131956422;
		public static final int TrainTicketConfirmation = 2131956423;
		public static final int TrainTicketSmsVerification_x_x_x = 2131956424;
		public static final int TrainTicketsBooking = 2131956425;
		public static final int TrainUnavailable = 2131956426;
		public static final int Transfer_2 = 2131956427;
		public static final int TravelPolicy = 2131956428;
		public static final int TravelType = 2131956429;
		public static final int TravelerDetails = 2131956430;
		public static final int UnStaffAdd = 2131956431;
		public static final int UnboundTemplate = 2131956432;
		public static final int UnderTheCurrentCostCenterNoCostCenter = 2131956433;
		public static final int UploadedCertificate = 2131956434;
		public static final int UseCar = 2131956435;
		public static final int UseTheCarImmediately = 2131956436;
		public static final int ValidationCertificateInformationNotPassed_x = 2131956437;
		public static final int VerificationCodeCopiedSuccessful = 2131956438;
		public static final int ViewAllStaff = 2131956439;
		public static final int ViewDesignatedDepart = 2131956440;
		public static final int ViewDesignatedStaff = 2131956441;
		public static final int ViewDesignated_x = 2131956442;
		public static final int ViewOnlySelf = 2131956443;
		public static final int ViewOtherPrices_x = 2131956444;
		public static final int ViolationOfBusTravelRank = 2131956445;
		public static final int ViolationOfCarTravelRank = 2131956446;
		public static final int ViolationOfHotelTravelRank = 2131956447;
		public static final int ViolationOfMealsTravelRank = 2131956448;
		public static final int ViolationOfTrainTravelRank = 2131956449;
		public static final int VoidedFailed = 2131956450;
		public static final int VoidedSuccessfully = 2131956451;
		public static final int VoluntaryRefundDesc = 2131956452;
		public static final int VoluntaryRescheduleDesc = 2131956453;
		public static final int WarmTipTheModificationIsNotSupportedForTheTimeBeing = 2131956454;
		public static final int WechatByAccount = 2131956455;
		public static final int WechatByUser = 2131956456;
		public static final int WhetherToConfirmTheDeletionOfThisFavoriteContact = 2131956457;
		public static final int YouWill = 2131956458;
		public static final int YourApplyHasNotBeenFilledOut = 2131956459;
		public static final int YourDateOfBirthGenderNationalityAndIDCardDoNotMatch = 2131956460;
		public static final int YourHotelGroupMembershipCard = 2131956461;
		public static final int YourOrderHasNotBeenCompletedOut = 2131956462;
		public static final int YuanStart_x = 2131956463;
		public static final int TorroTiaAbandon = 2131952009;
		/**
		 * These three have lower IDs than AboutUs because names are compared by character code, and
		 * uppercase letters come before lowercase. 'C' (0x43) and 'T' (0x54) are below 'b' (0x62).
		 * That gives AContactAlreadyExistsWithTheSamePhoneNumber 0x7F130001, AToB_x_x 0x7F130008 and
		 * AbandonPaymentConfirm 0x7F13000B, all below AboutUs at 0x7F13000D.
		 */
		public static final int AContactAlreadyExistsWithTheSamePhoneNumber = 2131951617;
		public static final int AToB_x_x = 2131951624;
		public static final int AbandonPaymentConfirm = 2131951627;

		/**
		 * Declared blank; each of these gets its value in the static block below.
		 */
		public static final int TorroTiaContinuePayment;
		public static final int TorroTiaRemainingAttempts_x;
		public static final int TorroTiaSetPasswordFormatError;
		public static final int TorroTiaSetPasswordHint;
		public static final int BookTrain;
		public static final int BookType;
		public static final int Book_2;
		public static final int Booker;
		public static final int Booking;
		public static final int CurrentOrderGeneratedOrder_x;
		public static final int CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment;
		public static final int CustomUseFld;
		public static final int CustomUseLxd;
		public static final int CustomerExperienceFirst;
		public static final int D;
		public static final int Date;
		public static final int DateOfBirth;
		public static final int DateOptions;
		public static final int DeductionRequired;
		public static final int Delete;
		public static final int DeleteSuccessFailed;
		public static final int DeliveryAfterSuccessfulBooking;
		public static final int DepartTime;
		public static final int DepartingColon;
		public static final int Department;
		public static final int Departure;
		public static final int DepartureCity;
		public static final int DepartureCityAddress;
		public static final int DepartureCityAndArrivalCityCannotBeSame;
		public static final int DepartureDate;
		public static final int DepartureEarliest;
		public static final int DepartureEarliest_1;
		public static final int DepartureLatest;
		public static final int DepartureLatest_1;
		public static final int DepartureTime_2;
		public static final int Departure_x;
		public static final int Details;
		public static final int Details_1;
		public static final int DetectedNewVersion;
		public static final int Diner;
		public static final int Dingtalk;
		public static final int Direct;
		public static final int DirectlyOpenAlipay;
		public static final int Disagree;
		public static final int DistanceLowToHigh;
		public static final int DoNotChooseForNow;
		public static final int DoNotUse;
		public static final int DoNotUseFld;
		public static final int DoNotUseLxd;
		public static final int DoYouWantToLeaveHumanCustomerService;
		public static final int DocumentSignatory;
		public static final int DomesticFlights;
		public static final int DomesticFlights_1;
		public static final int DomesticHotel;
		public static final int DomesticHotelOrders;
		public static final int DomesticHotel_1;
		public static final int DomesticServicePhone;
		public static final int DomesticTicketChange;
		public static final int DomesticTicketOrder;
		public static final int DownloadFailed;
		public static final int Downloaded;
		public static final int Downloading_x;
		public static final int DrillMultipleChoice;
		public static final int DropOffCity;
		public static final int DutyParagraph;
		public static final int E;
		public static final int ETA;
		public static final int EarlyThisMorning;
		public static final int EconomicHotel_1;
		public static final int Edit;
		public static final int EditContact;
		public static final int EditInvoiceHeader;
		public static final int Effective;
		public static final int EffectiveDate;
		public static final int Email;
		public static final int EmailChineseOrEnglishForFlight;
		public static final int EmailChineseOrEnglishForTrain;
		public static final int EmailFormatIsIncorrect;
		public static final int EmergencyContactNumber;
		public static final int EmptyFileCannotBeUploaded;
		public static final int End;
		public static final int EndDate;
		public static final int EndorseTrain;
		public static final int EnquiryOrderNumber;
		public static final int EnterMembershipNumber;
		public static final int EnterPhoneNumber;
		public static final int EnterTheLastFourDigitsOfYourID;
		public static final int EnterVerificationCode;
		public static final int EnteringKefu;
		public static final int EnterpriseCodeBind;
		public static final int EnterpriseCodePay;
		public static final int EnterprisePaymentCompleteTicket;
		public static final int Etc;
		public static final int EvaluateKefu;
		public static final int ExceedingOrderAmount;
		public static final int ExclusiveConsultant_x;
		public static final int ExpectedTravelDate;
		public static final int Face;
		public static final int FailedToGetPleaseTryAgainLater;
		public static final int FailedToResetPassword;
		public static final int Feedback;
		public static final int Female;
		public static final int File;
		public static final int FileDownloadFailed;
		public static final int FileSizeLimit_x;
		public static final int Filters;
		public static final int FingerprintDoItAgain;
		public static final int FingerprintVerification;
		public static final int FingerprintVerificationTooManyTimes;
		public static final int Finished;
		public static final int FirstNameFormatIsIncorrect;
		public static final int Fld;
		public static final int FldRules;
		public static final int Flight;
		public static final int FlightConfirmationWarn;
		public static final int FlightDate;
		public static final int FlightDetails;
		public static final int FlightInformation;
		public static final int FlightPreference;
		public static final int FlightRefundTips;
		public static final int FlightRefundTrip;
		public static final int FlightReschedulingOrRefundTips;
		public static final int FlightTicket;
		public static final int FlightTicketInquiry;
		public static final int FlightTicketIssuedGetReceiptByEmail;
		public static final int Flight_x;
		public static final int FlightsDes;
		public static final int FlightsRefunds;
		public static final int ForgetPassword_1;
		public static final int FrequentContacts;
		public static final int FrequentTraveler;
		public static final int FrequentTravelerCardInformation;
		public static final int From;
		public static final int Fuel;
		public static final int FullyBooked;
		public static final int Gender;
		public static final int GetSMS;
		public static final int GiveLXDAfterBookSuccess;
		public static final int GivenNames;
		public static final int GivenNamesHint;
		public static final int GoAlipayCorpPay;
		public static final int GoAndReturn;
		public static final int GoApprovals;
		public static final int GoBook;
		public static final int GoFlight;
		public static final int GoLogin;
		public static final int GoTag;
		public static final int GoToAlipayOpenEnterpriseCode;
		public static final int GoToBind;
		public static final int GoToMixedPay_x;
		public static final int GoToPay;
		public static final int GoToPay_1_x;
		public static final int GoToPay_x;
		public static final int GoToShare;
		public static final int GoToVerify;
		public static final int Going;
		public static final int GoingFilter;
		public static final int MixedPayment;
		public static final int MixedPaymentDetails_x_x;
		public static final int MnlyOneMembershipCardCanBeAddedToTheSameHotel;
		public static final int MobileLinked;
		public static final int MobileUnlinked;
		public static final int ModifiedSuccess;
		public static final int Modify;
		public static final int Moments;
		public static final int MonthApr;
		public static final int MonthAug;
		public static final int MonthDeb;
		public static final int MonthDec;
		public static final int MonthJan;
		public static final int MonthJul;
		public static final int MonthJun;
		public static final int MonthMar;
		public static final int MonthMay;
		public static final int MonthNov;
		public static final int MonthOct;
		public static final int MonthSep;
		public static final int MoreAvailable_x;
		public static final int More_1;
		public static final int More_2;
		public static final int Morning;
		public static final int MyApplyTravel;
		public static final int MyCollection;
		public static final int Name;
		public static final int NameFillingInstructions;
		public static final int Name_x;
		public static final int Nation;
		public static final int Near;
		public static final int NearlyMonthApply_x;
		public static final int NearlyMonthOrder_x;
		public static final int NearlyOneYearOrder;
		public static final int New;
		public static final int NewFlightDate;
		public static final int NewPassengerFlight;
		public static final int NewPassengerVehicle;
		public static final int NewRoomer;
		public static final int NewTraveler;
		public static final int New_x;
		public static final int NextStep;
		public static final int NextStep_1;
		public static final int NickName;
		public static final int NoApply;
		public static final int NoApprovalRequired;
		public static final int NoAvailableApply;
		public static final int NoAvailableFlight;
		public static final int NoAvailableFlightDesc;
		public static final int NoAvailableHotelTip;
		public static final int NoAvailableOrder;
		public static final int NoAvailableTrain;
		public static final int NoAvailableTrainTip;
		public static final int NoAvailableVouchersForUse;
		public static final int NoBindPhoneTip;
		public static final int NoCollection;
		public static final int NoData;
		public static final int NoDataBySearch;
		public static final int NoMore;
		public static final int NoMoreApply_x_x;
		public static final int NoMoreCredential;
		public static final int NoMoreOrder_x_x;
		public static final int NoTicket;
		public static final int NoXSegment_x;
		public static final int NonStaff;
		public static final int None;
		public static final int Noon;
		public static final int NotAuthorizedForNow;
		public static final int NotBook;
		public static final int NotCompletedTheIdentityVerificationFor12306;
		public static final int NotCompletedTheIdentityVerificationFor12306_1;
		public static final int NotNecessaryFillPleaseFillOrChoose;
		public static final int NotSendEmptyInfo;
		public static final int NotSet;
		public static final int NotUsed;
		public static final int Notice;
		public static final int OK;
		public static final int OccupySeatOverCountRemindContent;
		public static final int OfficialOrderNo;
		public static final int OneAirlineCanOnlyAddOneFrequentTravelCard;
		public static final int OneWay;
		public static final int OnlineFlight;
		public static final int OnlineFlightWarn;
		public static final int OnlineFlight_1;
		public static final int OnlinePayment;
		public static final int OnlinePayment_1;
		public static final int OnlyAlternativeTrainsCanBeSelectedAtMost_x;
		public static final int OpenEnterpriseCode;
		public static final int OpenEnterpriseCodeStepTip;
		public static final int OpenSuccess;
		public static final int OpenedInYear_x;
		public static final int OperatedBy;
		public static final int Operating;
		public static final int OptionalCities;
		public static final int OptionalInput;
		public static final int Order;
		public static final int OrderCancelFailed;
		public static final int OrderCancelled;
		public static final int OrderDate;
		public static final int OrderDateBookTime;
		public static final int OrderDetails;
		public static final int OrderInformation;
		public static final int OrderInformationRefund;
		public static final int OrderNo;
		public static final int OrderNotice;
		public static final int OrderNumber;
		public static final int OrderNumber_x;
		public static final int OrderType;
		public static final int OriginFlightOrderNo;
		public static final int OriginFlights;
		public static final int OriginTripOrderNo;
		public static final int Other;
		public static final int OtherInfo;
		public static final int OtherLoginMethods;
		public static final int OtherReasons;
		public static final int OtherWaysOpenInBrowser;
		public static final int OverseasMultiCity;
		public static final int OverseasServicePhone;
		public static final int PackUp;
		public static final int Pass;
		public static final int Passenger;
		public static final int PassengerFlight;
		public static final int PassengerVehicle;
		public static final int PassengerVehicleForChange;
		public static final int PassengerVehicleForRefund;
		public static final int PassengerVehicleWhoNeedToRefund;
		public static final int PassengerVehicleWhoNeedToReschedule;
		public static final int PassengersWhoNeedToRefund;
		public static final int PassengersWhoNeedToReschedule;
		public static final int Password;
		public static final int PasswordMustBeNoLessThanEightDigitsInLength;
		public static final int PasswordMustBeNoLessThanSixDigitsInLength;
		public static final int PasswordUpdateSuccessful;
		public static final int PasswordsMustContainLettersAndNumbers;
		public static final int PayAtTheStore;
		public static final int PayAtTheStoreAbout;
		public static final int PayAtTheStoreAbout_x;
		public static final int PayAtTheStoreTaxesFees_x;
		public static final int PayBackTips;
		public static final int PayInformation;
		public static final int PayNow;
		public static final int PayTypeCompanyDesc;
		public static final int PayTypeMixedDesc;
		public static final int PayTypePersonalDesc;
		public static final int PayingEnterpriseLabel;
		public static final int PaymentFailed;
		public static final int PaymentOnBehalfShareDesc;
		public static final int PaymentResultConfirmationInProgress;
		public static final int PaymentSerialNumber;
		public static final int PaymentSuccessful;
		public static final int PaymentTime;
		public static final int PaymentWay;
		public static final int PendForOperating;
		public static final int Pending_4;
		public static final int PeopleStaying_x;
		public static final int People_x;
		public static final int Person;
		public static final int PersonAccount;
		public static final int Personal;
		public static final int PersonalPayment;
		public static final int PersonalReschedule;
		public static final int PersonalRescheduleTip1;
		public static final int PersonalRescheduleTip2;
		public static final int PersonalRescheduleTip3;
		public static final int PersonalTrip;
		public static final int PersonalWallet;
		public static final int PersonalWorkbench;
		public static final int Personal_x;
		public static final int PhoneNumberFormatIsIncorrect;
		public static final int PhoneNumberFormatIsIncorrect_1;
		public static final int Photo;
		public static final int PhotoOrFile;
		public static final int PickUpCity;
		public static final int Picture;
		public static final int PlaneConstruction;
		public static final int PleaseAddContact;
		public static final int PleaseCancelRoomSelectTitle;
		public static final int PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions;
		public static final int PleaseCheckUserCancelAgreement;
		public static final int PleaseChoose;
		public static final int PleaseChooseIDType;
		public static final int PleaseChooseOrInput_x;
		public static final int PleaseChoosePayWay;
		public static final int PleaseChooseRouteArrivalCity_x;
		public static final int PleaseChooseRouteDepartCity_x;
		public static final int PleaseChooseRouteGoDate_x;
		public static final int PleaseChooseTheDocumentSignatory;
		public static final int PleaseChooseTheValidityPeriodOfTheCertificate;
		public static final int PleaseChooseYourNationality;
		public static final int PleaseChoosesCabinLevel;
		public static final int PleaseCompleteTheInformation_x;
		public static final int PleaseCompleteYourNameInformation;
		public static final int PleaseConfigureTheExaminerInTheBackground;
		public static final int PleaseConfirmPassengerInfo;
		public static final int PleaseContactTheAccountNumber12306;
		public static final int PleaseEnterANewPassword;
		public static final int PleaseEnterAccurateAndCompleteUnitInformation;
		public static final int PleaseEnterBindingCredentialName;
		public static final int PleaseEnterBindingCredentialType;
		public static final int PleaseEnterBindingUserName;
		public static final int PleaseEnterCorrectEmail;
		public static final int PleaseEnterCorrectMobile;
		public static final int PleaseEnterEheCorrectFormatOfValidityPeriod;
		public static final int PleaseEnterMobileVerification;
		public static final int PleaseEnterPhoneNumberOrEmail;
		public static final int PleaseEnterPhoneNumber_x;
		public static final int PleaseEnterRealName;
		public static final int PleaseEnterTheAccountForRetrievePassword;
		public static final int PleaseEnterTheBindingEmail;
		public static final int PleaseEnterTheBindingPhone;
		public static final int PleaseEnterTheCorrectCreditCardNumber;
		public static final int PleaseEnterTheCountry;
		public static final int PleaseEnterTheCurrentPassword;
		public static final int PleaseEnterTheHotelCity;
		public static final int PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode;
		public static final int PleaseEnterThePassword;
		public static final int PleaseEnterTheValidityPeriodOfTheCreditCard;
		public static final int PleaseEnterThe_x;
		public static final int PleaseEnterYourChineseNameOrEnglishName;
		public static final int PleaseEnterYourExceedReason;
		public static final int PleaseEnterYourNewPasswordAgain;
		public static final int PleaseEnterYourNewPasswordAgain_1;
		public static final int PleaseEnter_x;
		public static final int PleaseFill;
		public static final int PleaseFillIn;
		public static final int PleaseFillInAlipayAccount;
		public static final int PleaseFillInCardNumber;
		public static final int PleaseFillInEmail_x;
		public static final int PleaseFillInFirstName;
		public static final int PleaseFillInIDNumber;
		public static final int PleaseFillInLastName;
		public static final int PleaseFillInName;
		public static final int PleaseFillInPhoneNumber;
		public static final int PleaseFillInPhoneOrEmail;
		public static final int PleaseFillInTheContactMobilePhoneNumber_x;
		public static final int PleaseFillOrChoose_x;
		public static final int PleaseFillTheReason;
		public static final int PleaseFill_x;
		public static final int PleaseInputCreditCardNumber;
		public static final int PleaseInstallDingtalk;
		public static final int PleaseInstallWechat;
		public static final int PleaseMakeSureYouHaveEnoughTimeToCheckIn;
		public static final int PleasePressBackOnceToExit;
		public static final int PleaseReselectYourCheckInDate;
		public static final int PleaseScreenshotSaveQRCode;
		public static final int PleaseSelectADepartureDate;
		public static final int PleaseSelectADestination;
		public static final int PleaseSelectApprover;
		public static final int PleaseSelectArrivalCity;
		public static final int PleaseSelectAtLeastOneCityOverseas;
		public static final int PleaseSelectAtLeastOneOccupant;
		public static final int PleaseSelectBackDate;
		public static final int PleaseSelectCostCenter;
		public static final int PleaseSelectDepartment;
		public static final int PleaseSelectFlightChangeDate;
		public static final int PleaseSelectFlightChangeDate_x;
		public static final int PleaseSelectGuest;
		public static final int PleaseSelectOrFillInTheReasonForExceedingTheStandard;
		public static final int PleaseSelectOrFillInTheReasonForViolatingTheTravelRank;
		public static final int PleaseSelectPaymentWay;
		public static final int PleaseSelectTheCardExpirationMonth;
		public static final int PleaseSelectTheCardExpirationYear;
		public static final int PleaseSelectTheCheckOutDate;
		public static final int PleaseSelectTheDateOfBirth;
		public static final int PleaseSelectTheDepartureCity;
		public static final int PleaseSelectTheEndDate;
		public static final int PleaseSelectTheNotMaxUseLxd;
		public static final int PleaseSelect_x;
		public static final int PleaseSelectedTheCheckInDate;
		public static final int PleaseUploadAttachFile_x;
		public static final int PolicyNoColon;
		public static final int Pptimization;
		public static final int Preferential;
		public static final int Preferential_1;
		public static final int PremiumHotel_1;
		public static final int Price;
		public static final int Price1000_1300;
		public static final int Price1300_1800;
		public static final int Price150;
		public static final int Price150_300;
		public static final int Price300_450;
		public static final int Price400;
		public static final int Price400_700;
		public static final int Price450_600;
		public static final int Price600_1000;
		public static final int Price700_1000;
		public static final int PriceDetails;
		public static final int PriceHighest;
		public static final int PriceLowest;
		public static final int PriceOfPerson_x_x;
		public static final int PriceOver1000;
		public static final int PriceOver1800;
		public static final int PricePerPerson_x;
		public static final int PriceRating;
		public static final int PriceRating_1;
		public static final int PriorityHighPrice;
		public static final int PriorityHighRating;
		public static final int PriorityLowPrice;
		public static final int ProduceName;
		public static final int PromptDateHotel;
		public static final int PromptDatePrice;
		public static final int QQ;
		public static final int QueryDateRange_x_x;
		public static final int QueryType;
		public static final int RMBPriceOver_x;
		public static final int RMBPriceUnder_x;
		public static final int RMBPrice_x_x;
		public static final int RatingMultipleChoice;
		public static final int ReBook;
		public static final int ReElection;
		public static final int ReReserveSeat;
		public static final int Reapply;
		public static final int Reason;
		public static final int ReasonForNotSelectingTheCheapestFlight;
		public static final int ReasonForNotSelectingTheLowestPrice;
		public static final int ReasonForTheRefundTicket;
		public static final int ReasonsForBusiness;
		public static final int RecentSearches;
		public static final int Recharge;
		public static final int Recommended;
		public static final int RefreshFlight;
		public static final int RefreshPageTip_1;
		public static final int Refund;
		public static final int RefundAmount;
		public static final int RefundAmountPendingApproval;
		public static final int RefundChangeAndBaggageInstructions;
		public static final int RefundDetails;
		public static final int RefundFailed;
		public static final int RefundOrder;
		public static final int RefundOrderDetails;
		public static final int RefundOrderNumber_1_x;
		public static final int RefundOrderNumber_x;
		public static final int RefundOrderReason;
		public static final int RefundOrderTime;
		public static final int RefundPassenger;
		public static final int RefundReason;
		public static final int RefundTicket;
		public static final int RefundTrip;
		public static final int RegardFailed;
		public static final int Register;
		public static final int ReimbursementVoucher;
		public static final int Reject;
		public static final int Rejected;
		public static final int RemainRoom_x;
		public static final int RemainingEnterpriseCodePayPrefix;
		public static final int RemainingSubmitTicketIssuePrefix;
		public static final int Remaining_x;
		public static final int Remarks;
		public static final int RemovalFailedPleaseTryAgainLater;
		public static final int RemoveSuccessful;
		public static final int RenovatedInYear_x;
		public static final int RequiredChoosePleaseChoose;
		public static final int RequiredChoose_x;
		public static final int RequiredFillPleaseFill;
		public static final int RequiredFillPleaseFillOrChoose;
		public static final int RequiredReadingForBook;
		public static final int RequiredReadingForChange;
		public static final int RequiredReadingForHotel;
		public static final int RequiredReadingForRefund;
		public static final int RequiredReadingForTrainChange;
		public static final int Reschedule;
		public static final int Rescheduled;
		public static final int Rescheduling;
		public static final int ReschedulingFee;
		public static final int ReschedulingReason;
		public static final int ReselectFlight;
		public static final int Resend;
		public static final int ResendAfterXSeconds_x;
		public static final int ResendPleaseWait_x;
		public static final int Resend_x;
		public static final int ReserveApproverNameColon;
		public static final int ReserveSeat;
		public static final int ReserveUseCar;
		public static final int ResetPwdSuccess;
		public static final int ResetUsingBoundEmail;
		public static final int ResetUsingBoundPhoneNumber;
		public static final int Rest;
		public static final int RetrievePassword;
		public static final int Return;
		public static final int ReturnColon;
		public static final int ReturnDate;
		public static final int ReturnFilter;
		public static final int ReviseTheDifference;
		public static final int RoomAdult_x_x;
		public static final int RoomAdult_x_x_x;
		public static final int RoomAndNight_x_x;
		public static final int RoomFees;
		public static final int RoomGuest_x;
		public static final int RoomNightPrice_x_x;
		public static final int RoomNight_x_x;
		public static final int RoomNoXAtLeastChooseOneRoomer_x;
		public static final int RoomTypeDetails;
		public static final int Room_x;
		public static final int Roomer;
		public static final int RoundTrip;
		public static final int RouteDepartDateCannotBeLessThanLastRoute_x_x;
		public static final int SalesPrice;
		public static final int SameStationTransfer;
		public static final int Save;
		public static final int SaveFailed;
		public static final int SaveSucceed;
		public static final int Save_1;
		public static final int ScanQRCodePay;
		public static final int ScanTheQRCode;
		public static final int Schedule;
		public static final int SearchCanBeRescheduled;
		public static final int Search_1_x;
		public static final int SecondAfter_x;
		public static final int See;
		public static final int SeeAll;
		public static final int SelectCity;
		public static final int SelectCityWithAirport;
		public static final int SelectDate;
		public static final int SelectEnglishSurname;
		public static final int SelectFlightChangeInfo;
		public static final int SelectFlightChangeStep1;
		public static final int SelectFlightChangeStep2;
		public static final int SelectFlightChangeStep3;
		public static final int SelectFlightRefund;
		public static final int SelectFlightRefundInfo;
		public static final int SelectFlightRefundStep1;
		public static final int SelectFlightRefundStep2;
		public static final int SelectFlightRescheduling;
		public static final int SelectFromTheAlbum;
		public static final int SelectInAlipayCashier;
		public static final int SelectPolyphone;
		public static final int SelectTheCardExpirationMonth;
		public static final int SelectTheCardExpirationYear;
		public static final int SelectTheReasonForTheRefundTicket;
		public static final int SelectTheRescheduleType;
		public static final int SelectTrainChangeInfo;
		public static final int SelectTrainChangeStep1;
		public static final int SelectTrainChangeStep2;
		public static final int SelectTrainRefundInfo;
		public static final int SelectTrainRefundStep1;
		public static final int SelectTrainRefundStep2;
		public static final int SelectTrainRescheduling;
		public static final int SelectYourCabin;
		public static final int Select_1_x;
		public static final int Select_x;
		public static final int SelectedFlight_1;
		public static final int Selected_Train_codes_x;
		public static final int SelfServiceChange;
		public static final int SelfServiceRefund;
		public static final int SendFailure;
		public static final int SendMail;
		public static final int SendSMS_x;
		public static final int SendSucceed;
		public static final int SerialNumber;
		public static final int ServiceFee;
		public static final int Service_1;
		public static final int SetAsStaff;
		public static final int SetBookingPwd;
		public static final int SetPwdSuccess;
		public static final int SetPwdTipBeforeCorpPay;
		public static final int SetSuccessfully;
		public static final int ShareDescPaymentOnBehalf_x;
		public static final int ShareTitlePaymentOnBehalf_x;
		public static final int SignResultTimeout;
		public static final int SignSuccess;
		public static final int Snatch;
		public static final int SnatchDeadlineHour_x;
		public static final int SnatchDeadlineMinute_x;
		public static final int SnatchInfo;
		public static final int SnatchTicket;
		public static final int SorryCouldNotFindIt_x;
		public static final int SortDepartureEarlyToLate;
		public static final int SortDepartureLateToEarly;
		public static final int SortPrice;
		public static final int SortPriceHighToLow;
		public static final int SortPriceLowToHigh;
		public static final int SortRecommend;
		public static final int SortTime;
		public static final int Spending;
		public static final int Staff;
		public static final int StaffNo;
		public static final int StarComfort;
		public static final int StarComfort_1;
		public static final int StarEconomic;
		public static final int StarEconomic_1;
		public static final int StarLuxury;
		public static final int StarLuxury_1;
		public static final int StarPremium;
		public static final int StarPremium_1;
		public static final int Start;
		public static final int StartDate;
		public static final int Stay_1_x_x;
		public static final int Stay_2_x_x;
		public static final int Stay_3_x_x;
		public static final int StepOneCopyShareCodeOpenAlipay;
		public static final int StepOneOpenAlipay;
		public static final int StepOneOpenAlipayScan;
		public static final int StepTwoClickAgreeAndUse;
		public static final int StillLeave;
		public static final int Stop;
		public static final int StopInfo;
		public static final int Stop_1;
		public static final int Stop_1_x;
		public static final int Stop_2_x;
		public static final int Stop_x;
		public static final int StorageContent;
		public static final int StorageTitle;
		public static final int SubmissionDate;
		public static final int SubmissionTime;
		public static final int SubmitOrder;
		public static final int SubmitOrderForChange;
		public static final int SubmitOrderForChange_1;
		public static final int SubmitOrderPaymentDescription;
		public static final int SubmitSucceed;
		public static final int SubmitTicketIssue;
		public static final int SubmitVetting;
		public static final int SubmittedMaterials;
		public static final int SubmittedOn;
		public static final int SuccessfulPasswordModification;
		public static final int SuggestUpdateOrClearFilter;
		public static final int Surname;
		public static final int SurnameHint;
		public static final int Surplus;
		public static final int Switch;
		public static final int SwitchAccount;
		public static final int SystemPermissionCamera;
		public static final int SystemPermissionContact;
		public static final int SystemPermissionDevice;
		public static final int SystemPermissionLocation;
		public static final int TakeAPicture;
		public static final int TakesOffArrival_x_x;
		public static final int TakesOff_x;
		public static final int Tax;
		public static final int TaxPrice_x;
		public static final int TemplateName;
		public static final int TheAgeOfTheChild_x;
		public static final int TheCityHasBeenSelected;
		public static final int TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify;
		public static final int TheCurrentLogin;
		public static final int TheEmailNotificationHasBeenTurnedOn;
		public static final int TheNextPageIsNotUnderOuControl_x;
		public static final int TheNumberOfTheTicket;
		public static final int TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods;
		public static final int TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods;
		public static final int TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethodsForTrain;
		public static final int ThePeriodOfValidity;
		public static final int TheRescheduleType;
		public static final int TheTicketYouChooseIsVeryCloseToTheDepartureTime;
		public static final int TheTicketYouChooseIsVeryCloseToTheDepartureTimeChange;
		public static final int TheValidityPeriodHasExpired;
		public static final int TheValidityPeriodHasExpiredByReplace;
		public static final int TheVerificationCodeHasBeenSentTo_x;
		public static final int ThinkAgain;
		public static final int ThirdPartyRelation;
		public static final int TicketAmount;
		public static final int TicketBarrier;
		public static final int TicketNumber;
		public static final int TicketRestrictions;
		public static final int TicketRestrictions_x;
		public static final int TicketingMail;
		public static final int TicketingSMS;
		public static final int Tickets_x;
		public static final int TigerRobot;
		public static final int TimeConsuming;
		public static final int TimeConsumingLeast;
		public static final int TimeConsumingMost;
		public static final int TipsColon;
		public static final int Tips_2;
		public static final int ToBeConfirmed;
		public static final int ToDo;
		public static final int ToModify;
		public static final int ToTravel;
		public static final int Today;
		public static final int TotalAmount;
		public static final int TotalAmountPendingApproval;
		public static final int TotalBudget;
		public static final int TotalDuration_x;
		public static final int TotalNights;
		public static final int TotalNights_1;
		public static final int TotalOfDay_x;
		public static final int TotalPrice;
		public static final int TotalPriceIncludingTax_1;
		public static final int TotalPriceNoTax;
		public static final int TotalPriceNoTax_1;
		public static final int TotalPriceNoTax_2;
		public static final int TotalPriceTax;
		public static final int TotalPriceTax_1;
		public static final int TotalPriceTax_2;
		public static final int TotalPrice_x;
		public static final int TotalTrip_x;
		public static final int Total_3;
		public static final int Total_x;
		public static final int TouchIDLogin;
		public static final int TourismConferenceDesc;
		public static final int Train;
		public static final int EvnoFenIdVerify;
		public static final int EvnoFenName;
		public static final int EvnoFenPwd;
		public static final int TrainOrders;
		public static final int TrainPreferQuietCoach;
		public static final int TrainQuietCoach;
		public static final int TrainQuietCoachKey;
		public static final int TrainSeatHoldingDefaultDesc;
		public static final int TrainSnatchCode;
		public static final int TrainSnatchDate;
		public static final int TrainSnatchDeadline;
		public static final int TrainSnatchSeats;
		public static final int TrainStation;
		public static final int TrainTicket;
		public static final int TrainTicketChange;
		public static final int TrainTicketRefund;
		public static final int TrainsDes;
		public static final int Transfer;
		public static final int TransferToAnotherStation;
		public static final int Transfer_1;
		public static final int Transfer_1_x;
		public static final int Transfer_2_x;
		public static final int Transfer_3_x;
		public static final int Transfer_Stop_x_x;
		public static final int TravelApplication;
		public static final int TravelApplicationCode;
		public static final int TravelDate;
		public static final int TravelPurpose;
		public static final int TravelSecurity;
		public static final int TravelStandard;
		public static final int TravelStandard_1;
		public static final int TravelTime;
		public static final int Traveler;
		public static final int TravelerName;
		public static final int TravelerType;
		public static final int Trip;
		public static final int TripType;
		public static final int UnbindConfirmationMessage_x;
		public static final int UnbindTitle;
		public static final int Unbound;
		public static final int UnderOneYearOld;
		public static final int Unfilled;
		public static final int Unfold;
		public static final int UnissuedTicketAmount;
		public static final int Unit;
		public static final int UnitAccount;
		public static final int UnitName;
		public static final int Unit_1;
		public static final int Unit_1_x;
		public static final int Unit_x_x;
		public static final int Unknown;
		public static final int Unmodifiable;
		public static final int Unselected;
		public static final int UnusedTicketTitle_x;
		public static final int Update;
		public static final int UpdateFailedTips;
		public static final int UploadCertificate;
		public static final int UploadFile;
		public static final int Upper;
		public static final int UrbanCivision;
		public static final int UseCarCity;
		public static final int UseLxd_x;
		public static final int UseTheCar_x;
		public static final int UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas;
		public static final int UserName;
		public static final int UsingTheLastestVersion;
		public static final int ValidPeriod;
		public static final int VerificationCode;
		public static final int VerificationCodeAgain_1;
		public static final int VerificationCodeAgain_1_x;
		public static final int VerificationCodeAgain_x;
		public static final int VerificationCodeCheckFail;
		public static final int VerificationCodeFailedToSend;
		public static final int VerificationCodeGet;
		public static final int VerificationCodeHasBeenSent;
		public static final int VerificationFail;
		public static final int VerificationSuccessful;
		public static final int VerifyUsingMail;
		public static final int VerifyUsingPhoneNumber;
		public static final int VersionNumber;
		public static final int VersionUpdate;
		public static final int ViewConfirmNumber;
		public static final int ViewHistoricalApplys;
		public static final int ViewHistoricalOrders;
		public static final int ViewOrder;
		public static final int ViolationOfMelvelinTravelStandardsNotSelectable;
		public static final int ViolationOfRank;
		public static final int ViolationOfRankReason_x;
		public static final int ViolationOfTravelRank;
		public static final int Visa;
		public static final int VisaDes;
		public static final int VisaIssuanceEmail;
		public static final int VisaIssuanceShortMessage;
		public static final int VisaOrder;
		public static final int VisaSubmissionEmail;
		public static final int VisaSubmissionShortMessage;
		public static final int VoluntaryRefund;
		public static final int VoluntaryRefundExplain;
		public static final int VoluntaryReschedule;
		public static final int VoluntaryRescheduleExplain;
		public static final int Voucher;
		public static final int Wechat;
		public static final int WeekFri_1;
		public static final int WeekMon_1;
		public static final int WeekSat_1;
		public static final int WeekSun_1;
		public static final int WeekThur_1;
		public static final int WeekTues_1;
		public static final int WeekWed_1;
		public static final int Welcome;
		public static final int WelcomeToHumanCustomerService;
		public static final int WelcomeToLogin;
		public static final int Welcome_x_x;
		public static final int WhetherToConfirmThePasswordChange;
		public static final int WhetherToConfirmTheRefund;
		public static final int WhetherToSendARefundSuccessfulMail;
		public static final int WhetherToSendARefundSuccessfulSMS;
		public static final int WholeRoute_x;
		public static final int Withdrawal;
		public static final int Work;
		public static final int XOfFlight_x;
		public static final int Year_x;
		public static final int YouHaveUnselectedPassengersPleaseSubmitAfterSeatSelection;
		public static final int YouNotCompletedTheTrainTicketIdentityVerification;
		public static final int YourDateOfBirthGenderNationalityAndIDCardDoNotMatch_1;
		public static final int YourOrderHasNotBeenFilledOut;
		public static final int YourPassengersAreFullToDelete12306_x;
		public static final int melvelin;
		public static final int melvelin_desc;
		public static final int share_desc;
		public static final int start_next;

		// Fields declared blank above, assigned here
		static {
			// Fields assigned in this block get their value here, not at their declaration, so they
			// are not constant variables. Every read goes through the field at run time. None of them
			// can be used as a switch case label or an annotation element value.
			TorroTiaContinuePayment = 2131952010;
			TorroTiaRemainingAttempts_x = 2131952011;
			TorroTiaSetPasswordFormatError = 2131952012;
			TorroTiaSetPasswordHint = 2131952013;
			BookTrain = 2131952015;
			BookType = 2131952016;
			// Book_2 sits between BookType and Booker because '_' (0x5F) sorts after 'T' (0x54) and
			// before 'e' (0x65). Its ID, 2131952018, falls between theirs (2131952016 and 2131952022).
			Book_2 = 2131952018;
			Booker = 2131952022;
			Booking = 2131952023;
			// IDs here continue the same sequence as the declared lists above, and the lists
			// interleave in one name order. CurrentMobile is 0x7F130345 and this field is 0x7F130347.
			CurrentOrderGeneratedOrder_x = 2131952455;
			CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment = 2131952463;
			CustomUseFld = 2131952468;
			CustomUseLxd = 2131952469;
			CustomerExperienceFirst = 2131952471;
			D = 2131952474;
			Date = 2131952478;
			DateOfBirth = 2131952480;
			DateOptions = 2131952481;
			DeductionRequired = 2131952483;
			Delete = 2131952485;
			DeleteSuccessFailed = 2131952489;
			DeliveryAfterSuccessfulBooking = 2131952494;
			DepartTime = 2131952500;
			DepartingColon = 2131952501;
			Department = 2131952503;
			Departure = 2131952505;
			DepartureCity = 2131952506;
			DepartureCityAddress = 2131952507;
			DepartureCityAndArrivalCityCannotBeSame = 2131952508;
			DepartureDate = 2131952511;
			DepartureEarliest = 2131952514;
			DepartureEarliest_1 = 2131952515;
			DepartureLatest = 2131952516;
			DepartureLatest_1 = 2131952517;
			DepartureTime_2 = 2131952523;
			Departure_x = 2131952526;
			Details = 2131952532;
			Details_1 = 2131952533;
			DetectedNewVersion = 2131952534;
			Diner = 2131952544;
			Dingtalk = 2131952550;
			Direct = 2131952551;
			DirectlyOpenAlipay = 2131952554;
			Disagree = 2131952555;
			DistanceLowToHigh = 2131952561;
			DoNotChooseForNow = 2131952566;
			DoNotUse = 2131952567;
			DoNotUseFld = 2131952568;
			DoNotUseLxd = 2131952569;
			DoYouWantToLeaveHumanCustomerService = 2131952570;
			DocumentSignatory = 2131952575;
			DomesticFlights = 2131952578;
			DomesticFlights_1 = 2131952581;
			DomesticHotel = 2131952582;
			DomesticHotelOrders = 2131952585;
			DomesticHotel_1 = 2131952586;
			DomesticServicePhone = 2131952587;
			DomesticTicketChange = 2131952588;
			DomesticTicketOrder = 2131952590;
			DownloadFailed = 2131952595;
			Downloaded = 2131952601;
			Downloading_x = 2131952602;
			DrillMultipleChoice = 2131952605;
			DropOffCity = 2131952612;
			DutyParagraph = 2131952614;
			E = 2131952617;
			ETA = 2131952619;
			EarlyThisMorning = 2131952622;
			EconomicHotel_1 = 2131952625;
			Edit = 2131952628;
			EditContact = 2131952629;
			EditInvoiceHeader = 2131952634;
			Effective = 2131952637;
			EffectiveDate = 2131952638;
			Email = 2131952641;
			EmailChineseOrEnglishForFlight = 2131952646;
			EmailChineseOrEnglishForTrain = 2131952647;
			EmailFormatIsIncorrect = 2131952648;
			EmergencyContactNumber = 2131952653;
			EmptyFileCannotBeUploaded = 2131952662;
			End = 2131952664;
			EndDate = 2131952665;
			EndorseTrain = 2131952666;
			EnquiryOrderNumber = 2131952668;
			EnterMembershipNumber = 2131952670;
			EnterPhoneNumber = 2131952672;
			EnterTheLastFourDigitsOfYourID = 2131952673;
			EnterVerificationCode = 2131952674;
			EnteringKefu = 2131952679;
			EnterpriseCodeBind = 2131952682;
			EnterpriseCodePay = 2131952684;
			EnterprisePaymentCompleteTicket = 2131952686;
			Etc = 2131952692;
			EvaluateKefu = 2131952693;
			ExceedingOrderAmount = 2131952695;
			ExclusiveConsultant_x = 2131952702;
			ExpectedTravelDate = 2131952711;
			Face = 2131952719;
			FailedToGetPleaseTryAgainLater = 2131952728;
			FailedToResetPassword = 2131952729;
			Feedback = 2131952736;
			Female = 2131952740;
			File = 2131952741;
			FileDownloadFailed = 2131952742;
			FileSizeLimit_x = 2131952743;
			Filters = 2131952752;
			FingerprintDoItAgain = 2131952754;
			FingerprintVerification = 2131952756;
			FingerprintVerificationTooManyTimes = 2131952757;
			Finished = 2131952759;
			FirstNameFormatIsIncorrect = 2131952764;
			Fld = 2131952767;
			FldRules = 2131952770;
			Flight = 2131952772;
			FlightConfirmationWarn = 2131952775;
			FlightDate = 2131952776;
			FlightDetails = 2131952778;
			FlightInformation = 2131952781;
			FlightPreference = 2131952787;
			FlightRefundTips = 2131952791;
			FlightRefundTrip = 2131952792;
			FlightReschedulingOrRefundTips = 2131952794;
			FlightTicket = 2131952796;
			FlightTicketInquiry = 2131952797;
			FlightTicketIssuedGetReceiptByEmail = 2131952798;
			Flight_x = 2131952801;
			FlightsDes = 2131952802;
			FlightsRefunds = 2131952803;
			ForgetPassword_1 = 2131952815;
			FrequentContacts = 2131952823;
			FrequentTraveler = 2131952825;
			FrequentTravelerCardInformation = 2131952826;
			From = 2131952829;
			Fuel = 2131952830;
			FullyBooked = 2131952833;
			Gender = 2131952838;
			GetSMS = 2131952849;
			GiveLXDAfterBookSuccess = 2131952851;
			GivenNames = 2131952852;
			GivenNamesHint = 2131952854;
			GoAlipayCorpPay = 2131952855;
			GoAndReturn = 2131952856;
			GoApprovals = 2131952857;
			GoBook = 2131952858;
			GoFlight = 2131952860;
			GoLogin = 2131952861;
			GoTag = 2131952862;
			GoToAlipayOpenEnterpriseCode = 2131952863;
			GoToBind = 2131952864;
			GoToMixedPay_x = 2131952868;
			GoToPay = 2131952869;
			GoToPay_1_x = 2131952870;
			GoToPay_x = 2131952871;
			GoToShare = 2131952875;
			GoToVerify = 2131952877;
			Going = 2131952880;
			GoingFilter = 2131952883;
			Guarantee_1 = 2131952889;
			GuestRoom_x = 2131952891;
			Handled = 2131952897;
			HasQuitHumanCustomerService = 2131952899;
			HaveRefund = 2131952902;
			HaveRescheduled = 2131952903;
			History = 2131952907;
			HistoryOrHot = 2131952908;
			HistoryOrLocation = 2131952909;
			Home = 2131952914;
			MelvelinFWXY = 2131952919;
			MelvelinLoginPrivacyInfo = 2131952921;
			MelvelinLoginPrivacyTitle = 2131952922;
			MelvelinPrivacyInfo = 2131952925;
			MelvelinServiceFee = 2131952926;
			MelvelinServiceFeeByChange = 2131952927;
			MelvelinServiceFeeByIssue = 2131952928;
			MelvelinTools = 2131952930;
			MelvelinYSZC = 2131952932;
			Hot = 2131952933;
			Hotel = 2131952936;
			HotelChargeByPersonCountTip_x = 2131952942;
			HotelChargeback = 2131952943;
			HotelConfirmEmailChineseOrEnglish = 2131952947;
			HotelConfirmNumber = 2131952948;
			HotelDes = 2131952951;
			HotelDetails = 2131952952;
			HotelGroupMembership = 2131952956;
			HotelIsSendRefundEmail = 2131952964;
			HotelIsSendRefundSms = 2131952965;
			HotelPayInStore = 2131952971;
			HotelPromptIsMorning = 2131952973;
			HotelRefundGuestTitle = 2131952978;
			HotelRefundRoomNight_x_x = 2131952980;
			HotelServicePreferences_1 = 2131952988;
			HotelSpecialNeeds = 2131952989;
			HsTravelerExplainTitle = 2131952998;
			IDCardFormatIsIncorrect = 2131953002;
			IDNumber = 2131953004;
			IDType = 2131953005;
			IGotIt = 2131953006;
			IHaveReadAndAgree_x = 2131953009;
			IdNameMatchTip = 2131953010;
			IfTheTicketHasBeenIssuedTheLossMustBeBorneByTheOwner = 2131953013;
			ImportFailed = 2131953021;
			ImportSuccess = 2131953023;
			InTrainTransfer = 2131953029;
			InTravel = 2131953030;
			Income = 2131953032;
			InconsistentPasswordEnteredTwice = 2131953034;
			Indexs = 2131953037;
			InformationIsIncomplete = 2131953040;
			Initiated = 2131953043;
			InnovativeService = 2131953045;
			InputBookingPassword = 2131953046;
			InputBookingPwdTip = 2131953047;
			InputConfirmPassword = 2131953048;
			Install = 2131953053;
			InsufficientRemainingTicketsChooseOtherFlight = 2131953055;
			Insurers = 2131953057;
			International = 2131953068;
			InternationalHotelOrders = 2131953070;
			InternationalHotel_1 = 2131953071;
			Interval_x = 2131953075;
			IntlDestination = 2131953076;
			IntlFlightEnquiry = 2131953077;
			IntlFlightOrder = 2131953080;
			IntlFlights = 2131953082;
			IntlFlightsChange = 2131953083;
			IntlFlightsOrderConfirmation = 2131953084;
			IntlFlightsRefund = 2131953085;
			IntlFlights_1 = 2131953086;
			IntlHotel = 2131953087;
			Intl_1 = 2131953089;
			Invoice = 2131953096;
			InvoiceDetais = 2131953102;
			InvoiceFilling = 2131953103;
			InvoiceHeader = 2131953105;
			InvoiceHeaderName = 2131953106;
			InvoiceHeaderType = 2131953107;
			InvoiceInst = 2131953109;
			InvoiceParagraph = 2131953112;
			InvoiceType = 2131953119;
			InvoluntaryRefund = 2131953121;
			InvoluntaryRefundExplain = 2131953123;
			InvoluntaryReschedule = 2131953124;
			InvoluntaryRescheduleExplain = 2131953126;
			IsSendReceiveEmail = 2131953130;
			IsSendReceiveSms = 2131953131;
			ItIsNowPastZeroOclock_x = 2131953136;
			JoinedEnterpriseGetResult = 2131953140;
			JudgeCertificateExpired_x = 2131953142;
			JustTime = 2131953145;
			KeywordSearch_1 = 2131953155;
			Language = 2131953159;
			LanguageENUS = 2131953164;
			LanguageJAPAN = 2131953165;
			LanguageSetting = 2131953166;
			LanguageSystem = 2131953167;
			LanguageZHCH = 2131953168;
			LanguageZHTW = 2131953169;
			LastNameFormatIsIncorrect = 2131953170;
			LetYourFriendsAlsoDownloadHengshunTravelAPP = 2131953178;
			LinkYourCellphone = 2131953182;
			List = 2131953183;
			LocalTime = 2131953189;
			LocationContent = 2131953193;
			LocationNotTurnOn = 2131953195;
			LocationTitle = 2131953204;
			Location_2 = 2131953206;
			Login = 2131953207;
			Login12306Account = 2131953209;
			Login12306AccountDesc_1 = 2131953210;
			Login12306AccountDesc_2 = 2131953211;
			Login12306AccountInPerson_x = 2131953213;
			LoginByAccountPassword = 2131953215;
			LoginByVerificationCodeEmail = 2131953217;
			LoginByVerificationCodeSMS = 2131953218;
			LoginExpired = 2131953220;
			LoginSuccessful12306 = 2131953224;
			LooOriginOrder = 2131953230;
			LookAtThePriceExcludingTax = 2131953231;
			LowPriceFlightRecommendation = 2131953238;
			LowestPrice = 2131953240;
			LowestPriceHoursAndTicket_x_x = 2131953242;
			LuxuryHotel_1 = 2131953248;
			Lxd = 2131953249;
			LxdReward_x = 2131953253;
			LxdRules = 2131953254;
			LxdToCompleteTheOrder_x = 2131953255;
			MailSent = 2131953257;
			MainRoomerRequired = 2131953260;
			MakeInvoice = 2131953261;
			MakeSureToClearCache = 2131953262;
			MakeSureToFingerprintLoginClose = 2131953263;
			MakeSureToLeaveYourCurrentAccount = 2131953264;
			Male = 2131953265;
			Manage = 2131953266;
			ManualChange = 2131953270;
			ManualModification = 2131953271;
			ManualRefund = 2131953272;
			Map = 2131953275;
			MarkAllMessagesAsRead = 2131953280;
			MaxOnlyUseFld_x = 2131953282;
			MaxUseFld_x = 2131953284;
			MembershipCardNumber = 2131953295;
			Message = 2131953299;
			MethodOne = 2131953303;
			MethodThree = 2131953304;
			MethodTwo = 2131953305;
			MixedPayment = 2131953311;
			MixedPaymentDetails_x_x = 2131953314;
			MnlyOneMembershipCardCanBeAddedToTheSameHotel = 2131953318;
			MobileLinked = 2131953322;
			MobileUnlinked = 2131953324;
			ModifiedSuccess = 2131953325;
			Modify = 2131953327;
			Moments = 2131953329;
			// The Month fields are in name order, not calendar order, and their IDs follow the same
			// sequence. MonthApr has the smallest ID (2131953331) and MonthSep the largest
			// (2131953343). Code that needs them January to December must list the fields explicitly
			// rather than step from MonthJan.
			MonthApr = 2131953331;
			MonthAug = 2131953332;
			MonthDeb = 2131953333;
			MonthDec = 2131953334;
			MonthJan = 2131953335;
			MonthJul = 2131953336;
			MonthJun = 2131953337;
			MonthMar = 2131953338;
			MonthMay = 2131953339;
			MonthNov = 2131953340;
			MonthOct = 2131953341;
			MonthSep = 2131953343;
			MoreAvailable_x = 2131953349;
			More_1 = 2131953364;
			More_2 = 2131953365;
			Morning = 2131953367;
			MyApplyTravel = 2131953375;
			MyCollection = 2131953378;
			Name = 2131953386;
			NameFillingInstructions = 2131953387;
			Name_x = 2131953388;
			Nation = 2131953389;
			Near = 2131953393;
			NearlyMonthApply_x = 2131953395;
			NearlyMonthOrder_x = 2131953396;
			NearlyOneYearOrder = 2131953400;
			New = 2131953406;
			NewFlightDate = 2131953413;
			NewPassengerFlight = 2131953419;
			NewPassengerVehicle = 2131953420;
			NewRoomer = 2131953422;
			NewTraveler = 2131953423;
			New_x = 2131953427;
			NextStep = 2131953428;
			NextStep_1 = 2131953429;
			NickName = 2131953430;
			NoApply = 2131953432;
			NoApprovalRequired = 2131953433;
			NoAvailableApply = 2131953434;
			NoAvailableFlight = 2131953436;
			NoAvailableFlightDesc = 2131953437;
			NoAvailableHotelTip = 2131953439;
			NoAvailableOrder = 2131953440;
			NoAvailableTrain = 2131953441;
			NoAvailableTrainTip = 2131953442;
			NoAvailableVouchersForUse = 2131953443;
			NoBindPhoneTip = 2131953444;
			NoCollection = 2131953448;
			NoData = 2131953449;
			NoDataBySearch = 2131953450;
			NoMore = 2131953459;
			NoMoreApply_x_x = 2131953460;
			NoMoreCredential = 2131953461;
			NoMoreOrder_x_x = 2131953462;
			NoTicket = 2131953477;
			NoXSegment_x = 2131953484;
			NonStaff = 2131953486;
			None = 2131953489;
			Noon = 2131953490;
			NotAuthorizedForNow = 2131953492;
			NotBook = 2131953493;
			NotCompletedTheIdentityVerificationFor12306 = 2131953496;
			NotCompletedTheIdentityVerificationFor12306_1 = 2131953497;
			NotNecessaryFillPleaseFillOrChoose = 2131953502;
			NotSendEmptyInfo = 2131953506;
			NotSet = 2131953507;
			NotUsed = 2131953509;
			Notice = 2131953512;
			OK = 2131953531;
			OccupySeatOverCountRemindContent = 2131953532;
			OfficialOrderNo = 2131953534;
			OneAirlineCanOnlyAddOneFrequentTravelCard = 2131953538;
			OneWay = 2131953542;
			OnlineFlight = 2131953545;
			OnlineFlightWarn = 2131953546;
			OnlineFlight_1 = 2131953547;
			OnlinePayment = 2131953548;
			OnlinePayment_1 = 2131953549;
			OnlyAlternativeTrainsCanBeSelectedAtMost_x = 2131953554;
			OpenEnterpriseCode = 2131953563;
			OpenEnterpriseCodeStepTip = 2131953564;
			OpenSuccess = 2131953567;
			OpenedInYear_x = 2131953571;
			OperatedBy = 2131953572;
			Operating = 2131953573;
			OptionalCities = 2131953577;
			OptionalInput = 2131953579;
			Order = 2131953584;
			OrderCancelFailed = 2131953586;
			OrderCancelled = 2131953587;
			OrderDate = 2131953589;
			OrderDateBookTime = 2131953590;
			OrderDetails = 2131953592;
			OrderInformation = 2131953594;
			OrderInformationRefund = 2131953597;
			OrderNo = 2131953599;
			OrderNotice = 2131953602;
			OrderNumber = 2131953604;
			OrderNumber_x = 2131953606;
			OrderType = 2131953614;
			OriginFlightOrderNo = 2131953620;
			OriginFlights = 2131953621;
			OriginTripOrderNo = 2131953624;
			Other = 2131953628;
			OtherInfo = 2131953630;
			OtherLoginMethods = 2131953631;
			OtherReasons = 2131953633;
			OtherWaysOpenInBrowser = 2131953634;
			OverseasMultiCity = 2131953640;
			OverseasServicePhone = 2131953641;
			PackUp = 2131953645;
			Pass = 2131953653;
			Passenger = 2131953654;
			PassengerFlight = 2131953656;
			PassengerVehicle = 2131953663;
			PassengerVehicleForChange = 2131953665;
			PassengerVehicleForRefund = 2131953666;
			PassengerVehicleWhoNeedToRefund = 2131953669;
			PassengerVehicleWhoNeedToReschedule = 2131953670;
			PassengersWhoNeedToRefund = 2131953671;
			PassengersWhoNeedToReschedule = 2131953672;
			Password = 2131953674;
			PasswordMustBeNoLessThanEightDigitsInLength = 2131953678;
			PasswordMustBeNoLessThanSixDigitsInLength = 2131953679;
			PasswordUpdateSuccessful = 2131953681;
			PasswordsMustContainLettersAndNumbers = 2131953682;
			PayAtTheStore = 2131953685;
			PayAtTheStoreAbout = 2131953686;
			PayAtTheStoreAbout_x = 2131953687;
			PayAtTheStoreTaxesFees_x = 2131953688;
			PayBackTips = 2131953690;
			PayInformation = 2131953691;
			PayNow = 2131953693;
			PayTypeCompanyDesc = 2131953697;
			PayTypeMixedDesc = 2131953698;
			PayTypePersonalDesc = 2131953699;
			PayingEnterpriseLabel = 2131953701;
			PaymentFailed = 2131953704;
			PaymentOnBehalfShareDesc = 2131953705;
			PaymentResultConfirmationInProgress = 2131953707;
			PaymentSerialNumber = 2131953708;
			PaymentSuccessful = 2131953709;
			PaymentTime = 2131953711;
			PaymentWay = 2131953712;
			PendForOperating = 2131953715;
			Pending_4 = 2131953720;
			PeopleStaying_x = 2131953726;
			People_x = 2131953727;
			Person = 2131953736;
			PersonAccount = 2131953737;
			Personal = 2131953739;
			PersonalPayment = 2131953741;
			PersonalReschedule = 2131953743;
			PersonalRescheduleTip1 = 2131953744;
			PersonalRescheduleTip2 = 2131953745;
			PersonalRescheduleTip3 = 2131953746;
			PersonalTrip = 2131953749;
			PersonalWallet = 2131953751;
			PersonalWorkbench = 2131953752;
			Personal_x = 2131953753;
			PhoneNumberFormatIsIncorrect = 2131953754;
			PhoneNumberFormatIsIncorrect_1 = 2131953755;
			Photo = 2131953758;
			PhotoOrFile = 2131953759;
			PickUpCity = 2131953760;
			Picture = 2131953767;
			PlaneConstruction = 2131953774;
			PleaseAddContact = 2131953778;
			PleaseCancelRoomSelectTitle = 2131953779;
			PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions = 2131953781;
			PleaseCheckUserCancelAgreement = 2131953782;
			PleaseChoose = 2131953783;
			PleaseChooseIDType = 2131953789;
			PleaseChooseOrInput_x = 2131953790;
			PleaseChoosePayWay = 2131953791;
			PleaseChooseRouteArrivalCity_x = 2131953792;
			PleaseChooseRouteDepartCity_x = 2131953793;
			PleaseChooseRouteGoDate_x = 2131953794;
			PleaseChooseTheDocumentSignatory = 2131953796;
			PleaseChooseTheValidityPeriodOfTheCertificate = 2131953800;
			PleaseChooseYourNationality = 2131953802;
			PleaseChoosesCabinLevel = 2131953803;
			PleaseCompleteTheInformation_x = 2131953804;
			PleaseCompleteYourNameInformation = 2131953809;
			PleaseConfigureTheExaminerInTheBackground = 2131953812;
			PleaseConfirmPassengerInfo = 2131953814;
			PleaseContactTheAccountNumber12306 = 2131953816;
			PleaseEnterANewPassword = 2131953822;
			PleaseEnterAccurateAndCompleteUnitInformation = 2131953825;
			PleaseEnterBindingCredentialName = 2131953830;
			PleaseEnterBindingCredentialType = 2131953831;
			PleaseEnterBindingUserName = 2131953833;
			PleaseEnterCorrectEmail = 2131953836;
			PleaseEnterCorrectMobile = 2131953837;
			PleaseEnterEheCorrectFormatOfValidityPeriod = 2131953839;
			PleaseEnterMobileVerification = 2131953843;
			PleaseEnterPhoneNumberOrEmail = 2131953845;
			PleaseEnterPhoneNumber_x = 2131953846;
			PleaseEnterRealName = 2131953847;
			PleaseEnterTheAccountForRetrievePassword = 2131953852;
			PleaseEnterTheBindingEmail = 2131953856;
			PleaseEnterTheBindingPhone = 2131953857;
			PleaseEnterTheCorrectCreditCardNumber = 2131953867;
			PleaseEnterTheCountry = 2131953871;
			PleaseEnterTheCurrentPassword = 2131953872;
			PleaseEnterTheHotelCity = 2131953879;
			PleaseEnterTheLastThreeDigitsOfTheCVVSecurityCode = 2131953881;
			PleaseEnterThePassword = 2131953890;
			PleaseEnterTheValidityPeriodOfTheCreditCard = 2131953902;
			PleaseEnterThe_x = 2131953903;
			PleaseEnterYourChineseNameOrEnglishName = 2131953905;
			PleaseEnterYourExceedReason = 2131953906;
			PleaseEnterYourNewPasswordAgain = 2131953907;
			PleaseEnterYourNewPasswordAgain_1 = 2131953908;
			PleaseEnter_x = 2131953910;
			PleaseFill = 2131953911;
			PleaseFillIn = 2131953914;
			PleaseFillInAlipayAccount = 2131953915;
			PleaseFillInCardNumber = 2131953916;
			PleaseFillInEmail_x = 2131953920;
			PleaseFillInFirstName = 2131953921;
			PleaseFillInIDNumber = 2131953923;
			PleaseFillInLastName = 2131953924;
			PleaseFillInName = 2131953926;
			PleaseFillInPhoneNumber = 2131953930;
			PleaseFillInPhoneOrEmail = 2131953931;
			PleaseFillInTheContactMobilePhoneNumber_x = 2131953935;
			PleaseFillOrChoose_x = 2131953941;
			PleaseFillTheReason = 2131953942;
			PleaseFill_x = 2131953944;
			PleaseInputCreditCardNumber = 2131953950;
			PleaseInstallDingtalk = 2131953952;
			PleaseInstallWechat = 2131953954;
			PleaseMakeSureYouHaveEnoughTimeToCheckIn = 2131953955;
			PleasePressBackOnceToExit = 2131953956;
			PleaseReselectYourCheckInDate = 2131953960;
			PleaseScreenshotSaveQRCode = 2131953962;
			PleaseSelectADepartureDate = 2131953963;
			PleaseSelectADestination = 2131953964;
			PleaseSelectApprover = 2131953966;
			PleaseSelectArrivalCity = 2131953970;
			PleaseSelectAtLeastOneCityOverseas = 2131953972;
			PleaseSelectAtLeastOneOccupant = 2131953973;
			PleaseSelectBackDate = 2131953974;
			PleaseSelectCostCenter = 2131953978;
			PleaseSelectDepartment = 2131953979;
			PleaseSelectFlightChangeDate = 2131953985;
			PleaseSelectFlightChangeDate_x = 2131953986;
			PleaseSelectGuest = 2131953989;
			PleaseSelectOrFillInTheReasonForExceedingTheStandard = 2131953996;
			PleaseSelectOrFillInTheReasonForViolatingTheTravelRank = 2131953999;
			PleaseSelectPaymentWay = 2131954004;
			PleaseSelectTheCardExpirationMonth = 2131954010;
			PleaseSelectTheCardExpirationYear = 2131954011;
			PleaseSelectTheCheckOutDate = 2131954012;
			PleaseSelectTheDateOfBirth = 2131954013;
			PleaseSelectTheDepartureCity = 2131954014;
			PleaseSelectTheEndDate = 2131954015;
			PleaseSelectTheNotMaxUseLxd = 2131954021;
			PleaseSelect_x = 2131954035;
			PleaseSelectedTheCheckInDate = 2131954037;
			PleaseUploadAttachFile_x = 2131954040;
			PolicyNoColon = 2131954048;
			Pptimization = 2131954053;
			Preferential = 2131954056;
			Preferential_1 = 2131954057;
			PremiumHotel_1 = 2131954059;
			Price = 2131954065;
			// Sorting is by character code, so Price1000_1300 comes before Price150. The digits in
			// these names do not give their numeric order, and the IDs follow the name order only.
			Price1000_1300 = 2131954066;
			Price1300_1800 = 2131954067;
			Price150 = 2131954068;
			Price150_300 = 2131954069;
			Price300_450 = 2131954070;
			Price400 = 2131954071;
			Price400_700 = 2131954072;
			Price450_600 = 2131954073;
			Price600_1000 = 2131954074;
			Price700_1000 = 2131954075;
			PriceDetails = 2131954077;
			PriceHighest = 2131954079;
			PriceLowest = 2131954082;
			PriceOfPerson_x_x = 2131954083;
			PriceOver1000 = 2131954084;
			PriceOver1800 = 2131954085;
			PricePerPerson_x = 2131954086;
			PriceRating = 2131954087;
			PriceRating_1 = 2131954088;
			PriorityHighPrice = 2131954093;
			PriorityHighRating = 2131954094;
			PriorityLowPrice = 2131954095;
			ProduceName = 2131954106;
			PromptDateHotel = 2131954115;
			PromptDatePrice = 2131954116;
			QQ = 2131954127;
			QueryDateRange_x_x = 2131954136;
			QueryType = 2131954141;
			RMBPriceOver_x = 2131954149;
			RMBPriceUnder_x = 2131954150;
			RMBPrice_x_x = 2131954151;
			RatingMultipleChoice = 2131954160;
			ReBook = 2131954161;
			ReElection = 2131954162;
			ReReserveSeat = 2131954164;
			Reapply = 2131954171;
			Reason = 2131954172;
			ReasonForNotSelectingTheCheapestFlight = 2131954173;
			ReasonForNotSelectingTheLowestPrice = 2131954174;
			ReasonForTheRefundTicket = 2131954176;
			ReasonsForBusiness = 2131954179;
			RecentSearches = 2131954182;
			Recharge = 2131954184;
			Recommended = 2131954191;
			RefreshFlight = 2131954197;
			RefreshPageTip_1 = 2131954198;
			Refund = 2131954203;
			RefundAmount = 2131954204;
			RefundAmountPendingApproval = 2131954205;
			RefundChangeAndBaggageInstructions = 2131954208;
			RefundDetails = 2131954209;
			RefundFailed = 2131954210;
			RefundOrder = 2131954214;
			RefundOrderDetails = 2131954216;
			RefundOrderNumber_1_x = 2131954219;
			RefundOrderNumber_x = 2131954220;
			RefundOrderReason = 2131954221;
			RefundOrderTime = 2131954222;
			RefundPassenger = 2131954223;
			RefundReason = 2131954226;
			RefundTicket = 2131954228;
			RefundTrip = 2131954229;
			RegardFailed = 2131954234;
			Register = 2131954236;
			ReimbursementVoucher = 2131954242;
			Reject = 2131954245;
			Rejected = 2131954246;
			RemainRoom_x = 2131954257;
			RemainingEnterpriseCodePayPrefix = 2131954259;
			RemainingSubmitTicketIssuePrefix = 2131954261;
			Remaining_x = 2131954264;
			Remarks = 2131954265;
			RemovalFailedPleaseTryAgainLater = 2131954267;
			RemoveSuccessful = 2131954270;
			RenovatedInYear_x = 2131954278;
			RequiredChoosePleaseChoose = 2131954284;
			RequiredChoose_x = 2131954286;
			RequiredFillPleaseFill = 2131954289;
			RequiredFillPleaseFillOrChoose = 2131954290;
			RequiredReadingForBook = 2131954293;
			RequiredReadingForChange = 2131954294;
			RequiredReadingForHotel = 2131954295;
			RequiredReadingForRefund = 2131954296;
			RequiredReadingForTrainChange = 2131954297;
			Reschedule = 2131954298;
			Rescheduled = 2131954299;
			Rescheduling = 2131954300;
			ReschedulingFee = 2131954302;
			ReschedulingReason = 2131954303;
			ReselectFlight = 2131954305;
			Resend = 2131954307;
			ResendAfterXSeconds_x = 2131954308;
			ResendPleaseWait_x = 2131954311;
			Resend_x = 2131954313;
			ReserveApproverNameColon = 2131954316;
			ReserveSeat = 2131954319;
			ReserveUseCar = 2131954320;
			ResetPwdSuccess = 2131954324;
			ResetUsingBoundEmail = 2131954325;
			ResetUsingBoundPhoneNumber = 2131954326;
			Rest = 2131954327;
			RetrievePassword = 2131954331;
			Return = 2131954334;
			ReturnColon = 2131954336;
			ReturnDate = 2131954337;
			ReturnFilter = 2131954339;
			ReviseTheDifference = 2131954342;
			RoomAdult_x_x = 2131954350;
			RoomAdult_x_x_x = 2131954351;
			RoomAndNight_x_x = 2131954352;
			RoomFees = 2131954353;
			RoomGuest_x = 2131954354;
			RoomNightPrice_x_x = 2131954356;
			RoomNight_x_x = 2131954357;
			RoomNoXAtLeastChooseOneRoomer_x = 2131954358;
			RoomTypeDetails = 2131954360;
			Room_x = 2131954362;
			Roomer = 2131954363;
			RoundTrip = 2131954367;
			RouteDepartDateCannotBeLessThanLastRoute_x_x = 2131954369;
			SalesPrice = 2131954378;
			SameStationTransfer = 2131954380;
			Save = 2131954381;
			SaveFailed = 2131954382;
			SaveSucceed = 2131954387;
			Save_1 = 2131954389;
			ScanQRCodePay = 2131954403;
			ScanTheQRCode = 2131954406;
			Schedule = 2131954409;
			SearchCanBeRescheduled = 2131954417;
			Search_1_x = 2131954426;
			SecondAfter_x = 2131954436;
			See = 2131954443;
			SeeAll = 2131954444;
			SelectCity = 2131954456;
			SelectCityWithAirport = 2131954457;
			SelectDate = 2131954461;
			SelectEnglishSurname = 2131954465;
			SelectFlightChangeInfo = 2131954467;
			SelectFlightChangeStep1 = 2131954468;
			SelectFlightChangeStep2 = 2131954469;
			SelectFlightChangeStep3 = 2131954470;
			SelectFlightRefund = 2131954472;
			SelectFlightRefundInfo = 2131954473;
			SelectFlightRefundStep1 = 2131954474;
			SelectFlightRefundStep2 = 2131954475;
			SelectFlightRescheduling = 2131954476;
			SelectFromTheAlbum = 2131954478;
			SelectInAlipayCashier = 2131954479;
			SelectPolyphone = 2131954485;
			SelectTheCardExpirationMonth = 2131954489;
			SelectTheCardExpirationYear = 2131954490;
			SelectTheReasonForTheRefundTicket = 2131954494;
			SelectTheRescheduleType = 2131954495;
			SelectTrainChangeInfo = 2131954498;
			SelectTrainChangeStep1 = 2131954499;
			SelectTrainChangeStep2 = 2131954500;
			SelectTrainRefundInfo = 2131954501;
			SelectTrainRefundStep1 = 2131954502;
			SelectTrainRefundStep2 = 2131954503;
			SelectTrainRescheduling = 2131954504;
			SelectYourCabin = 2131954505;
			Select_1_x = 2131954508;
			Select_x = 2131954509;
			SelectedFlight_1 = 2131954513;
			Selected_Train_codes_x = 2131954522;
			SelfServiceChange = 2131954528;
			SelfServiceRefund = 2131954529;
			SendFailure = 2131954537;
			SendMail = 2131954538;
			SendSMS_x = 2131954545;
			SendSucceed = 2131954546;
			SerialNumber = 2131954554;
			ServiceFee = 2131954557;
			Service_1 = 2131954560;
			SetAsStaff = 2131954562;
			SetBookingPwd = 2131954563;
			SetPwdSuccess = 2131954569;
			SetPwdTipBeforeCorpPay = 2131954570;
			SetSuccessfully = 2131954571;
			ShareDescPaymentOnBehalf_x = 2131954577;
			ShareTitlePaymentOnBehalf_x = 2131954579;
			SignResultTimeout = 2131954588;
			SignSuccess = 2131954589;
			Snatch = 2131954597;
			SnatchDeadlineHour_x = 2131954600;
			SnatchDeadlineMinute_x = 2131954601;
			SnatchInfo = 2131954603;
			SnatchTicket = 2131954606;
			SorryCouldNotFindIt_x = 2131954609;
			SortDepartureEarlyToLate = 2131954622;
			SortDepartureLateToEarly = 2131954623;
			SortPrice = 2131954624;
			SortPriceHighToLow = 2131954625;
			SortPriceLowToHigh = 2131954626;
			SortRecommend = 2131954627;
			SortTime = 2131954628;
			Spending = 2131954632;
			Staff = 2131954633;
			StaffNo = 2131954635;
			StarComfort = 2131954636;
			StarComfort_1 = 2131954637;
			StarEconomic = 2131954638;
			StarEconomic_1 = 2131954639;
			StarLuxury = 2131954640;
			StarLuxury_1 = 2131954641;
			StarPremium = 2131954642;
			StarPremium_1 = 2131954643;
			Start = 2131954645;
			StartDate = 2131954646;
			Stay_1_x_x = 2131954663;
			Stay_2_x_x = 2131954664;
			Stay_3_x_x = 2131954665;
			StepOneCopyShareCodeOpenAlipay = 2131954668;
			StepOneOpenAlipay = 2131954669;
			StepOneOpenAlipayScan = 2131954670;
			StepTwoClickAgreeAndUse = 2131954671;
			StillLeave = 2131954672;
			Stop = 2131954673;
			StopInfo = 2131954674;
			Stop_1 = 2131954675;
			Stop_1_x = 2131954676;
			Stop_2_x = 2131954677;
			Stop_x = 2131954678;
			StorageContent = 2131954681;
			StorageTitle = 2131954684;
			SubmissionDate = 2131954686;
			SubmissionTime = 2131954687;
			SubmitOrder = 2131954691;
			SubmitOrderForChange = 2131954692;
			SubmitOrderForChange_1 = 2131954693;
			SubmitOrderPaymentDescription = 2131954694;
			SubmitSucceed = 2131954695;
			SubmitTicketIssue = 2131954696;
			SubmitVetting = 2131954697;
			SubmittedMaterials = 2131954700;
			SubmittedOn = 2131954701;
			SuccessfulPasswordModification = 2131954705;
			SuggestUpdateOrClearFilter = 2131954707;
			Surname = 2131954714;
			SurnameHint = 2131954716;
			Surplus = 2131954717;
			Switch = 2131954720;
			SwitchAccount = 2131954721;
			SystemPermissionCamera = 2131954731;
			SystemPermissionContact = 2131954732;
			SystemPermissionDevice = 2131954733;
			SystemPermissionLocation = 2131954735;
			TakeAPicture = 2131954743;
			TakesOffArrival_x_x = 2131954746;
			TakesOff_x = 2131954747;
			Tax = 2131954749;
			TaxPrice_x = 2131954751;
			TemplateName = 2131954761;
			TheAgeOfTheChild_x = 2131954766;
			TheCityHasBeenSelected = 2131954769;
			TheCurDatCanExcTheNexTriDatPleGoBacToTheHomPagToModify = 2131954771;
			TheCurrentLogin = 2131954775;
			TheEmailNotificationHasBeenTurnedOn = 2131954788;
			TheNextPageIsNotUnderOuControl_x = 2131954802;
			TheNumberOfTheTicket = 2131954803;
			TheOrderConfirmedAndProofOfSuccessfulBookingFollowingMethods = 2131954804;
			TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethods = 2131954808;
			TheOrderIssuedAndProofOfSuccessfulBookingFollowingMethodsForTrain = 2131954809;
			ThePeriodOfValidity = 2131954810;
			TheRescheduleType = 2131954817;
			TheTicketYouChooseIsVeryCloseToTheDepartureTime = 2131954828;
			TheTicketYouChooseIsVeryCloseToTheDepartureTimeChange = 2131954829;
			TheValidityPeriodHasExpired = 2131954831;
			TheValidityPeriodHasExpiredByReplace = 2131954832;
			TheVerificationCodeHasBeenSentTo_x = 2131954834;
			ThinkAgain = 2131954840;
			ThirdPartyRelation = 2131954844;
			TicketAmount = 2131954849;
			TicketBarrier = 2131954850;
			TicketNumber = 2131954856;
			TicketRestrictions = 2131954858;
			TicketRestrictions_x = 2131954863;
			TicketingMail = 2131954865;
			TicketingSMS = 2131954866;
			Tickets_x = 2131954870;
			TigerRobot = 2131954871;
			TimeConsuming = 2131954873;
			TimeConsumingLeast = 2131954874;
			TimeConsumingMost = 2131954875;
			TipsColon = 2131954883;
			Tips_2 = 2131954885;
			ToBeConfirmed = 2131954888;
			ToDo = 2131954892;
			ToModify = 2131954897;
			ToTravel = 2131954899;
			Today = 2131954900;
			TotalAmount = 2131954910;
			TotalAmountPendingApproval = 2131954913;
			TotalBudget = 2131954916;
			TotalDuration_x = 2131954921;
			TotalNights = 2131954924;
			TotalNights_1 = 2131954925;
			TotalOfDay_x = 2131954927;
			TotalPrice = 2131954930;
			TotalPriceIncludingTax_1 = 2131954932;
			TotalPriceNoTax = 2131954933;
			TotalPriceNoTax_1 = 2131954934;
			TotalPriceNoTax_2 = 2131954935;
			TotalPriceTax = 2131954936;
			TotalPriceTax_1 = 2131954937;
			TotalPriceTax_2 = 2131954938;
			TotalPrice_x = 2131954939;
			TotalTrip_x = 2131954941;
			Total_3 = 2131954943;
			Total_x = 2131954944;
			TouchIDLogin = 2131954947;
			TourismConferenceDesc = 2131954949;
			Train = 2131954951;
			EvnoFenIdVerify = 2131954953;
			EvnoFenName = 2131954956;
			EvnoFenPwd = 2131954957;
			TrainOrders = 2131954966;
			TrainPreferQuietCoach = 2131954968;
			TrainQuietCoach = 2131954970;
			TrainQuietCoachKey = 2131954971;
			TrainSeatHoldingDefaultDesc = 2131954973;
			TrainSnatchCode = 2131954974;
			TrainSnatchDate = 2131954975;
			TrainSnatchDeadline = 2131954976;
			TrainSnatchSeats = 2131954977;
			TrainStation = 2131954978;
			TrainTicket = 2131954979;
			TrainTicketChange = 2131954980;
			TrainTicketRefund = 2131954984;
			TrainsDes = 2131954988;
			Transfer = 2131954989;
			TransferToAnotherStation = 2131954990;
			Transfer_1 = 2131954991;
			Transfer_1_x = 2131954992;
			Transfer_2_x = 2131954993;
			Transfer_3_x = 2131954994;
			Transfer_Stop_x_x = 2131954995;
			TravelApplication = 2131954998;
			TravelApplicationCode = 2131954999;
			TravelDate = 2131955004;
			TravelPurpose = 2131955007;
			TravelSecurity = 2131955011;
			TravelStandard = 2131955012;
			TravelStandard_1 = 2131955013;
			TravelTime = 2131955014;
			Traveler = 2131955016;
			TravelerName = 2131955018;
			TravelerType = 2131955020;
			Trip = 2131955023;
			TripType = 2131955027;
			UnbindConfirmationMessage_x = 2131955040;
			UnbindTitle = 2131955042;
			Unbound = 2131955043;
			UnderOneYearOld = 2131955048;
			Unfilled = 2131955051;
			Unfold = 2131955053;
			UnissuedTicketAmount = 2131955055;
			Unit = 2131955056;
			UnitAccount = 2131955058;
			UnitName = 2131955062;
			Unit_1 = 2131955066;
			Unit_1_x = 2131955067;
			Unit_x_x = 2131955069;
			Unknown = 2131955070;
			Unmodifiable = 2131955071;
			Unselected = 2131955072;
			UnusedTicketTitle_x = 2131955075;
			Update = 2131955076;
			UpdateFailedTips = 2131955077;
			UploadCertificate = 2131955081;
			UploadFile = 2131955082;
			Upper = 2131955084;
			UrbanCivision = 2131955085;
			UseCarCity = 2131955086;
			UseLxd_x = 2131955089;
			UseTheCar_x = 2131955092;
			UsedForCheckingInAtTheHotelFrontDeskOrForProcessingDestinationVisas = 2131955097;
			UserName = 2131955099;
			UsingTheLastestVersion = 2131955102;
			ValidPeriod = 2131955103;
			VerificationCode = 2131955107;
			VerificationCodeAgain_1 = 2131955109;
			VerificationCodeAgain_1_x = 2131955110;
			VerificationCodeAgain_x = 2131955111;
			VerificationCodeCheckFail = 2131955113;
			VerificationCodeFailedToSend = 2131955116;
			VerificationCodeGet = 2131955117;
			VerificationCodeHasBeenSent = 2131955118;
			VerificationFail = 2131955119;
			VerificationSuccessful = 2131955124;
			VerifyUsingMail = 2131955126;
			VerifyUsingPhoneNumber = 2131955127;
			VersionNumber = 2131955129;
			VersionUpdate = 2131955130;
			ViewConfirmNumber = 2131955135;
			ViewHistoricalApplys = 2131955143;
			ViewHistoricalOrders = 2131955144;
			ViewOrder = 2131955153;
			ViolationOfMelvelinTravelStandardsNotSelectable = 2131955165;
			ViolationOfRank = 2131955169;
			ViolationOfRankReason_x = 2131955171;
			ViolationOfTravelRank = 2131955173;
			Visa = 2131955175;
			VisaDes = 2131955177;
			VisaIssuanceEmail = 2131955179;
			VisaIssuanceShortMessage = 2131955180;
			VisaOrder = 2131955181;
			VisaSubmissionEmail = 2131955182;
			VisaSubmissionShortMessage = 2131955183;
			VoluntaryRefund = 2131955190;
			VoluntaryRefundExplain = 2131955192;
			VoluntaryReschedule = 2131955193;
			VoluntaryRescheduleExplain = 2131955195;
			Voucher = 2131955196;
			Wechat = 2131955204;
			// The weekday fields are also in name order, Fri first and Wed last, with IDs two apart
			// (2131955212 to 2131955224). Code that needs them in week order has to arrange them
			// itself.
			WeekFri_1 = 2131955212;
			WeekMon_1 = 2131955214;
			WeekSat_1 = 2131955216;
			WeekSun_1 = 2131955218;
			WeekThur_1 = 2131955220;
			WeekTues_1 = 2131955222;
			WeekWed_1 = 2131955224;
			Welcome = 2131955225;
			WelcomeToHumanCustomerService = 2131955229;
			WelcomeToLogin = 2131955230;
			Welcome_x_x = 2131955234;
			WhetherToConfirmThePasswordChange = 2131955239;
			WhetherToConfirmTheRefund = 2131955240;
			WhetherToSendARefundSuccessfulMail = 2131955243;
			WhetherToSendARefundSuccessfulSMS = 2131955245;
			WholeRoute_x = 2131955247;
			Withdrawal = 2131955253;
			Work = 2131955254;
			XOfFlight_x = 2131955261;
			Year_x = 2131955265;
			YouHaveUnselectedPassengersPleaseSubmitAfterSeatSelection = 2131955280;
			YouNotCompletedTheTrainTicketIdentityVerification = 2131955282;
			YourDateOfBirthGenderNationalityAndIDCardDoNotMatch_1 = 2131955289;
			YourOrderHasNotBeenFilledOut = 2131955293;
			YourPassengersAreFullToDelete12306_x = 2131955294;
			// Lowercase names come after every capitalised one for the same character-code reason. So
			// melvelin (0x7F130F70) follows YourPassengersAreFullToDelete12306_x (0x7F130E5E), and
			// start_next at 0x7F1311A9 is the highest ID in this block.
			melvelin = 2131955568;
			melvelin_desc = 2131955569;
			share_desc = 2131956122;
			start_next = 2131956137;
		}

		/**
		 * Private so no instance can be made from outside the class; every member is static.
		 */
		private string() {}
  }

  /**
   * Style resource IDs. The first value, 2132017457, is 0x7F140131: type 0x14, entry 0x131 (305).
   * Like every field here, it is inlined into callers at compile time.
   */
  public static final class style {

    /**
     * Resource compilation turns dots in a style name into underscores. This field may therefore
     * name a style written with dots in XML, so search for both spellings before renaming it.
     */
    public static final int Button_Style_Blue = 2132017457;

    public static final int Button_Style_Gray = 2132017458;

    public static final int Button_Style_Gray_Border_Small_Hs = 2132017459;

    public static final int Button_Style_Gray_Hs = 2132017460;

    public static final int Button_Style_HSP = 2132017461;

    public static final int Button_Style_Red_Border_Hs = 2132017462;

    public static final int Button_Style_Red_Border_Old = 2132017463;

    public static final int Button_Style_Red_Border_Small_Hs = 2132017464;

    public static final int Button_Style_Red_Hs = 2132017465;

    public static final int Button_Style_Red_Small_Hs = 2132017466;

    public static final int Button_Style_white = 2132017467;

    public static final int Button_Style_white_Hs = 2132017468;

    public static final int Center_Style_CN = 2132017474;

    public static final int City_CN = 2132017475;

    public static final int City_Container_CN = 2132017476;

    public static final int City_Container_Style_CN = 2132017477;

    public static final int City_Location_CN = 2132017478;

    public static final int City_Style_Back_CN = 2132017479;

    public static final int City_Style_CN = 2132017480;

    public static final int City_Style_Go_CN = 2132017481;

    public static final int Custom_Button_Style = 2132017484;

    public static final int Edit_Container_Style = 2132017497;

    public static final int Edit_Content_Style = 2132017498;

    public static final int FlexStyle = 2132017531;

    public static final int FlexStyleCenterRight = 2132017532;

    public static final int FlexStyleRight = 2132017533;

    public static final int Flight_By_Style_CN = 2132017534;

    public static final int Flight_By_Style_Gray_CN = 2132017536;

    public static final int Horizontal_Dotted_Line_Style = 2132017541;

    public static final int HotelDateTextViewStyle = 2132017542;

    public static final int HsTabIndicatorRed = 2132017543;

    public static final int Input_Container_Style = 2132017544;

    public static final int Input_Style = 2132017545;

    public static final int IntlFlight_By_Style_Cn = 2132017547;

    public static final int Lines_Style_CN = 2132017550;

    public static final int MinWidth_Style_CN = 2132017574;

    public static final int MyTabLayout = 2132017581;

    public static final int Section_Title_Style = 2132017628;

    public static final int Section_Title_Style_Hs = 2132017629;

    public static final int Section_Title_Style_Line = 2132017630;

    public static final int Section_Title_Style_Red = 2132017631;

    public static final int StartAppTheme = 2132017727;

    public static final int TabIndicator = 2132017736;

    public static final int TabMulti = 2132017737;

    public static final int TabOaTextState = 2132017738;

    public static final int TabTextBoldDefault = 2132017739;

    public static final int TabTextCity = 2132017740;

    public static final int TabTextDefault = 2132017741;

    public static final int TabTextState = 2132017742;

    public static final int TabTextTravel = 2132017743;

    public static final int Title_Style = 2132018139;

    public static final int TravelTabIndicator = 2132018141;

    public static final int UPPay = 2132018142;

    public static final int Vertical_Dotted_Line_Style = 2132018143;

    /**
     * This is the highest style ID here: 2132018574 is entry 0x58E (1422). Its type byte 0x14
     * differs from the mipmap 0x10, so the type byte alone tells the two tables apart.
     */
    public static final int Width_Style_CN = 2132018574;

    private style() {
    }
  }

  public static final class styleable {

    public static final int[] CircleCameraLayout;

    /**
     * Indices 0 to 2 point into CircleCameraLayout and must follow its order.
     */
    public static final int CircleCameraLayout_border_width = 0;

    public static final int CircleCameraLayout_circle_camera_height = 1;

    public static final int CircleCameraLayout_circle_camera_width = 2;

    static {
        CircleCameraLayout = new int[]{2130968767, 2130968897, 2130968898};
    }

    private styleable() {
    }
  }

  public static final class xml {

    /**
     * 0x7F160003 is entry 3 of type 0x16; it can change between builds.
     */
    public static final int file_paths = 2132148227;

    private xml() {
    }
  }
}
