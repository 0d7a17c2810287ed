package com.module.person.melvelin;

/**
 * This class holds only int constants and cannot be instantiated or subclassed, because it is
 * final and its only constructor is private. Every field is static final with a constant
 * initializer, so Java copies the number into any class that names it. A reference to banner
 * compiles to the literal 2131361940, and a changed value here reaches other classes only when
 * they are recompiled against this one. Because these fields are constant expressions, they can be
 * used as case labels in a switch. Two equal values used as labels in the same switch would not
 * compile.
 */
public final class R$id {
    /**
     * The fields are listed in name order, and their values rise along that order, with gaps
     * between some neighbours: 2131361900 here, then 2131361940 at banner. No two fields share a
     * value. Every value is positive and below Integer.MAX_VALUE (2147483647), so it fits an int
     * but would be cut short if narrowed to a short or char.
     */
    public static final int ad_img_banner = 2131361900;

    public static final int banner = 2131361940;

    public static final int banner_notice = 2131361944;

    public static final int banner_remid = 2131361946;

    public static final int barrier_book_btn = 2131361949;

    public static final int bottom_flight_details = 2131361960;

    public static final int bottom_price_details = 2131361961;

    public static final int bottom_price_next_step = 2131361962;

    public static final int cancel = 2131361984;

    public static final int cb_baby_select = 2131361990;

    public static final int cb_book_notice = 2131361991;

    public static final int cb_children_select = 2131361992;

    public static final int cb_explain_select = 2131361993;

    public static final int cb_privacy_info_select = 2131362000;

    public static final int cb_product_select = 2131362002;

    public static final int cb_select = 2131362009;

    public static final int cell_apply_time = 2131362011;

    public static final int cell_book_date = 2131362012;

    public static final int cell_card_effectiveDate = 2131362013;

    public static final int cell_card_number = 2131362014;

    public static final int cell_card_type = 2131362015;

    public static final int cell_certificate_number = 2131362016;

    public static final int cell_certificate_type = 2131362017;

    public static final int cell_company_duty_paragraph = 2131362018;

    public static final int cell_company_name = 2131362019;

    public static final int cell_email = 2131362020;

    public static final int cell_headerType = 2131362021;

    public static final int cell_invoice_content = 2131362022;

    public static final int cell_invoice_hearder = 2131362023;

    public static final int cell_invoice_paragraph = 2131362024;

    public static final int cell_invoice_remarks = 2131362025;

    public static final int cell_invoice_type = 2131362026;

    public static final int cell_name = 2131362027;

    public static final int cell_order_no = 2131362028;

    public static final int cell_order_type = 2131362029;

    public static final int cell_security_code = 2131362030;

    public static final int cl_group_container = 2131362065;

    public static final int cl_item_container = 2131362066;

    public static final int cl_lxd = 2131362068;

    public static final int cl_rate_plan_price = 2131362069;

    public static final int cl_right_container = 2131362070;

    public static final int cl_right_view = 2131362071;

    public static final int compose_booking_rewards = 2131362083;

    public static final int confirm = 2131362090;

    public static final int custom_change_info = 2131362113;

    public static final int custom_contact_select = 2131362114;

    public static final int custom_flight_query = 2131362115;

    public static final int custom_guest_select = 2131362116;

    public static final int custom_hotel_member_card = 2131362117;

    public static final int custom_hotel_query = 2131362118;

    public static final int custom_insurancer_select = 2131362119;

    public static final int custom_order_hotel_member_card = 2131362121;

    public static final int custom_refund_info = 2131362124;

    public static final int custom_special_needs = 2131362125;

    public static final int custom_traveler_select = 2131362128;

    public static final int cv_adult_count = 2131362131;

    public static final int cv_baby_count = 2131362132;

    public static final int cv_child_count = 2131362133;

    public static final int cv_room_count = 2131362139;

    public static final int ds_seek_bar = 2131362179;

    public static final int et_card_no = 2131362212;

    public static final int et_content = 2131362215;

    public static final int et_email = 2131362218;

    public static final int et_hotel_name = 2131362220;

    public static final int et_mobile = 2131362228;

    public static final int et_name = 2131362229;

    public static final int et_order_no_value = 2131362234;

    public static final int et_other_reason = 2131362235;

    public static final int et_phone = 2131362237;

    public static final int et_psg_name_value = 2131362239;

    public static final int et_reason = 2131362242;

    public static final int et_search = 2131362244;

    public static final int et_search_more = 2131362245;

    public static final int et_special_needs = 2131362246;

    public static final int et_value = 2131362248;

    public static final int et_verification_code = 2131362250;

    public static final int ex_hotel_view = 2131362252;

    public static final int fl_add = 2131362327;

    public static final int fl_add_credential = 2131362328;

    public static final int fl_add_travel_card = 2131362330;

    public static final int fl_age = 2131362331;

    public static final int fl_arrive_time = 2131362332;

    public static final int fl_baby = 2131362333;

    public static final int fl_children = 2131362334;

    public static final int fl_close = 2131362336;

    public static final int fl_container = 2131362337;

    public static final int fl_delete = 2131362338;

    public static final int fl_filter = 2131362339;

    public static final int fl_history_clear = 2131362340;

    public static final int fl_hotel_key_delete = 2131362341;

    public static final int fl_img = 2131362342;

    public static final int fl_item_container = 2131362343;

    public static final int fl_left_container = 2131362345;

    public static final int fl_night_price = 2131362347;

    public static final int fl_other_select = 2131362349;

    public static final int fl_price_container = 2131362351;

    public static final int fl_question = 2131362353;

    public static final int fl_quick_select = 2131362354;

    public static final int fl_room_img = 2131362355;

    public static final int fl_room_night_price = 2131362356;

    public static final int fl_room_number = 2131362357;

    public static final int fl_room_price = 2131362358;

    public static final int fl_search_view = 2131362359;

    public static final int fl_select = 2131362360;

    public static final int fl_snatch_seats = 2131362362;

    public static final int fl_tab_hotel_container = 2131362363;

    public static final int fl_tip = 2131362364;

    public static final int fl_title = 2131362365;

    public static final int fl_to_top = 2131362366;

    public static final int flex_container = 2131362369;

    public static final int flex_credential_info = 2131362370;

    public static final int flex_hotel_room_tag_container = 2131362372;

    public static final int flex_hotel_tag_container = 2131362373;

    public static final int flex_insurance_name = 2131362374;

    public static final int flex_insurances = 2131362375;

    public static final int flex_passenger_status = 2131362378;

    public static final int flex_price_view = 2131362379;

    public static final int flex_rate_plan_night_price = 2131362380;

    public static final int flex_rate_plan_price = 2131362381;

    public static final int flex_rate_plan_tag_container = 2131362382;

    public static final int flex_room_tag_container = 2131362384;

    public static final int flex_tag_view = 2131362386;

    public static final int ftb_bottom_home = 2131362395;

    public static final int ftb_bottom_mine = 2131362398;

    public static final int ftb_bottom_msg = 2131362399;

    public static final int hs_refresh = 2131362424;

    public static final int ibv_list = 2131362427;

    public static final int ibv_map = 2131362428;

    public static final int ibv_travel_standard = 2131362430;

    public static final int include_null = 2131362456;

    public static final int iv_add = 2131362472;

    public static final int iv_air = 2131362478;

    public static final int iv_airline = 2131362479;

    public static final int iv_arrow = 2131362481;

    public static final int iv_back = 2131362484;

    public static final int iv_bar_back = 2131362487;

    public static final int iv_change_flight = 2131362496;

    public static final int iv_collection = 2131362501;

    public static final int iv_content_delete = 2131362502;

    public static final int iv_direct_flight = 2131362504;

    public static final int iv_doc_upload = 2131362505;

    public static final int iv_email_delete = 2131362506;

    public static final int iv_expend = 2131362508;

    public static final int iv_facilities_more = 2131362512;

    public static final int iv_filter = 2131362513;

    public static final int iv_filter_sticky = 2131362514;

    public static final int iv_flight_arrow = 2131362515;

    public static final int iv_head = 2131362516;

    public static final int iv_hotel = 2131362517;

    public static final int iv_hotel_arrow = 2131362518;

    public static final int iv_hotel_collection = 2131362519;

    public static final int iv_hotel_key_search = 2131362520;

    public static final int iv_hotel_room_cancel_not = 2131362521;

    public static final int iv_hotel_room_confirm_immediately = 2131362522;

    public static final int iv_hotel_share = 2131362523;

    public static final int iv_icon = 2131362525;

    public static final int iv_img = 2131362526;

    public static final int iv_img_upload = 2131362527;

    public static final int iv_insurance = 2131362528;

    public static final int iv_insurance_select = 2131362530;

    public static final int iv_invoice_header = 2131362531;

    public static final int iv_item = 2131362532;

    public static final int iv_kefu = 2131362533;

    public static final int iv_leg_details = 2131362534;

    public static final int iv_loading = 2131362535;

    public static final int iv_logo = 2131362543;

    public static final int iv_low_price = 2131362544;

    public static final int iv_luggage_type = 2131362546;

    public static final int iv_lxd = 2131362547;

    public static final int iv_menu = 2131362548;

    public static final int iv_mobile_code = 2131362549;

    public static final int iv_mobile_delete = 2131362550;

    public static final int iv_msg_clear = 2131362552;

    public static final int iv_name_delete = 2131362553;

    public static final int iv_notice_close = 2131362555;

    public static final int iv_occupants_tip_arrow_up = 2131362557;

    public static final int iv_occupants_tip_close = 2131362558;

    public static final int iv_oprate = 2131362559;

    public static final int iv_order_status = 2131362565;

    public static final int iv_other = 2131362568;

    public static final int iv_person = 2131362570;

    public static final int iv_prompt = 2131362572;

    public static final int iv_qr_code = 2131362573;

    public static final int iv_rate_plan_more = 2131362576;

    public static final int iv_reduce = 2131362577;

    public static final int iv_remid_close = 2131362578;

    public static final int iv_right = 2131362580;

    public static final int iv_room = 2131362582;

    public static final int iv_rource = 2131362583;

    public static final int iv_search = 2131362584;

    public static final int iv_search_delete = 2131362585;

    public static final int iv_select = 2131362586;

    public static final int iv_select_air = 2131362587;

    public static final int iv_settings = 2131362589;

    public static final int iv_sort_price = 2131362594;

    public static final int iv_sort_time = 2131362596;

    public static final int iv_tag_title = 2131362598;

    public static final int iv_theme_bg = 2131362599;

    public static final int iv_tip = 2131362603;

    public static final int iv_title_expend = 2131362604;

    public static final int iv_toggle = 2131362605;

    public static final int iv_travel = 2131362608;

    public static final int iv_traveler_arrow = 2131362609;

    public static final int iv_trip_arrow = 2131362611;

    public static final int iv_trip_select = 2131362612;

    public static final int iv_trip_stop = 2131362613;

    public static final int iv_type = 2131362614;

    public static final int iv_unit = 2131362616;

    public static final int iv_vip = 2131362622;

    public static final int iv_warning = 2131362628;

    public static final int ll_about_us = 2131362647;

    public static final int ll_add = 2131362653;

    public static final int ll_add_contact = 2131362654;

    public static final int ll_add_guest = 2131362655;

    public static final int ll_add_segment = 2131362657;

    public static final int ll_add_upload = 2131362658;

    public static final int ll_address = 2131362659;

    public static final int ll_baby = 2131362683;

    public static final int ll_baby_container = 2131362684;

    public static final int ll_baby_explain = 2131362685;

    public static final int ll_back_date_container = 2131362686;

    public static final int ll_basic_info = 2131362690;

    public static final int ll_bind_phone = 2131362691;

    public static final int ll_book = 2131362692;

    public static final int ll_book_btn = 2131362694;

    public static final int ll_book_date = 2131362695;

    public static final int ll_book_notice_container = 2131362697;

    public static final int ll_bottom_book = 2131362699;

    public static final int ll_bottom_container = 2131362701;

    public static final int ll_bottom_line = 2131362702;

    public static final int ll_cabin_container = 2131362707;

    public static final int ll_cabin_item = 2131362709;

    public static final int ll_cache = 2131362710;

    public static final int ll_cancel_rule = 2131362712;

    public static final int ll_cancel_rule_table = 2131362713;

    public static final int ll_cancel_rule_table_item_view = 2131362714;

    public static final int ll_card_item = 2131362719;

    public static final int ll_card_type = 2131362720;

    public static final int ll_cell_info = 2131362724;

    public static final int ll_cell_item_view = 2131362725;

    public static final int ll_certificate_container = 2131362727;

    public static final int ll_certificate_type = 2131362728;

    public static final int ll_change_info_container = 2131362729;

    public static final int ll_change_login_type = 2131362730;

    public static final int ll_change_order_info_container = 2131362731;

    public static final int ll_change_rule = 2131362732;

    public static final int ll_change_rule_view = 2131362733;

    public static final int ll_child_age_container = 2131362734;

    public static final int ll_child_item = 2131362735;

    public static final int ll_children = 2131362736;

    public static final int ll_children_container = 2131362737;

    public static final int ll_children_explain = 2131362738;

    public static final int ll_clear = 2131362740;

    public static final int ll_clear_hotel_name = 2131362744;

    public static final int ll_clear_order_no = 2131362749;

    public static final int ll_clear_psg_name = 2131362751;

    public static final int ll_close = 2131362753;

    public static final int ll_comments = 2131362754;

    public static final int ll_common_container = 2131362755;

    public static final int ll_confirm = 2131362756;

    public static final int ll_confirm_info = 2131362757;

    public static final int ll_confirm_rule = 2131362758;

    public static final int ll_contact_container = 2131362759;

    public static final int ll_contact_info = 2131362760;

    public static final int ll_contact_select = 2131362761;

    public static final int ll_container = 2131362763;

    public static final int ll_container_item = 2131362765;

    public static final int ll_copy_order_no = 2131362768;

    public static final int ll_copy_ticket_no = 2131362769;

    public static final int ll_cost_container = 2131362770;

    public static final int ll_cost_details = 2131362771;

    public static final int ll_credential_info = 2131362773;

    public static final int ll_credential_view = 2131362775;

    public static final int ll_current = 2131362776;

    public static final int ll_date_container = 2131362778;

    public static final int ll_date_view = 2131362779;

    public static final int ll_del_guest = 2131362782;

    public static final int ll_delete = 2131362783;

    public static final int ll_depart_time_warn = 2131362784;

    public static final int ll_details_container = 2131362788;

    public static final int ll_dialog = 2131362789;

    public static final int ll_direct_flight = 2131362790;

    public static final int ll_electronic_policy = 2131362793;

    public static final int ll_empty = 2131362795;

    public static final int ll_empty_container = 2131362796;

    public static final int ll_empty_view = 2131362797;

    public static final int ll_expend = 2131362801;

    public static final int ll_explain_select = 2131362803;

    public static final int ll_facilities = 2131362810;

    public static final int ll_facilities_more = 2131362811;

    public static final int ll_file = 2131362812;

    public static final int ll_file_view = 2131362813;

    /**
     * ll_filght_details_skip (2131362814) and ll_flight_details_skip (2131362825) are separate
     * constants with different values. Code that compares against one will not match the other.
     */
    public static final int ll_filght_details_skip = 2131362814;

    public static final int ll_filter = 2131362815;

    public static final int ll_filter_container = 2131362816;

    public static final int ll_filter_only = 2131362817;

    public static final int ll_filter_sticky = 2131362818;

    public static final int ll_flight_base_contianer = 2131362822;

    public static final int ll_flight_container = 2131362823;

    public static final int ll_flight_details = 2131362824;

    public static final int ll_flight_details_skip = 2131362825;

    public static final int ll_flight_details_view = 2131362826;

    public static final int ll_flight_info = 2131362827;

    public static final int ll_flight_info_details = 2131362829;

    public static final int ll_flight_info_head = 2131362830;

    public static final int ll_flight_info_low_price = 2131362831;

    public static final int ll_flight_info_type_1_view = 2131362832;

    public static final int ll_flight_item = 2131362834;

    public static final int ll_flight_origin_container = 2131362835;

    public static final int ll_flight_origin_view = 2131362836;

    public static final int ll_flight_stop_view = 2131362838;

    public static final int ll_flight_view = 2131362839;

    public static final int ll_force_view = 2131362840;

    public static final int ll_gender = 2131362841;

    public static final int ll_go_date_container = 2131362842;

    public static final int ll_group_container = 2131362843;

    public static final int ll_guest = 2131362844;

    public static final int ll_guest_container = 2131362845;

    public static final int ll_guest_select = 2131362846;

    /**
     * ll_guset_container (2131362847) and ll_guest_container (2131362845) are separate constants
     * with different values, so neither one can stand in for the other.
     */
    public static final int ll_guset_container = 2131362847;

    public static final int ll_head_container = 2131362848;

    public static final int ll_head_flight_container = 2131362849;

    public static final int ll_head_quick_filter_container = 2131362850;

    public static final int ll_head_remind_container = 2131362851;

    public static final int ll_head_title = 2131362852;

    public static final int ll_head_top = 2131362853;

    public static final int ll_head_trip_container = 2131362854;

    public static final int ll_head_view = 2131362855;

    public static final int ll_headerType = 2131362856;

    public static final int ll_history_trip = 2131362858;

    public static final int ll_melvelin_guarantee = 2131362859;

    public static final int ll_hot = 2131362860;

    public static final int ll_hotel_address = 2131362861;

    public static final int ll_hotel_arrival_time = 2131362862;

    public static final int ll_hotel_bed_needs = 2131362863;

    public static final int ll_hotel_call = 2131362864;

    public static final int ll_hotel_cancel_rule = 2131362865;

    public static final int ll_hotel_container = 2131362867;

    public static final int ll_hotel_date = 2131362868;

    public static final int ll_hotel_details = 2131362869;

    public static final int ll_hotel_details_by_tag = 2131362870;

    public static final int ll_hotel_guarantee = 2131362871;

    public static final int ll_hotel_headline = 2131362872;

    public static final int ll_hotel_info = 2131362873;

    public static final int ll_hotel_info_container = 2131362874;

    public static final int ll_hotel_level = 2131362875;

    public static final int ll_hotel_member_card_container = 2131362876;

    public static final int ll_hotel_member_card_tip = 2131362877;

    public static final int ll_hotel_name = 2131362878;

    public static final int ll_hotel_pay_type = 2131362879;

    public static final int ll_hotel_people_number = 2131362880;

    public static final int ll_hotel_price = 2131362881;

    public static final int ll_hotel_room_cancel = 2131362882;

    public static final int ll_hotel_room_confirm = 2131362883;

    public static final int ll_hotel_room_details = 2131362884;

    public static final int ll_hotel_room_number = 2131362885;

    public static final int ll_hotel_score = 2131362886;

    public static final int ll_hotel_star_view = 2131362887;

    public static final int ll_hotel_tag = 2131362888;

    public static final int ll_hotel_tip_container = 2131362889;

    public static final int ll_hotel_tip_more = 2131362890;

    public static final int ll_img = 2131362896;

    public static final int ll_import = 2131362897;

    public static final int ll_included_tax = 2131362898;

    public static final int ll_incomplete_information = 2131362899;

    public static final int ll_info = 2131362900;

    public static final int ll_info_show = 2131362901;

    public static final int ll_info_view = 2131362902;

    public static final int ll_insurance = 2131362905;

    public static final int ll_insurance_notice = 2131362907;

    public static final int ll_insurance_select = 2131362908;

    public static final int ll_insurance_tip_container = 2131362909;

    public static final int ll_insurance_tip_view = 2131362910;

    public static final int ll_insurers = 2131362911;

    public static final int ll_intl_flight_details_view = 2131362912;

    public static final int ll_invoice_amount = 2131362915;

    public static final int ll_invoice_container = 2131362916;

    public static final int ll_invoice_header = 2131362917;

    public static final int ll_invoice_status = 2131362918;

    public static final int ll_is_required = 2131362919;

    public static final int ll_item = 2131362920;

    public static final int ll_item_container = 2131362921;

    public static final int ll_item_details = 2131362923;

    public static final int ll_item_info = 2131362924;

    public static final int ll_language = 2131362928;

    public static final int ll_leg_details = 2131362931;

    public static final int ll_loading = 2131362933;

    public static final int ll_location = 2131362934;

    public static final int ll_low_price = 2131362937;

    public static final int ll_low_price_base_contianer = 2131362938;

    public static final int ll_low_price_container = 2131362939;

    public static final int ll_low_price_details = 2131362940;

    public static final int ll_luggage_desc = 2131362942;

    public static final int ll_luggage_rule = 2131362943;

    public static final int ll_luggage_rule_view = 2131362944;

    public static final int ll_luggage_volume = 2131362945;

    public static final int ll_mask = 2131362949;

    public static final int ll_mobile_code = 2131362953;

    public static final int ll_more_cabin = 2131362956;

    public static final int ll_more_date = 2131362957;

    public static final int ll_more_end = 2131362958;

    public static final int ll_more_loading = 2131362959;

    public static final int ll_msg_flight = 2131362960;

    public static final int ll_msg_order = 2131362961;

    public static final int ll_multi_segment = 2131362963;

    public static final int ll_multi_segment_container = 2131362964;

    public static final int ll_my_collection = 2131362965;

    public static final int ll_my_kefu = 2131362966;

    public static final int ll_my_order = 2131362967;

    public static final int ll_no_room_type = 2131362972;

    public static final int ll_non_voluntary_explain = 2131362974;

    public static final int ll_non_voluntary_explain_view = 2131362975;

    public static final int ll_not_cabin = 2131362976;

    public static final int ll_not_included_tax = 2131362977;

    public static final int ll_notice = 2131362978;

    public static final int ll_notice_banner = 2131362979;

    public static final int ll_notice_info = 2131362980;

    public static final int ll_notice_more = 2131362981;

    public static final int ll_number = 2131362983;

    public static final int ll_occupants = 2131362984;

    public static final int ll_occupants_container = 2131362985;

    public static final int ll_occupants_tip = 2131362986;

    public static final int ll_online_check_in_container = 2131362987;

    public static final int ll_online_check_in_view = 2131362988;

    public static final int ll_operation_container = 2131362992;

    public static final int ll_order = 2131362994;

    public static final int ll_order_btn = 2131362995;

    public static final int ll_order_date = 2131362996;

    public static final int ll_order_info_container = 2131362998;

    public static final int ll_order_no = 2131363000;

    public static final int ll_origin_order_skip = 2131363007;

    public static final int ll_other = 2131363008;

    public static final int ll_other_container = 2131363009;

    public static final int ll_other_info = 2131363010;

    public static final int ll_other_info_container = 2131363011;

    public static final int ll_other_rule = 2131363013;

    public static final int ll_other_rule_view = 2131363014;

    public static final int ll_passenger_container = 2131363015;

    public static final int ll_passenger_view = 2131363017;

    public static final int ll_pay_cell_view = 2131363020;

    public static final int ll_pay_container = 2131363021;

    public static final int ll_person = 2131363024;

    public static final int ll_personalized_recommendation = 2131363025;

    public static final int ll_phone = 2131363026;

    public static final int ll_picture = 2131363027;

    public static final int ll_policy_view = 2131363029;

    public static final int ll_price_container = 2131363033;

    public static final int ll_price_details = 2131363034;

    public static final int ll_price_total = 2131363037;

    public static final int ll_product_description = 2131363041;

    public static final int ll_product_tip_container = 2131363044;

    public static final int ll_psg_name = 2131363045;

    public static final int ll_query_container = 2131363046;

    public static final int ll_query_segment_container = 2131363048;

    public static final int ll_question = 2131363050;

    public static final int ll_quick_filter_container = 2131363051;

    public static final int ll_quick_filter_sticky = 2131363052;

    public static final int ll_quick_traveler = 2131363053;

    public static final int ll_rank_container = 2131363055;

    public static final int ll_rank_item_container = 2131363056;

    public static final int ll_rank_title = 2131363057;

    public static final int ll_rate_plan_more = 2131363058;

    public static final int ll_rate_plan_price = 2131363059;

    public static final int ll_reason_container = 2131363062;

    public static final int ll_record_number = 2131363067;

    public static final int ll_refund_change_note = 2131363068;

    public static final int ll_refund_change_rule = 2131363069;

    public static final int ll_refund_change_rule_container = 2131363070;

    public static final int ll_refund_change_rule_view = 2131363071;

    public static final int ll_refund_info_container = 2131363072;

    public static final int ll_refund_order_container = 2131363073;

    public static final int ll_refund_rule = 2131363074;

    public static final int ll_refund_rule_view = 2131363075;

    public static final int ll_register_now = 2131363077;

    public static final int ll_reissue_rule = 2131363078;

    public static final int ll_reissue_rule_view = 2131363079;

    public static final int ll_remid_container = 2131363080;

    public static final int ll_remind = 2131363081;

    public static final int ll_remind_container = 2131363082;

    public static final int ll_right = 2131363083;

    public static final int ll_right_container = 2131363084;

    public static final int ll_room_container = 2131363085;

    public static final int ll_room_loading = 2131363086;

    public static final int ll_room_name = 2131363087;

    public static final int ll_room_price_container = 2131363088;

    public static final int ll_room_tag_price_container = 2131363089;

    public static final int ll_rource = 2131363091;

    public static final int ll_route_container = 2131363092;

    public static final int ll_route_title_container = 2131363093;

    public static final int ll_route_view = 2131363095;

    public static final int ll_rule_item = 2131363096;

    public static final int ll_score = 2131363100;

    public static final int ll_search_container = 2131363103;

    public static final int ll_search_key = 2131363104;

    public static final int ll_search_key_clear = 2131363105;

    public static final int ll_search_more_container = 2131363106;

    public static final int ll_search_more_no_result = 2131363107;

    public static final int ll_search_no_result = 2131363108;

    public static final int ll_search_start = 2131363109;

    public static final int ll_segment_container = 2131363119;

    public static final int ll_segment_item = 2131363120;

    public static final int ll_select = 2131363121;

    public static final int ll_select_info = 2131363124;

    public static final int ll_send_comtainer = 2131363129;

    public static final int ll_setting_privacy = 2131363130;

    public static final int ll_show_container = 2131363132;

    public static final int ll_sort_container = 2131363138;

    public static final int ll_sort_price = 2131363140;

    public static final int ll_sort_time = 2131363142;

    public static final int ll_special_needs_container = 2131363143;

    public static final int ll_star_price = 2131363144;

    public static final int ll_star_price_clear = 2131363145;

    public static final int ll_stop_container = 2131363147;

    public static final int ll_submit = 2131363151;

    public static final int ll_tag_price_container = 2131363155;

    public static final int ll_ticket_container = 2131363157;

    public static final int ll_ticket_no = 2131363158;

    public static final int ll_ticket_restrictions_rule = 2131363160;

    public static final int ll_ticket_status = 2131363162;

    public static final int ll_time_container = 2131363163;

    public static final int ll_tip_container = 2131363165;

    public static final int ll_tips = 2131363166;

    public static final int ll_title = 2131363167;

    public static final int ll_title_container = 2131363168;

    public static final int ll_to_top = 2131363171;

    public static final int ll_toggle = 2131363172;

    public static final int ll_top_hotel_date = 2131363173;

    public static final int ll_top_occupants = 2131363174;

    public static final int ll_top_query_container = 2131363175;

    public static final int ll_top_quick_filter_view = 2131363176;

    public static final int ll_top_tips = 2131363177;

    public static final int ll_total_price = 2131363178;

    public static final int ll_transfer = 2131363204;

    public static final int ll_transfer_container = 2131363205;

    public static final int ll_transfer_desc = 2131363206;

    public static final int ll_transfer_view = 2131363207;

    public static final int ll_travel_card_info = 2131363208;

    public static final int ll_traveler_clear = 2131363212;

    public static final int ll_traveler_container = 2131363213;

    public static final int ll_traveler_info = 2131363214;

    public static final int ll_traveler_item = 2131363215;

    public static final int ll_traveler_select = 2131363216;

    public static final int ll_traveler_title = 2131363217;

    public static final int ll_traveler_view = 2131363218;

    public static final int ll_trip_info = 2131363219;

    public static final int ll_trip_line = 2131363220;

    public static final int ll_trip_main = 2131363221;

    public static final int ll_trip_select = 2131363222;

    public static final int ll_trip_view = 2131363224;

    public static final int ll_type_container = 2131363225;

    public static final int ll_unit = 2131363226;

    public static final int ll_update_version = 2131363227;

    public static final int ll_upload_attach_file = 2131363228;

    public static final int ll_use_travel_card_info = 2131363230;

    public static final int ll_use_travel_card_not_supported = 2131363231;

    public static final int ll_use_travel_card_view = 2131363232;

    public static final int ll_vetting_btn = 2131363234;

    public static final int ll_voluntary_explain = 2131363246;

    public static final int ll_voluntary_explain_view = 2131363247;

    public static final int ll_warn = 2131363250;

    public static final int ll_warn_is_morning = 2131363251;

    public static final int ll_withdrawal_policy = 2131363253;

    public static final int loading_progress = 2131363259;

    public static final int main_fl = 2131363265;

    public static final int main_rb_bottom_home = 2131363266;

    public static final int main_rb_bottom_mine = 2131363269;

    public static final int main_rb_bottom_msg = 2131363270;

    public static final int mrl_language_ch = 2131363315;

    public static final int mrl_language_en = 2131363316;

    public static final int my_refreshLayout = 2131363341;

    public static final int notice_banner = 2131363363;

    public static final int nsv_container = 2131363371;

    public static final int null_view = 2131363372;

    public static final int pb_more_loading = 2131363415;

    public static final int refreshLayout = 2131363446;

    public static final int rg_main_bottomMenu = 2131363455;

    public static final int rl_add = 2131363463;

    public static final int rl_arrow = 2131363464;

    public static final int rl_back = 2131363465;

    public static final int rl_banner = 2131363466;

    public static final int rl_container = 2131363473;

    public static final int rl_delete = 2131363474;

    public static final int rl_doc_delete = 2131363476;

    public static final int rl_doc_upload = 2131363477;

    public static final int rl_edit = 2131363478;

    public static final int rl_img_delete = 2131363481;

    public static final int rl_img_upload = 2131363482;

    public static final int rl_map_view = 2131363483;

    public static final int rl_middle_container = 2131363485;

    public static final int rl_reduce = 2131363486;

    public static final int rl_root = 2131363489;

    public static final int rl_search_view = 2131363490;

    public static final int rl_tag = 2131363491;

    public static final int rl_traveler_container = 2131363494;

    public static final int rv_age = 2131363513;

    public static final int rv_arrive_time = 2131363516;

    public static final int rv_basic_info = 2131363518;

    public static final int rv_bed_needs = 2131363519;

    public static final int rv_cabins = 2131363523;

    public static final int rv_call = 2131363525;

    public static final int rv_change_order_info = 2131363526;

    public static final int rv_child = 2131363528;

    public static final int rv_child_age = 2131363529;

    public static final int rv_contact = 2131363531;

    public static final int rv_container = 2131363532;

    public static final int rv_credential = 2131363533;

    public static final int rv_date = 2131363534;

    public static final int rv_domestic_city = 2131363535;

    public static final int rv_facilities = 2131363538;

    public static final int rv_file = 2131363539;

    public static final int rv_filter_tag = 2131363541;

    public static final int rv_flights = 2131363542;

    public static final int rv_guest = 2131363543;

    public static final int rv_history_trip = 2131363545;

    public static final int rv_hotel_level = 2131363547;

    public static final int rv_hotel_member_card = 2131363548;

    public static final int rv_hotel_pay_type = 2131363549;

    public static final int rv_hotel_price = 2131363550;

    public static final int rv_hotels = 2131363551;

    public static final int rv_info = 2131363552;

    public static final int rv_insurance = 2131363553;

    public static final int rv_intl_city = 2131363554;

    public static final int rv_intl_menu = 2131363555;

    public static final int rv_invoice = 2131363556;

    public static final int rv_list = 2131363557;

    public static final int rv_map_hotels = 2131363558;

    public static final int rv_menu = 2131363559;

    public static final int rv_menu_value = 2131363560;

    public static final int rv_message_list = 2131363561;

    public static final int rv_multi_city = 2131363562;

    public static final int rv_notice_info = 2131363563;

    public static final int rv_operate_menu = 2131363564;

    public static final int rv_order = 2131363565;

    public static final int rv_order_info = 2131363566;

    public static final int rv_order_info_menu = 2131363567;

    public static final int rv_order_menu = 2131363568;

    public static final int rv_other_info = 2131363570;

    public static final int rv_passenger = 2131363571;

    public static final int rv_pay_info = 2131363573;

    public static final int rv_payment_way = 2131363574;

    public static final int rv_picture = 2131363576;

    public static final int rv_psg = 2131363580;

    public static final int rv_quick_filter = 2131363581;

    public static final int rv_quick_filter_sticky = 2131363582;

    public static final int rv_quick_traveler = 2131363583;

    public static final int rv_rank = 2131363584;

    public static final int rv_record = 2131363585;

    public static final int rv_refund_order = 2131363586;

    public static final int rv_room_number = 2131363588;

    public static final int rv_search = 2131363590;

    public static final int rv_search_city = 2131363591;

    public static final int rv_search_more = 2131363592;

    public static final int rv_segment_ticket = 2131363593;

    public static final int rv_tag = 2131363601;

    public static final int rv_top_quick_filter = 2131363603;

    public static final int rv_travel_card = 2131363607;

    public static final int rv_travel_menu_small = 2131363608;

    public static final int rv_traveler = 2131363611;

    public static final int rv_trip = 2131363612;

    public static final int rv_type = 2131363613;

    public static final int rv_upload_attach_file = 2131363614;

    public static final int rv_use_travel_card = 2131363615;

    public static final int rv_value_child = 2131363616;

    public static final int sc_container = 2131363624;

    public static final int sdl_top_container = 2131363634;

    public static final int side_view = 2131363657;

    public static final int sl_container = 2131363661;

    public static final int sl_hotel_date = 2131363663;

    public static final int sl_search = 2131363667;

    public static final int sw_IsRefundEmail = 2131363715;

    public static final int sw_IsRefundSms = 2131363716;

    public static final int sw_filter_only = 2131363718;

    public static final int sw_included_tax = 2131363720;

    public static final int sw_not_included_tax = 2131363722;

    public static final int sw_personalized_recommendation = 2131363725;

    public static final int sw_travel = 2131363726;

    public static final int sw_use_travel_card = 2131363727;

    public static final int ta_filter = 2131363730;

    public static final int ta_location_distance = 2131363731;

    public static final int ta_price_star = 2131363732;

    public static final int ta_sort = 2131363733;

    public static final int tab_city = 2131363735;

    public static final int tl_cabin_type = 2131363779;

    public static final int tl_query_tabs = 2131363780;

    public static final int tl_tabs = 2131363783;

    public static final int tl_tabs_flight = 2131363784;

    public static final int tl_tabs_hotel = 2131363785;

    public static final int top_bar = 2131363792;

    public static final int top_bar_container = 2131363793;

    public static final int top_bar_view = 2131363794;

    public static final int trip_view_back = 2131363811;

    public static final int trip_view_go = 2131363812;

    public static final int tv_account_name = 2131363816;

    public static final int tv_actual_carry_info = 2131363818;

    public static final int tv_add = 2131363820;

    public static final int tv_additional_taxes_fees = 2131363823;

    public static final int tv_address_desc = 2131363824;

    public static final int tv_airline_name = 2131363825;

    public static final int tv_airline_share = 2131363826;

    public static final int tv_airport = 2131363827;

    public static final int tv_amount = 2131363830;

    public static final int tv_apply_time = 2131363842;

    public static final int tv_arrive_address = 2131363847;

    public static final int tv_arrive_airport = 2131363848;

    public static final int tv_arrive_city = 2131363849;

    public static final int tv_arrive_md = 2131363853;

    public static final int tv_arrive_time = 2131363856;

    public static final int tv_baby = 2131363861;

    public static final int tv_back_date = 2131363862;

    public static final int tv_back_date_week = 2131363863;

    public static final int tv_balance = 2131363866;

    public static final int tv_bank_account = 2131363867;

    public static final int tv_basic_title = 2131363871;

    public static final int tv_basic_title_desc = 2131363872;

    public static final int tv_bind_phone = 2131363876;

    public static final int tv_body_price = 2131363877;

    public static final int tv_book = 2131363878;

    public static final int tv_book_date = 2131363880;

    public static final int tv_book_date_filter = 2131363881;

    public static final int tv_book_date_screen = 2131363882;

    public static final int tv_book_date_title = 2131363883;

    public static final int tv_book_date_value = 2131363884;

    public static final int tv_book_low_price = 2131363885;

    public static final int tv_book_notice_title = 2131363886;

    public static final int tv_business_name = 2131363890;

    public static final int tv_cabin = 2131363892;

    public static final int tv_cabin_info_back = 2131363893;

    public static final int tv_cabin_info_go = 2131363894;

    public static final int tv_cabin_name = 2131363896;

    public static final int tv_cabin_type = 2131363898;

    public static final int tv_cache = 2131363899;

    public static final int tv_cancel = 2131363900;

    public static final int tv_cancel_order = 2131363901;

    public static final int tv_cancel_rule = 2131363902;

    public static final int tv_cancel_rule_table_title = 2131363903;

    public static final int tv_cancel_rule_table_value = 2131363904;

    /**
     * tv_cancle (2131363906) and tv_cancel (2131363900) hold different values. A comparison or
     * lookup using one will not match the other.
     */
    public static final int tv_cancle = 2131363906;

    public static final int tv_card_type = 2131363916;

    public static final int tv_certificate_type = 2131363921;

    public static final int tv_ch_name = 2131363922;

    public static final int tv_change = 2131363923;

    public static final int tv_change_check = 2131363924;

    public static final int tv_change_phone = 2131363927;

    public static final int tv_change_tag = 2131363929;

    public static final int tv_check_in_city = 2131363931;

    public static final int tv_check_in_date = 2131363932;

    public static final int tv_check_in_pay = 2131363933;

    public static final int tv_check_in_time = 2131363934;

    public static final int tv_check_in_week = 2131363935;

    public static final int tv_check_out_date = 2131363936;

    public static final int tv_check_out_time = 2131363937;

    public static final int tv_check_out_week = 2131363938;

    public static final int tv_child_age = 2131363940;

    public static final int tv_child_title = 2131363941;

    public static final int tv_children = 2131363942;

    public static final int tv_children_boby_price = 2131363943;

    public static final int tv_children_price = 2131363944;

    public static final int tv_chile_name = 2131363945;

    public static final int tv_clear = 2131363958;

    public static final int tv_company_desc = 2131363959;

    public static final int tv_confirm = 2131363961;

    public static final int tv_confirmNumber = 2131363962;

    public static final int tv_confirm_explain = 2131363963;

    public static final int tv_confirm_remake = 2131363964;

    public static final int tv_confirm_rule = 2131363965;

    public static final int tv_confirm_title = 2131363966;

    public static final int tv_content = 2131363967;

    public static final int tv_continue_book = 2131363968;

    public static final int tv_count = 2131363969;

    public static final int tv_credential = 2131363970;

    public static final int tv_credential_info = 2131363971;

    public static final int tv_credential_name = 2131363972;

    public static final int tv_credential_no = 2131363973;

    public static final int tv_credential_title = 2131363974;

    public static final int tv_currency = 2131363976;

    public static final int tv_date = 2131363979;

    public static final int tv_date_room_nights = 2131363981;

    public static final int tv_date_title = 2131363983;

    public static final int tv_day = 2131363984;

    public static final int tv_delete = 2131363987;

    public static final int tv_depart_address = 2131363989;

    public static final int tv_depart_airport = 2131363990;

    public static final int tv_depart_city = 2131363991;

    public static final int tv_depart_date = 2131363993;

    public static final int tv_depart_md = 2131363995;

    public static final int tv_depart_time = 2131363998;

    public static final int tv_deposit_bank = 2131364002;

    public static final int tv_desc = 2131364003;

    public static final int tv_describe = 2131364004;

    public static final int tv_description = 2131364005;

    public static final int tv_different_airports = 2131364010;

    public static final int tv_direct_flight = 2131364012;

    public static final int tv_discount = 2131364013;

    public static final int tv_distance = 2131364016;

    public static final int tv_dot = 2131364018;

    public static final int tv_driver_contact = 2131364019;

    public static final int tv_duty_paragraph = 2131364020;

    public static final int tv_electronic_policy = 2131364021;

    public static final int tv_email = 2131364022;

    public static final int tv_empty_message = 2131364023;

    public static final int tv_empty_title = 2131364024;

    public static final int tv_error = 2131364027;

    public static final int tv_error_hotel_guarantee = 2131364031;

    public static final int tv_error_value = 2131364033;

    public static final int tv_expand = 2131364034;

    /**
     * tv_expend (2131364035) and tv_expand (2131364034) are adjacent in value but remain distinct
     * constants.
     */
    public static final int tv_expend = 2131364035;

    public static final int tv_facilities_more = 2131364039;

    public static final int tv_file = 2131364041;

    public static final int tv_filling_guide = 2131364042;

    public static final int tv_filter = 2131364043;

    public static final int tv_filter_count = 2131364044;

    public static final int tv_filter_count_sticky = 2131364045;

    public static final int tv_filter_screen = 2131364046;

    public static final int tv_filter_sticky = 2131364047;

    public static final int tv_flight_head = 2131364050;

    public static final int tv_flight_info = 2131364051;

    public static final int tv_food_name = 2131364054;

    public static final int tv_food_num = 2131364055;

    public static final int tv_from = 2131364057;

    public static final int tv_go_date = 2131364065;

    public static final int tv_go_date_week = 2131364066;

    public static final int tv_go_hotel = 2131364067;

    public static final int tv_go_share = 2131364069;

    public static final int tv_go_verify = 2131364071;

    public static final int tv_guarantee = 2131364073;

    public static final int tv_guarantee_desc = 2131364074;

    public static final int tv_guest_names = 2131364075;

    public static final int tv_guide = 2131364076;

    public static final int tv_head_depart_time = 2131364077;

    public static final int tv_head_tax = 2131364078;

    public static final int tv_header_name = 2131364079;

    public static final int tv_header_type = 2131364080;

    public static final int tv_history_clear = 2131364081;

    public static final int tv_melvelin_guarantee = 2131364083;

    public static final int tv_hotel_address = 2131364084;

    public static final int tv_hotel_address_copy = 2131364085;

    public static final int tv_hotel_arrival_time = 2131364086;

    public static final int tv_hotel_cancel_rule = 2131364087;

    public static final int tv_hotel_check_date = 2131364088;

    public static final int tv_hotel_confirm_number = 2131364089;

    public static final int tv_hotel_container = 2131364090;

    public static final int tv_hotel_distance = 2131364092;

    public static final int tv_hotel_guarantee = 2131364093;

    public static final int tv_hotel_headline = 2131364094;

    public static final int tv_hotel_img_count = 2131364095;

    public static final int tv_hotel_invoice_explain = 2131364096;

    public static final int tv_hotel_key = 2131364097;

    public static final int tv_hotel_level_title = 2131364098;

    public static final int tv_hotel_location = 2131364099;

    public static final int tv_hotel_member_card_tip = 2131364100;

    public static final int tv_hotel_member_card_title = 2131364101;

    public static final int tv_hotel_name = 2131364102;

    public static final int tv_hotel_name_ch = 2131364103;

    public static final int tv_hotel_name_en = 2131364104;

    public static final int tv_hotel_night = 2131364105;

    public static final int tv_hotel_price = 2131364106;

    public static final int tv_hotel_price_title = 2131364107;

    public static final int tv_hotel_room_cancel_type = 2131364109;

    public static final int tv_hotel_room_confirm_type = 2131364110;

    public static final int tv_hotel_room_info = 2131364111;

    public static final int tv_hotel_room_name = 2131364112;

    public static final int tv_hotel_room_number = 2131364113;

    public static final int tv_hotel_room_people = 2131364114;

    public static final int tv_hotel_score = 2131364115;

    public static final int tv_hotel_score_desc = 2131364116;

    public static final int tv_hotel_tip = 2131364118;

    public static final int tv_incomplete_information = 2131364124;

    public static final int tv_index = 2131364125;

    public static final int tv_info = 2131364126;

    public static final int tv_insurance_name = 2131364129;

    public static final int tv_insurance_notice = 2131364130;

    public static final int tv_insurance_person = 2131364131;

    public static final int tv_insurance_price = 2131364132;

    public static final int tv_insurance_security_desc = 2131364134;

    public static final int tv_insurance_tip = 2131364135;

    public static final int tv_insurance_title = 2131364136;

    public static final int tv_insurers = 2131364137;

    public static final int tv_invoice = 2131364138;

    public static final int tv_invoice_explain = 2131364139;

    public static final int tv_invoice_price = 2131364140;

    public static final int tv_invoice_status = 2131364141;

    public static final int tv_is_bind = 2131364142;

    public static final int tv_item = 2131364143;

    public static final int tv_item_details = 2131364145;

    public static final int tv_language = 2131364149;

    public static final int tv_language_ch = 2131364150;

    public static final int tv_language_en = 2131364151;

    public static final int tv_left = 2131364152;

    public static final int tv_leg_details = 2131364153;

    public static final int tv_local_time = 2131364156;

    public static final int tv_logcat = 2131364157;

    public static final int tv_login_out = 2131364161;

    public static final int tv_look_refund = 2131364165;

    public static final int tv_low_price_reason = 2131364166;

    public static final int tv_low_price_time = 2131364167;

    public static final int tv_luggage_desc = 2131364168;

    public static final int tv_luggage_height = 2131364169;

    public static final int tv_luggage_length = 2131364170;

    public static final int tv_luggage_type = 2131364171;

    public static final int tv_luggage_volume = 2131364172;

    public static final int tv_luggage_width = 2131364173;

    public static final int tv_lxd = 2131364174;

    public static final int tv_main_guest = 2131364177;

    public static final int tv_max_price = 2131364179;

    public static final int tv_menu = 2131364180;

    public static final int tv_message = 2131364181;

    public static final int tv_message_content = 2131364182;

    public static final int tv_mixed_payment = 2131364184;

    public static final int tv_mobile = 2131364186;

    public static final int tv_mobile_code = 2131364187;

    public static final int tv_modify = 2131364188;

    public static final int tv_more_date = 2131364190;

    public static final int tv_more_price_success = 2131364191;

    public static final int tv_msg_flight_count = 2131364193;

    public static final int tv_msg_order_count = 2131364194;

    public static final int tv_multi_city_confirm = 2131364196;

    public static final int tv_must_by_adult = 2131364197;

    public static final int tv_must_price = 2131364198;

    public static final int tv_name = 2131364199;

    public static final int tv_name_title = 2131364203;

    public static final int tv_near_depart = 2131364204;

    public static final int tv_negotiated_rate = 2131364206;

    public static final int tv_new_date = 2131364207;

    public static final int tv_new_date_label = 2131364208;

    public static final int tv_next = 2131364209;

    public static final int tv_next_step = 2131364210;

    public static final int tv_night = 2131364212;

    public static final int tv_nights = 2131364213;

    public static final int tv_no_more = 2131364214;

    public static final int tv_notice = 2131364222;

    public static final int tv_number = 2131364227;

    public static final int tv_occupants = 2131364228;

    public static final int tv_occupants_number = 2131364229;

    public static final int tv_occupants_room = 2131364230;

    public static final int tv_occupants_tip = 2131364231;

    public static final int tv_occupants_title = 2131364232;

    public static final int tv_official_no = 2131364233;

    public static final int tv_online_check_in = 2131364234;

    public static final int tv_online_flight = 2131364235;

    public static final int tv_online_title = 2131364236;

    public static final int tv_only_supports_first_segment = 2131364237;

    public static final int tv_operation = 2131364238;

    public static final int tv_operation_name = 2131364239;

    public static final int tv_operator_person = 2131364240;

    public static final int tv_oprate = 2131364241;

    public static final int tv_order = 2131364242;

    public static final int tv_order_cancel_reason = 2131364243;

    public static final int tv_order_date_title = 2131364245;

    public static final int tv_order_date_value = 2131364246;

    public static final int tv_order_no = 2131364247;

    public static final int tv_order_no_title = 2131364248;

    public static final int tv_order_number = 2131364249;

    public static final int tv_order_screen = 2131364250;

    public static final int tv_order_state = 2131364251;

    public static final int tv_order_title = 2131364252;

    public static final int tv_origin_arrive_city = 2131364255;

    public static final int tv_origin_depart_city = 2131364259;

    public static final int tv_origin_order = 2131364264;

    public static final int tv_origin_order_no = 2131364265;

    public static final int tv_origin_price = 2131364266;

    public static final int tv_origin_route_name = 2131364267;

    public static final int tv_origin_ticket_no = 2131364268;

    public static final int tv_origin_trip_date = 2131364270;

    public static final int tv_other_reason = 2131364271;

    public static final int tv_other_title = 2131364272;

    public static final int tv_passenger_name = 2131364274;

    public static final int tv_passenger_title = 2131364275;

    public static final int tv_passport = 2131364276;

    public static final int tv_pay = 2131364277;

    public static final int tv_pay_title = 2131364279;

    public static final int tv_person = 2131364282;

    public static final int tv_personal_tag = 2131364283;

    public static final int tv_phone = 2131364284;

    public static final int tv_policy_no = 2131364285;

    public static final int tv_preview = 2131364288;

    public static final int tv_price = 2131364289;

    public static final int tv_price_add = 2131364290;

    public static final int tv_price_desc = 2131364291;

    public static final int tv_price_tag = 2131364295;

    public static final int tv_price_title = 2131364296;

    public static final int tv_price_total = 2131364297;

    public static final int tv_privacy_info = 2131364299;

    public static final int tv_privacy_policy = 2131364300;

    public static final int tv_product_desc = 2131364301;

    public static final int tv_product_name = 2131364303;

    public static final int tv_product_price = 2131364304;

    public static final int tv_psg = 2131364306;

    public static final int tv_psg_name = 2131364307;

    public static final int tv_psg_name_title = 2131364308;

    public static final int tv_query = 2131364309;

    public static final int tv_rank_title = 2131364315;

    public static final int tv_rate_plan_book_title = 2131364316;

    public static final int tv_rate_plan_book_type = 2131364317;

    public static final int tv_rate_plan_currency = 2131364318;

    public static final int tv_rate_plan_info = 2131364319;

    public static final int tv_rate_plan_more = 2131364320;

    public static final int tv_rate_plan_name = 2131364321;

    public static final int tv_rate_plan_night = 2131364322;

    public static final int tv_rate_plan_origin_price = 2131364323;

    public static final int tv_rate_plan_price = 2131364324;

    public static final int tv_rate_plan_price_desc = 2131364325;

    public static final int tv_rate_plan_remaining = 2131364326;

    public static final int tv_rate_plan_sell_out = 2131364327;

    public static final int tv_rate_plan_total_price = 2131364328;

    public static final int tv_re_book = 2131364329;

    public static final int tv_re_query = 2131364330;

    public static final int tv_reason_number = 2131364334;

    public static final int tv_reason_title = 2131364335;

    public static final int tv_record_number = 2131364338;

    public static final int tv_refund = 2131364340;

    public static final int tv_refund_change_note = 2131364341;

    public static final int tv_refund_no = 2131364342;

    public static final int tv_refund_order = 2131364343;

    public static final int tv_refund_price = 2131364344;

    public static final int tv_refund_price_desc = 2131364345;

    public static final int tv_refund_price_title = 2131364346;

    public static final int tv_refund_type_desc = 2131364347;

    public static final int tv_register_address = 2131364348;

    public static final int tv_reimbursement_voucher = 2131364349;

    public static final int tv_remind = 2131364352;

    public static final int tv_reset = 2131364354;

    public static final int tv_right = 2131364356;

    public static final int tv_room = 2131364357;

    public static final int tv_room_img_count = 2131364358;

    public static final int tv_room_info = 2131364359;

    public static final int tv_room_name = 2131364360;

    public static final int tv_room_night = 2131364361;

    public static final int tv_room_origin_price = 2131364362;

    public static final int tv_room_price = 2131364363;

    public static final int tv_room_sub_name = 2131364364;

    public static final int tv_room_total_price = 2131364365;

    public static final int tv_rource = 2131364366;

    public static final int tv_route_info = 2131364368;

    public static final int tv_route_name = 2131364370;

    public static final int tv_route_name_date = 2131364371;

    public static final int tv_rule_key = 2131364379;

    public static final int tv_rule_value = 2131364380;

    public static final int tv_save = 2131364383;

    public static final int tv_score = 2131364385;

    public static final int tv_search = 2131364386;

    public static final int tv_search_cancel = 2131364387;

    public static final int tv_search_flight = 2131364388;

    public static final int tv_search_hotel = 2131364389;

    public static final int tv_search_key = 2131364390;

    public static final int tv_search_more_cancel = 2131364391;

    public static final int tv_seat_count = 2131364397;

    public static final int tv_segment_info = 2131364414;

    public static final int tv_select_disabled = 2131364418;

    public static final int tv_select_flight_info = 2131364420;

    public static final int tv_select_price = 2131364422;

    public static final int tv_self = 2131364425;

    public static final int tv_sell_out = 2131364426;

    public static final int tv_send = 2131364427;

    public static final int tv_service_agreement = 2131364429;

    public static final int tv_share = 2131364430;

    public static final int tv_share_pdf = 2131364431;

    public static final int tv_small_title = 2131364438;

    public static final int tv_sort_book_date = 2131364440;

    public static final int tv_sort_order_date = 2131364442;

    public static final int tv_sort_price = 2131364443;

    public static final int tv_sort_time = 2131364445;

    public static final int tv_special_needs_explain = 2131364446;

    public static final int tv_special_needs_number = 2131364447;

    public static final int tv_spend_time = 2131364448;

    public static final int tv_star_price = 2131364450;

    public static final int tv_state = 2131364453;

    public static final int tv_status = 2131364456;

    public static final int tv_stop_city = 2131364459;

    public static final int tv_stop_info = 2131364460;

    public static final int tv_stop_tag = 2131364461;

    public static final int tv_stop_time = 2131364462;

    public static final int tv_submit = 2131364469;

    public static final int tv_sure = 2131364472;

    public static final int tv_tag = 2131364477;

    public static final int tv_tag_back = 2131364478;

    public static final int tv_tag_go = 2131364479;

    public static final int tv_tag_title = 2131364480;

    public static final int tv_tax = 2131364481;

    public static final int tv_tax_price = 2131364482;

    public static final int tv_tel_desc = 2131364483;

    public static final int tv_ticket_count = 2131364486;

    public static final int tv_ticket_no = 2131364487;

    public static final int tv_ticket_status = 2131364491;

    public static final int tv_time = 2131364492;

    public static final int tv_tip = 2131364493;

    public static final int tv_tips = 2131364494;

    public static final int tv_title = 2131364495;

    public static final int tv_title_en = 2131364497;

    public static final int tv_to_pay = 2131364501;

    public static final int tv_to_view = 2131364503;

    public static final int tv_toggle = 2131364505;

    public static final int tv_top_check_in_date = 2131364506;

    public static final int tv_top_check_in_week = 2131364507;

    public static final int tv_top_check_out_date = 2131364508;

    public static final int tv_top_check_out_week = 2131364509;

    public static final int tv_top_hotel_name = 2131364510;

    public static final int tv_top_nights = 2131364511;

    public static final int tv_top_occupants = 2131364512;

    public static final int tv_top_tax = 2131364513;

    public static final int tv_top_tip = 2131364514;

    public static final int tv_total = 2131364515;

    public static final int tv_total_day = 2131364518;

    public static final int tv_total_price = 2131364521;

    public static final int tv_transfer_city = 2131364533;

    public static final int tv_transfer_desc = 2131364534;

    public static final int tv_transfer_info = 2131364535;

    public static final int tv_transfer_tag = 2131364537;

    public static final int tv_transfer_time = 2131364538;

    public static final int tv_travel_policy = 2131364539;

    public static final int tv_traveler_name = 2131364540;

    public static final int tv_traveler_remove = 2131364541;

    public static final int tv_traveler_sub_title = 2131364542;

    public static final int tv_traveler_title = 2131364543;

    public static final int tv_trip = 2131364544;

    public static final int tv_trip_date = 2131364547;

    public static final int tv_trip_info = 2131364549;

    public static final int tv_trip_type = 2131364551;

    public static final int tv_type_desc = 2131364554;

    public static final int tv_type_name = 2131364555;

    public static final int tv_un_normal_cabin_rule = 2131364556;

    public static final int tv_unissued_price = 2131364557;

    public static final int tv_unit = 2131364558;

    public static final int tv_upload_attach_file = 2131364562;

    public static final int tv_upload_count = 2131364563;

    public static final int tv_use_travel_part_not_support = 2131364566;

    public static final int tv_value = 2131364569;

    public static final int tv_verification = 2131364570;

    public static final int tv_version = 2131364571;

    public static final int tv_vetting_pass = 2131364575;

    public static final int tv_vetting_reject = 2131364577;

    public static final int tv_warn = 2131364585;

    public static final int tv_warn_is_morning = 2131364586;

    public static final int tv_week = 2131364587;

    public static final int tv_welcome = 2131364595;

    public static final int tv_withdrawal_policy = 2131364596;

    public static final int v_bg = 2131364620;

    public static final int v_bg_view = 2131364622;

    public static final int v_book = 2131364623;

    public static final int v_bottom_line = 2131364625;

    public static final int v_cabin = 2131364626;

    public static final int v_cabin_type = 2131364627;

    public static final int v_container = 2131364634;

    public static final int v_current = 2131364635;

    public static final int v_custom_loading = 2131364636;

    public static final int v_delete = 2131364637;

    public static final int v_dot = 2131364638;

    public static final int v_dot_red = 2131364639;

    public static final int v_error_line = 2131364642;

    public static final int v_guarantee_bottom_line = 2131364645;

    public static final int v_guest_divider = 2131364646;

    public static final int v_header_line = 2131364647;

    public static final int v_hotel_center = 2131364648;

    public static final int v_img = 2131364649;

    public static final int v_line = 2131364651;

    public static final int v_line_bottom = 2131364653;

    public static final int v_line_top = 2131364654;

    public static final int v_middle = 2131364655;

    public static final int v_multi_line = 2131364657;

    public static final int v_name_bottom = 2131364658;

    public static final int v_null_view = 2131364664;

    public static final int v_online_check_in = 2131364665;

    public static final int v_privacy_info = 2131364667;

    public static final int v_room_line = 2131364669;

    public static final int v_select_right = 2131364677;

    public static final int v_tab_flight = 2131364678;

    public static final int v_tab_hotel = 2131364679;

    public static final int v_tag = 2131364681;

    public static final int v_title = 2131364683;

    public static final int v_top = 2131364684;

    public static final int v_top_line = 2131364686;

    public static final int v_top_view = 2131364687;

    public static final int v_traveler = 2131364689;

    public static final int v_traveler_select = 2131364690;

    public static final int v_trip_line_bottom = 2131364691;

    public static final int v_trip_line_top = 2131364692;

    public static final int v_try_again = 2131364693;

    public static final int webview = 2131364714;

    /**
     * The constructor is private and empty, so no code outside this class can create an instance,
     * and nothing inside the class calls it.
     */
    private R$id() {}
}
