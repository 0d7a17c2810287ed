package com.base.app.core;

/**
 * Holds only the integer IDs of layout resources, one constant per layout, for passing to
 * inflation calls such as setContentView or LayoutInflater.inflate. The values must match the
 * resource table packaged with the app, so adding, renaming or removing a layout changes them and
 * they are not edited by hand.
 */
public final class R$layout {
    /**
     * These are static final int compile-time constants, so Java copies the value into every class
     * that reads them. A class compiled against an older value keeps the stale ID until it is
     * rebuilt.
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
    public static final int hs_acty_order_file_preview = 0x7f0d00cb;
    public static final int hs_acty_pay_center = 0x7f0d00cc;
    public static final int hs_acty_switch_login = 0x7f0d00cd;
    public static final int hs_acty_web_view = 0x7f0d00ce;
    public static final int hs_acty_zxing_login = 0x7f0d00cf;
    public static final int hs_adapter_bottom_choose_item = 0x7f0d00d0;
    public static final int hs_adapter_bottom_select_item = 0x7f0d00d1;
    /**
     * Names ending in _new and _old, or _en and _zh, are separate layouts with unrelated IDs.
     * Nothing here links a pair, so the caller has to pick the variant by naming the other
     * constant.
     */
    public static final int hs_adapter_bottom_select_item_new = 0x7f0d00d2;
    public static final int hs_adapter_choose_item = 0x7f0d00d3;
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
    public static final int hs_adapter_city_selected = 0x7f0d00ea;
    public static final int hs_adapter_lxd_item = 0x7f0d00eb;
    public static final int hs_adapter_multi_search_item = 0x7f0d00ec;
    public static final int hs_adapter_multi_title = 0x7f0d00ed;
    public static final int hs_adapter_multi_value_type_1 = 0x7f0d00ee;
    public static final int hs_adapter_multi_value_type_2 = 0x7f0d00ef;
    public static final int hs_adapter_pay_item = 0x7f0d00f0;
    public static final int hs_adapter_pinyin_item = 0x7f0d00f1;
    public static final int hs_adapter_quick_filter_item = 0x7f0d00f2;
    public static final int hs_adapter_remid_bottom_new = 0x7f0d00f3;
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
    public static final int hs_dialog_bottom_choose = 0x7f0d0110;
    public static final int hs_dialog_bottom_date = 0x7f0d0111;
    public static final int hs_dialog_bottom_picker_new = 0x7f0d0112;
    public static final int hs_dialog_bottom_select = 0x7f0d0113;
    public static final int hs_dialog_bottom_select_new = 0x7f0d0114;
    public static final int hs_dialog_city_choose = 0x7f0d0115;
    public static final int hs_dialog_city_choose_new = 0x7f0d0116;
    public static final int hs_dialog_fingerprint = 0x7f0d0117;
    public static final int hs_dialog_fld_choose = 0x7f0d0118;
    public static final int hs_dialog_img = 0x7f0d0119;
    public static final int hs_dialog_lxd_choose = 0x7f0d011a;
    public static final int hs_dialog_mobile_code = 0x7f0d011b;
    public static final int hs_dialog_product_explain_new = 0x7f0d011c;
    public static final int hs_dialog_qr_code = 0x7f0d011d;
    public static final int hs_dialog_remid_bottom_new = 0x7f0d011e;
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
    public static final int hs_view_empty_foot = 0x7f0d0129;
    public static final int hs_view_foot_end = 0x7f0d012a;
    public static final int hs_view_foot_type_1 = 0x7f0d012b;
    public static final int hs_view_foot_type_2 = 0x7f0d012c;
    public static final int hs_view_hotel_tag = 0x7f0d012d;
    public static final int hs_view_hotel_tag_price_new = 0x7f0d012e;
    public static final int hs_view_hotel_tag_price_old = 0x7f0d012f;
    public static final int hs_view_hotel_tag_type_1 = 0x7f0d0130;
    public static final int hs_view_hotel_tag_type_2 = 0x7f0d0131;
    public static final int hs_view_notice = 0x7f0d0132;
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
    public static final int hs_view_remind_head_new = 0x7f0d0145;
    public static final int hs_view_search = 0x7f0d0146;
    public static final int hs_view_search_more = 0x7f0d0147;
    public static final int hs_view_search_new = 0x7f0d0148;
    public static final int hs_view_search_start_new = 0x7f0d0149;
    public static final int hs_view_train_tag = 0x7f0d014a;
    public static final int hs_view_trip_empty = 0x7f0d014b;
    public static final int hs_view_unit_tag = 0x7f0d014c;

    /**
     * The private constructor and the final class stop instantiation and subclassing, since the
     * class only carries constants.
     */
    private R$layout() {}
}
