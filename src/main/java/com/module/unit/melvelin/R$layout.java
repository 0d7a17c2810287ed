package com.module.unit.melvelin;

/**
 * Integer IDs of this module's layout resources, one public static final int per layout. Each
 * value must equal the ID the resource compiler wrote into the packaged resource table. A number
 * that drifts from that table makes inflation throw Resources.NotFoundException, or quietly
 * inflate whatever other layout owns that number. The class is declared top level under the name
 * R$layout, so Java source has to refer to it by exactly that name.
 */
public final class R$layout {
    /**
     * The private constructor and the final modifier leave the class as a holder of constants
     * only. It can never be instantiated or subclassed, and every use goes through the static
     * fields.
     */
    private R$layout() {
    }

    /**
     * Every field here is a compile-time constant, so javac copies the literal into each class
     * that reads it instead of loading it from this class. A changed number has no effect on
     * callers that were already compiled until they are rebuilt. Being constants, the fields can
     * also serve as switch case labels, and such switches stop compiling if the final modifier is
     * dropped. Values follow the Android resource ID format 0xPPTTEEEE. For example, 2131558429 is
     * 0x7F0D001D: package 0x7F, type 0x0D and entry 0x001D. Every field in this class shares the
     * 0x7F0D prefix. Because the top byte 0x7F is below 0x80, every value stays positive and under
     * Integer.MAX_VALUE (2147483647).
     */
    public static final int acty_aatest = 2131558429;
    public static final int acty_account_cancel = 2131558430;
    public static final int acty_account_security = 2131558431;
    /**
     * IDs rise in the same order as the sorted names, but not always by one. This field is
     * 2131558433 while the one above is 2131558431, so 2131558432 is skipped. Never derive one
     * layout's ID by adding an offset to a neighbouring field.
     */
    public static final int acty_apply_order_list = 2131558433;
    public static final int acty_apply_submit = 2131558434;
    public static final int acty_flight_book_new = 2131558435;
    public static final int acty_flight_book_refund = 2131558436;
    public static final int acty_flight_change_psg_details = 2131558437;
    public static final int acty_flight_change_step_1 = 2131558438;//改签
    /**
     * The three change steps hold the consecutive IDs 2131558438, 2131558439 and 2131558440 only
     * because their names sort side by side. Code that walks the steps must name each field rather
     * than count up from step 1.
     */
    public static final int acty_flight_change_step_2 = 2131558439;
    public static final int acty_flight_change_step_3 = 2131558440;
    public static final int acty_flight_online = 2131558441;
    public static final int acty_flight_order_details_new = 2131558442;
    public static final int acty_flight_query_details_new = 2131558443;
    public static final int acty_flight_query_list = 2131558444;
    public static final int acty_flight_query_new = 2131558445;
    public static final int acty_flight_refund_order_details_new = 2131558446;
    public static final int acty_flight_refund_step_1 = 2131558447;//退票
    public static final int acty_flight_refund_step_2 = 2131558448;
    public static final int acty_flight_refund_step_3 = 2131558449;
    public static final int acty_flight_round_trip_query_details_new = 2131558450;
    public static final int acty_flight_round_trip_query_list = 2131558451;
    /**
     * Another break in the numbering: the field above ends at 2131558451 and this one starts at
     * 2131558454.
     */
    public static final int acty_hotel_book_new = 2131558454;
    public static final int acty_hotel_collection = 2131558455;
    public static final int acty_hotel_order_details_new = 2131558456;
    public static final int acty_hotel_order_details_refund_new = 2131558457;
    public static final int acty_hotel_query_details_new = 2131558458;
    public static final int acty_hotel_query_list_new = 2131558459;
    public static final int acty_hotel_query_new = 2131558460;
    public static final int acty_hotel_refund_book = 2131558461;
    public static final int acty_hotel_vip_details = 2131558462;
    public static final int acty_hotel_vip_list = 2131558463;
    public static final int acty_hotel_vip_login = 2131558464;
    public static final int acty_hotel_vip_login_ctrip = 2131558465;
    public static final int acty_hotel_vip_login_huazhu = 2131558466;
    public static final int acty_hotel_vip_login_meituan = 2131558467;
    public static final int acty_intl_flight_book_new = 2131558468;
    public static final int acty_intl_flight_enquiry_book = 2131558469;
    public static final int acty_intl_flight_enquiry_order_details = 2131558470;
    public static final int acty_intl_flight_enquiry_query_new = 2131558471;
    public static final int acty_intl_flight_enquiry_submit = 2131558472;
    public static final int acty_intl_flight_order_details_new = 2131558473;
    public static final int acty_intl_flight_query_details_new = 2131558474;
    public static final int acty_intl_flight_querylist = 2131558475;
    public static final int acty_invoice_details = 2131558476;
    public static final int acty_invoice_list = 2131558477;
    /**
     * The numbers jump from 2131558477 to 2131558483 here, so the acty_ block is not one unbroken
     * range either.
     */
    public static final int acty_lxd = 2131558483;
    public static final int acty_manage_staff_invitation = 2131558484;
    public static final int acty_message_flight = 2131558485;
    public static final int acty_message_list = 2131558486;
    public static final int acty_modify_password = 2131558487;
    public static final int acty_oa_intl_flight_enquiry_query = 2131558488;
    public static final int acty_order_confirmation = 2131558490;
    public static final int acty_order_list = 2131558491;
    public static final int acty_pre_payment = 2131558492;
    public static final int acty_security_manage = 2131558495;
    public static final int acty_setting = 2131558496;
    public static final int acty_setting_privacy = 2131558497;
    public static final int acty_third_manage = 2131558498;
    public static final int acty_train_account_check_by_face = 2131558499;
    public static final int acty_train_account_check_by_id_no = 2131558500;
    public static final int acty_train_account_check_by_sms = 2131558501;
    public static final int acty_train_account_forget_step_1 = 2131558502;
    public static final int acty_train_account_forget_step_2 = 2131558503;
    public static final int acty_train_account_id_verify = 2131558504;
    public static final int acty_train_account_login = 2131558505;
    public static final int acty_train_account_success = 2131558506;
    public static final int acty_train_book_new = 2131558507;
    public static final int acty_train_book_refund = 2131558508;
    public static final int acty_train_change_step_1 = 2131558509;
    public static final int acty_train_change_step_2 = 2131558510;
    public static final int acty_train_operate_passenger_details = 2131558511;
    public static final int acty_train_order_details_new = 2131558512;
    public static final int acty_train_query_details = 2131558513;
    public static final int acty_train_query_list_new = 2131558514;
    public static final int acty_train_query_new = 2131558515;
    public static final int acty_train_refund_step_1 = 2131558516;
    public static final int acty_train_refund_step_2 = 2131558517;
    public static final int acty_travel_policy_manage = 2131558518;
    public static final int acty_vetting_manage = 2131558520;
    public static final int acty_visa_order_details = 2131558521;
    public static final int acty_wallet_manage = 2131558522;
    public static final int acty_wallet_recharge = 2131558523;
    /**
     * Names sort by plain character order of the whole string. That is why the acty_ block ends
     * before fragment_mine, followed by mine_ and then u_. The step from 2131558523 to 2131558595
     * is one more place where the IDs are not contiguous.
     */
    public static final int fragment_mine = 2131558595;
    public static final int mine_acty_fld = 2131558785;
    public static final int mine_view_fld_header = 2131558786;
    /**
     * The u_ block starts at 2131559202, far above mine_view_fld_header at 2131558786. A position
     * inside this block cannot be worked out by counting from the fields above it.
     */
    public static final int u_acty_contact_edit_details_new = 2131559202;
    public static final int u_acty_contact_list = 2131559203;
    public static final int u_acty_employee_handle = 2131559204;
    public static final int u_acty_invoice_header_details = 2131559205;
    public static final int u_acty_main = 2131559206;
    public static final int u_acty_order_psg_details = 2131559207;
    public static final int u_acty_recommend_success = 2131559208;
    public static final int u_acty_traveler_details_new = 2131559209;
    public static final int u_acty_traveler_manage = 2131559210;
    public static final int u_acty_traveler_manage_new = 2131559211;
    public static final int u_acty_trip_bind_person = 2131559212;
    public static final int u_acty_trip_select_person = 2131559213;
    public static final int u_acty_vetting_manage_new = 2131559214;
    public static final int u_acty_voucher_history = 2131559215;
    public static final int u_acty_voucher_manage = 2131559216;
    public static final int u_adapter_account_item_info_1 = 2131559217;
    public static final int u_adapter_account_item_info_2 = 2131559218;
    public static final int u_adapter_apply_book_item = 2131559219;
    public static final int u_adapter_apply_book_segment_item = 2131559220;
    public static final int u_adapter_apply_business_item = 2131559221;
    public static final int u_adapter_apply_code_item = 2131559222;
    public static final int u_adapter_apply_handle_item = 2131559223;
    public static final int u_adapter_apply_order_list_item = 2131559224;
    public static final int u_adapter_arrive_time_new = 2131559225;
    public static final int u_adapter_attach_file_order_file_item = 2131559226;
    public static final int u_adapter_attach_file_order_img_item = 2131559227;
    public static final int u_adapter_attach_file_upload_item = 2131559228;
    public static final int u_adapter_attach_file_upload_item_new = 2131559229;
    public static final int u_adapter_auth_item = 2131559230;
    public static final int u_adapter_auth_item_new = 2131559231;
    public static final int u_adapter_basic_item = 2131559232;
    public static final int u_adapter_book_cell_item_1 = 2131559233;
    /**
     * The _en and _zh fields are separate layouts, each with its own ID, not language variants of
     * u_adapter_book_cell_item_1. Language-qualified resources would share a single ID and be
     * picked by the platform. With three distinct fields, the calling code has to choose among
     * them itself. The same holds for every other base, _en and _zh triple in this class.
     */
    public static final int u_adapter_book_cell_item_1_en = 2131559234;
    public static final int u_adapter_book_cell_item_1_zh = 2131559235;
    public static final int u_adapter_book_cell_item_2 = 2131559236;
    public static final int u_adapter_book_cell_item_2_en = 2131559237;
    public static final int u_adapter_book_cell_item_2_zh = 2131559238;
    public static final int u_adapter_cabin_insurance_item = 2131559239;
    public static final int u_adapter_cabin_insurance_title = 2131559240;
    public static final int u_adapter_cabin_item_new = 2131559241;
    public static final int u_adapter_cabin_round_trip_item = 2131559242;
    public static final int u_adapter_call_item = 2131559243;
    public static final int u_adapter_call_item_hs = 2131559244;
    public static final int u_adapter_child_age = 2131559245;
    public static final int u_adapter_child_age_item = 2131559246;
    public static final int u_adapter_confirmation_select_item = 2131559247;
    public static final int u_adapter_contact_edit_item = 2131559248;
    public static final int u_adapter_contact_edit_item_new = 2131559249;
    public static final int u_adapter_contact_item = 2131559250;
    public static final int u_adapter_contact_item_new = 2131559251;
    public static final int u_adapter_contact_list_item = 2131559252;
    public static final int u_adapter_credential_item = 2131559253;
    public static final int u_adapter_date_item_old = 2131559254;
    public static final int u_adapter_date_item_type_1 = 2131559255;
    public static final int u_adapter_date_item_type_2 = 2131559256;
    public static final int u_adapter_employee_item = 2131559257;
    public static final int u_adapter_enquiry_passenger_item = 2131559258;
    public static final int u_adapter_filter_hs_item_1 = 2131559259;
    public static final int u_adapter_filter_hs_item_2 = 2131559260;
    public static final int u_adapter_filter_hs_item_3 = 2131559261;
    public static final int u_adapter_filter_item_checkbox = 2131559262;
    public static final int u_adapter_filter_item_left = 2131559263;
    public static final int u_adapter_filter_item_select = 2131559264;
    public static final int u_adapter_filter_price_item = 2131559265;
    public static final int u_adapter_filter_star_item = 2131559266;
    public static final int u_adapter_filter_tag = 2131559267;
    public static final int u_adapter_first_passenger_item = 2131559268;
    public static final int u_adapter_flight_change_date_item = 2131559269;
    public static final int u_adapter_flight_item_domestic = 2131559270;
    /**
     * Another base, _en and _zh triple with three distinct IDs, 2131559270 to 2131559272.
     * Switching one screen between them means passing a different field, not changing the device
     * locale.
     */
    public static final int u_adapter_flight_item_domestic_en = 2131559271;
    public static final int u_adapter_flight_item_domestic_zh = 2131559272;
    public static final int u_adapter_flight_item_intl = 2131559273;
    public static final int u_adapter_flight_item_intl_en = 2131559274;
    public static final int u_adapter_flight_item_intl_zh = 2131559275;
    public static final int u_adapter_flight_item_title = 2131559276;
    public static final int u_adapter_flight_round_trip_item = 2131559277;
    public static final int u_adapter_flight_sort_item = 2131559278;
    public static final int u_adapter_food_item = 2131559279;
    public static final int u_adapter_hotel_comments = 2131559280;
    public static final int u_adapter_hotel_credit_card_icon = 2131559281;
    public static final int u_adapter_hotel_filter_search_item = 2131559282;
    public static final int u_adapter_hotel_filter_search_title = 2131559283;
    public static final int u_adapter_hotel_filter_search_title_item = 2131559284;
    public static final int u_adapter_hotel_filter_search_value_item = 2131559285;
    public static final int u_adapter_hotel_filter_title_item = 2131559286;
    public static final int u_adapter_hotel_filter_value_item = 2131559287;
    public static final int u_adapter_hotel_guest_order_item = 2131559288;
    public static final int u_adapter_hotel_list_collection_item_new = 2131559289;
    public static final int u_adapter_hotel_list_item_new = 2131559290;
    public static final int u_adapter_hotel_list_map_item_new = 2131559291;
    public static final int u_adapter_hotel_quick_filter_item = 2131559292;
    public static final int u_adapter_hotel_rate_plan_facilities_new = 2131559293;
    public static final int u_adapter_hotel_rate_plan_facilities_title = 2131559294;
    public static final int u_adapter_hotel_recommend_item = 2131559295;
    public static final int u_adapter_hotel_refund_order_item = 2131559296;
    public static final int u_adapter_hotel_refund_room_item = 2131559297;
    public static final int u_adapter_hotel_vip_binding_item = 2131559298;
    public static final int u_adapter_insurance_edit_item_new = 2131559299;
    public static final int u_adapter_insurance_edit_item_old = 2131559300;
    public static final int u_adapter_intl_hotel_guest_edit_item_new = 2131559301;
    public static final int u_adapter_intlflight_cabin_item = 2131559302;
    public static final int u_adapter_invoice_header_item = 2131559303;
    public static final int u_adapter_invoice_item = 2131559304;
    public static final int u_adapter_invoice_type = 2131559305;
    public static final int u_adapter_member_card_cell_item_1 = 2131559306;
    public static final int u_adapter_member_card_cell_item_2 = 2131559307;
    public static final int u_adapter_message_flight_item = 2131559308;
    public static final int u_adapter_message_item = 2131559309;
    public static final int u_adapter_message_tag_item = 2131559310;
    public static final int u_adapter_operate_menu_item = 2131559311;
    public static final int u_adapter_order_car_item_hs = 2131559312;
    public static final int u_adapter_order_cell_info_item = 2131559313;
    public static final int u_adapter_order_cell_info_item_en = 2131559314;
    public static final int u_adapter_order_cell_info_item_zh = 2131559315;
    public static final int u_adapter_order_filter_item = 2131559316;
    public static final int u_adapter_order_filter_menu_item = 2131559317;
    public static final int u_adapter_order_hotel_item_hs = 2131559318;
    public static final int u_adapter_order_menu_item = 2131559319;
    public static final int u_adapter_order_route_item_hs = 2131559320;
    public static final int u_adapter_order_visa_item_hs = 2131559321;
    public static final int u_adapter_passenger_enquiry_item = 2131559322;
    public static final int u_adapter_passenger_order_item = 2131559323;
    public static final int u_adapter_passenger_order_item_en = 2131559324;
    public static final int u_adapter_passenger_order_item_zh = 2131559325;
    public static final int u_adapter_pay_info_item = 2131559326;
    public static final int u_adapter_payment_item = 2131559327;
    public static final int u_adapter_policy_select_item = 2131559328;
    public static final int u_adapter_pre_paymnet_item = 2131559329;
    public static final int u_adapter_preference_item = 2131559330;
    public static final int u_adapter_psg_item = 2131559331;
    public static final int u_adapter_quick_history_item = 2131559332;
    public static final int u_adapter_quick_select_item = 2131559333;
    public static final int u_adapter_quick_select_item_hs = 2131559334;
    public static final int u_adapter_reason_item = 2131559335;
    public static final int u_adapter_reason_item_choose = 2131559336;
    public static final int u_adapter_reason_item_hs = 2131559337;
    public static final int u_adapter_reason_item_min = 2131559338;
    public static final int u_adapter_record_item = 2131559339;
    public static final int u_adapter_refund_change_type_item = 2131559340;
    public static final int u_adapter_reimbursement_voucher_item = 2131559341;
    public static final int u_adapter_room_number_new = 2131559342;
    public static final int u_adapter_schedule_conflict_item = 2131559343;
    public static final int u_adapter_select_date_item = 2131559344;
    public static final int u_adapter_snatch_date_item = 2131559345;
    public static final int u_adapter_snatch_seats = 2131559346;
    public static final int u_adapter_snatch_seats_title = 2131559347;
    public static final int u_adapter_special_needs_item = 2131559348;
    public static final int u_adapter_standard_quick_filter_item = 2131559349;
    public static final int u_adapter_star_price_screen = 2131559350;
    public static final int u_adapter_star_price_title = 2131559351;
    public static final int u_adapter_third_bind_img_item = 2131559352;
    public static final int u_adapter_third_party_item = 2131559353;
    public static final int u_adapter_ticket_flight_item = 2131559354;
    public static final int u_adapter_train_account_item = 2131559355;
    public static final int u_adapter_train_account_passenger_item = 2131559356;
    public static final int u_adapter_train_book_item_new = 2131559357;
    public static final int u_adapter_train_item = 2131559358;
    /**
     * In this group the two-way layout sits between the _en and _zh fields, at 2131559360, because
     * "t" sorts before "z". The language variants of u_adapter_train_item are therefore not
     * adjacent numbers.
     */
    public static final int u_adapter_train_item_en = 2131559359;
    public static final int u_adapter_train_item_two_way = 2131559360;
    public static final int u_adapter_train_item_zh = 2131559361;
    public static final int u_adapter_train_order_passenger_item = 2131559362;
    public static final int u_adapter_train_psg_item = 2131559363;
    public static final int u_adapter_train_seat_book_item = 2131559364;
    public static final int u_adapter_train_seat_item_new = 2131559365;
    public static final int u_adapter_train_select_item = 2131559366;
    public static final int u_adapter_train_snatch_deadline = 2131559367;
    public static final int u_adapter_train_snatch_item_new = 2131559368;
    public static final int u_adapter_train_table_time_item_new = 2131559369;
    public static final int u_adapter_travel_card_item = 2131559370;
    public static final int u_adapter_travel_card_item_en = 2131559371;
    public static final int u_adapter_travel_card_item_zh = 2131559372;
    public static final int u_adapter_travel_policy_city_item = 2131559373;
    public static final int u_adapter_travel_policy_item_type_1 = 2131559374;
    public static final int u_adapter_travel_policy_item_type_2 = 2131559375;
    public static final int u_adapter_travel_rank_order_item = 2131559376;
    public static final int u_adapter_traveler_edit_item = 2131559377;
    public static final int u_adapter_traveler_edit_item_type_1 = 2131559378;
    public static final int u_adapter_traveler_edit_item_type_2 = 2131559379;
    public static final int u_adapter_traveler_item_new = 2131559380;
    public static final int u_adapter_traveler_manage_item = 2131559381;
    public static final int u_adapter_traveler_manage_item_new = 2131559382;
    public static final int u_adapter_traveler_order_item = 2131559383;
    public static final int u_adapter_trip_bind_person_item = 2131559384;
    public static final int u_adapter_trip_car_item = 2131559385;
    public static final int u_adapter_trip_flight_item = 2131559386;
    public static final int u_adapter_trip_hotel_item = 2131559387;
    public static final int u_adapter_trip_select_person_item = 2131559388;
    public static final int u_adapter_trip_step_item = 2131559389;
    public static final int u_adapter_trip_train_item = 2131559390;
    public static final int u_adapter_use_travel_card_item = 2131559391;
    public static final int u_adapter_use_travel_card_item_en = 2131559392;
    public static final int u_adapter_use_travel_card_item_zh = 2131559393;
    public static final int u_adapter_vetting_apply_item_hs = 2131559394;
    public static final int u_adapter_vetting_flow = 2131559395;
    public static final int u_adapter_vetting_hotel_item_hs = 2131559396;
    public static final int u_adapter_vetting_route_item_hs = 2131559397;
    public static final int u_adapter_vetting_template = 2131559398;
    public static final int u_adapter_voucher_filter_item = 2131559399;
    public static final int u_adapter_voucher_history_item = 2131559400;
    public static final int u_adapter_voucher_manage_item = 2131559401;
    public static final int u_adapter_voucher_select_item = 2131559402;
    public static final int u_adapter_wallet_item = 2131559403;
    /**
     * From here the names start with u_custom_ and the IDs continue without a gap from
     * u_adapter_wallet_item at 2131559403. The prefixes are only part of the sort key, not
     * separate ID ranges.
     */
    public static final int u_custom_room_number = 2131559404;
    public static final int u_custom_view_apply_code_book_old = 2131559405;
    public static final int u_custom_view_apply_code_order_old = 2131559406;
    public static final int u_custom_view_apply_code_query_old = 2131559407;
    public static final int u_custom_view_apply_input_hs = 2131559408;
    public static final int u_custom_view_apply_input_hs_en = 2131559409;
    public static final int u_custom_view_apply_input_hs_zh = 2131559410;
    public static final int u_custom_view_apply_item_old = 2131559411;
    public static final int u_custom_view_apply_order_en = 2131559412;
    public static final int u_custom_view_apply_order_hs = 2131559413;
    public static final int u_custom_view_apply_order_zh = 2131559414;
    public static final int u_custom_view_apply_query_hs = 2131559415;
    public static final int u_custom_view_attach_file_order = 2131559416;
    public static final int u_custom_view_book_hotel_special_info = 2131559417;
    public static final int u_custom_view_book_member_card_info = 2131559418;
    public static final int u_custom_view_book_other_info = 2131559419;
    public static final int u_custom_view_book_vetting_info = 2131559420;
    public static final int u_custom_view_book_vetting_info_en = 2131559421;
    public static final int u_custom_view_book_vetting_info_zh = 2131559422;
    public static final int u_custom_view_contact_select = 2131559423;
    public static final int u_custom_view_contact_select_new = 2131559424;
    public static final int u_custom_view_flight_query = 2131559425;
    public static final int u_custom_view_guest_select_new = 2131559426;
    public static final int u_custom_view_hotel_query = 2131559427;
    public static final int u_custom_view_insurance_select = 2131559428;
    public static final int u_custom_view_order_member_card_info = 2131559429;
    public static final int u_custom_view_train_account = 2131559430;
    public static final int u_custom_view_traveler_select_new = 2131559431;
    public static final int u_custom_view_traveler_select_old = 2131559432;
    public static final int u_custom_view_upload_img = 2131559433;
    public static final int u_custom_view_upload_img_new = 2131559434;
    public static final int u_design_view_pager_bottom_sheet_dialog = 2131559435;
    public static final int u_dialog_airline = 2131559436;
    public static final int u_dialog_apply_book = 2131559437;
    public static final int u_dialog_apply_business_types = 2131559438;
    public static final int u_dialog_apply_code_book_choose = 2131559439;
    public static final int u_dialog_apply_code_book_choose_new = 2131559440;
    public static final int u_dialog_apply_code_query_choose = 2131559441;
    public static final int u_dialog_apply_route_type = 2131559442;
    public static final int u_dialog_arrive_time_new = 2131559443;
    public static final int u_dialog_call = 2131559444;
    public static final int u_dialog_child_age = 2131559445;
    public static final int u_dialog_enquiry_segment_leg = 2131559446;
    public static final int u_dialog_filter_invoice = 2131559447;
    public static final int u_dialog_filter_order_old = 2131559448;
    public static final int u_dialog_flight_cablin = 2131559449;
    public static final int u_dialog_flight_confirmation_select = 2131559450;
    public static final int u_dialog_flight_filter = 2131559451;
    public static final int u_dialog_flight_first_book = 2131559452;
    public static final int u_dialog_flight_info_details = 2131559453;
    public static final int u_dialog_flight_occupants = 2131559454;
    public static final int u_dialog_flight_price_details = 2131559455;
    public static final int u_dialog_flight_query = 2131559456;
    public static final int u_dialog_flight_re_query = 2131559457;
    public static final int u_dialog_flight_re_select_cabin = 2131559458;
    public static final int u_dialog_flight_reimbursement_voucher_info = 2131559459;
    public static final int u_dialog_flight_remind = 2131559460;
    public static final int u_dialog_flight_sign_new = 2131559461;
    public static final int u_dialog_flight_sort = 2131559462;
    public static final int u_dialog_flight_unused_tickets_hs = 2131559463;
    public static final int u_dialog_hotel_call = 2131559464;
    public static final int u_dialog_hotel_cancel_rule = 2131559465;
    public static final int u_dialog_hotel_comments_details = 2131559466;
    public static final int u_dialog_hotel_filter = 2131559467;
    public static final int u_dialog_hotel_filter_location = 2131559468;
    public static final int u_dialog_hotel_filter_more = 2131559469;
    public static final int u_dialog_hotel_group_new = 2131559470;
    public static final int u_dialog_hotel_guarantee = 2131559471;
    public static final int u_dialog_hotel_guarntee_info_details = 2131559472;
    public static final int u_dialog_hotel_map = 2131559473;
    public static final int u_dialog_hotel_occupants = 2131559474;
    public static final int u_dialog_hotel_price_details = 2131559475;
    public static final int u_dialog_hotel_query = 2131559476;
    public static final int u_dialog_hotel_rate_plan_new = 2131559477;
    public static final int u_dialog_hotel_room_img = 2131559478;
    public static final int u_dialog_hotel_search = 2131559479;
    public static final int u_dialog_hotel_sort = 2131559480;
    public static final int u_dialog_hotel_special_needs = 2131559481;
    public static final int u_dialog_hotel_star_price = 2131559482;
    public static final int u_dialog_hotel_star_price_filter = 2131559483;
    public static final int u_dialog_intl_flight_info_details = 2131559484;
    public static final int u_dialog_invoice_list = 2131559485;
    public static final int u_dialog_invoice_type = 2131559486;
    public static final int u_dialog_manage = 2131559487;
    public static final int u_dialog_nationality = 2131559488;
    public static final int u_dialog_order_confirm = 2131559489;
    public static final int u_dialog_order_filter = 2131559490;
    public static final int u_dialog_order_reimbursement_voucher = 2131559491;
    public static final int u_dialog_order_type = 2131559492;
    public static final int u_dialog_pay_info_details = 2131559493;
    public static final int u_dialog_payment_choose = 2131559494;
    public static final int u_dialog_policy_select = 2131559495;
    public static final int u_dialog_reaconcode_choose_new = 2131559496;
    public static final int u_dialog_reaconcode_choose_old = 2131559497;
    public static final int u_dialog_reason_alert = 2131559498;
    public static final int u_dialog_reason_choose_hs = 2131559499;
    public static final int u_dialog_room_number_new = 2131559500;
    public static final int u_dialog_schedule_conflict = 2131559501;
    public static final int u_dialog_select_date = 2131559502;
    public static final int u_dialog_show_alert_edit_add = 2131559503;
    public static final int u_dialog_show_alert_lxd = 2131559504;
    public static final int u_dialog_sign_laggage_price = 2131559505;
    public static final int u_dialog_test = 2131559506;
    public static final int u_dialog_train_account_check = 2131559507;
    public static final int u_dialog_train_account_passenger_list = 2131559508;
    public static final int u_dialog_train_check_psg = 2131559509;
    public static final int u_dialog_train_check_psg_full = 2131559510;
    public static final int u_dialog_train_confirmation_select = 2131559511;
    public static final int u_dialog_train_filter = 2131559512;
    public static final int u_dialog_train_first_book = 2131559513;
    public static final int u_dialog_train_info_details = 2131559514;
    public static final int u_dialog_train_price_details = 2131559515;
    public static final int u_dialog_train_qr_code = 2131559516;
    public static final int u_dialog_train_snatch_codes = 2131559517;
    public static final int u_dialog_train_snatch_date = 2131559518;
    public static final int u_dialog_train_snatch_seats = 2131559519;
    public static final int u_dialog_train_table_time = 2131559520;
    public static final int u_dialog_travel_policy_city = 2131559521;
    public static final int u_dialog_travel_rank_new = 2131559522;
    public static final int u_dialog_travel_rank_order = 2131559523;
    public static final int u_dialog_traveler_list_hs = 2131559524;
    public static final int u_dialog_vetting_flight = 2131559525;
    public static final int u_dialog_vetting_flow = 2131559526;
    public static final int u_dialog_vetting_handle = 2131559527;
    public static final int u_dialog_vetting_process = 2131559528;
    public static final int u_dialog_visa_price_details = 2131559529;
    public static final int u_dialog_voucher_list = 2131559530;
    /**
     * The fragment layouts for the u_ screens sit here, between the dialog and layout names,
     * because of name order alone. Their IDs continue straight on from u_dialog_voucher_list at
     * 2131559530.
     */
    public static final int u_fragment_home = 2131559531;
    public static final int u_fragment_message_manage = 2131559532;
    public static final int u_fragment_mine_host = 2131559533;
    public static final int u_fragment_trip = 2131559534;
    public static final int u_fragment_webview = 2131559535;
    public static final int u_hotel_expandadapter_rateplan_item = 2131559536;
    public static final int u_hotel_expandadapter_room_group_item = 2131559537;
    public static final int u_layout_head_common = 2131559538;
    public static final int u_layout_head_intl_flight = 2131559539;
    public static final int u_layout_hotel_info_book_new = 2131559540;
    public static final int u_layout_tab_head = 2131559541;
    public static final int u_layout_travel_main_item_samll = 2131559542;
    public static final int u_layout_travel_main_item_small_horizontal = 2131559543;
    public static final int u_order_list_hearder = 2131559544;
    public static final int u_order_train_id_verify_hearder = 2131559545;
    public static final int u_pop_apply_operate = 2131559546;
    public static final int u_re_select_cabin_item = 2131559547;
    public static final int u_tab_car_type = 2131559548;
    public static final int u_vetting_flow_person = 2131559549;
    public static final int u_vetting_template_node = 2131559550;
    public static final int u_vetting_template_person = 2131559551;
    public static final int u_view_add = 2131559552;
    public static final int u_view_add_head = 2131559553;
    public static final int u_view_add_head_new = 2131559554;
    public static final int u_view_apply_item_hs = 2131559555;
    public static final int u_view_apply_item_new = 2131559556;
    public static final int u_view_apply_item_old = 2131559557;
    public static final int u_view_apply_order_car_item = 2131559558;
    public static final int u_view_apply_order_hotel_item = 2131559559;
    public static final int u_view_apply_order_item = 2131559560;
    public static final int u_view_apply_order_route_item = 2131559561;
    public static final int u_view_cabin_price = 2131559562;
    public static final int u_view_car_tip = 2131559563;
    public static final int u_view_certificate_type = 2131559564;
    public static final int u_view_enquiry_scheme_info = 2131559565;
    public static final int u_view_enquiry_scheme_leg = 2131559566;
    public static final int u_view_enquiry_scheme_segment = 2131559567;
    public static final int u_view_enquiry_segment_details = 2131559568;
    public static final int u_view_enquiry_segment_info = 2131559569;
    public static final int u_view_enquiry_segment_leg = 2131559570;
    public static final int u_view_enquiry_stop_item = 2131559571;
    public static final int u_view_enquiry_transfer_item = 2131559572;
    public static final int u_view_filght_head = 2131559573;
    public static final int u_view_filter_head = 2131559574;
    public static final int u_view_filter_head_sticky = 2131559575;
    public static final int u_view_flight_book_head = 2131559576;
    public static final int u_view_flight_enquiry_query = 2131559577;
    public static final int u_view_flight_enquiry_query_multi = 2131559578;
    public static final int u_view_flight_info_base_new = 2131559579;
    public static final int u_view_flight_info_details_for_book = 2131559580;
    public static final int u_view_flight_info_details_for_order = 2131559581;
    public static final int u_view_flight_info_details_hs = 2131559582;
    public static final int u_view_flight_info_details_hs_low_price = 2131559583;
    public static final int u_view_flight_info_transfer = 2131559584;
    public static final int u_view_flight_item_airline = 2131559585;
    public static final int u_view_flight_item_transfer_middle = 2131559586;
    public static final int u_view_flight_origin_segment = 2131559587;
    public static final int u_view_flight_query_details_low_price_new = 2131559588;
    public static final int u_view_flight_query_head = 2131559589;
    public static final int u_view_flight_query_hs = 2131559590;
    public static final int u_view_flight_query_list = 2131559591;
    public static final int u_view_flight_query_multi = 2131559592;
    public static final int u_view_flight_round_trip_list = 2131559593;
    public static final int u_view_flight_rule = 2131559594;
    public static final int u_view_flight_rule_item = 2131559595;
    public static final int u_view_flight_rule_segment = 2131559596;
    public static final int u_view_foot_hotel_gray = 2131559597;
    public static final int u_view_hotel_book_arrival_guarantee = 2131559598;
    public static final int u_view_hotel_order_guest_item = 2131559599;
    public static final int u_view_hotel_room_details_head_new = 2131559600;
    public static final int u_view_hotel_rule_item = 2131559601;
    public static final int u_view_insurance_question = 2131559602;
    public static final int u_view_insurance_tip = 2131559603;
    public static final int u_view_insurance_tip_new = 2131559604;
    public static final int u_view_insurance_tip_old = 2131559605;
    public static final int u_view_int_flight_low_price_type_1 = 2131559606;
    public static final int u_view_int_flight_low_price_type_2 = 2131559607;
    public static final int u_view_intl_flight_filter_head = 2131559608;
    public static final int u_view_intl_flight_filter_head_sticky = 2131559609;
    public static final int u_view_intl_flight_info_base_new = 2131559610;
    public static final int u_view_intl_flight_info_details_for_book = 2131559611;
    public static final int u_view_intl_flight_info_details_for_low_price = 2131559612;
    public static final int u_view_intl_flight_info_details_for_order = 2131559613;
    public static final int u_view_intl_flight_info_details_for_query = 2131559614;
    public static final int u_view_intl_flight_info_details_hs_low_price = 2131559615;
    public static final int u_view_intl_flight_info_details_pack_up = 2131559616;
    public static final int u_view_intl_flight_info_stop = 2131559617;
    public static final int u_view_intl_flight_info_transfer = 2131559618;
    public static final int u_view_intl_flight_info_transfer_pack_up = 2131559619;
    public static final int u_view_intl_flight_low_price_segment = 2131559620;
    public static final int u_view_intl_flight_old_query_details = 2131559621;
    public static final int u_view_intl_flight_old_segment_info_for_change = 2131559622;
    public static final int u_view_intl_flight_query_details_low_price = 2131559623;
    public static final int u_view_intl_flight_query_head = 2131559624;
    public static final int u_view_intl_hotel_guest_item = 2131559625;
    public static final int u_view_intl_hotel_guest_item_new = 2131559626;
    public static final int u_view_loading_query_cabin = 2131559627;
    public static final int u_view_loading_query_cabin_item = 2131559628;
    public static final int u_view_loading_query_flight = 2131559629;
    public static final int u_view_loading_query_flight_item = 2131559630;
    public static final int u_view_loading_query_flight_round_trip = 2131559631;
    public static final int u_view_loading_query_flight_round_trip_item = 2131559632;
    public static final int u_view_loading_query_hotel = 2131559633;
    public static final int u_view_loading_query_hotel_item = 2131559634;
    public static final int u_view_loading_query_train = 2131559635;
    public static final int u_view_luggage = 2131559636;
    public static final int u_view_luggage_segment = 2131559637;
    public static final int u_view_lxd_header = 2131559638;
    public static final int u_view_main_roomer_tag = 2131559639;
    public static final int u_view_meals_food = 2131559640;
    public static final int u_view_message_item = 2131559641;
    public static final int u_view_more_cabin = 2131559642;
    public static final int u_view_notice_business = 2131559643;
    public static final int u_view_notice_business_new = 2131559644;
    public static final int u_view_online_check_in = 2131559645;
    public static final int u_view_order_contact_info = 2131559646;
    public static final int u_view_order_filter_list = 2131559647;
    public static final int u_view_order_menu_info = 2131559648;
    public static final int u_view_order_passenger_info_new = 2131559649;
    public static final int u_view_order_passenger_info_old = 2131559650;
    public static final int u_view_order_pay_cell_info = 2131559651;
    public static final int u_view_order_route_item = 2131559652;
    public static final int u_view_policy_item = 2131559653;
    public static final int u_view_reason_item_hs = 2131559654;
    public static final int u_view_reason_item_hs_samall = 2131559655;
    public static final int u_view_reason_title = 2131559656;
    public static final int u_view_reimbursement_voucher_item = 2131559657;
    public static final int u_view_remind_head_new = 2131559658;
    public static final int u_view_segment_item_for_success = 2131559659;
    public static final int u_view_tip_type_1 = 2131559660;
    public static final int u_view_tip_type_2 = 2131559661;
    public static final int u_view_train_book_head_type_1 = 2131559662;
    public static final int u_view_train_book_head_type_2 = 2131559663;
    public static final int u_view_train_book_snatch = 2131559664;
    public static final int u_view_train_book_transfer = 2131559665;
    public static final int u_view_train_head = 2131559666;
    public static final int u_view_train_info = 2131559667;
    public static final int u_view_train_info_details_book = 2131559668;
    public static final int u_view_train_info_details_type_1 = 2131559669;
    public static final int u_view_train_info_details_type_2 = 2131559670;
    public static final int u_view_train_info_route_info = 2131559671;
    public static final int u_view_train_info_route_order = 2131559672;
    public static final int u_view_train_info_transfer_type_1 = 2131559673;
    public static final int u_view_train_info_transfer_type_2 = 2131559674;
    public static final int u_view_train_origin_segment = 2131559675;
    public static final int u_view_train_query_head = 2131559676;
    public static final int u_view_train_query_list = 2131559677;
    public static final int u_view_train_query_tab_seats = 2131559678;
    public static final int u_view_train_seat_show = 2131559679;
    public static final int u_view_train_transfer_type_1 = 2131559680;
    public static final int u_view_train_transfer_type_2 = 2131559681;
    public static final int u_view_train_trip_order = 2131559682;
    public static final int u_view_travel_policy_item = 2131559683;
    public static final int u_view_travel_rank_item_new = 2131559684;
    public static final int u_view_travel_rank_order_item = 2131559685;
    public static final int u_view_trip_header = 2131559686;
    public static final int u_view_trip_item = 2131559687;
    public static final int u_view_trip_select_date_item = 2131559688;
    public static final int u_view_trip_select_info_item = 2131559689;
    public static final int u_view_validation_step = 2131559690;
    public static final int u_view_vetting_route_item = 2131559691;
    /**
     * This name sorts after every u_view_ name because "w" follows "e" in the fourth letter. That
     * is why it holds the highest ID in the class, 2131559692, which is 0x7F0D050C, or entry
     * 0x050C under the shared 0x7F0D prefix.
     */
    public static final int u_viwe_trip_origin_flight = 2131559692;
}
