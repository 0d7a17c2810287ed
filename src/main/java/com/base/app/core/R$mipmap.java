package com.base.app.core;

/**
 * Resource IDs for mipmap images, one constant per resource name. Each value follows the Android
 * 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index. These are
 * compile-time constants, so javac copies them into every class that reads them. A changed value
 * only takes effect once those classes are compiled again.
 */
public final class R$mipmap {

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

    public static final int avatar = 2131755081;

    public static final int baby = 2131755082;

    public static final int baby_tag = 2131755083;

    public static final int baggage = 2131755088;

    public static final int banner_bottom_type_1 = 2131755089;

    public static final int banner_bottom_type_2 = 2131755090;

    public static final int banner_home = 2131755091;

    public static final int bg_app = 2131755093;

    public static final int bg_apply_code = 2131755094;

    public static final int bg_book = 2131755095;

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

    public static final int collection_red = 2131755167;

    public static final int collection_white = 2131755168;

    public static final int company_logo = 2131755169;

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

    public static final int filter_hs = 2131755212;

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

    public static final int hotel_call = 2131755235;

    public static final int hotel_cancel_hs = 2131755236;

    public static final int hotel_city = 2131755237;

    public static final int hotel_confirm_green = 2131755238;

    public static final int hotel_confirm_hs = 2131755239;

    public static final int hotel_confirm_red = 2131755240;

    public static final int hotel_details = 2131755241;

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

    public static final int map_hs = 2131755326;

    public static final int map_location = 2131755327;

    public static final int meals_hs = 2131755331;

    public static final int message_air = 2131755332;

    public static final int message_order = 2131755333;

    public static final int message_vetting = 2131755334;

    public static final int mine_order_car_type_1 = 2131755336;

    public static final int mine_order_enquiry_type_1 = 2131755337;

    public static final int mine_order_hotel_type_1 = 2131755338;

    public static final int mine_order_intlhotel_type_1 = 2131755339;

    public static final int mine_order_intlplane_type_1 = 2131755340;

    public static final int mine_order_plane_type_1 = 2131755341;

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

    /**
     * node_type_1 to node_type_4 take 2131755362 to 2131755365, and 2131755366 is notice. A type
     * number above 4 added to the base would show that image instead of failing.
     */
    public static final int node_type_1 = 2131755362;

    public static final int node_type_2 = 2131755363;

    public static final int node_type_3 = 2131755364;

    public static final int node_type_4 = 2131755365;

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

    public static final int semi_circle = 2131755480;

    public static final int send = 2131755481;

    public static final int setting = 2131755482;

    public static final int sort_direct = 2131755492;

    public static final int sort_price_hs = 2131755493;

    public static final int sort_recommend = 2131755494;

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

    public static final int train_verify = 2131755529;

    public static final int transfer_icon_type_1 = 2131755530;

    public static final int transfer_icon_type_2 = 2131755531;

    public static final int transfer_icon_type_3 = 2131755532;

    public static final int travel_standard_hs = 2131755533;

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

    public static final int xiong_off = 2131755564;

    public static final int xiong_on = 2131755565;

    public static final int yes_blue = 2131755566;

    public static final int yes_hs = 2131755567;

    /**
     * This is the last entry: 2131755568 is 0x7F100230, entry 560. The 344 names spread over 561
     * slots, so a value between two listed IDs is not known to be a mipmap from this class.
     */
    public static final int zxing = 2131755568;

    /**
     * Private, so the holder is never instantiated; only its static fields are read.
     */
    private R$mipmap() {
    }
}
