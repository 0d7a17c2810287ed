package com.lib.app.core;

public final class R {

  /**
   * Animation resource ids. Each value packs package 0x7F, type 0x01 and an entry index, so
   * anim_bottom_enter 2130771980 is 0x7F01000C, entry 12.
   */
  public static final class anim {
    public static final int anim_bottom_enter = 2130771980;

    public static final int anim_bottom_exit = 2130771981;

    public static final int anim_marquee_in = 2130771984;

    public static final int anim_marquee_out = 2130771985;

    public static final int anim_null = 2130771986;

    public static final int anim_pop_add_hide = 2130771987;

    public static final int anim_pop_add_show = 2130771988;

    public static final int anim_push_left_in = 2130771989;

    public static final int anim_push_left_out = 2130771990;

    public static final int anim_push_right_in = 2130771991;

    public static final int anim_push_right_out = 2130771992;

    public static final int anim_push_top_in = 2130771993;

    public static final int anim_push_top_out = 2130771994;

    public static final int anim_reverse_anim = 2130771995;

    public static final int anim_rotate_anim = 2130771996;

    public static final int anim_rotating = 2130771997;

    public static final int anim_scale_enter = 2130771998;

    public static final int anim_scale_exit = 2130771999;

    public static final int anim_scale_show = 2130772000;

    public static final int anim_shake = 2130772001;

    public static final int anim_share_cycle = 2130772002;

    public static final int anim_show_enter = 2130772003;

    public static final int anim_show_exit = 2130772004;

    public static final int anim_slide_still = 2130772005;

    public static final int anim_zoomin = 2130772006;

    public static final int anim_zoomout = 2130772007;

    /**
     * Private so the class only carries constants and is never instantiated.
     */
    private anim() {}
  }

  /**
   * Attribute resource ids, type 0x04: adapter 2130968623 is 0x7F04002F. The same numbers reappear
   * inside the R$styleable arrays, so a value here and its copy there must stay equal. Each static
   * final int is a compile-time constant that Java copies into every class reading it, so a changed
   * value only takes effect once those classes are compiled again.
   */
  public static final class attr {
    public static final int adapter = 2130968623;

    public static final int afterTextChangedCommand = 2130968625;

    public static final int beforeTextChangedCommand = 2130968746;

    public static final int currentView = 2130969119;

    public static final int distribute_event = 2130969163;

    public static final int dropDownItemView = 2130969196;

    public static final int dropDownResource = 2130969198;

    public static final int isThrottleFirst = 2130969568;

    public static final int isVisible = 2130969569;

    public static final int itemAnimator = 2130969571;

    public static final int itemBinding = 2130969573;

    public static final int itemDatas = 2130969574;

    public static final int itemIds = 2130969583;

    public static final int itemIsEnabled = 2130969584;

    public static final int itemView = 2130969607;

    public static final int items = 2130969608;

    public static final int layoutManager = 2130969631;

    public static final int lineManager = 2130969730;

    public static final int observableList = 2130970013;

    public static final int onCheckedChangeCommand = 2130970015;

    /**
     * onCheckedChangedCommand, used by RadioGroup, and onCheckedChangeCommand above, used by Switch,
     * are separate attributes with separate ids; the one-letter difference decides which set accepts
     * it.
     */
    public static final int onCheckedChangedCommand = 2130970016;

    public static final int onClickCommand = 2130970017;

    public static final int onFailureCommand = 2130970019;

    public static final int onFocusChangeCommand = 2130970020;

    public static final int onItemClickCommand = 2130970022;

    public static final int onItemSelectedCommand = 2130970023;

    public static final int onLoadMoreCommand = 2130970024;

    public static final int onLongClickCommand = 2130970025;

    public static final int onPageScrollStateChangedCommand = 2130970027;

    public static final int onPageScrolledCommand = 2130970028;

    public static final int onPageSelectedCommand = 2130970029;

    public static final int onRefreshCommand = 2130970031;

    public static final int onScrollChangeCommand = 2130970032;

    public static final int onScrollStateChangedCommand = 2130970033;

    public static final int onSuccessCommand = 2130970036;

    public static final int onTextChangedCommand = 2130970037;

    public static final int onTouchCommand = 2130970038;

    public static final int pageTitles = 2130970054;

    public static final int placeholderRes = 2130970075;

    public static final int refreshing = 2130970143;

    public static final int render = 2130970150;

    public static final int requestFocus = 2130970155;

    public static final int request_height = 2130970156;

    public static final int request_width = 2130970157;

    public static final int resource = 2130970159;

    public static final int switchState = 2130970443;

    public static final int textChanged = 2130970551;

    public static final int url = 2130970713;

    public static final int valueReply = 2130970719;

    /**
     * Private so the class only carries constants and is never instantiated.
     */
    private attr() {}
  }

  /**
   * Drawable resource ids, type 0x08: amap_orange_bg 2131230839 is 0x7F080077. A drawable id never
   * equals a mipmap id, since the type byte differs.
   */
  public static final class drawable {
    public static final int amap_orange_bg = 2131230839;

    public static final int amap_orange_border = 2131230840;

    public static final int anim_loading = 2131230841;

    public static final int bg_again = 2131230848;

    public static final int bg_input = 2131231022;

    public static final int bg_loading = 2131231033;

    public static final int bg_shadow = 2131231113;

    public static final int core_bg_alert = 2131231266;

    public static final int core_bg_tab = 2131231267;

    public static final int core_bg_tab_layer = 2131231268;

    public static final int core_bg_tab_query = 2131231269;

    public static final int core_bg_white = 2131231270;

    public static final int core_shape_prompt = 2131231271;

    public static final int selector_checkbox_1 = 2131231669;

    public static final int selector_checkbox_2 = 2131231670;

    public static final int selector_checkbox_old = 2131231671;

    public static final int selector_checkbox_radio_hs = 2131231672;

    public static final int selector_checkbox_radio_old = 2131231673;

    public static final int selector_checkbox_right_old = 2131231674;

    public static final int selector_radio_dot = 2131231681;

    /**
     * Private so the class only carries constants.
     */
    private drawable() {}
  }

  /**
   * View ids, type 0x0A: et_content 2131362215 is 0x7F0A01A7. findViewById with one of these returns
   * null when the inflated layout lacks that id.
   */
  public static final class id {
    public static final int et_content = 2131362215;

    public static final int fl_query_tab_layer = 2131362352;

    public static final int flex_container = 2131362369;

    public static final int id_tv_loadingmsg = 2131362439;

    public static final int iv_content_delete = 2131362502;

    public static final int iv_prompt = 2131362572;

    public static final int iv_query_tab_layer_right = 2131362574;

    public static final int ll_dialog = 2131362789;

    public static final int ll_tab_layer = 2131363152;

    public static final int null_view = 2131363372;

    public static final int rl_request_fail = 2131363487;

    public static final int top_bar_container = 2131363793;

    public static final int tv_confirm = 2131363961;

    public static final int tv_content = 2131363967;

    public static final int tv_left = 2131364152;

    public static final int tv_request_info = 2131364353;

    public static final int tv_right = 2131364356;

    public static final int tv_title = 2131364495;

    public static final int tv_try_again_btn = 2131364553;

    private id() {}
  }

  /**
   * Integer resource id, type 0x0B; maxLength holds the id, not the length itself.
   */
  public static final class integer {
    public static final int maxLength = 2131427381;

    private integer() {}
  }

  /**
   * Layout ids, type 0x0D: core_dialog_error 2131558532 is 0x7F0D0084. Each inflation of one builds
   * a new view tree.
   */
  public static final class layout {
    public static final int core_dialog_error = 2131558532;

    public static final int core_dialog_error_new = 2131558533;

    public static final int core_dialog_hs_alert = 2131558534;

    public static final int core_dialog_hs_alert_bottom = 2131558535;

    public static final int core_dialog_hs_alert_top = 2131558536;

    public static final int core_dialog_hs_alert_warn = 2131558537;

    public static final int core_dialog_my = 2131559918;

    public static final int core_dialog_show_alert = 2131559919;

    public static final int core_dialog_show_alert_edit_hs = 2131558539;

    public static final int core_dialog_show_alert_new = 2131559920;

    public static final int core_dialog_show_alert_top = 2131559921;

    public static final int core_dialog_show_alert_warn = 2131559922;

    public static final int core_tab_layer = 2131558540;

    public static final int core_tab_layer_query = 2131558541;

    public static final int core_view_loading = 2131558542;

    private layout() {}
  }

  /**
   * Mipmap resource ids, type 0x10: add_black 2131755009 is 0x7F100001. These are ids, not images;
   * the bitmap comes from a resource lookup that picks the density bucket at run time.
   */
  public static final class mipmap {
    public static final int add_black = 2131755009;

    public static final int add_blue = 2131755010;

    public static final int add_blue_more = 2131755011;

    public static final int add_gray = 2131755013;

    public static final int add_more_black = 2131755016;

    public static final int add_more_dot_hs = 2131755017;

    public static final int add_more_red = 2131755018;

    public static final int add_red_type_1 = 2131755021;

    public static final int add_white = 2131755022;

    public static final int amap_custtexture_gray = 2131755570;

    public static final int amap_custtexture_green = 2131755571;

    public static final int amap_end = 2131755572;

    public static final int amap_hot = 2131755573;

    public static final int amap_location = 2131755574;

    public static final int amap_start = 2131755575;

    public static final int amap_time = 2131755576;

    public static final int arrow_air_old = 2131755042;

    public static final int arrow_bottom_center = 2131755043;

    public static final int arrow_bottom_center_select = 2131755044;

    public static final int arrow_down = 2131755578;

    public static final int arrow_down_red = 2131755579;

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

    public static final int check_box = 2131755587;

    public static final int check_box_default = 2131755588;

    public static final int check_box_half = 2131755589;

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

    public static final int checkbox_default_2 = 2131755590;

    public static final int checkbox_disabled_2 = 2131755591;

    public static final int checkbox_red_2 = 2131755592;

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

    public static final int warning_black = 2131755668;

    public static final int warning_blue = 2131755669;

    public static final int warning_prompt_hs = 2131755563;

    /**
     * Private so the class only carries constants.
     */
    private mipmap() {}
  }

  /**
   * String resource ids, type 0x13: Announcement 2131951771 is 0x7F13009B. The text lives in the
   * string resources and varies with locale; these ints do not.
   */
  public static final class string {
    public static final int Announcement = 2131951771;

    public static final int Cancel = 2131952114;

    public static final int Confirm = 2131952318;

    public static final int Loading = 2131953185;

    public static final int NetworkRequestConnectionFailed = 2131953404;

    public static final int NetworkRequestFailed = 2131953405;

    public static final int PleaseChoose = 2131953783;

    public static final int PleaseEnter = 2131953819;

    public static final int PleaseEnterAComment = 2131953820;

    public static final int TheCurrentNetworkIsNotAvailable = 2131954776;

    public static final int TheNetworkSignalIsPoor = 2131954799;

    public static final int Tips = 2131954882;

    public static final int TryAgain = 2131955029;

    public static final int WrongCurrency = 2131955256;

    public static final int melvelin = 2131955568;

    private string() {}
  }

  /**
   * Style ids, type 0x14: AppTheme 2132017166 is 0x7F14000E. Java field names cannot contain a dot,
   * so an underscore, as in AppTheme_Base, can stand for a dot in the style name; XML refers to the
   * resource name, not the field.
   */
  public static final class style {
    public static final int AppTheme = 2132017166;

    public static final int AppTheme_Base = 2132017167;

    public static final int CustomNumberPickerTheme = 2132017483;

    public static final int DialogActivityTheme = 2132017485;

    public static final int DialogBase = 2132017488;

    public static final int DialogFullTheme = 2132017489;

    public static final int DialogPicker = 2132017490;

    public static final int DialogProgress = 2132017491;

    public static final int DialogTheme = 2132017492;

    public static final int HomeTabStyle = 2132017540;

    public static final int Input_Container_Style = 2132017544;

    public static final int Input_Style = 2132017545;

    public static final int NotFloatingTheme = 2132017583;

    public static final int ProgressBarStyle = 2132017610;

    public static final int TransparentBackground = 2132018140;

    /**
     * The animation_ entries are style ids of type 0x14; an R$anim id with a similar name is type
     * 0x01 and cannot be used in their place.
     */
    public static final int animation_dialog_show = 2132018575;

    public static final int animation_dialog_show_exit = 2132018576;

    public static final int animation_popup_add = 2132018577;

    public static final int animation_popup_bottom = 2132018578;

    public static final int animation_popup_bottom_enter = 2132018579;

    public static final int animation_popup_bottom_exit = 2132018580;

    public static final int animation_popup_right = 2132018581;

    public static final int animation_popup_right_exit = 2132018582;

    public static final int animation_popup_right_in = 2132018583;

    public static final int animation_popup_show = 2132018584;

    public static final int animation_popup_top = 2132018585;

    public static final int changback = 2132018586;

    public static final int divider_horizontal = 2132018589;

    public static final int divider_horizontal_type_1 = 2132018590;

    public static final int divider_line_horizontal = 2132018591;

    public static final int divider_line_vertical = 2132018592;

    public static final int divider_vertical = 2132018593;

    public static final int divider_vertical_type_1 = 2132018594;

    public static final int selector_checkbox_default = 2132018601;

    public static final int selector_checkbox_dot = 2132018602;

    public static final int selector_checkbox_right = 2132018603;

    public static final int selector_checkbox_type_1 = 2132018604;

    public static final int selector_checkbox_type_2 = 2132018605;

    public static final int selector_radio_type_1 = 2132018606;

    /**
     * Private so the class only carries constants.
     */
    private style() {}
  }

  /**
   * Attribute sets read with obtainStyledAttributes. Each int[] lists attribute ids, and each
   * Set_attr constant is the position of that attribute in its array, which is also its index in the
   * returned TypedArray.
   */
  public static final class styleable {
    /**
     * Entries stay in ascending order, as obtainStyledAttributes expects.
     * AdapterView[AdapterView_items] is AdapterView[5], 2130969608, equal to R.attr.items. final
     * fixes only the array reference; reordering elements shifts every index constant of the set.
     */
    public static final int[] AdapterView = new int[] {
        2130968623, 2130969196, 2130969583, 2130969584, 2130969607, 2130969608, 2130970024, 2130970032,
        2130970033};

    public static final int AdapterView_adapter = 0;

    public static final int AdapterView_dropDownItemView = 1;

    public static final int AdapterView_itemIds = 2;

    public static final int AdapterView_itemIsEnabled = 3;

    public static final int AdapterView_itemView = 4;

    public static final int AdapterView_items = 5;

    public static final int AdapterView_onLoadMoreCommand = 6;

    public static final int AdapterView_onScrollChangeCommand = 7;

    public static final int AdapterView_onScrollStateChangedCommand = 8;

    /**
     * A set with one attribute still needs its array; its only index constant is 0.
     */
    public static final int[] ControlDistributeLinearLayout = new int[] {2130969163};

    public static final int ControlDistributeLinearLayout_distribute_event = 0;

    public static final int[] ImageView = new int[] {
        2130970019, 2130970036, 2130970075, 2130970156, 2130970157, 2130970713};

    public static final int ImageView_onFailureCommand = 0;

    public static final int ImageView_onSuccessCommand = 1;

    public static final int ImageView_placeholderRes = 2;

    public static final int ImageView_request_height = 3;

    public static final int ImageView_request_width = 4;

    public static final int ImageView_url = 5;

    public static final int[] ListView = new int[] {2130970022};

    public static final int ListView_onItemClickCommand = 0;

    public static final int[] NestedScrollView = new int[] {2130970032};

    public static final int NestedScrollView_onScrollChangeCommand = 0;

    public static final int[] RadioGroup = new int[] {2130970016};

    public static final int RadioGroup_onCheckedChangedCommand = 0;

    /**
     * Framework attributes (0x0101xxxx, such as 16842948) sort before app ones (0x7F...), which is
     * why the three android_ indexes are 0 to 2 and itemAnimator lands at 8.
     */
    public static final int[] RecyclerView = new int[] {
        16842948, 16842987, 16842993, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
        2130969571, 2130969573, 2130969631, 2130969730, 2130970164, 2130970301, 2130970385};

    /**
     * Index constants need not be declared in index order; RecyclerView_android_orientation,
     * declared after 1 and 2, is position 0. Only the value counts.
     */
    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_fastScrollEnabled = 3;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static final int RecyclerView_itemAnimator = 8;

    public static final int RecyclerView_itemBinding = 9;

    public static final int RecyclerView_layoutManager = 10;

    public static final int RecyclerView_lineManager = 11;

    public static final int RecyclerView_reverseLayout = 12;

    public static final int RecyclerView_spanCount = 13;

    public static final int RecyclerView_stackFromEnd = 14;

    public static final int[] ScrollView = new int[] {2130970032};

    public static final int ScrollView_onScrollChangeCommand = 0;

    /**
     * 31 entries, so indexes run 0 to 30. SimpleDraweeView_url 29 and ImageView_url 5 both point at
     * 2130970713, R.attr.url, so the same XML attribute is read through either set.
     */
    public static final int[] SimpleDraweeView = new int[] {
        2130968618, 2130968620, 2130968671, 2130969313, 2130969314, 2130969315, 2130970044, 2130970073,
        2130970074, 2130970100, 2130970104, 2130970105, 2130970106, 2130970162, 2130970163, 2130970170,
        2130970171, 2130970172, 2130970173, 2130970174, 2130970176, 2130970177, 2130970178, 2130970179,
        2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970713, 2130970726};

    public static final int SimpleDraweeView_actualImageResource = 0;

    public static final int SimpleDraweeView_actualImageUri = 1;

    public static final int SimpleDraweeView_backgroundImage = 2;

    public static final int SimpleDraweeView_fadeDuration = 3;

    public static final int SimpleDraweeView_failureImage = 4;

    public static final int SimpleDraweeView_failureImageScaleType = 5;

    public static final int SimpleDraweeView_overlayImage = 6;

    public static final int SimpleDraweeView_placeholderImage = 7;

    public static final int SimpleDraweeView_placeholderImageScaleType = 8;

    public static final int SimpleDraweeView_pressedStateOverlayImage = 9;

    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 10;

    public static final int SimpleDraweeView_progressBarImage = 11;

    public static final int SimpleDraweeView_progressBarImageScaleType = 12;

    public static final int SimpleDraweeView_retryImage = 13;

    public static final int SimpleDraweeView_retryImageScaleType = 14;

    public static final int SimpleDraweeView_roundAsCircle = 15;

    public static final int SimpleDraweeView_roundBottomEnd = 16;

    public static final int SimpleDraweeView_roundBottomLeft = 17;

    public static final int SimpleDraweeView_roundBottomRight = 18;

    public static final int SimpleDraweeView_roundBottomStart = 19;

    public static final int SimpleDraweeView_roundTopEnd = 20;

    public static final int SimpleDraweeView_roundTopLeft = 21;

    public static final int SimpleDraweeView_roundTopRight = 22;

    public static final int SimpleDraweeView_roundTopStart = 23;

    public static final int SimpleDraweeView_roundWithOverlayColor = 24;

    public static final int SimpleDraweeView_roundedCornerRadius = 25;

    public static final int SimpleDraweeView_roundingBorderColor = 26;

    public static final int SimpleDraweeView_roundingBorderPadding = 27;

    public static final int SimpleDraweeView_roundingBorderWidth = 28;

    public static final int SimpleDraweeView_url = 29;

    public static final int SimpleDraweeView_viewAspectRatio = 30;

    /**
     * The four android_ attributes take positions 0 to 3 in id order: entries 0, popupBackground 1,
     * prompt 2, dropDownWidth 3, and the app attributes follow from 4.
     */
    public static final int[] Spinner = new int[] {
        16842930, 16843126, 16843131, 16843362, 2130969198, 2130969574, 2130970023, 2130970092,
        2130970159, 2130970719};

    public static final int Spinner_android_dropDownWidth = 3;

    public static final int Spinner_android_entries = 0;

    public static final int Spinner_android_popupBackground = 1;

    public static final int Spinner_android_prompt = 2;

    public static final int Spinner_dropDownResource = 4;

    public static final int Spinner_itemDatas = 5;

    public static final int Spinner_onItemSelectedCommand = 6;

    public static final int Spinner_popupTheme = 7;

    public static final int Spinner_resource = 8;

    public static final int Spinner_valueReply = 9;

    /**
     * Position follows id order, not name order: onRefreshCommand 2130970031 is 0, refreshing
     * 2130970143 is 1, and the spinner colour 2130970440 is 2.
     */
    public static final int[] SwipeRefreshLayout = new int[] {2130970031, 2130970143, 2130970440};

    public static final int SwipeRefreshLayout_onRefreshCommand = 0;

    public static final int SwipeRefreshLayout_refreshing = 1;

    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 2;

    public static final int[] Switch = new int[] {2130970015, 2130970443};

    public static final int Switch_onCheckedChangeCommand = 0;

    public static final int Switch_switchState = 1;

    public static final int[] TextView = new int[] {
        2130968625, 2130968746, 2130970037, 2130970551};

    public static final int TextView_afterTextChangedCommand = 0;

    public static final int TextView_beforeTextChangedCommand = 1;

    public static final int TextView_onTextChangedCommand = 2;

    public static final int TextView_textChanged = 3;

    /**
     * 16842752 is 0x01010000, the lowest id in the set, so View_android_theme is 0 and
     * View_android_focusable, 16842970, is 1.
     */
    public static final int[] View = new int[] {
        16842752, 16842970, 2130969119, 2130969568, 2130970017, 2130970020, 2130970025, 2130970038,
        2130970047, 2130970050, 2130970578};

    public static final int View_android_focusable = 1;

    public static final int View_android_theme = 0;

    public static final int View_currentView = 2;

    public static final int View_isThrottleFirst = 3;

    public static final int View_onClickCommand = 4;

    public static final int View_onFocusChangeCommand = 5;

    public static final int View_onLongClickCommand = 6;

    public static final int View_onTouchCommand = 7;

    public static final int View_paddingEnd = 8;

    public static final int View_paddingStart = 9;

    public static final int View_theme = 10;

    public static final int[] ViewGroup = new int[] {2130969607, 2130970013};

    public static final int ViewGroup_itemView = 0;

    public static final int ViewGroup_observableList = 1;

    public static final int[] ViewPager = new int[] {
        2130968623, 2130969607, 2130969608, 2130970027, 2130970028, 2130970029, 2130970054};

    public static final int ViewPager_adapter = 0;

    public static final int ViewPager_itemView = 1;

    public static final int ViewPager_items = 2;

    public static final int ViewPager_onPageScrollStateChangedCommand = 3;

    public static final int ViewPager_onPageScrolledCommand = 4;

    public static final int ViewPager_onPageSelectedCommand = 5;

    public static final int ViewPager_pageTitles = 6;

    public static final int[] WebView = new int[] {2130970150};

    public static final int WebView_render = 0;

    /**
     * Private so the class only carries constants.
     */
    private styleable() {}
  }
}
