package com.module.person.melvelin;

/**
 * Holds the integer ids of this module's layout resources, one static final int per layout name.
 * An id is passed wherever Android expects a layout reference, such as setContentView or
 * LayoutInflater.inflate. The class is final and has a private constructor, so it is never
 * instantiated or subclassed.
 */
public final class R$layout
{

    /**
     * Each value is a compile-time constant, so Java copies the literal into every class that
     * reads it. Changing a number here does not reach callers that were compiled against the old
     * value. Ids run in steps of 1 in the alphabetical order of the field names, from 2131558834
     * here to 2131559183 on the last field: 2131559183 - 2131558834 + 1 = 350 entries, one per
     * line, with no gaps or repeats.
     */
    public static final int p_acty_about_us = 2131558834;
    /**
     * The step1, step2 and step3 names stand for separate layouts with consecutive ids 2131558835
     * to 2131558837, not one layout with a parameter. The same holds for the change and refund
     * step fields below.
     */
    public static final int p_acty_change_bind_phone_step1 = 2131558835;
    public static final int p_acty_change_bind_phone_step2 = 2131558836;
    public static final int p_acty_change_bind_phone_step3 = 2131558837;
    public static final int p_acty_contact_edit_details = 2131558838;
    public static final int p_acty_flight_book = 2131558839;
    public static final int p_acty_flight_book_refund = 2131558840;
    public static final int p_acty_flight_change_psg_details = 2131558841;
    public static final int p_acty_flight_change_step_1 = 2131558842;
    public static final int p_acty_flight_change_step_2 = 2131558843;
    public static final int p_acty_flight_change_step_3 = 2131558844;
    public static final int p_acty_flight_online = 2131558845;
    public static final int p_acty_flight_order_details = 2131558846;
    public static final int p_acty_flight_query = 2131558847;
    public static final int p_acty_flight_query_details = 2131558848;
    public static final int p_acty_flight_query_list = 2131558849;
    public static final int p_acty_flight_refund_order_details = 2131558850;
    public static final int p_acty_flight_refund_passenger_details = 2131558851;
    public static final int p_acty_flight_refund_step_1 = 2131558852;
    public static final int p_acty_flight_refund_step_2 = 2131558853;
    public static final int p_acty_flight_refund_step_3 = 2131558854;
    /**
     * The sort is by full name, so the _round_trip_ fields come after p_acty_flight_refund_step_3
     * and before p_acty_hotel_book, and the ids follow that order.
     */
    public static final int p_acty_flight_round_trip_query_details_new = 2131558855;
    public static final int p_acty_flight_round_trip_query_list = 2131558856;
    public static final int p_acty_hotel_book = 2131558857;
    public static final int p_acty_hotel_collection = 2131558858;
    public static final int p_acty_hotel_order_details = 2131558859;
    public static final int p_acty_hotel_order_details_refund = 2131558860;
    public static final int p_acty_hotel_query = 2131558861;
    public static final int p_acty_hotel_query_details = 2131558862;
    public static final int p_acty_hotel_query_list = 2131558863;
    public static final int p_acty_hotel_refund_book = 2131558864;
    public static final int p_acty_intl_flight_book = 2131558865;
    public static final int p_acty_intl_flight_order_details = 2131558866;
    public static final int p_acty_intl_flight_query_details = 2131558867;
    public static final int p_acty_intl_flight_querylist = 2131558868;
    public static final int p_acty_invoice_details = 2131558869;
    public static final int p_acty_invoice_header_details = 2131558870;
    public static final int p_acty_invoice_list = 2131558871;
    public static final int p_acty_lxd = 2131558872;
    public static final int p_acty_main = 2131558873;
    public static final int p_acty_message_flight = 2131558874;
    public static final int p_acty_message_list = 2131558875;
    public static final int p_acty_order_confirmation = 2131558876;
    public static final int p_acty_order_contact_details = 2131558877;
    public static final int p_acty_order_list = 2131558878;
    public static final int p_acty_order_psg_details = 2131558879;
    public static final int p_acty_setting = 2131558880;
    public static final int p_acty_setting_privacy = 2131558881;
    public static final int p_acty_train_account_check_by_face = 2131558882;
    public static final int p_acty_train_account_success = 2131558883;
    public static final int p_acty_traveler_details_new = 2131558884;
    public static final int p_acty_traveler_manage = 2131558885;
    public static final int p_acty_visa_order_details = 2131558886;
    /**
     * Adapter fields begin here at 2131558887, which is the first id plus 53, because the 53
     * p_acty_ fields above take 2131558834 through 2131558886.
     */
    public static final int p_adapter_arrive_time_new = 2131558887;
    public static final int p_adapter_attach_file_order_file_item = 2131558888;
    public static final int p_adapter_attach_file_order_img_item = 2131558889;
    public static final int p_adapter_attach_file_upload_item_new = 2131558890;
    /**
     * Pairs such as _item_1 and _item_2, or _type_1 and _type_2, are distinct layouts with
     * adjacent ids. Code that picks one by number has to map the suffix to the matching field
     * itself. Nothing here relates the two values beyond their order.
     */
    public static final int p_adapter_book_cell_item_1 = 2131558891;
    public static final int p_adapter_book_cell_item_2 = 2131558892;
    public static final int p_adapter_cabin_insurance_item = 2131558893;
    public static final int p_adapter_cabin_insurance_title = 2131558894;
    public static final int p_adapter_cabin_item_new = 2131558895;
    public static final int p_adapter_cabin_round_trip_item = 2131558896;
    public static final int p_adapter_call_item = 2131558897;
    public static final int p_adapter_child_age = 2131558898;
    public static final int p_adapter_child_age_item = 2131558899;
    public static final int p_adapter_code_child_item = 2131558900;
    public static final int p_adapter_confirmation_select_item = 2131558901;
    public static final int p_adapter_contact_edit_item_new = 2131558902;
    public static final int p_adapter_contact_item_new = 2131558903;
    public static final int p_adapter_credential_item = 2131558904;
    public static final int p_adapter_date_item_new = 2131558905;
    public static final int p_adapter_date_item_type_2 = 2131558906;
    public static final int p_adapter_filter_hs_item_1 = 2131558907;
    public static final int p_adapter_filter_hs_item_2 = 2131558908;
    public static final int p_adapter_filter_hs_item_3 = 2131558909;
    public static final int p_adapter_filter_item_checkbox = 2131558910;
    public static final int p_adapter_filter_item_left = 2131558911;
    public static final int p_adapter_filter_item_select = 2131558912;
    public static final int p_adapter_filter_price_item = 2131558913;
    public static final int p_adapter_filter_star_item = 2131558914;
    public static final int p_adapter_first_passenger_item = 2131558915;
    public static final int p_adapter_flight_change_date_item = 2131558916;
    public static final int p_adapter_flight_item_domestic = 2131558917;
    public static final int p_adapter_flight_item_intl = 2131558918;
    public static final int p_adapter_flight_item_title = 2131558919;
    public static final int p_adapter_flight_round_trip_item = 2131558920;
    public static final int p_adapter_flight_sort_item = 2131558921;
    public static final int p_adapter_food_item = 2131558922;
    public static final int p_adapter_hotel_comments = 2131558923;
    public static final int p_adapter_hotel_filter_search_item = 2131558924;
    public static final int p_adapter_hotel_filter_search_title = 2131558925;
    public static final int p_adapter_hotel_filter_search_title_item = 2131558926;
    public static final int p_adapter_hotel_filter_search_value_item = 2131558927;
    public static final int p_adapter_hotel_filter_title_item = 2131558928;
    public static final int p_adapter_hotel_filter_value_item = 2131558929;
    public static final int p_adapter_hotel_guest_order_item = 2131558930;
    public static final int p_adapter_hotel_list_collection_item_new = 2131558931;
    public static final int p_adapter_hotel_list_item_new = 2131558932;
    public static final int p_adapter_hotel_list_map_item_new = 2131558933;
    public static final int p_adapter_hotel_quick_filter_item = 2131558934;
    public static final int p_adapter_hotel_rate_plan_facilities_new = 2131558935;
    public static final int p_adapter_hotel_rate_plan_facilities_title = 2131558936;
    public static final int p_adapter_hotel_recommend_item = 2131558937;
    public static final int p_adapter_hotel_refund_order_item = 2131558938;
    public static final int p_adapter_hotel_refund_room_item = 2131558939;
    public static final int p_adapter_img_item = 2131558940;
    public static final int p_adapter_insurance_edit_item_new = 2131558941;
    public static final int p_adapter_intl_flight_item_new = 2131558942;
    public static final int p_adapter_intl_hotel_guest_edit_item_new = 2131558943;
    public static final int p_adapter_intlflight_cabin_item = 2131558944;
    public static final int p_adapter_invoice_header = 2131558945;
    public static final int p_adapter_invoice_item = 2131558946;
    public static final int p_adapter_invoice_type = 2131558947;
    public static final int p_adapter_lxd_item = 2131558948;
    public static final int p_adapter_member_card_cell_item_1 = 2131558949;
    public static final int p_adapter_member_card_cell_item_2 = 2131558950;
    public static final int p_adapter_message_flight_item = 2131558951;
    public static final int p_adapter_message_item = 2131558952;
    public static final int p_adapter_message_tag_item = 2131558953;
    public static final int p_adapter_nation_child_item = 2131558954;
    public static final int p_adapter_operate_menu_item = 2131558955;
    public static final int p_adapter_order_filter_item = 2131558956;
    public static final int p_adapter_order_filter_menu_item = 2131558957;
    public static final int p_adapter_order_hotel_item_hs = 2131558958;
    public static final int p_adapter_order_info_menu_item = 2131558959;
    public static final int p_adapter_order_menu_item = 2131558960;
    public static final int p_adapter_order_route_item_hs = 2131558961;
    public static final int p_adapter_order_visa_item_hs = 2131558962;
    public static final int p_adapter_passenger_apply_item = 2131558963;
    public static final int p_adapter_passenger_enquiry_item = 2131558964;
    public static final int p_adapter_passenger_item = 2131558965;
    public static final int p_adapter_passenger_order_item = 2131558966;
    public static final int p_adapter_pay_info_item = 2131558967;
    public static final int p_adapter_policy_select_item = 2131558968;
    public static final int p_adapter_product_edit_item = 2131558969;
    public static final int p_adapter_psg_item = 2131558970;
    public static final int p_adapter_quick_history_item = 2131558971;
    public static final int p_adapter_quick_select_item = 2131558972;
    public static final int p_adapter_quick_select_item_hs = 2131558973;
    public static final int p_adapter_quick_trip_item = 2131558974;
    public static final int p_adapter_reason_item = 2131558975;
    public static final int p_adapter_reason_item_choose = 2131558976;
    public static final int p_adapter_refund_change_type_item = 2131558977;
    public static final int p_adapter_reimbursement_voucher_item = 2131558978;
    public static final int p_adapter_select_date_item = 2131558979;
    public static final int p_adapter_snatch_seats = 2131558980;
    public static final int p_adapter_snatch_seats_title = 2131558981;
    public static final int p_adapter_special_needs_item = 2131558982;
    public static final int p_adapter_star_price_screen = 2131558983;
    public static final int p_adapter_star_price_title = 2131558984;
    public static final int p_adapter_station_item = 2131558985;
    public static final int p_adapter_station_title = 2131558986;
    public static final int p_adapter_tag_item = 2131558987;
    public static final int p_adapter_third_bind_img_item = 2131558988;
    public static final int p_adapter_ticket_flight_item = 2131558989;
    public static final int p_adapter_train_psg_item = 2131558990;
    public static final int p_adapter_travel_card_item = 2131558991;
    public static final int p_adapter_traveler_edit_item = 2131558992;
    public static final int p_adapter_traveler_edit_item_type_1 = 2131558993;
    public static final int p_adapter_traveler_edit_item_type_2 = 2131558994;
    public static final int p_adapter_traveler_item_new = 2131558995;
    public static final int p_adapter_traveler_manage_item = 2131558996;
    public static final int p_adapter_traveler_order_item = 2131558997;
    public static final int p_adapter_trip_step_item = 2131558998;
    /**
     * This closes the 113 adapter fields, 2131558887 through 2131558999: 2131558999 - 2131558887 +
     * 1 = 113.
     */
    public static final int p_adapter_use_travel_card_item = 2131558999;
    /**
     * The p_custom_ block holds 13 ids, 2131559000 through 2131559012.
     */
    public static final int p_custom_room_number = 2131559000;
    public static final int p_custom_view_attach_file_order = 2131559001;
    public static final int p_custom_view_book_hotel_special_info = 2131559002;
    public static final int p_custom_view_book_member_card_info = 2131559003;
    public static final int p_custom_view_book_other_info = 2131559004;
    public static final int p_custom_view_contact_select_new = 2131559005;
    public static final int p_custom_view_flight_query = 2131559006;
    public static final int p_custom_view_guest_select_new = 2131559007;
    public static final int p_custom_view_hotel_query = 2131559008;
    public static final int p_custom_view_insurance_select = 2131559009;
    public static final int p_custom_view_order_member_card_info = 2131559010;
    public static final int p_custom_view_traveler_select_new = 2131559011;
    public static final int p_custom_view_upload_img_new = 2131559012;
    /**
     * The name is used exactly as it stands. In name order it sorts after p_custom_ and before
     * p_dialog_, which is why its id, 2131559013, sits between those two blocks and not among the
     * p_adapter_ ids.
     */
    public static final int p_dapter_room_number_new = 2131559013;
    /**
     * The p_dialog_ block runs from 2131559014 to 2131559078, 65 ids in all. Several names differ
     * only by a _new, _old or _hs suffix. Each suffix is its own layout with its own id, so
     * switching between them means changing which field is referenced.
     */
    public static final int p_dialog_airline = 2131559014;
    public static final int p_dialog_arrive_time_new = 2131559015;
    public static final int p_dialog_call = 2131559016;
    public static final int p_dialog_child_age = 2131559017;
    public static final int p_dialog_city_choose = 2131559018;
    public static final int p_dialog_city_choose_new = 2131559019;
    public static final int p_dialog_filter_invoice = 2131559020;
    /**
     * Names here are kept exactly as they stand. A field name has to match its layout resource
     * name, so a field renamed on its own no longer names the same layout.
     */
    public static final int p_dialog_flight_cablin = 2131559021;
    public static final int p_dialog_flight_confirmation_select = 2131559022;
    public static final int p_dialog_flight_edit = 2131559023;
    public static final int p_dialog_flight_filter = 2131559024;
    public static final int p_dialog_flight_first_book = 2131559025;
    public static final int p_dialog_flight_info_details = 2131559026;
    public static final int p_dialog_flight_occupants = 2131559027;
    public static final int p_dialog_flight_price_details = 2131559028;
    public static final int p_dialog_flight_query = 2131559029;
    public static final int p_dialog_flight_re_query = 2131559030;
    public static final int p_dialog_flight_re_select_cabin = 2131559031;
    public static final int p_dialog_flight_reimbursement_voucher_info = 2131559032;
    public static final int p_dialog_flight_remind = 2131559033;
    public static final int p_dialog_flight_sign_new = 2131559034;
    public static final int p_dialog_flight_sort = 2131559035;
    public static final int p_dialog_flight_unused_tickets_hs = 2131559036;
    public static final int p_dialog_hotel_call = 2131559037;
    public static final int p_dialog_hotel_cancel_rule = 2131559038;
    public static final int p_dialog_hotel_comments_details = 2131559039;
    public static final int p_dialog_hotel_filter = 2131559040;
    public static final int p_dialog_hotel_filter_location = 2131559041;
    public static final int p_dialog_hotel_filter_more = 2131559042;
    public static final int p_dialog_hotel_guarantee = 2131559043;
    public static final int p_dialog_hotel_guarntee_info_details = 2131559044;
    public static final int p_dialog_hotel_map = 2131559045;
    public static final int p_dialog_hotel_occupants = 2131559046;
    public static final int p_dialog_hotel_price_details = 2131559047;
    public static final int p_dialog_hotel_query = 2131559048;
    public static final int p_dialog_hotel_rate_plan_new = 2131559049;
    public static final int p_dialog_hotel_room_img = 2131559050;
    public static final int p_dialog_hotel_search = 2131559051;
    public static final int p_dialog_hotel_sort = 2131559052;
    public static final int p_dialog_hotel_special_needs = 2131559053;
    public static final int p_dialog_hotel_star_price = 2131559054;
    public static final int p_dialog_hotel_star_price_filter = 2131559055;
    public static final int p_dialog_invoice_list = 2131559056;
    public static final int p_dialog_invoice_type = 2131559057;
    public static final int p_dialog_mobile_code = 2131559058;
    public static final int p_dialog_nationality = 2131559059;
    public static final int p_dialog_order_confirm = 2131559060;
    public static final int p_dialog_order_filter = 2131559061;
    public static final int p_dialog_order_reimbursement_voucher = 2131559062;
    public static final int p_dialog_order_type = 2131559063;
    public static final int p_dialog_pay_info_details = 2131559064;
    public static final int p_dialog_payment_choose = 2131559065;
    public static final int p_dialog_policy_select = 2131559066;
    /**
     * The _new and _old fields for the same dialog are separate constants, 2131559067 and
     * 2131559068. Replacing a reference to one with the other changes which layout is inflated.
     */
    public static final int p_dialog_reaconcode_choose_new = 2131559067;
    public static final int p_dialog_reaconcode_choose_old = 2131559068;
    public static final int p_dialog_reason_alert = 2131559069;
    public static final int p_dialog_reason_choose_hs = 2131559070;
    public static final int p_dialog_reason_choose_new = 2131559071;
    public static final int p_dialog_room_number_new = 2131559072;
    public static final int p_dialog_show_alert_edit_add = 2131559073;
    public static final int p_dialog_show_alert_lxd = 2131559074;
    public static final int p_dialog_train_check_psg_full = 2131559075;
    public static final int p_dialog_train_qr_code = 2131559076;
    public static final int p_dialog_traveler_list_hs = 2131559077;
    public static final int p_dialog_visa_price_details = 2131559078;
    /**
     * Only three p_fragment_ ids exist, 2131559079 to 2131559081. They are followed by p_hotel_,
     * p_layout_, p_order_ and p_re_ fields before the p_view_ block, which is the alphabetical
     * order of those prefixes.
     */
    public static final int p_fragment_home = 2131559079;
    public static final int p_fragment_message_manage = 2131559080;
    public static final int p_fragment_mine = 2131559081;
    /**
     * These two p_hotel_expandadapter_ fields sort after p_fragment_, so they sit apart from the
     * p_adapter_hotel_ ids even though the names look related.
     */
    public static final int p_hotel_expandadapter_rateplan_item = 2131559082;
    public static final int p_hotel_expandadapter_room_group_item = 2131559083;
    /**
     * The three date head layouts, _new, _old and _round_trip, take adjacent ids 2131559084 to
     * 2131559086. They are independent constants, and nothing here ties one value to another.
     */
    public static final int p_layout_date_head_new = 2131559084;
    public static final int p_layout_date_head_old = 2131559085;
    public static final int p_layout_date_head_round_trip = 2131559086;
    public static final int p_layout_head_common = 2131559087;
    public static final int p_layout_head_intl_flight = 2131559088;
    public static final int p_layout_hotel_info_book_new = 2131559089;
    public static final int p_layout_tab_head = 2131559090;
    /**
     * The name is used exactly as it stands. It sorts before the following _small_horizontal
     * field, so it has the lower id, 2131559091 against 2131559092.
     */
    public static final int p_layout_travel_main_item_samll = 2131559091;
    public static final int p_layout_travel_main_item_small_horizontal = 2131559092;
    /**
     * The names are used exactly as they stand. Both p_order_ fields sort after p_layout_ and
     * before p_re_, which fixes their ids at 2131559093 and 2131559094.
     */
    public static final int p_order_list_hearder = 2131559093;
    public static final int p_order_train_id_verify_hearder = 2131559094;
    public static final int p_re_select_cabin_item = 2131559095;
    /**
     * The p_view_ block is the largest tail group, 2131559096 through 2131559183, 88 ids. With the
     * other blocks that makes 53 + 113 + 13 + 1 + 65 + 3 + 2 + 9 + 2 + 1 + 88 = 350.
     */
    public static final int p_view_add_head = 2131559096;
    public static final int p_view_add_head_new = 2131559097;
    public static final int p_view_airline_head = 2131559098;
    public static final int p_view_cabin_price = 2131559099;
    public static final int p_view_certificate_type = 2131559100;
    public static final int p_view_empty = 2131559101;
    public static final int p_view_empty_cabin = 2131559102;
    public static final int p_view_empty_type_1 = 2131559103;
    /**
     * The name is used exactly as it stands, and its place in the order, and so its id, follows
     * from that spelling.
     */
    public static final int p_view_filght_head = 2131559104;
    public static final int p_view_filter_head = 2131559105;
    public static final int p_view_filter_head_sticky = 2131559106;
    public static final int p_view_flight_book_head = 2131559107;
    public static final int p_view_flight_enquiry_query = 2131559108;
    public static final int p_view_flight_enquiry_query_multi = 2131559109;
    public static final int p_view_flight_info_base_new = 2131559110;
    public static final int p_view_flight_info_details_for_book = 2131559111;
    public static final int p_view_flight_info_details_for_order = 2131559112;
    public static final int p_view_flight_info_details_hs = 2131559113;
    public static final int p_view_flight_info_details_hs_low_price = 2131559114;
    public static final int p_view_flight_info_transfer = 2131559115;
    public static final int p_view_flight_item_airline = 2131559116;
    public static final int p_view_flight_item_transfer_middle = 2131559117;
    public static final int p_view_flight_origin_segment = 2131559118;
    public static final int p_view_flight_query_details_low_price_new = 2131559119;
    public static final int p_view_flight_query_head = 2131559120;
    public static final int p_view_flight_query_hs = 2131559121;
    public static final int p_view_flight_query_multi = 2131559122;
    public static final int p_view_flight_round_trip_list = 2131559123;
    public static final int p_view_flight_rule = 2131559124;
    public static final int p_view_flight_rule_item = 2131559125;
    public static final int p_view_flight_rule_segment = 2131559126;
    public static final int p_view_foot_hotel_gray = 2131559127;
    public static final int p_view_hotel_order_guest_item = 2131559128;
    public static final int p_view_hotel_room_details_head_new = 2131559129;
    public static final int p_view_hotel_rule_item = 2131559130;
    public static final int p_view_insurance_question = 2131559131;
    public static final int p_view_insurance_tip = 2131559132;
    public static final int p_view_insurance_tip_new = 2131559133;
    public static final int p_view_insurance_tip_old = 2131559134;
    public static final int p_view_intl_flight_filter_head = 2131559135;
    public static final int p_view_intl_flight_filter_head_sticky = 2131559136;
    public static final int p_view_intl_flight_info_base_new = 2131559137;
    public static final int p_view_intl_flight_info_details_for_book = 2131559138;
    public static final int p_view_intl_flight_info_details_for_order = 2131559139;
    public static final int p_view_intl_flight_info_details_for_query = 2131559140;
    public static final int p_view_intl_flight_info_details_pack_up = 2131559141;
    public static final int p_view_intl_flight_info_stop = 2131559142;
    public static final int p_view_intl_flight_info_transfer = 2131559143;
    public static final int p_view_intl_flight_info_transfer_pack_up = 2131559144;
    public static final int p_view_intl_flight_old_query_details = 2131559145;
    public static final int p_view_intl_flight_old_segment_info_for_change = 2131559146;
    public static final int p_view_intl_flight_query_head = 2131559147;
    public static final int p_view_intl_hotel_guest_item = 2131559148;
    public static final int p_view_intl_hotel_guest_item_new = 2131559149;
    /**
     * The loading layouts come in pairs, a container and its _item, with adjacent ids. For
     * example, 2131559150 and 2131559151 are the cabin pair.
     */
    public static final int p_view_loading_query_cabin = 2131559150;
    public static final int p_view_loading_query_cabin_item = 2131559151;
    public static final int p_view_loading_query_flight = 2131559152;
    public static final int p_view_loading_query_flight_item = 2131559153;
    public static final int p_view_loading_query_flight_round_trip = 2131559154;
    public static final int p_view_loading_query_flight_round_trip_item = 2131559155;
    public static final int p_view_loading_query_hotel = 2131559156;
    public static final int p_view_loading_query_hotel_item = 2131559157;
    public static final int p_view_loading_query_train = 2131559158;
    public static final int p_view_luggage = 2131559159;
    public static final int p_view_luggage_segment = 2131559160;
    public static final int p_view_lxd_header = 2131559161;
    public static final int p_view_meals_food = 2131559162;
    public static final int p_view_message_item = 2131559163;
    public static final int p_view_more_cabin = 2131559164;
    public static final int p_view_notice_business_new = 2131559165;
    public static final int p_view_online_check_in = 2131559166;
    public static final int p_view_order_contact_info = 2131559167;
    public static final int p_view_order_filter_list = 2131559168;
    public static final int p_view_order_menu_info = 2131559169;
    public static final int p_view_order_passenger_info_new = 2131559170;
    public static final int p_view_order_pay_cell_info = 2131559171;
    public static final int p_view_order_route_item = 2131559172;
    public static final int p_view_policy_item = 2131559173;
    public static final int p_view_reason_item_hs = 2131559174;
    public static final int p_view_reimbursement_voucher_item = 2131559175;
    public static final int p_view_remind_head_new = 2131559176;
    public static final int p_view_search_more = 2131559177;
    public static final int p_view_travel_rank_item = 2131559178;
    public static final int p_view_travel_rank_order_item = 2131559179;
    public static final int p_view_trip_item = 2131559180;
    public static final int p_view_trip_select_date_item = 2131559181;
    public static final int p_view_trip_select_info_item = 2131559182;
    /**
     * This is the highest id in the class, 2131559183. The next value in the sequence is not
     * assigned to any field here.
     */
    public static final int p_view_trip_select_intl_item = 2131559183;

    /**
     * The private constructor blocks instantiation, so the class is only a holder for the
     * constants above.
     */
    private R$layout()
    {
    }
}
