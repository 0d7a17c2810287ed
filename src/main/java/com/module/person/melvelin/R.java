package com.module.person.melvelin;

public final class R {

  /**
   * Attribute resource ids read through R$styleable. The private constructor keeps this holder from
   * being instantiated.
   */
  public static final class attr {
    public static final int pnumber_is_edit = 2130970084;
    public static final int pnumber_max = 2130970085;
    public static final int pnumber_min = 2130970086;
    public static final int pnumber_tint_color = 2130970087;
    public static final int pnumber_value = 2130970088;
    public static final int pother_title = 2130970095;
    public static final int ptsv_is_more = 2130970114;
    public static final int ptsv_more_title = 2130970115;
    public static final int ptsv_sub_title = 2130970116;
    public static final int ptsv_sub_title_show = 2130970117;
    public static final int ptsv_title = 2130970118;
    private attr() {
    }
  }

  /**
   * Color resource ids. This is a holder class only and is never instantiated.
   */
  public static final class color {
    public static final int black = 2131099686;
    public static final int gray_4 = 2131099977;
    public static final int text_default = 2131100975;
    public static final int white = 2131100990;
    private color() {
    }
  }

  /**
   * This class holds only int constants and cannot be instantiated or subclassed, because it is
   * final and its only constructor is private. Every field is static final with a constant
   * initializer, so Java copies the number into any class that names it. A reference to banner
   * compiles to the literal 2131361940, and a changed value here reaches other classes only when
   * they are recompiled against this one. Because these fields are constant expressions, they can be
   * used as case labels in a switch. Two equal values used as labels in the same switch would not
   * compile.
   */
  public static final class id {
    /**
     * The fields are listed in name order, and their values up to 0x7F0A0B6A rise along that order,
     * with gaps between some neighbours: 2131361900 here, then 2131361940 at banner. No two fields
     * share a value. Every value is positive and below Integer.MAX_VALUE (2147483647), so it fits
     * an int but would be cut short if narrowed to a short or char.
     */
    public static final int ad_img_banner = 2131361900;

    public static final int banner = 2131361940;

    public static final int banner_notice = 2131361944;

    public static final int banner_remid = 2131361946;

    public static final int barrier_book_btn = 2131361949;

    public static final int base_content = 2131364715;

    public static final int bottom_flight_details = 2131361960;

    public static final int bottom_price_details = 2131361961;

    public static final int bottom_price_next_step = 2131361962;

    public static final int cancel = 2131361984;

    public static final int cb_accept_no_seat = 2131361989;

    public static final int cb_baby_select = 2131361990;

    public static final int cb_book_notice = 2131361991;

    public static final int cb_children_select = 2131361992;

    public static final int cb_explain_select = 2131361993;

    public static final int cb_high_speed_rail = 2131361997;

    public static final int cb_not_included_tax = 2131364723;

    public static final int cb_password_eye = 2131361999;

    public static final int cb_privacy_info_select = 2131362000;

    public static final int cb_product_select = 2131362002;

    public static final int cb_seat_a = 2131362004;

    public static final int cb_seat_b = 2131362005;

    public static final int cb_seat_c = 2131362006;

    public static final int cb_seat_d = 2131362007;

    public static final int cb_seat_f = 2131362008;

    public static final int cb_select = 2131362009;

    public static final int cell_apply_time = 2131362011;

    public static final int cell_birthday = 2131364726;

    public static final int cell_book_date = 2131362012;

    public static final int cell_card_effectiveDate = 2131362013;

    public static final int cell_card_number = 2131362014;

    public static final int cell_card_type = 2131362015;

    public static final int cell_certificate_number = 2131362016;

    public static final int cell_certificate_type = 2131362017;

    public static final int cell_company_duty_paragraph = 2131362018;

    public static final int cell_company_name = 2131362019;

    public static final int cell_effectiveDate = 2131364734;

    public static final int cell_effectiveSignNation = 2131364735;

    public static final int cell_email = 2131362020;

    public static final int cell_headerType = 2131362021;

    public static final int cell_hotel_name = 2131364737;

    public static final int cell_hotel_pay_type = 2131364738;

    public static final int cell_input_ch_name = 2131364739;

    public static final int cell_input_email = 2131364740;

    public static final int cell_input_first_name = 2131364741;

    public static final int cell_input_last_name_two = 2131364742;

    public static final int cell_input_phone = 2131364745;

    public static final int cell_invoice_content = 2131362022;

    public static final int cell_invoice_hearder = 2131362023;

    public static final int cell_invoice_paragraph = 2131362024;

    public static final int cell_invoice_remarks = 2131362025;

    public static final int cell_invoice_type = 2131362026;

    public static final int cell_name = 2131362027;

    public static final int cell_nationality = 2131364746;

    public static final int cell_order_date = 2131364748;

    public static final int cell_order_no = 2131362028;

    public static final int cell_order_type = 2131362029;

    public static final int cell_phone = 2131364750;

    public static final int cell_psg_name = 2131364751;

    public static final int cell_security_code = 2131362030;

    public static final int cell_sex = 2131364752;

    public static final int cell_small_reason = 2131364761;

    public static final int cell_small_room = 2131364766;

    public static final int cell_small_time = 2131364772;

    public static final int cell_sw_IsSendBookEmail = 2131364776;

    public static final int cell_sw_IsSendBookSms = 2131364777;

    public static final int cell_sw_IsSendConfirmEmail = 2131364778;

    public static final int cell_sw_IsSendConfirmSms = 2131364779;

    public static final int cell_sw_IsSendIssuedEmail = 2131364780;

    public static final int cell_sw_IsSendIssuedSms = 2131364781;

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

    public static final int custom_evno_fen = 2131365342;

    public static final int custom_flight_query = 2131362115;

    public static final int custom_guest_select = 2131362116;

    public static final int custom_hotel_member_card = 2131362117;

    public static final int custom_hotel_query = 2131362118;

    public static final int custom_insurancer_select = 2131362119;

    public static final int custom_order_hotel_member_card = 2131362121;

    public static final int custom_refund_info = 2131362124;

    public static final int custom_special_needs = 2131362125;

    public static final int custom_train_account = 2131362127;

    public static final int custom_traveler_select = 2131362128;

    public static final int cv_adult_count = 2131362131;

    public static final int cv_baby_count = 2131362132;

    public static final int cv_child_count = 2131362133;

    public static final int cv_room_count = 2131362139;

    public static final int ds_seek_bar = 2131362179;

    public static final int et_account_name = 2131362204;

    public static final int et_account_pwd = 2131362205;

    public static final int et_card_no = 2131362212;

    public static final int et_ch_name = 2131364788;

    public static final int et_check_code = 2131362213;

    public static final int et_content = 2131362215;

    public static final int et_email = 2131362218;

    public static final int et_feedback = 2131364789;

    public static final int et_hotel_name = 2131362220;

    public static final int et_id_code = 2131364792;

    public static final int et_id_number = 2131362222;

    public static final int et_last_name_one = 2131364793;

    public static final int et_mobile = 2131362228;

    public static final int et_name = 2131362229;

    public static final int et_new_password = 2131362230;

    public static final int et_order_no_value = 2131362234;

    public static final int et_other_reason = 2131362235;

    public static final int et_password_again = 2131362236;

    public static final int et_phone = 2131362237;

    public static final int et_psg_name_value = 2131362239;

    public static final int et_reason = 2131362242;

    public static final int et_search = 2131362244;

    public static final int et_search_more = 2131362245;

    public static final int et_special_needs = 2131362246;

    public static final int et_value = 2131362248;

    public static final int et_verification_code = 2131362250;

    public static final int etv_recommend_desc = 2131362251;

    public static final int ex_hotel_view = 2131362252;

    public static final int exl_airline_company = 2131364794;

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

    public static final int fl_rate_plan_night_price = 2131364805;

    public static final int fl_room_img = 2131362355;

    public static final int fl_room_night_price = 2131362356;

    public static final int fl_room_number = 2131362357;

    public static final int fl_room_price = 2131362358;

    public static final int fl_search_key_delete = 2131364808;

    public static final int fl_search_view = 2131362359;

    public static final int fl_select = 2131362360;

    public static final int fl_snatch_seats = 2131362362;

    public static final int fl_tab_hotel_container = 2131362363;

    public static final int fl_tip = 2131362364;

    public static final int fl_title = 2131362365;

    public static final int fl_to_top = 2131362366;

    public static final int fl_train_code = 2131362367;

    public static final int flex_container = 2131362369;

    public static final int flex_credential_info = 2131362370;

    public static final int flex_filter_only = 2131364816;

    public static final int flex_filter_tag = 2131364817;

    public static final int flex_hotel_room_tag_container = 2131362372;

    public static final int flex_hotel_start = 2131364819;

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

    public static final int gdmap_view = 2131364822;

    public static final int hs_refresh = 2131362424;

    public static final int ibv_change = 2131362425;

    public static final int ibv_instructions = 2131362426;

    public static final int ibv_list = 2131362427;

    public static final int ibv_map = 2131362428;

    public static final int ibv_refund = 2131362429;

    public static final int ibv_travel_standard = 2131362430;

    public static final int include_null = 2131362456;

    public static final int iv_account_name_delete = 2131362471;

    public static final int iv_add = 2131362472;

    public static final int iv_air = 2131362478;

    public static final int iv_airline = 2131362479;

    public static final int iv_arrow = 2131362481;

    public static final int iv_back = 2131362484;

    public static final int iv_bar_back = 2131362487;

    public static final int iv_bg = 2131362489;

    public static final int iv_change_flight = 2131362496;

    public static final int iv_change_train = 2131362497;

    public static final int iv_city_select = 2131362498;

    public static final int iv_collection = 2131362501;

    public static final int iv_content_delete = 2131362502;

    public static final int iv_direct_flight = 2131362504;

    public static final int iv_doc_upload = 2131362505;

    public static final int iv_email_delete = 2131362506;

    public static final int iv_expend = 2131362508;

    public static final int iv_facilities_more = 2131362512;

    public static final int iv_female = 2131364841;

    public static final int iv_filter = 2131362513;

    public static final int iv_filter_sticky = 2131362514;

    public static final int iv_flight_arrow = 2131362515;

    public static final int iv_flight_logo = 2131364842;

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

    public static final int iv_intl_flight_logo = 2131364844;

    public static final int iv_invoice_header = 2131362531;

    public static final int iv_item = 2131362532;

    public static final int iv_kefu = 2131362533;

    public static final int iv_leg_details = 2131362534;

    public static final int iv_loading = 2131362535;

    public static final int iv_location = 2131364847;

    public static final int iv_logo = 2131362543;

    public static final int iv_low_price = 2131362544;

    public static final int iv_luggage_type = 2131362546;

    public static final int iv_lxd = 2131362547;

    public static final int iv_male = 2131364849;

    public static final int iv_menu = 2131362548;

    public static final int iv_mobile_code = 2131362549;

    public static final int iv_mobile_delete = 2131362550;

    public static final int iv_msg_clear = 2131362552;

    public static final int iv_name_delete = 2131362553;

    public static final int iv_name_notice = 2131364851;

    public static final int iv_notice = 2131364853;

    public static final int iv_notice_close = 2131362555;

    public static final int iv_occupants_tip_arrow_up = 2131362557;

    public static final int iv_occupants_tip_close = 2131362558;

    public static final int iv_open = 2131364855;

    public static final int iv_oprate = 2131362559;

    public static final int iv_order_hotel = 2131362561;

    public static final int iv_order_intl_hotel = 2131362563;

    public static final int iv_order_status = 2131362565;

    public static final int iv_other = 2131362568;

    public static final int iv_person = 2131362570;

    public static final int iv_prompt = 2131362572;

    public static final int iv_qr_code = 2131362573;

    public static final int iv_rate_plan_cancel_not = 2131364857;

    public static final int iv_rate_plan_confirm_immediately = 2131364858;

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

    public static final int iv_sort_arrive = 2131362592;

    public static final int iv_sort_depart = 2131362593;

    public static final int iv_sort_price = 2131362594;

    public static final int iv_sort_time = 2131362596;

    public static final int iv_tag_title = 2131362598;

    public static final int iv_theme_bg = 2131362599;

    public static final int iv_ticket_price = 2131362600;

    public static final int iv_tip = 2131362603;

    public static final int iv_title = 2131364868;

    public static final int iv_title_expend = 2131362604;

    public static final int iv_toggle = 2131362605;

    public static final int iv_train_details = 2131362606;

    public static final int iv_train_logo = 2131364869;

    public static final int iv_travel = 2131362608;

    public static final int iv_traveler_arrow = 2131362609;

    public static final int iv_trip_arrow = 2131362611;

    public static final int iv_trip_select = 2131362612;

    public static final int iv_trip_stop = 2131362613;

    public static final int iv_type = 2131362614;

    public static final int iv_unit = 2131362616;

    public static final int iv_vip = 2131362622;

    public static final int iv_warning = 2131362628;

    public static final int iv_window_aisle = 2131362629;

    public static final int iv_window_left = 2131364871;

    public static final int iv_window_right = 2131364872;

    public static final int ll_about_us = 2131362647;

    public static final int ll_accept_no_seat = 2131362648;

    public static final int ll_account = 2131362649;

    public static final int ll_account_container = 2131362650;

    public static final int ll_actual_carry_leg_info = 2131362652;

    public static final int ll_add = 2131362653;

    public static final int ll_add_certificate = 2131364876;

    public static final int ll_add_contact = 2131362654;

    public static final int ll_add_guest = 2131362655;

    public static final int ll_add_segment = 2131362657;

    public static final int ll_add_upload = 2131362658;

    public static final int ll_address = 2131362659;

    public static final int ll_address_company = 2131364880;

    public static final int ll_address_company_more = 2131364881;

    public static final int ll_address_home = 2131364883;

    public static final int ll_address_home_more = 2131364884;

    public static final int ll_arrival_station_container = 2131362681;

    public static final int ll_baby = 2131362683;

    public static final int ll_baby_container = 2131362684;

    public static final int ll_baby_explain = 2131362685;

    public static final int ll_back_date_container = 2131362686;

    public static final int ll_base_info_container = 2131362689;

    public static final int ll_basic_info = 2131362690;

    public static final int ll_bg_passenger = 2131364893;

    public static final int ll_bind_phone = 2131362691;

    public static final int ll_book = 2131362692;

    public static final int ll_book_btn = 2131362694;

    public static final int ll_book_date = 2131362695;

    public static final int ll_book_instructions = 2131362696;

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

    public static final int ll_card_info = 2131364901;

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

    public static final int ll_clear_id_number = 2131362745;

    public static final int ll_clear_mobile = 2131362746;

    public static final int ll_clear_new_password = 2131362748;

    public static final int ll_clear_order_no = 2131362749;

    public static final int ll_clear_password_again = 2131362750;

    public static final int ll_clear_psg_name = 2131362751;

    public static final int ll_clear_verification_code = 2131362752;

    public static final int ll_close = 2131362753;

    public static final int ll_collection_address = 2131364912;

    public static final int ll_comments = 2131362754;

    public static final int ll_common_container = 2131362755;

    public static final int ll_confirm = 2131362756;

    public static final int ll_confirm_info = 2131362757;

    public static final int ll_confirm_notice_container = 2131364913;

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

    public static final int ll_depart_time = 2131364918;

    public static final int ll_depart_time_warn = 2131362784;

    public static final int ll_depart_top = 2131362785;

    public static final int ll_details_container = 2131362788;

    public static final int ll_dialog = 2131362789;

    public static final int ll_direct_flight = 2131362790;

    public static final int ll_electronic_policy = 2131362793;

    public static final int ll_email = 2131362794;

    public static final int ll_empty = 2131362795;

    public static final int ll_empty_container = 2131362796;

    public static final int ll_empty_view = 2131362797;

    public static final int ll_expend = 2131362801;

    public static final int ll_explain_select = 2131362803;

    public static final int ll_facilities = 2131362810;

    public static final int ll_facilities_more = 2131362811;

    public static final int ll_female = 2131364925;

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

    public static final int ll_filter_tag = 2131364926;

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

    public static final int ll_high_speed_rail = 2131362857;

    public static final int ll_history_trip = 2131362858;

    public static final int ll_id_number = 2131362894;

    public static final int ll_id_type = 2131362895;

    public static final int ll_laggage_container = 2131362927;

    public static final int ll_last_name_one = 2131364950;

    public static final int ll_leg_container = 2131362930;

    public static final int ll_link_route = 2131362932;

    public static final int ll_lxd_pay_container = 2131364957;

    public static final int ll_male = 2131364958;

    public static final int ll_map_point_selection = 2131364960;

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

    public static final int ll_middle_line = 2131364962;

    public static final int ll_mixed_pay_container = 2131364963;

    public static final int ll_mobile = 2131362952;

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

    public static final int ll_name_en = 2131362969;

    public static final int ll_new_password = 2131362970;

    public static final int ll_no_room_type = 2131362972;

    public static final int ll_non_voluntary_explain = 2131362974;

    public static final int ll_non_voluntary_explain_view = 2131362975;

    public static final int ll_not_cabin = 2131362976;

    public static final int ll_not_included_tax = 2131362977;

    public static final int ll_notice = 2131362978;

    public static final int ll_notice_banner = 2131362979;

    public static final int ll_notice_container = 2131364970;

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

    public static final int ll_password_again = 2131363018;

    public static final int ll_password_eye = 2131363019;

    public static final int ll_pay_cell_view = 2131363020;

    public static final int ll_pay_container = 2131363021;

    public static final int ll_person = 2131363024;

    public static final int ll_personalized_recommendation = 2131363025;

    public static final int ll_phone = 2131363026;

    public static final int ll_picture = 2131363027;

    public static final int ll_policy_view = 2131363029;

    public static final int ll_price = 2131363032;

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

    public static final int ll_rate_plan_book = 2131364990;

    public static final int ll_rate_plan_cancel = 2131364991;

    public static final int ll_rate_plan_confirm = 2131364992;

    public static final int ll_rate_plan_more = 2131363058;

    public static final int ll_rate_plan_name = 2131364993;

    public static final int ll_rate_plan_price = 2131363059;

    public static final int ll_rate_plan_price_container = 2131364994;

    public static final int ll_rate_plan_tag_price_container = 2131364995;

    public static final int ll_reason_container = 2131363062;

    public static final int ll_recommend = 2131363064;

    public static final int ll_recommend_desc = 2131363065;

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

    public static final int ll_room_rate_plan_container = 2131365003;

    public static final int ll_room_tag_price_container = 2131363089;

    public static final int ll_rource = 2131363091;

    public static final int ll_route_container = 2131363092;

    public static final int ll_route_title_container = 2131363093;

    public static final int ll_route_view = 2131363095;

    public static final int ll_rule_item = 2131363096;

    public static final int ll_schedule = 2131363097;

    public static final int ll_scheme_leg_container = 2131363098;

    public static final int ll_scheme_segment_container = 2131363099;

    public static final int ll_score = 2131363100;

    public static final int ll_search = 2131363102;

    public static final int ll_search_container = 2131363103;

    public static final int ll_search_key = 2131363104;

    public static final int ll_search_key_clear = 2131363105;

    public static final int ll_search_more_container = 2131363106;

    public static final int ll_search_more_no_result = 2131363107;

    public static final int ll_search_no_result = 2131363108;

    public static final int ll_search_start = 2131363109;

    public static final int ll_seat = 2131363110;

    public static final int ll_seat_a = 2131363111;

    public static final int ll_seat_b = 2131363112;

    public static final int ll_seat_c = 2131363113;

    public static final int ll_seat_container = 2131363115;

    public static final int ll_seat_d = 2131363116;

    public static final int ll_seat_f = 2131363117;

    public static final int ll_segment_container = 2131363119;

    public static final int ll_segment_item = 2131363120;

    public static final int ll_select = 2131363121;

    public static final int ll_select_info = 2131363124;

    public static final int ll_select_seat = 2131363125;

    public static final int ll_select_seat_container = 2131363126;

    public static final int ll_sell_out = 2131365020;

    public static final int ll_send_by_code = 2131365021;

    public static final int ll_send_by_sms = 2131363128;

    public static final int ll_send_comtainer = 2131363129;

    public static final int ll_send_notice_container = 2131365022;

    public static final int ll_setting_privacy = 2131363130;

    public static final int ll_sex = 2131363131;

    public static final int ll_show_container = 2131363132;

    public static final int ll_snatch_order_info_container = 2131363136;

    public static final int ll_sort_arrive = 2131363137;

    public static final int ll_sort_container = 2131363138;

    public static final int ll_sort_depart = 2131363139;

    public static final int ll_sort_price = 2131363140;

    public static final int ll_sort_time = 2131363142;

    public static final int ll_special_needs_container = 2131363143;

    public static final int ll_star_price = 2131363144;

    public static final int ll_star_price_clear = 2131363145;

    public static final int ll_step_container = 2131363146;

    public static final int ll_stop_container = 2131363147;

    public static final int ll_stop_info_container = 2131363148;

    public static final int ll_sub_title = 2131363149;

    public static final int ll_submit = 2131363151;

    public static final int ll_tab_seats = 2131363153;

    public static final int ll_tag_price_container = 2131363155;

    public static final int ll_ticekt_contianer = 2131363156;

    public static final int ll_ticket_container = 2131363157;

    public static final int ll_ticket_no = 2131363158;

    public static final int ll_ticket_price = 2131363159;

    public static final int ll_ticket_restrictions_rule = 2131363160;

    public static final int ll_ticket_seat_desc = 2131363161;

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

    public static final int ll_train_account = 2131363179;

    public static final int ll_train_account_container = 2131363180;

    public static final int ll_train_container = 2131363181;

    public static final int ll_train_details = 2131363182;

    public static final int ll_train_details_skip = 2131363183;

    public static final int ll_train_details_view = 2131363184;

    public static final int ll_train_expand_details = 2131363186;

    public static final int ll_train_origin_container = 2131363189;

    public static final int ll_train_origin_view = 2131363190;

    public static final int ll_train_route_info_view = 2131363191;

    public static final int ll_train_snatch_code = 2131363192;

    public static final int ll_train_snatch_container = 2131363193;

    public static final int ll_train_snatch_date = 2131363194;

    public static final int ll_train_snatch_deadline = 2131363195;

    public static final int ll_train_snatch_seats = 2131363196;

    public static final int ll_train_snatch_view = 2131363197;

    public static final int ll_train_transfer_info = 2131363199;

    public static final int ll_train_transfer_info_container = 2131363200;

    public static final int ll_train_transfer_info_view = 2131363201;

    public static final int ll_train_transfer_view = 2131363202;

    public static final int ll_train_view = 2131363203;

    public static final int ll_transfer = 2131363204;

    public static final int ll_transfer_container = 2131363205;

    public static final int ll_transfer_desc = 2131363206;

    public static final int ll_transfer_view = 2131363207;

    public static final int ll_travel_card_container = 2131365042;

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

    public static final int ll_trip_stop = 2131363223;

    public static final int ll_trip_view = 2131363224;

    public static final int ll_type_container = 2131363225;

    public static final int ll_unit = 2131363226;

    public static final int ll_update_version = 2131363227;

    public static final int ll_upload_attach_file = 2131363228;

    public static final int ll_use_travel_card_info = 2131363230;

    public static final int ll_use_travel_card_not_supported = 2131363231;

    public static final int ll_use_travel_card_view = 2131363232;

    public static final int ll_verification_code = 2131363233;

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

    public static final int rl_cancel = 2131363468;

    public static final int rl_check_face = 2131363471;

    public static final int rl_check_sms = 2131363472;

    public static final int rl_container = 2131363473;

    public static final int rl_delete = 2131363474;

    public static final int rl_doc_delete = 2131363476;

    public static final int rl_doc_upload = 2131363477;

    public static final int rl_edit = 2131363478;

    public static final int rl_go = 2131363480;

    public static final int rl_img_delete = 2131363481;

    public static final int rl_img_upload = 2131363482;

    public static final int rl_map_view = 2131363483;

    public static final int rl_middle = 2131363484;

    public static final int rl_middle_container = 2131363485;

    public static final int rl_reduce = 2131363486;

    public static final int rl_root = 2131363489;

    public static final int rl_search_view = 2131363490;

    public static final int rl_tag = 2131363491;

    public static final int rl_traveler_container = 2131363494;

    public static final int rv_account = 2131363512;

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

    public static final int rv_flight_order = 2131365079;

    public static final int rv_flights = 2131363542;

    public static final int rv_guest = 2131363543;

    public static final int rv_history_trip = 2131363545;

    public static final int rv_hotel_groups = 2131365081;

    public static final int rv_hotel_level = 2131363547;

    public static final int rv_hotel_member_card = 2131363548;

    public static final int rv_hotel_order = 2131365082;

    public static final int rv_hotel_pay_type = 2131363549;

    public static final int rv_hotel_price = 2131363550;

    public static final int rv_hotels = 2131363551;

    public static final int rv_img = 2131365083;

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

    public static final int rv_pay_lxd = 2131365085;

    public static final int rv_pay_mixed = 2131365086;

    public static final int rv_payment_way = 2131363574;

    public static final int rv_picture = 2131363576;

    public static final int rv_price = 2131363579;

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

    public static final int rv_search_result = 2131365094;

    public static final int rv_segment_ticket = 2131363593;

    public static final int rv_select_seat = 2131363595;

    public static final int rv_snatch_codes = 2131363596;

    public static final int rv_snatch_order_info = 2131363597;

    public static final int rv_snatch_seat = 2131363598;

    public static final int rv_station = 2131365100;

    public static final int rv_tab_seats = 2131363599;

    public static final int rv_table_time = 2131363600;

    public static final int rv_tag = 2131363601;

    public static final int rv_time = 2131363602;

    public static final int rv_top_quick_filter = 2131363603;

    public static final int rv_train_snatch_deadline = 2131363605;

    public static final int rv_trains = 2131363606;

    public static final int rv_travel_card = 2131363607;

    public static final int rv_travel_menu_small = 2131363608;

    public static final int rv_traveler = 2131363611;

    public static final int rv_trip = 2131363612;

    public static final int rv_type = 2131363613;

    public static final int rv_upload_attach_file = 2131363614;

    public static final int rv_use_travel_card = 2131363615;

    public static final int rv_value_child = 2131363616;

    public static final int rv_zalra_lio = 2131365824;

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

    public static final int sw_name_type = 2131363721;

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

    public static final int tl_tab_type = 2131363782;

    public static final int tl_tabs = 2131363783;

    public static final int tl_tabs_flight = 2131363784;

    public static final int tl_tabs_hotel = 2131363785;

    public static final int top_bar = 2131363792;

    public static final int top_bar_container = 2131363793;

    public static final int top_bar_view = 2131363794;

    public static final int trip_view_back = 2131363811;

    public static final int trip_view_go = 2131363812;

    public static final int tv_account_desc = 2131363815;

    public static final int tv_account_name = 2131363816;

    public static final int tv_actual_carry_info = 2131363818;

    public static final int tv_actual_carry_leg_info = 2131363819;

    public static final int tv_add = 2131363820;

    public static final int tv_add_more = 2131363822;

    public static final int tv_additional_taxes_fees = 2131363823;

    public static final int tv_address_company = 2131365112;

    public static final int tv_address_desc = 2131363824;

    public static final int tv_address_home = 2131365114;

    public static final int tv_airline_name = 2131363825;

    public static final int tv_airline_share = 2131363826;

    public static final int tv_airport = 2131363827;

    public static final int tv_all_time = 2131363828;

    public static final int tv_amount = 2131363830;

    public static final int tv_apply_time = 2131363842;

    public static final int tv_arrival_station = 2131363845;

    public static final int tv_arrive = 2131363846;

    public static final int tv_arrive_address = 2131363847;

    public static final int tv_arrive_airport = 2131363848;

    public static final int tv_arrive_city = 2131363849;

    public static final int tv_arrive_code = 2131363850;

    public static final int tv_arrive_date = 2131363851;

    public static final int tv_arrive_md = 2131363853;

    public static final int tv_arrive_station = 2131363854;

    public static final int tv_arrive_tag = 2131363855;

    public static final int tv_arrive_time = 2131363856;

    public static final int tv_arrive_train_code = 2131363857;

    public static final int tv_arrive_train_code_one = 2131363858;

    public static final int tv_arrive_train_code_two = 2131363859;

    public static final int tv_baby = 2131363861;

    public static final int tv_back_date = 2131363862;

    public static final int tv_back_date_week = 2131363863;

    public static final int tv_baggage = 2131363864;

    public static final int tv_baggage_allowance = 2131363865;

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

    public static final int tv_booker_name = 2131365135;

    public static final int tv_business_name = 2131363890;

    public static final int tv_cabin = 2131363892;

    public static final int tv_cabin_info_back = 2131363893;

    public static final int tv_cabin_info_go = 2131363894;

    public static final int tv_cabin_name = 2131363896;

    public static final int tv_cabin_rule = 2131363897;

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

    public static final int tv_card_name = 2131365152;

    public static final int tv_card_type = 2131363916;

    public static final int tv_certificate_type = 2131363921;

    public static final int tv_ch_name = 2131363922;

    public static final int tv_change = 2131363923;

    public static final int tv_change_check = 2131363924;

    public static final int tv_change_phone = 2131363927;

    public static final int tv_change_tag = 2131363929;

    public static final int tv_check_face = 2131363930;

    public static final int tv_check_in_city = 2131363931;

    public static final int tv_check_in_date = 2131363932;

    public static final int tv_check_in_pay = 2131363933;

    public static final int tv_check_in_time = 2131363934;

    public static final int tv_check_in_week = 2131363935;

    public static final int tv_check_out_date = 2131363936;

    public static final int tv_check_out_time = 2131363937;

    public static final int tv_check_out_week = 2131363938;

    public static final int tv_check_sms = 2131363939;

    public static final int tv_child_age = 2131363940;

    public static final int tv_child_title = 2131363941;

    public static final int tv_children = 2131363942;

    public static final int tv_children_boby_price = 2131363943;

    public static final int tv_children_price = 2131363944;

    public static final int tv_chile_name = 2131363945;

    public static final int tv_city_name = 2131363951;

    public static final int tv_city_name_ch = 2131363952;

    public static final int tv_city_name_en = 2131363954;

    public static final int tv_city_sub_name_ch = 2131363956;

    public static final int tv_city_sub_name_en = 2131363957;

    public static final int tv_clear = 2131363958;

    public static final int tv_company_desc = 2131363959;

    public static final int tv_confirm = 2131363961;

    public static final int tv_confirmNumber = 2131363962;

    public static final int tv_confirm_explain = 2131363963;

    public static final int tv_confirm_number = 2131365345;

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

    public static final int tv_depart = 2131363988;

    public static final int tv_depart_address = 2131363989;

    public static final int tv_depart_airport = 2131363990;

    public static final int tv_depart_city = 2131363991;

    public static final int tv_depart_code = 2131363992;

    public static final int tv_depart_date = 2131363993;

    public static final int tv_depart_md = 2131363995;

    public static final int tv_depart_station = 2131363996;

    public static final int tv_depart_tag = 2131363997;

    public static final int tv_depart_time = 2131363998;

    public static final int tv_depart_time_title = 2131365175;

    public static final int tv_depart_time_value = 2131365176;

    public static final int tv_depart_train_code = 2131363999;

    public static final int tv_depart_train_code_one = 2131364000;

    public static final int tv_depart_train_code_two = 2131364001;

    public static final int tv_deposit_bank = 2131364002;

    public static final int tv_desc = 2131364003;

    public static final int tv_describe = 2131364004;

    public static final int tv_description = 2131364005;

    public static final int tv_different_airport = 2131364009;

    public static final int tv_different_airports = 2131364010;

    public static final int tv_different_origin_airport = 2131364011;

    public static final int tv_direct_flight = 2131364012;

    public static final int tv_discount = 2131364013;

    public static final int tv_distance = 2131364016;

    public static final int tv_dot = 2131364018;

    public static final int tv_dot_red = 2131365180;

    public static final int tv_driver_contact = 2131364019;

    public static final int tv_duty_paragraph = 2131364020;

    public static final int tv_electronic_policy = 2131364021;

    public static final int tv_email = 2131364022;

    public static final int tv_empty_message = 2131364023;

    public static final int tv_empty_title = 2131364024;

    public static final int tv_error = 2131364027;

    public static final int tv_error_hotel_guarantee = 2131364031;

    public static final int tv_error_last_name_one = 2131365188;

    public static final int tv_error_value = 2131364033;

    public static final int tv_expand = 2131364034;

    /**
     * tv_expend (2131364035) and tv_expand (2131364034) are adjacent in value but remain distinct
     * constants.
     */
    public static final int tv_expend = 2131364035;

    public static final int tv_facilities_more = 2131364039;

    public static final int tv_female = 2131364040;

    public static final int tv_file = 2131364041;

    public static final int tv_filling_guide = 2131364042;

    public static final int tv_filter = 2131364043;

    public static final int tv_filter_count = 2131364044;

    public static final int tv_filter_count_sticky = 2131364045;

    public static final int tv_filter_screen = 2131364046;

    public static final int tv_filter_sticky = 2131364047;

    public static final int tv_flight_head = 2131364050;

    public static final int tv_flight_info = 2131364051;

    public static final int tv_flight_no = 2131364052;

    public static final int tv_food_name = 2131364054;

    public static final int tv_food_num = 2131364055;

    public static final int tv_forget = 2131364056;

    public static final int tv_from = 2131364057;

    public static final int tv_get_sms = 2131364060;

    public static final int tv_go_airport = 2131364062;

    public static final int tv_go_bind = 2131364063;

    public static final int tv_go_date = 2131364065;

    public static final int tv_go_date_week = 2131364066;

    public static final int tv_go_hotel = 2131364067;

    public static final int tv_go_share = 2131364069;

    public static final int tv_go_time = 2131364070;

    public static final int tv_go_verify = 2131364071;

    public static final int tv_group_type = 2131365195;

    public static final int tv_guarantee = 2131364073;

    public static final int tv_guarantee_desc = 2131364074;

    public static final int tv_guest_names = 2131364075;

    public static final int tv_guide = 2131364076;

    public static final int tv_head_depart_time = 2131364077;

    public static final int tv_head_tax = 2131364078;

    public static final int tv_header_name = 2131364079;

    public static final int tv_header_type = 2131364080;

    public static final int tv_history_clear = 2131364081;

    public static final int tv_hotel_date = 2131364091;

    public static final int tv_hotel_type = 2131365202;

    public static final int tv_id_code_title_ch = 2131365203;

    public static final int tv_id_code_title_en = 2131365204;

    public static final int tv_id_type = 2131364122;

    public static final int tv_leg_info = 2131364154;

    public static final int tv_login = 2131364158;

    public static final int tv_login_account = 2131364159;

    public static final int tv_male = 2131364178;

    public static final int tv_map_point_selection = 2131365215;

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

    public static final int tv_middle_air = 2131364183;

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
    public static final int cell_add_travel_card = 0x7f0a1780;
    public static final int ll_contact_info_content = 0x7f0a1781;
    public static final int page_right_more = 0x7f0a1782;

    public static final int tv_name_sub_title = 2131365219;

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

    public static final int tv_passenger = 2131364273;

    public static final int tv_passenger_name = 2131364274;

    public static final int tv_passenger_title = 2131364275;

    public static final int tv_passport = 2131364276;

    public static final int tv_pay = 2131364277;

    public static final int tv_pay_info = 2131365225;

    public static final int tv_pay_lxd = 2131365226;

    public static final int tv_pay_mixed = 2131365227;

    public static final int tv_pay_title = 2131364279;

    public static final int tv_person = 2131364282;

    public static final int tv_personal_tag = 2131364283;

    public static final int tv_phone = 2131364284;

    public static final int tv_policy_no = 2131364285;

    public static final int tv_preview = 2131364288;

    public static final int tv_price = 2131364289;

    public static final int tv_price_add = 2131364290;

    public static final int tv_price_desc = 2131364291;

    public static final int tv_price_discount = 2131364292;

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

    public static final int tv_rate_plan_bed_desc = 2131365240;

    public static final int tv_rate_plan_book_title = 2131364316;

    public static final int tv_rate_plan_book_type = 2131364317;

    public static final int tv_rate_plan_cancel_type = 2131365243;

    public static final int tv_rate_plan_confirm_type = 2131365246;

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

    public static final int tv_rate_plan_tax_title = 2131365250;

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

    public static final int tv_room_tax_title = 2131365262;

    public static final int tv_room_total_price = 2131364365;

    public static final int tv_rource = 2131364366;

    public static final int tv_route_code = 2131364367;

    public static final int tv_route_info = 2131364368;

    public static final int tv_route_name = 2131364370;

    public static final int tv_route_name_date = 2131364371;

    public static final int tv_route_tag = 2131364375;

    public static final int tv_rule_key = 2131364379;

    public static final int tv_rule_value = 2131364380;

    public static final int tv_sale_price = 2131364382;

    public static final int tv_save = 2131364383;

    public static final int tv_schedule = 2131364384;

    public static final int tv_score = 2131364385;

    public static final int tv_search = 2131364386;

    public static final int tv_search_cancel = 2131364387;

    public static final int tv_search_flight = 2131364388;

    public static final int tv_search_hotel = 2131364389;

    public static final int tv_search_key = 2131364390;

    public static final int tv_search_more_cancel = 2131364391;

    public static final int tv_search_train = 2131364392;

    public static final int tv_seat_a = 2131364393;

    public static final int tv_seat_b = 2131364394;

    public static final int tv_seat_c = 2131364395;

    public static final int tv_seat_class = 2131364396;

    public static final int tv_seat_count = 2131364397;

    public static final int tv_seat_d = 2131364398;

    public static final int tv_seat_f = 2131364399;

    public static final int tv_seat_first = 2131364400;

    public static final int tv_seat_four = 2131364401;

    public static final int tv_seat_info = 2131364402;

    public static final int tv_seat_name = 2131364403;

    public static final int tv_seat_price_first = 2131364404;

    public static final int tv_seat_price_four = 2131364405;

    public static final int tv_seat_price_three = 2131364406;

    public static final int tv_seat_price_two = 2131364407;

    public static final int tv_seat_tag = 2131364409;

    public static final int tv_seat_three = 2131364410;

    public static final int tv_seat_ticket_explain = 2131364411;

    public static final int tv_seat_two = 2131364412;

    public static final int tv_seat_type = 2131364413;

    public static final int tv_segment_info = 2131364414;

    public static final int tv_segment_time = 2131364415;

    public static final int tv_select_disabled = 2131364418;

    public static final int tv_select_flight_info = 2131364420;

    public static final int tv_select_price = 2131364422;

    public static final int tv_selected_codes = 2131364424;

    public static final int tv_self = 2131364425;

    public static final int tv_sell_out = 2131364426;

    public static final int tv_send = 2131364427;

    public static final int tv_send_sms = 2131364428;

    public static final int tv_service_agreement = 2131364429;

    public static final int tv_sex = 2131365282;

    public static final int tv_share = 2131364430;

    public static final int tv_share_pdf = 2131364431;

    public static final int tv_skip = 2131364433;

    public static final int tv_small_title = 2131364438;

    public static final int tv_sort_arrive = 2131364439;

    public static final int tv_sort_book_date = 2131364440;

    public static final int tv_sort_depart = 2131364441;

    public static final int tv_sort_order_date = 2131364442;

    public static final int tv_sort_price = 2131364443;

    public static final int tv_sort_time = 2131364445;

    public static final int tv_special_needs_explain = 2131364446;

    public static final int tv_special_needs_number = 2131364447;

    public static final int tv_spend_time = 2131364448;

    public static final int tv_star_price = 2131364450;

    public static final int tv_state = 2131364453;

    public static final int tv_station_name = 2131364455;

    public static final int tv_status = 2131364456;

    public static final int tv_stay = 2131364457;

    public static final int tv_step = 2131364458;

    public static final int tv_stop_city = 2131364459;

    public static final int tv_stop_info = 2131364460;

    public static final int tv_stop_tag = 2131364461;

    public static final int tv_stop_time = 2131364462;

    public static final int tv_sub_name = 2131365287;

    public static final int tv_sub_seat_count = 2131364466;

    public static final int tv_submit = 2131364469;

    public static final int tv_sumbit = 2131364471;

    public static final int tv_sure = 2131364472;

    public static final int tv_tab_index = 2131364475;

    public static final int tv_tag = 2131364477;

    public static final int tv_tag_back = 2131364478;

    public static final int tv_tag_go = 2131364479;

    public static final int tv_tag_title = 2131364480;

    public static final int tv_tax = 2131364481;

    public static final int tv_tax_price = 2131364482;

    public static final int tv_tax_title = 2131365291;

    public static final int tv_tel_desc = 2131364483;

    public static final int tv_ticket_check = 2131364485;

    public static final int tv_ticket_count = 2131364486;

    public static final int tv_ticket_no = 2131364487;

    public static final int tv_ticket_number = 2131364488;

    public static final int tv_ticket_restrictions_rule = 2131364489;

    public static final int tv_ticket_seat_desc = 2131364490;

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

    public static final int tv_train_code = 2131364523;

    public static final int tv_train_info = 2131364524;

    public static final int tv_train_snatch_code = 2131364525;

    public static final int tv_train_snatch_date = 2131364526;

    public static final int tv_train_snatch_seats = 2131364527;

    public static final int tv_train_stay_time = 2131364528;

    public static final int tv_train_time_one = 2131364530;

    public static final int tv_train_time_two = 2131364531;

    public static final int tv_train_type = 2131364532;

    public static final int tv_transfer_city = 2131364533;

    public static final int tv_transfer_desc = 2131364534;

    public static final int tv_transfer_info = 2131364535;

    public static final int tv_transfer_station = 2131364536;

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

    public static final int tv_words_num = 2131365317;

    public static final int v_accept_no_seat_line = 2131365318;

    public static final int v_bg = 2131364620;

    public static final int v_bg_view = 2131364622;

    public static final int v_book = 2131364623;

    public static final int v_bottom = 2131364624;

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

    public static final int v_room_line_top = 2131365331;

    public static final int v_seat_a = 2131364670;

    public static final int v_seat_b = 2131364671;

    public static final int v_seat_c = 2131364672;

    public static final int v_seat_d = 2131364674;

    public static final int v_seat_f = 2131364675;

    public static final int v_select_right = 2131364677;

    public static final int v_tab_flight = 2131364678;

    public static final int v_tab_hotel = 2131364679;

    public static final int v_tab_masking = 2131364680;

    public static final int v_tag = 2131364681;

    public static final int v_ticket_restrictions = 2131364682;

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
    private id() {}
  }

  /**
   * Holds the integer ids of this module's layout resources, one static final int per layout name.
   * An id is passed wherever Android expects a layout reference, such as setContentView or
   * LayoutInflater.inflate. The class is final and has a private constructor, so it is never
   * instantiated or subclassed.
   */
  public static final class layout {

    /**
     * Each value is a compile-time constant, so Java copies the literal into every class that reads
     * it. Changing a number here does not reach callers that were compiled against the old value.
     * Ids up to 0x7F0D050C run in steps of 1 in the alphabetical order of the field names, from
     * 2131558834 here to 2131559183 on p_view_trip_select_intl_item: 2131559183 - 2131558834 + 1 =
     * 350 entries, with no gaps or repeats. Fields with IDs above 0x7F0D050C sit among them in name
     * order and are left out of the notes on numbering below.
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
    public static final int p_acty_dorde_ria = 2131560455;
    public static final int p_acty_feedback = 2131560106;
    public static final int p_acty_flight_book = 2131558839;
    public static final int p_acty_flight_book_refund = 2131558840;
    public static final int p_acty_flight_change_passenger_details = 2131560107;
    public static final int p_acty_flight_change_psg_details = 2131558841;
    public static final int p_acty_flight_change_step_1 = 2131558842;
    public static final int p_acty_flight_change_step_2 = 2131558843;
    public static final int p_acty_flight_change_step_3 = 2131558844;
    public static final int p_acty_flight_online = 2131558845;
    public static final int p_acty_flight_order_details = 2131558846;
    public static final int p_acty_flight_order_list = 2131560108;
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
    public static final int p_acty_hotel_order_list = 2131560109;
    public static final int p_acty_hotel_order_refund = 2131560110;
    public static final int p_acty_hotel_query = 2131558861;
    public static final int p_acty_hotel_query_details = 2131558862;
    public static final int p_acty_hotel_query_list = 2131558863;
    public static final int p_acty_hotel_refund_book = 2131558864;
    public static final int p_acty_intl_flight_book = 2131558865;
    public static final int p_acty_intl_flight_order_details = 2131558866;
    public static final int p_acty_intl_flight_order_list = 2131560111;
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
    public static final int p_acty_order_file_preview = 2131560112;
    public static final int p_acty_order_list = 2131558878;
    public static final int p_acty_order_passenger_details = 2131560113;
    public static final int p_acty_order_psg_details = 2131558879;
    public static final int p_acty_setting = 2131558880;
    public static final int p_acty_setting_privacy = 2131558881;
    public static final int p_acty_train_account_check_by_face = 2131558882;
    public static final int p_acty_train_account_check_by_sms = 2131560114;
    public static final int p_acty_train_account_forget_step_1 = 2131560115;
    public static final int p_acty_train_account_forget_step_2 = 2131560116;
    public static final int p_acty_train_account_login = 2131560117;
    public static final int p_acty_train_account_success = 2131558883;
    public static final int p_acty_train_book = 2131560118;
    public static final int p_acty_train_book_refund = 2131560119;
    public static final int p_acty_train_change_step_1 = 2131560120;
    public static final int p_acty_train_change_step_2 = 2131560121;
    public static final int p_acty_train_operate_passenger_details = 2131560122;
    public static final int p_acty_train_order_details = 2131560123;
    public static final int p_acty_train_order_list = 2131560124;
    public static final int p_acty_train_query = 2131560125;
    public static final int p_acty_train_query_details = 2131560126;
    public static final int p_acty_train_query_list = 2131560127;
    public static final int p_acty_train_refund_step_1 = 2131560128;
    public static final int p_acty_train_refund_step_2 = 2131560129;
    public static final int p_acty_travel_card_list = 2131560130;
    public static final int p_acty_traveler_details = 2131560131;
    public static final int p_acty_traveler_details_new = 2131558884;
    public static final int p_acty_traveler_manage = 2131558885;
    public static final int p_acty_traveler_manage_details = 2131560132;
    public static final int p_acty_visa_order_details = 2131558886;
    public static final int p_adapter_airline_company_child_item = 2131560133;
    public static final int p_adapter_airline_company_group_item = 2131560134;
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
    public static final int p_adapter_certificate_item = 2131560135;
    public static final int p_adapter_child_age = 2131558898;
    public static final int p_adapter_child_age_item = 2131558899;
    public static final int p_adapter_city_multi_new_anchor = 2131560136;
    public static final int p_adapter_city_multi_new_city = 2131560137;
    public static final int p_adapter_city_multi_new_horizontal = 2131560138;
    public static final int p_adapter_city_multi_new_location = 2131560139;
    public static final int p_adapter_city_multi_new_other = 2131560140;
    public static final int p_adapter_city_multi_new_title = 2131560141;
    public static final int p_adapter_code_child_item = 2131558900;
    public static final int p_adapter_confirmation_select_item = 2131558901;
    public static final int p_adapter_contact_edit_item_new = 2131558902;
    public static final int p_adapter_contact_item = 2131560142;
    public static final int p_adapter_contact_item_new = 2131558903;
    public static final int p_adapter_credential_item = 2131558904;
    public static final int p_adapter_date_item_new = 2131558905;
    public static final int p_adapter_date_item_type_2 = 2131558906;
    public static final int p_adapter_filter_hs_item_1 = 2131558907;
    public static final int p_adapter_filter_hs_item_2 = 2131558908;
    public static final int p_adapter_filter_hs_item_3 = 2131558909;
    public static final int p_adapter_filter_item_1 = 2131560143;
    public static final int p_adapter_filter_item_2 = 2131560144;
    public static final int p_adapter_filter_item_checkbox = 2131558910;
    public static final int p_adapter_filter_item_left = 2131558911;
    public static final int p_adapter_filter_item_select = 2131558912;
    public static final int p_adapter_filter_only = 2131560145;
    public static final int p_adapter_filter_price_item = 2131558913;
    public static final int p_adapter_filter_star_item = 2131558914;
    public static final int p_adapter_filter_tag = 2131560146;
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
    public static final int p_adapter_hotel_group_item = 2131560147;
    public static final int p_adapter_hotel_guest_order_item = 2131558930;
    public static final int p_adapter_hotel_list_collection_item_new = 2131558931;
    public static final int p_adapter_hotel_list_item_new = 2131558932;
    public static final int p_adapter_hotel_list_map_item = 2131560148;
    public static final int p_adapter_hotel_list_map_item_new = 2131558933;
    public static final int p_adapter_hotel_quick_filter_item = 2131558934;
    public static final int p_adapter_hotel_rate_plan_facilities_new = 2131558935;
    public static final int p_adapter_hotel_rate_plan_facilities_title = 2131558936;
    public static final int p_adapter_hotel_recommend_item = 2131558937;
    public static final int p_adapter_hotel_refund_order_item = 2131558938;
    public static final int p_adapter_hotel_refund_room_item = 2131558939;
    public static final int p_adapter_hotel_vip_binding_item = 2131560149;
    public static final int p_adapter_img_item = 2131558940;
    public static final int p_adapter_insurance_edit_item_new = 2131558941;
    public static final int p_adapter_intl_flight_item_new = 2131558942;
    public static final int p_adapter_intl_hotel_guest_edit_item_new = 2131558943;
    public static final int p_adapter_intlflight_cabin_item = 2131558944;
    public static final int p_adapter_invoice_header = 2131558945;
    public static final int p_adapter_invoice_item = 2131558946;
    public static final int p_adapter_invoice_type = 2131558947;
    public static final int p_adapter_lxd_item = 2131558948;
    public static final int p_adapter_map_serach_child_item = 2131560150;
    public static final int p_adapter_map_serach_item = 2131560151;
    public static final int p_adapter_member_card_cell_item_1 = 2131558949;
    public static final int p_adapter_member_card_cell_item_2 = 2131558950;
    public static final int p_adapter_message_flight_item = 2131558951;
    public static final int p_adapter_message_item = 2131558952;
    public static final int p_adapter_message_tag_item = 2131558953;
    public static final int p_adapter_nation_child_item = 2131558954;
    public static final int p_adapter_operate_menu_item = 2131558955;
    public static final int p_adapter_order_filter_item = 2131558956;
    public static final int p_adapter_order_filter_menu_item = 2131558957;
    public static final int p_adapter_order_flight_item = 2131560152;
    public static final int p_adapter_order_hotel_item = 2131560153;
    public static final int p_adapter_order_hotel_item_hs = 2131558958;
    public static final int p_adapter_order_info_menu_item = 2131558959;
    public static final int p_adapter_order_intl_flight_item = 2131560154;
    public static final int p_adapter_order_menu_item = 2131558960;
    public static final int p_adapter_order_route_item_hs = 2131558961;
    public static final int p_adapter_order_train_item_new = 2131560155;
    public static final int p_adapter_order_visa_item_hs = 2131558962;
    public static final int p_adapter_other_info_item_1 = 2131560156;
    public static final int p_adapter_other_info_item_2 = 2131560157;
    public static final int p_adapter_passenger_apply_item = 2131558963;
    public static final int p_adapter_passenger_enquiry_item = 2131558964;
    public static final int p_adapter_passenger_item = 2131558965;
    public static final int p_adapter_passenger_order_item = 2131558966;
    public static final int p_adapter_pay_info_item = 2131558967;
    public static final int p_adapter_pay_type_item = 2131560158;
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
    public static final int p_adapter_train_account_item = 2131560159;
    public static final int p_adapter_train_account_passenger_item = 2131560160;
    public static final int p_adapter_train_book_item_new = 2131560161;
    public static final int p_adapter_train_filter_item = 2131560162;
    public static final int p_adapter_train_filter_title = 2131560163;
    public static final int p_adapter_train_item = 2131560164;
    public static final int p_adapter_train_item_two_way = 2131560165;
    public static final int p_adapter_train_order_passenger_item = 2131560166;
    public static final int p_adapter_train_psg_item = 2131558990;
    public static final int p_adapter_train_seat_book_item = 2131560167;
    public static final int p_adapter_train_seat_item_new = 2131560168;
    public static final int p_adapter_train_select_item = 2131560169;
    public static final int p_adapter_train_snatch_deadline = 2131560170;
    public static final int p_adapter_train_snatch_item_new = 2131560171;
    public static final int p_adapter_train_table_time_item_new = 2131560172;
    public static final int p_adapter_travel_card_item = 2131558991;
    public static final int p_adapter_travel_card_list_item = 2131560173;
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
    public static final int p_custom_view_train_account = 2131560174;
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
    public static final int p_dialog_airline_company = 2131560175;
    public static final int p_dialog_arrive_time_new = 2131559015;
    public static final int p_dialog_call = 2131559016;
    public static final int p_dialog_child_age = 2131559017;
    public static final int p_dialog_city_choose = 2131559018;
    public static final int p_dialog_city_choose_new = 2131559019;
    public static final int p_dialog_enquiry_segment_leg = 2131560176;
    public static final int p_dialog_filter_invoice = 2131559020;
    public static final int p_dialog_filter_order = 2131560177;
    /**
     * Names here are kept exactly as they stand. A field name has to match its layout resource
     * name, so a field renamed on its own no longer names the same layout.
     */
    public static final int p_dialog_flight_cablin = 2131559021;
    public static final int p_dialog_flight_confirmation_select = 2131559022;
    public static final int p_dialog_flight_edit = 2131559023;
    public static final int p_dialog_flight_filter = 2131559024;
    public static final int p_dialog_flight_filter_condition = 2131560178;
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
    public static final int p_dialog_hotel_group = 2131560179;
    public static final int p_dialog_hotel_guarantee = 2131559043;
    public static final int p_dialog_hotel_guarntee_info_details = 2131559044;
    public static final int p_dialog_hotel_list_map = 2131560180;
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
    public static final int p_dialog_intl_flight_filter_condition = 2131560181;
    public static final int p_dialog_invoice_list = 2131559056;
    public static final int p_dialog_invoice_type = 2131559057;
    public static final int p_dialog_map_search = 2131560182;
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
    public static final int p_dialog_sign_laggage_price = 2131560183;
    public static final int p_dialog_station = 2131560184;
    public static final int p_dialog_train_account_check = 2131560185;
    public static final int p_dialog_train_account_passenger_list = 2131560186;
    public static final int p_dialog_train_check_psg_full = 2131559075;
    public static final int p_dialog_train_confirmation_select = 2131560187;
    public static final int p_dialog_train_filter = 2131560188;
    public static final int p_dialog_train_info_details = 2131560189;
    public static final int p_dialog_train_price_details = 2131560190;
    public static final int p_dialog_train_qr_code = 2131559076;
    public static final int p_dialog_train_snatch_codes = 2131560191;
    public static final int p_dialog_train_snatch_date = 2131560192;
    public static final int p_dialog_train_snatch_seats = 2131560193;
    public static final int p_dialog_train_table_time = 2131560194;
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
    public static final int p_hotel_expandadapter_rateplan_new_item = 2131560195;
    public static final int p_hotel_expandadapter_room_group_item = 2131559083;
    public static final int p_hotel_expandadapter_room_group_new_item = 2131560196;
    public static final int p_ialog_hotel_search = 2131560197;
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
    public static final int p_layout_hotel_item_flow = 2131560198;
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
    public static final int p_view_enquiry_scheme_info = 2131560199;
    public static final int p_view_enquiry_scheme_leg = 2131560200;
    public static final int p_view_enquiry_scheme_segment = 2131560201;
    public static final int p_view_enquiry_segment_details = 2131560202;
    public static final int p_view_enquiry_segment_info = 2131560203;
    public static final int p_view_enquiry_segment_leg = 2131560204;
    public static final int p_view_enquiry_stop_item = 2131560205;
    public static final int p_view_enquiry_transfer_item = 2131560206;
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
    public static final int p_view_flight_segment_item = 2131560207;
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
    public static final int p_view_intl_flight_segment_item = 2131560208;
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
    public static final int p_view_train_book_head_type_1 = 2131560209;
    public static final int p_view_train_book_head_type_2 = 2131560210;
    public static final int p_view_train_book_snatch = 2131560211;
    public static final int p_view_train_book_transfer = 2131560212;
    public static final int p_view_train_head = 2131560213;
    public static final int p_view_train_info = 2131560214;
    public static final int p_view_train_info_details_book = 2131560215;
    public static final int p_view_train_info_details_type_1 = 2131560216;
    public static final int p_view_train_info_details_type_2 = 2131560217;
    public static final int p_view_train_info_route_order = 2131560218;
    public static final int p_view_train_info_transfer_type_1 = 2131560219;
    public static final int p_view_train_info_transfer_type_2 = 2131560220;
    public static final int p_view_train_origin_segment = 2131560221;
    public static final int p_view_train_query_head = 2131560222;
    public static final int p_view_train_query_tab_seats = 2131560223;
    public static final int p_view_train_route_item_new = 2131560224;
    public static final int p_view_train_seat_show = 2131560225;
    public static final int p_view_train_transfer_type_1 = 2131560226;
    public static final int p_view_train_transfer_type_2 = 2131560227;
    public static final int p_view_train_trip_order = 2131560228;
    public static final int p_view_travel_card_foot_add = 2131560229;
    public static final int p_view_travel_card_head = 2131560230;
    public static final int p_view_travel_rank_item = 2131559178;
    public static final int p_view_travel_rank_order_item = 2131559179;
    public static final int p_view_trip_item = 2131559180;
    public static final int p_view_trip_select_date_item = 2131559181;
    public static final int p_view_trip_select_info_item = 2131559182;
    /**
     * This is the highest id in the class up to 0x7F0D050C, 2131559183. The next value in the
     * sequence is not assigned to any field here.
     */
    public static final int p_view_trip_select_intl_item = 2131559183;
    public static final int p_view_validation_step = 2131560231;

    /**
     * The private constructor blocks instantiation, so the class is only a holder for the
     * constants above.
     */
    private layout()
    {
    }
  }

  /**
   * Mipmap image resource ids. Paired normal and pressed ids are not always consecutive. mine_normal
   * is 2131755335 and mine_pressed is 2131755344, a gap of 9, so never derive one id from the other
   * by arithmetic.
   */
  public static final class mipmap {
    public static final int check_female = 2131755143;
    public static final int check_female_red = 2131755144;
    public static final int check_male = 2131755145;
    public static final int check_male_red = 2131755146;
    public static final int home_normal = 2131755231;
    public static final int home_pressed = 2131755232;
    public static final int manage_normal = 2131755323;
    public static final int manage_pressed = 2131755324;
    public static final int mine_normal = 2131755335;
    public static final int mine_pressed = 2131755344;
    public static final int msg_normal = 2131755351;
    public static final int msg_pressed = 2131755352;
    public static final int person_fld = 2131755425;
    public static final int person_frequent_traveler = 2131755426;
    public static final int person_invoices = 2131755427;
    public static final int person_lxd = 2131755428;
    public static final int person_member = 2131755429;
    public static final int person_order_hotel = 2131755430;
    public static final int person_order_intlhotel = 2131755431;
    public static final int person_order_intlplane = 2131755432;
    public static final int person_order_plane = 2131755433;
    public static final int person_order_train = 2131755434;
    public static final int person_order_visa = 2131755435;
    public static final int person_train_verify = 2131755437;
    public static final int trip_normal = 2131755534;
    public static final int trip_pressed = 2131755535;
    private mipmap() {
    }
  }

  /**
   * String resource IDs. This is a holder class only and is never instantiated.
   */
  public static final class string {
    public static final int AddFrequentTraveller = 2131956140;
    public static final int AreYouSureToCancelUnableToSave = 2131951836;
    public static final int AreYouSureToRemoveItFromTheFrequentTravellerList = 2131951855;
    public static final int CancelAnyway = 2131952115;
    public static final int ConfirmTheRemovalOfTheirDocuments = 2131952345;
    public static final int ContactBookContent = 2131952367;
    public static final int ContactBookTitle = 2131952368;
    public static final int DateOfBirth = 2131952480;
    public static final int EffectiveDate = 2131952638;
    public static final int EmailFormatIsIncorrect = 2131952648;
    public static final int Female = 2131952740;
    public static final int FirstNameFormatIsIncorrect = 2131952764;
    public static final int FrequentTraveler = 2131952825;
    public static final int HsTravelerExplainTitle = 2131952998;
    public static final int IDType = 2131953005;
    public static final int LastNameFormatIsIncorrect = 2131953170;
    public static final int Male = 2131953265;
    public static final int NameFillingInstructions = 2131953387;
    public static final int New = 2131953406;
    public static final int NoMoreCredential = 2131953461;
    public static final int OK = 2131953531;
    public static final int OnlineFlight = 2131953545;
    public static final int OnlineFlightWarn = 2131953546;
    public static final int PhoneNumberFormatIsIncorrect = 2131953754;
    public static final int PleaseFillInFirstName = 2131953921;
    public static final int PleaseFillInLastName = 2131953924;
    public static final int PleaseFillInName = 2131953926;
    public static final int PleaseFillInPhoneNumber = 2131953930;
    public static final int RemovalFailedPleaseTryAgainLater = 2131954267;
    public static final int RemoveFrequentTraveller = 2131956362;
    public static final int RemoveSuccessful = 2131954270;
    public static final int Save = 2131954381;
    public static final int SaveFailed = 2131954382;
    public static final int SystemPermissionContact = 2131954732;
    public static final int TipsColon = 2131954883;
    public static final int Unknown = 2131955070;
    public static final int YourDateOfBirthGenderNationalityAndIDCardDoNotMatch = 2131956460;
    private string() {
    }
  }

  /**
   * Each array lists the attribute ids for one styled view. The int constant that follows names each
   * attribute's index in that array, which is used to read the TypedArray.
   */
  public static final class styleable {
    public static final int[] BookOtherInfoPView = {R.attr.pother_title};
    public static final int BookOtherInfoPView_pother_title = 0;

    /**
     * Array order and the index constants must agree. pnumber_max sits at index 1, so reordering
     * the array without renumbering reads the wrong attribute.
     */
    public static final int[] RoomNumberPView = {R.attr.pnumber_is_edit, R.attr.pnumber_max, R.attr.pnumber_min, R.attr.pnumber_tint_color, R.attr.pnumber_value};
    public static final int RoomNumberPView_pnumber_is_edit = 0;
    public static final int RoomNumberPView_pnumber_max = 1;
    public static final int RoomNumberPView_pnumber_min = 2;
    public static final int RoomNumberPView_pnumber_tint_color = 3;
    public static final int RoomNumberPView_pnumber_value = 4;

    public static final int[] TravelerSelectPView = {R.attr.ptsv_is_more, R.attr.ptsv_more_title, R.attr.ptsv_sub_title, R.attr.ptsv_sub_title_show, R.attr.ptsv_title};
    public static final int TravelerSelectPView_ptsv_is_more = 0;
    public static final int TravelerSelectPView_ptsv_more_title = 1;
    public static final int TravelerSelectPView_ptsv_sub_title = 2;
    public static final int TravelerSelectPView_ptsv_sub_title_show = 3;
    public static final int TravelerSelectPView_ptsv_title = 4;
    private styleable() {
    }
  }
}
