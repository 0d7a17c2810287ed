package com.custom.widget;

public final class R {

  /**
   * Callers inline these constant IDs, so rebuild them whenever a value changes.
   */
  public static final class anim {
    public static final int anim_push_top_in = 0x7f010019;
    public static final int anim_push_top_out = 0x7f01001a;

    private anim() {}
  }

  /**
   * The field holds only an ID; read the array through Resources.
   */
  public static final class array {
    public static final int adBlockUrl = 0x7f030000;

    private array() {}
  }

  /**
   * Each field is a static final int set from a literal, so javac copies its value into every class
   * that reads it. Changing a value here without recompiling those classes leaves them using the old
   * ID. Every value in this class starts with 0x7f04, and the values up to 0x7f040865 rise in the
   * same order as the names.
   */
  public static final class attr {
    /**
     * The IDs are not contiguous. This one is 0x7f04004a and the next is 0x7f040092, a gap of 0x48
     * (72). Never derive one ID by adding an offset to another; refer to each field by name.
     */
    public static final int attach_file_add = 0x7f04004a;
    public static final int bar_back_img = 0x7f040092;
    public static final int bar_back_padding = 0x7f040093;
    public static final int bar_back_show = 0x7f040094;
    /**
     * The bar_ IDs run from 0x7f040092 to 0x7f0400a6. They skip from 0x96 to 0x99 after
     * bar_bottom_line, so counting along the group by position gives wrong IDs.
     */
    public static final int bar_bg = 0x7f040095;
    public static final int bar_bottom_line = 0x7f040096;
    public static final int bar_right_color = 0x7f040099;
    public static final int bar_right_context = 0x7f04009a;
    public static final int bar_right_img = 0x7f04009b;
    public static final int bar_right_padding = 0x7f04009c;
    public static final int bar_right_show = 0x7f04009d;
    public static final int bar_right_size = 0x7f04009e;
    public static final int bar_sub_title_color = 0x7f04009f;
    public static final int bar_sub_title_context = 0x7f0400a0;
    public static final int bar_sub_title_size = 0x7f0400a1;
    public static final int bar_title_bold = 0x7f0400a2;
    public static final int bar_title_color = 0x7f0400a3;
    public static final int bar_title_context = 0x7f0400a4;
    public static final int bar_title_margin = 0x7f0400a5;
    public static final int bar_title_size = 0x7f0400a6;
    public static final int border_inside_color = 0x7f0400bc;
    public static final int border_outside_color = 0x7f0400bd;
    public static final int border_thickness = 0x7f0400be;
    public static final int bottom_title = 0x7f0400c7;
    public static final int bottom_title_close = 0x7f0400c8;
    /**
     * The bsv_ IDs are nine consecutive values, 0x7f0400d5 to 0x7f0400dd. The step_ fields below
     * reuse most of these suffixes but share no ID with them, so one set never stands in for the
     * other.
     */
    public static final int bsv_arrow_show = 0x7f0400d5;
    public static final int bsv_button = 0x7f0400d6;
    public static final int bsv_detail_extend = 0x7f0400d7;
    public static final int bsv_detail_show = 0x7f0400d8;
    public static final int bsv_price_desc = 0x7f0400d9;
    public static final int bsv_price_show = 0x7f0400da;
    public static final int bsv_price_title = 0x7f0400db;
    public static final int bsv_small_title = 0x7f0400dc;
    public static final int bsv_type = 0x7f0400dd;
    public static final int cel_arrow_display = 0x7f040106;
    public static final int cel_delete_display = 0x7f040107;
    public static final int cel_hint = 0x7f040108;
    public static final int cel_hint_key = 0x7f040109;
    public static final int cel_is_bold = 0x7f04010a;
    public static final int cel_is_input = 0x7f04010b;
    public static final int cel_is_line_bottom = 0x7f04010c;
    public static final int cel_is_line_top = 0x7f04010d;
    public static final int cel_more_display = 0x7f04010e;
    public static final int cel_more_img = 0x7f04010f;
    public static final int cel_more_padding = 0x7f040110;
    public static final int cel_singleLine = 0x7f040111;
    public static final int cel_title = 0x7f040112;
    public static final int cel_type = 0x7f040113;
    public static final int cel_value = 0x7f040114;
    public static final int cel_value_color = 0x7f040115;
    public static final int cel_value_error = 0x7f040116;
    public static final int cel_value_right = 0x7f040117;
    public static final int cel_value_right_color = 0x7f040118;
    public static final int code_number = 0x7f040159;
    public static final int code_text_color = 0x7f04015a;
    public static final int code_text_size = 0x7f04015b;
    /**
     * count_ and number_ both have is_edit, max, min and tint_color. They are separate IDs, so a
     * value given under one prefix is not seen under the other.
     */
    public static final int count_is_edit = 0x7f0401ea;
    public static final int count_max = 0x7f0401eb;
    public static final int count_min = 0x7f0401ec;
    public static final int count_number = 0x7f0401ed;
    public static final int count_tint_color = 0x7f0401ee;
    public static final int cv_arrow_display = 0x7f04022d;
    public static final int cv_is_line_bottom = 0x7f04022e;
    public static final int cv_is_line_top = 0x7f04022f;
    public static final int cv_logo = 0x7f040230;
    public static final int cv_padding = 0x7f040231;
    public static final int cv_padding_bottom = 0x7f040232;
    public static final int cv_padding_left = 0x7f040233;
    public static final int cv_padding_right = 0x7f040234;
    public static final int cv_padding_top = 0x7f040235;
    public static final int cv_title = 0x7f040236;
    public static final int cv_title_color = 0x7f040237;
    public static final int cv_title_desc = 0x7f040238;
    public static final int dss_bigValue = 0x7f040270;
    public static final int dss_equal = 0x7f040271;
    public static final int dss_hasRule = 0x7f040272;
    public static final int dss_imageBig = 0x7f040273;
    public static final int dss_imageLow = 0x7f040274;
    public static final int dss_imageheight = 0x7f040275;
    public static final int dss_imagewidth = 0x7f040276;
    public static final int dss_inColor = 0x7f040277;
    public static final int dss_lineHeight = 0x7f040278;
    public static final int dss_outColor = 0x7f040279;
    public static final int dss_ruleColor = 0x7f04027a;
    public static final int dss_ruleLineHeight = 0x7f04027b;
    public static final int dss_ruleTextColor = 0x7f04027c;
    public static final int dss_ruleTextSize = 0x7f04027d;
    public static final int dss_ruleUnit = 0x7f04027e;
    public static final int dss_smallValue = 0x7f04027f;
    public static final int dss_textColor = 0x7f040280;
    public static final int dss_textSize = 0x7f040281;
    public static final int dss_unit = 0x7f040282;
    public static final int edit_hint = 0x7f040288;
    public static final int edit_hint_key = 0x7f040289;
    public static final int edit_is_bold = 0x7f04028a;
    public static final int edit_is_edit = 0x7f04028b;
    public static final int edit_value = 0x7f04028c;
    public static final int expandDuration = 0x7f0402ad;
    public static final int expandableText = 0x7f0402ae;
    public static final int expandedSuffix = 0x7f0402bc;
    public static final int file_add = 0x7f040866;
    public static final int foldLines = 0x7f040315;
    public static final int foldedSuffix = 0x7f040316;
    public static final int ft_is_selected = 0x7f04032a;
    public static final int ft_msg_count = 0x7f04032b;
    public static final int ft_normal_img = 0x7f04032c;
    public static final int ft_normal_text_color = 0x7f04032d;
    public static final int ft_select_img = 0x7f04032e;
    public static final int ft_select_text_color = 0x7f04032f;
    public static final int ft_text_name = 0x7f040330;
    public static final int ft_text_size = 0x7f040331;
    /**
     * hft_ repeats the ft_ suffixes name for name. Each hft_ ID is 0x22 (34) above its ft_
     * partner, for example 0x7f04032a and 0x7f04034c. Still look each one up by name rather than
     * by that distance.
     */
    public static final int hft_is_selected = 0x7f04034c;
    public static final int hft_msg_count = 0x7f04034d;
    public static final int hft_normal_img = 0x7f04034e;
    public static final int hft_normal_text_color = 0x7f04034f;
    public static final int hft_select_img = 0x7f040350;
    public static final int hft_select_text_color = 0x7f040351;
    public static final int hft_text_name = 0x7f040352;
    public static final int hft_text_size = 0x7f040353;
    public static final int horizontal_spacing = 0x7f040388;
    /**
     * htb_ follows bar_ but is not identical. It adds htb_right_img_is_tint and
     * htb_right_img_tint_color, and has no match for bar_right_color, bar_right_context or
     * bar_right_size.
     */
    public static final int htb_back_img = 0x7f04038a;
    public static final int htb_back_padding = 0x7f04038b;
    public static final int htb_back_show = 0x7f04038c;
    public static final int htb_bg = 0x7f04038d;
    public static final int htb_bottom_line = 0x7f04038e;
    public static final int htb_right_img = 0x7f04038f;
    public static final int htb_right_img_is_tint = 0x7f040390;
    public static final int htb_right_img_tint_color = 0x7f040391;
    public static final int htb_right_padding = 0x7f040392;
    public static final int htb_right_show = 0x7f040393;
    public static final int htb_sub_title_color = 0x7f040394;
    public static final int htb_sub_title_context = 0x7f040395;
    public static final int htb_sub_title_size = 0x7f040396;
    public static final int htb_title_bold = 0x7f040397;
    public static final int htb_title_color = 0x7f040398;
    public static final int htb_title_context = 0x7f040399;
    public static final int htb_title_margin = 0x7f04039a;
    public static final int htb_title_size = 0x7f04039b;
    public static final int ibv_img = 0x7f04039c;
    public static final int ibv_img_tint = 0x7f04039d;
    public static final int ibv_is_tint = 0x7f04039e;
    public static final int ibv_text_color = 0x7f04039f;
    public static final int ibv_text_name = 0x7f0403a0;
    public static final int ibv_text_size = 0x7f0403a1;
    public static final int input_hint = 0x7f0403c4;
    public static final int input_hint_key = 0x7f0403c5;
    public static final int input_is_bold = 0x7f0403c6;
    public static final int input_is_important = 0x7f0403c7;
    public static final int input_is_line_bottom = 0x7f0403c8;
    public static final int input_is_line_top = 0x7f0403c9;
    public static final int input_max_length = 0x7f0403ca;
    public static final int input_more_display = 0x7f0403cb;
    public static final int input_more_img = 0x7f0403cc;
    public static final int input_more_padding = 0x7f0403cd;
    public static final int input_padding = 0x7f0403ce;
    public static final int input_padding_bottom = 0x7f0403cf;
    public static final int input_padding_top = 0x7f0403d0;
    public static final int input_sub_title = 0x7f0403d1;
    public static final int input_sub_value = 0x7f0403d2;
    public static final int input_sub_value_display = 0x7f0403d3;
    public static final int input_title = 0x7f0403d4;
    public static final int input_title_color = 0x7f0403d5;
    public static final int input_type = 0x7f0403d6;
    public static final int input_value = 0x7f0403d7;
    public static final int input_value_error = 0x7f0403d8;
    /**
     * Unprefixed names such as lineSpacingExtra, textColor and textSize match platform attribute
     * names. Their IDs start with 0x7f04, not the platform's 0x0101 range, so layouts must use the
     * app namespace to reach them.
     */
    public static final int leftAndRightSpace = 0x7f04047a;
    public static final int lineColor = 0x7f040480;
    public static final int lineSpacingExtra = 0x7f040484;
    public static final int lineWidth = 0x7f040485;
    public static final int line_color_default = 0x7f040486;
    public static final int line_color_focus = 0x7f040487;
    public static final int margin_bottom = 0x7f0404ba;
    public static final int maxValue = 0x7f0404fd;
    /**
     * mfl_, mll_ and mrl_ each carry the same nine suffixes under their own IDs: 0x7f040506 to
     * 0x7f04050e, 0x7f04051a to 0x7f040522, and 0x7f04055d to 0x7f040565. Changing one group's
     * attribute leaves the other two untouched.
     */
    public static final int mfl_bg_color = 0x7f040506;
    public static final int mfl_border_color = 0x7f040507;
    public static final int mfl_border_dashed = 0x7f040508;
    public static final int mfl_border_width = 0x7f040509;
    public static final int mfl_radius = 0x7f04050a;
    public static final int mfl_radius_left_bottom = 0x7f04050b;
    public static final int mfl_radius_left_top = 0x7f04050c;
    public static final int mfl_radius_right_bottom = 0x7f04050d;
    public static final int mfl_radius_right_top = 0x7f04050e;
    public static final int minValue = 0x7f040518;
    public static final int mll_bg_color = 0x7f04051a;
    public static final int mll_border_color = 0x7f04051b;
    public static final int mll_border_dashed = 0x7f04051c;
    public static final int mll_border_width = 0x7f04051d;
    public static final int mll_radius = 0x7f04051e;
    public static final int mll_radius_left_bottom = 0x7f04051f;
    public static final int mll_radius_left_top = 0x7f040520;
    public static final int mll_radius_right_bottom = 0x7f040521;
    public static final int mll_radius_right_top = 0x7f040522;
    public static final int mrl_bg_color = 0x7f04055d;
    public static final int mrl_border_color = 0x7f04055e;
    public static final int mrl_border_dashed = 0x7f04055f;
    public static final int mrl_border_width = 0x7f040560;
    public static final int mrl_radius = 0x7f040561;
    public static final int mrl_radius_left_bottom = 0x7f040562;
    public static final int mrl_radius_left_top = 0x7f040563;
    public static final int mrl_radius_right_bottom = 0x7f040564;
    public static final int mrl_radius_right_top = 0x7f040565;
    public static final int mtx_font = 0x7f040566;
    public static final int mtx_hint_bold = 0x7f040567;
    public static final int mtx_hint_color = 0x7f040568;
    public static final int mtx_hint_size = 0x7f040569;
    public static final int mtx_is_bold = 0x7f04056a;
    public static final int mtx_text_alpha = 0x7f04056b;
    public static final int mtx_text_color = 0x7f04056c;
    public static final int mtx_text_min_length = 0x7f04056d;
    public static final int mtx_text_min_size = 0x7f04056e;
    public static final int mtx_text_size = 0x7f04056f;
    public static final int mv_backgroundColor = 0x7f040571;
    public static final int mv_cornerRadius = 0x7f040572;
    public static final int mv_isRadiusHalfHeight = 0x7f040573;
    public static final int mv_isWidthHeightEqual = 0x7f040574;
    public static final int mv_strokeColor = 0x7f040575;
    public static final int mv_strokeWidth = 0x7f040576;
    public static final int my_edit_bg = 0x7f040577;
    public static final int my_edit_hint_size = 0x7f040578;
    public static final int my_edit_is_bold = 0x7f040579;
    public static final int my_edit_is_edit = 0x7f04057a;
    public static final int my_edit_is_single_line = 0x7f04057b;
    public static final int my_edit_max_length = 0x7f04057c;
    public static final int my_edit_padding = 0x7f04057d;
    public static final int my_edit_padding_bottom = 0x7f04057e;
    public static final int my_edit_padding_left = 0x7f04057f;
    public static final int my_edit_padding_right = 0x7f040580;
    public static final int my_edit_padding_top = 0x7f040581;
    public static final int my_edit_text_size = 0x7f040582;
    public static final int null_is_white = 0x7f04058e;
    public static final int null_title = 0x7f04058f;
    public static final int null_type = 0x7f040590;
    public static final int null_value = 0x7f040591;
    /**
     * The camelCase number fields (0x7f040593 to 0x7f040596) and the number_ fields (0x7f040597 to
     * 0x7f04059b) sit next to each other but are unrelated IDs. Similar spelling does not make
     * them interchangeable.
     */
    public static final int numberColorNormal = 0x7f040593;
    public static final int numberColorSelected = 0x7f040594;
    public static final int numberPageSize = 0x7f040595;
    public static final int numberTextSize = 0x7f040596;
    public static final int number_is_edit = 0x7f040597;
    public static final int number_max = 0x7f040598;
    public static final int number_min = 0x7f040599;
    public static final int number_tint_color = 0x7f04059a;
    public static final int number_value = 0x7f04059b;
    public static final int other_title = 0x7f0405b9;
    public static final int psv_is_more = 0x7f0405fd;
    public static final int psv_more_title = 0x7f0405fe;
    public static final int psv_sub_title = 0x7f0405ff;
    public static final int psv_sub_title_show = 0x7f040600;
    public static final int psv_title = 0x7f040601;
    public static final int radio_normal_text_bg = 0x7f04060e;
    public static final int radio_normal_text_color = 0x7f04060f;
    public static final int radio_normal_text_is_bold = 0x7f040610;
    public static final int radio_normal_text_size = 0x7f040611;
    public static final int radio_select_text_bg = 0x7f040612;
    public static final int radio_select_text_color = 0x7f040613;
    public static final int radio_select_text_is_bold = 0x7f040614;
    public static final int radio_select_text_size = 0x7f040615;
    public static final int removeDefaultPadding = 0x7f040624;
    public static final int rowSpace = 0x7f040649;
    /**
     * sdc_shadow_color and shadowColor are different IDs. A value set under one is not read back
     * through the other.
     */
    public static final int sdc_shadow_color = 0x7f040657;
    public static final int sdc_shadow_height = 0x7f040658;
    public static final int shadowBottomHeight = 0x7f040666;
    public static final int shadowCardColor = 0x7f040667;
    public static final int shadowColor = 0x7f040668;
    public static final int shadowLeftHeight = 0x7f040669;
    public static final int shadowOffsetX = 0x7f04066a;
    public static final int shadowOffsetY = 0x7f04066b;
    public static final int shadowRadius = 0x7f04066c;
    public static final int shadowRightHeight = 0x7f04066d;
    public static final int shadowRound = 0x7f04066e;
    public static final int shadowTopHeight = 0x7f04066f;
    public static final int sheet_bottom_title = 0x7f040686;
    public static final int sheet_bottom_title_close = 0x7f040687;
    public static final int small_arrow_display = 0x7f0406ae;
    public static final int small_hint = 0x7f0406af;
    public static final int small_is_bold = 0x7f0406b0;
    public static final int small_is_delete_display = 0x7f0406b1;
    public static final int small_is_line_bottom = 0x7f0406b2;
    public static final int small_is_line_top = 0x7f0406b3;
    public static final int small_sub_value = 0x7f0406b4;
    public static final int small_sub_value_color = 0x7f0406b5;
    public static final int small_title = 0x7f0406b6;
    public static final int small_title_color = 0x7f0406b7;
    public static final int small_value = 0x7f0406b8;
    public static final int small_value_color = 0x7f0406b9;
    public static final int step_arrow_show = 0x7f040728;
    public static final int step_button = 0x7f040729;
    public static final int step_detail_extend = 0x7f04072a;
    public static final int step_price_desc = 0x7f04072b;
    public static final int step_price_show = 0x7f04072c;
    public static final int step_price_title = 0x7f04072d;
    public static final int step_small_title = 0x7f04072e;
    public static final int suffixTextColor = 0x7f040744;
    public static final int tab_min_width = 0x7f04076b;
    public static final int tab_normal_sub_text_color = 0x7f04076c;
    public static final int tab_normal_sub_text_size = 0x7f04076d;
    public static final int tab_normal_text_color = 0x7f04076e;
    public static final int tab_normal_text_is_bold = 0x7f04076f;
    public static final int tab_normal_text_size = 0x7f040770;
    public static final int tab_ripple_color = 0x7f040771;
    public static final int tab_select_sub_text_size = 0x7f040772;
    public static final int tab_select_tab_line_show = 0x7f040773;
    public static final int tab_select_text_color = 0x7f040774;
    public static final int tab_select_text_is_bold = 0x7f040775;
    public static final int tab_select_text_size = 0x7f040776;
    public static final int textColor = 0x7f0407b8;
    public static final int textSize = 0x7f0407ca;
    public static final int text_is_bold = 0x7f0407cc;
    public static final int textwidth = 0x7f0407d1;
    public static final int traveler_more_show = 0x7f04082e;
    public static final int traveler_more_title = 0x7f04082f;
    public static final int traveler_quick_show = 0x7f040830;
    public static final int traveler_sub_title = 0x7f040831;
    public static final int traveler_sub_title_show = 0x7f040832;
    public static final int traveler_title = 0x7f040833;
    public static final int traveler_title_show = 0x7f040834;
    public static final int tsv_is_more = 0x7f040838;
    public static final int tsv_more_title = 0x7f040839;
    public static final int tsv_sub_title = 0x7f04083a;
    public static final int tsv_sub_title_show = 0x7f04083b;
    public static final int tsv_title = 0x7f04083c;
    public static final int tx_arrow_display = 0x7f04083e;
    public static final int tx_hint = 0x7f04083f;
    public static final int tx_is_bold = 0x7f040840;
    public static final int tx_is_important = 0x7f040841;
    public static final int tx_is_line_bottom = 0x7f040842;
    public static final int tx_is_line_top = 0x7f040843;
    public static final int tx_padding = 0x7f040844;
    public static final int tx_padding_bottom = 0x7f040845;
    public static final int tx_padding_top = 0x7f040846;
    public static final int tx_sw_display = 0x7f040847;
    public static final int tx_sw_edit = 0x7f040848;
    public static final int tx_text_size = 0x7f040849;
    public static final int tx_title = 0x7f04084a;
    public static final int tx_title_color = 0x7f04084b;
    public static final int tx_value = 0x7f04084c;
    public static final int tx_value_error = 0x7f04084d;
    public static final int tx_value_error_color = 0x7f04084e;
    public static final int txa_img_tint = 0x7f04084f;
    public static final int txa_is_tint = 0x7f040850;
    public static final int txa_text_color = 0x7f040851;
    public static final int txa_text_default_select = 0x7f040852;
    public static final int txa_text_max_width = 0x7f040853;
    public static final int txa_text_name = 0x7f040854;
    public static final int txa_text_size = 0x7f040855;
    public static final int typeface = 0x7f040856;
    public static final int vdash_color = 0x7f040861;
    public static final int vdash_width = 0x7f040862;
    public static final int vertical_spacing = 0x7f040865;

    /**
     * The class only holds constants and is never instantiated.
     */
    private attr() {}
  }

  public static final class color {
    public static final int agreement=0x7f06001d;
    public static final int bg_gray=0x7f06054c;
    public static final int black=0x7f060026;
    public static final int black_0=0x7f060027;
    public static final int black_1=0x7f060028;
    public static final int black_2=0x7f060029;
    public static final int black_3=0x7f06002b;
    public static final int black_4=0x7f06002d;
    public static final int black_5=0x7f06002e;
    public static final int black_6=0x7f06002f;
    public static final int black_7=0x7f060030;
    public static final int black_8=0x7f060031;
    public static final int black_9=0x7f060032;
    public static final int blue_1=0x7f060033;
    public static final int blue_10=0x7f060034;
    public static final int blue_11=0x7f060035;
    public static final int blue_12=0x7f060036;
    public static final int blue_13=0x7f060037;
    public static final int blue_14=0x7f060038;
    public static final int blue_15=0x7f060039;
    public static final int blue_16=0x7f06003a;
    public static final int blue_17=0x7f06003b;
    public static final int blue_18=0x7f06003c;
    public static final int blue_19=0x7f06003d;
    public static final int blue_2=0x7f06003e;
    public static final int blue_20=0x7f06003f;
    public static final int blue_21=0x7f060040;
    public static final int blue_22=0x7f060041;
    public static final int blue_23=0x7f060042;
    public static final int blue_25=0x7f060043;
    public static final int blue_3=0x7f060044;
    public static final int blue_4=0x7f060045;
    public static final int blue_5=0x7f060046;
    public static final int blue_6=0x7f060047;
    public static final int blue_7=0x7f060048;
    public static final int blue_8=0x7f060049;
    public static final int blue_9=0x7f06004a;
    public static final int blue_bg_1=0x7f06004b;
    public static final int blue_bg_10=0x7f06004c;
    public static final int blue_bg_2=0x7f06004d;
    public static final int blue_bg_3=0x7f06004e;
    public static final int blue_bg_4=0x7f06004f;
    public static final int blue_bg_5=0x7f060050;
    public static final int blue_bg_6=0x7f060051;
    public static final int blue_bg_7=0x7f060052;
    public static final int blue_bg_8=0x7f060053;
    public static final int blue_bg_9=0x7f060054;
    public static final int brown_1=0x7f06005d;
    public static final int btn_end=0x7f060062;
    public static final int btn_start=0x7f060063;
    public static final int change=0x7f060070;
    public static final int color_bg_gray=0x7f06007f;
    public static final int color_blue_100=0x7f060080;
    public static final int color_blue_200=0x7f060081;
    public static final int color_blue_300=0x7f060082;
    public static final int color_blue_400=0x7f060083;
    public static final int color_blue_50=0x7f060084;
    public static final int color_blue_500=0x7f060085;
    public static final int color_blue_75=0x7f060086;
    public static final int color_brown_100=0x7f060088;
    public static final int color_brown_100_04=0x7f060089;
    public static final int color_green_100=0x7f06008c;
    public static final int color_green_200=0x7f06008d;
    public static final int color_green_300=0x7f06008e;
    public static final int color_green_400=0x7f06008f;
    public static final int color_green_50=0x7f060090;
    public static final int color_green_500=0x7f060091;
    public static final int color_green_75=0x7f060092;
    public static final int color_hint=0x7f060093;
    public static final int color_hs_0=0x7f060094;
    public static final int color_hs_10=0x7f060095;
    public static final int color_hs_100=0x7f060096;
    public static final int color_hs_1000=0x7f060097;
    public static final int color_hs_20=0x7f060098;
    public static final int color_hs_200=0x7f060099;
    public static final int color_hs_30=0x7f06009a;
    public static final int color_hs_300=0x7f06009b;
    public static final int color_hs_40=0x7f06009c;
    public static final int color_hs_400=0x7f06009d;
    public static final int color_hs_50=0x7f06009e;
    public static final int color_hs_500=0x7f06009f;
    public static final int color_hs_60=0x7f0600a0;
    public static final int color_hs_600=0x7f0600a1;
    public static final int color_hs_70=0x7f0600a2;
    public static final int color_hs_700=0x7f0600a3;
    public static final int color_hs_80=0x7f0600a4;
    public static final int color_hs_800=0x7f0600a5;
    public static final int color_hs_90=0x7f0600a6;
    public static final int color_hs_900=0x7f0600a7;
    public static final int color_hs_900_00=0x7f0600a8;
    public static final int color_hs_900_04=0x7f0600a9;
    public static final int color_hs_900_1=0x7f0600aa;
    public static final int color_line=0x7f0600ab;
    public static final int color_mask=0x7f0600ac;
    public static final int color_orange_100=0x7f0600ad;
    public static final int color_orange_200=0x7f0600ae;
    public static final int color_orange_300=0x7f0600af;
    public static final int color_orange_300_00=0x7f0600b0;
    public static final int color_orange_300_02=0x7f0600b1;
    public static final int color_orange_300_06=0x7f0600b2;
    public static final int color_orange_300_08=0x7f0600b3;
    public static final int color_orange_300_12=0x7f0600b4;
    public static final int color_orange_300_20=0x7f0600b5;
    public static final int color_orange_400=0x7f0600b6;
    public static final int color_orange_50=0x7f0600b7;
    public static final int color_orange_500=0x7f0600b8;
    public static final int color_orange_600=0x7f0600b9;
    public static final int color_orange_700=0x7f0600ba;
    public static final int color_orange_75=0x7f0600bb;
    public static final int color_red_100=0x7f0600bc;
    public static final int color_red_200=0x7f0600bd;
    public static final int color_red_300=0x7f0600be;
    public static final int color_red_300_04=0x7f0600bf;
    public static final int color_red_400=0x7f0600c0;
    public static final int color_red_50=0x7f0600c1;
    public static final int color_red_500=0x7f0600c2;
    public static final int color_red_75=0x7f0600c3;
    public static final int color_shadow=0x7f0600c4;
    public static final int color_shadow_1=0x7f0600c5;
    public static final int color_shadow_2=0x7f0600c6;
    public static final int color_text_0=0x7f0600c7;
    public static final int color_text_0_60=0x7f0600c8;
    public static final int color_text_1=0x7f0600c9;
    public static final int color_text_10=0x7f0600ca;
    public static final int color_text_2=0x7f0600cb;
    public static final int color_text_20=0x7f0600cc;
    public static final int color_text_50=0x7f0600cd;
    public static final int color_text_60=0x7f0600ce;
    public static final int color_text_70=0x7f0600cf;
    public static final int color_text_80=0x7f0600d0;
    public static final int color_theme_100=0x7f0600d1;
    public static final int color_theme_200=0x7f0600d2;
    public static final int color_theme_300=0x7f0600d3;
    public static final int color_theme_300_00=0x7f0600d4;
    public static final int color_theme_300_04=0x7f0600d5;
    public static final int color_theme_300_06=0x7f0600d6;
    public static final int color_theme_300_12=0x7f0600d7;
    public static final int color_theme_300_20=0x7f0600d8;
    public static final int color_theme_300_80=0x7f0600d9;
    public static final int color_theme_300_88=0x7f0600da;
    public static final int color_theme_300_98=0x7f0600db;
    public static final int color_theme_400=0x7f0600dc;
    public static final int color_theme_50=0x7f0600dd;
    public static final int color_theme_500=0x7f0600de;
    public static final int color_theme_600=0x7f0600df;
    public static final int color_theme_75=0x7f0600e0;
    public static final int color_yellow_100=0x7f0600e1;
    public static final int color_yellow_200=0x7f0600e2;
    public static final int color_yellow_300=0x7f0600e3;
    public static final int color_yellow_300_04=0x7f0600e4;
    public static final int color_yellow_300_06=0x7f0600e5;
    public static final int color_yellow_300_08=0x7f0600e6;
    public static final int color_yellow_400=0x7f0600e7;
    public static final int color_yellow_50=0x7f0600e8;
    public static final int color_yellow_500=0x7f0600e9;
    public static final int color_yellow_50_50=0x7f0600ea;
    public static final int color_yellow_600=0x7f0600eb;
    public static final int color_yellow_75=0x7f0600ec;
    public static final int gray_0=0x7f06013c;
    public static final int gray_1=0x7f06013d;
    public static final int gray_10=0x7f06013e;
    public static final int gray_11=0x7f06013f;
    public static final int gray_12=0x7f060140;
    public static final int gray_13=0x7f060141;
    public static final int gray_2=0x7f060142;
    public static final int gray_21=0x7f060143;
    public static final int gray_22=0x7f060144;
    public static final int gray_23=0x7f060145;
    public static final int gray_24=0x7f060146;
    public static final int gray_3=0x7f060147;
    public static final int gray_4=0x7f060149;
    public static final int gray_5=0x7f06014a;
    public static final int gray_6=0x7f06014b;
    public static final int gray_8=0x7f06014c;
    public static final int gray_9=0x7f06014d;
    public static final int gray_bg=0x7f060152;
    public static final int gray_darker=0x7f060154;
    public static final int gray_lighter=0x7f060159;
    public static final int gray_line=0x7f06015a;
    public static final int gray_line_1=0x7f06015b;
    public static final int gray_line_2=0x7f06015c;
    public static final int green_1=0x7f06015d;
    public static final int green_2=0x7f06015e;
    public static final int green_3=0x7f06015f;
    public static final int green_bg_1=0x7f060160;
    public static final int green_bg_2=0x7f060161;
    public static final int green_bg_3=0x7f060162;
    public static final int layer_2=0x7f06016d;
    public static final int orange_1=0x7f0604ae;
    public static final int orange_10=0x7f0604af;
    public static final int orange_11=0x7f0604b0;
    public static final int orange_12=0x7f0604b1;
    public static final int orange_13=0x7f0604b2;
    public static final int orange_14=0x7f0604b3;
    public static final int orange_15=0x7f0604b4;
    public static final int orange_2=0x7f0604b5;
    public static final int orange_3=0x7f0604b6;
    public static final int orange_4=0x7f0604b7;
    public static final int orange_5=0x7f0604b8;
    public static final int orange_6=0x7f0604b9;
    public static final int orange_7=0x7f0604ba;
    public static final int orange_8=0x7f0604bb;
    public static final int orange_9=0x7f0604bc;
    public static final int orange_bg_0=0x7f0604bd;
    public static final int orange_bg_1=0x7f0604be;
    public static final int orange_bg_2=0x7f0604bf;
    public static final int orange_bg_3=0x7f0604c0;
    public static final int orange_bg_4=0x7f0604c1;
    public static final int orange_bg_5=0x7f0604c2;
    public static final int orange_bg_6=0x7f0604c3;
    public static final int orange_bg_7=0x7f0604c4;
    public static final int orange_bg_8=0x7f0604c5;
    public static final int orange_bg_9=0x7f0604c6;
    public static final int order_1=0x7f0604cb;
    public static final int order_2=0x7f0604cc;
    public static final int order_3=0x7f0604cd;
    public static final int order_4=0x7f0604ce;
    public static final int order_5=0x7f0604cf;
    public static final int pink_0=0x7f0604d5;
    public static final int pink_1=0x7f0604d6;
    public static final int pink_2=0x7f0604d7;
    public static final int pink_3=0x7f0604d8;
    public static final int pink_4=0x7f0604d9;
    public static final int pink_bg_1=0x7f0604da;
    public static final int pink_bg_2=0x7f0604db;
    public static final int polygon=0x7f0604dc;
    public static final int polygon_1=0x7f0604dd;
    public static final int polygon_2=0x7f0604de;
    public static final int red_0=0x7f0604fa;
    public static final int red_1=0x7f0604fb;
    public static final int red_2=0x7f0604fc;
    public static final int red_5=0x7f0604fd;
    public static final int red_9=0x7f0604fe;
    public static final int refund=0x7f060504;
    public static final int shadow_black=0x7f060510;
    public static final int shadow_color=0x7f060511;
    public static final int tab_red=0x7f060519;
    public static final int tc=0x7f06051a;
    public static final int text_1=0x7f06051c;
    public static final int text_10=0x7f06051d;
    public static final int text_11=0x7f06051e;
    public static final int text_12=0x7f06051f;
    public static final int text_13=0x7f060520;
    public static final int text_15=0x7f060521;
    public static final int text_16=0x7f060522;
    public static final int text_17=0x7f060523;
    public static final int text_18=0x7f060524;
    public static final int text_19=0x7f060525;
    public static final int text_2=0x7f060526;
    public static final int text_20=0x7f060527;
    public static final int text_21=0x7f060528;
    public static final int text_3=0x7f060529;
    public static final int text_5=0x7f06052a;
    public static final int text_6=0x7f06052b;
    public static final int text_7=0x7f06052c;
    public static final int text_8=0x7f06052d;
    public static final int text_9=0x7f06052e;
    public static final int text_default=0x7f06052f;
    public static final int text_hint=0x7f060530;
    public static final int transparent=0x7f060536;
    public static final int white=0x7f06053e;
    public static final int white_1=0x7f06053f;
    public static final int white_10=0x7f060540;
    public static final int white_2=0x7f060541;
    public static final int white_3=0x7f060542;
    public static final int white_4=0x7f060543;
    public static final int white_5=0x7f060544;
    public static final int white_6=0x7f060545;
    public static final int white_7=0x7f060546;
    public static final int white_8=0x7f060547;
    public static final int white_9=0x7f060548;
    public static final int yellow_end=0x7f06054a;
    public static final int yellow_start=0x7f06054b;

    private color() {}
  }

  /**
   * Holds one int key per dimension resource. Each value uses the Android resource ID layout: the
   * top byte is the package, the next byte is the type, and the low 16 bits are the entry index.
   * Every entry here begins 0x7f07, so all of them share one package and one type. A lookup such as
   * Resources.getDimension resolves a key by its exact value. An edited number therefore points at a
   * different entry or at none, and a missing one throws Resources.NotFoundException.
   */
  public static final class dimen {
    /**
     * These are static final int constants, so javac copies each value into every class that reads
     * it. Changing a value here has no effect on callers already built until they are recompiled.
     */
    public static final int custom_error_left = 0x7f070066;
    /**
     * The number in a dp_ name is only part of the key. The size itself is read from resources at
     * run time, so the name alone does not fix the pixel count a lookup returns.
     */
    public static final int dp_0 = 0x7f07009d;
    public static final int dp_015 = 0x7f07009e;
    public static final int dp_05 = 0x7f07009f;
    public static final int dp_1 = 0x7f0700a0;
    /**
     * Entries are ordered by name as strings, not by number. That puts dp_100 through dp_108
     * between dp_10 and dp_11, and the IDs rise in that same order: 0x7f0700a1 for dp_10,
     * 0x7f0700a2 for dp_100, 0x7f0700aa for dp_11. Never derive an ID from the number in a name.
     */
    public static final int dp_10 = 0x7f0700a1;
    public static final int dp_100 = 0x7f0700a2;
    public static final int dp_101 = 0x7f0700a3;
    public static final int dp_102 = 0x7f0700a4;
    public static final int dp_104 = 0x7f0700a5;
    public static final int dp_105 = 0x7f0700a6;
    public static final int dp_106 = 0x7f0700a7;
    public static final int dp_107 = 0x7f0700a8;
    public static final int dp_108 = 0x7f0700a9;
    public static final int dp_11 = 0x7f0700aa;
    public static final int dp_110 = 0x7f0700ab;
    public static final int dp_112 = 0x7f0700ac;
    public static final int dp_113 = 0x7f0700ad;
    public static final int dp_114 = 0x7f0700ae;
    public static final int dp_115 = 0x7f0700af;
    public static final int dp_116 = 0x7f0700b0;
    public static final int dp_12 = 0x7f0700b1;
    public static final int dp_120 = 0x7f0700b2;
    public static final int dp_122 = 0x7f0700b3;
    public static final int dp_124 = 0x7f0700b4;
    public static final int dp_125 = 0x7f0700b5;
    public static final int dp_128 = 0x7f0700b6;
    public static final int dp_129 = 0x7f0700b7;
    public static final int dp_13 = 0x7f0700b8;
    public static final int dp_130 = 0x7f0700b9;
    public static final int dp_135 = 0x7f0700ba;
    public static final int dp_136 = 0x7f0700bb;
    public static final int dp_14 = 0x7f0700bc;
    public static final int dp_140 = 0x7f0700bd;
    public static final int dp_141 = 0x7f0700be;
    public static final int dp_145 = 0x7f0700bf;
    public static final int dp_146 = 0x7f0700c0;
    public static final int dp_15 = 0x7f0700c1;
    public static final int dp_150 = 0x7f0700c2;
    public static final int dp_152 = 0x7f0700c3;
    public static final int dp_155 = 0x7f0700c4;
    public static final int dp_156 = 0x7f0700c5;
    public static final int dp_157 = 0x7f0700c6;
    public static final int dp_16 = 0x7f0700c7;
    public static final int dp_160 = 0x7f0700c8;
    public static final int dp_165 = 0x7f0700c9;
    public static final int dp_168 = 0x7f0700ca;
    public static final int dp_17 = 0x7f0700cb;
    public static final int dp_170 = 0x7f0700cc;
    public static final int dp_175 = 0x7f0700cd;
    public static final int dp_18 = 0x7f0700ce;
    public static final int dp_180 = 0x7f0700cf;
    public static final int dp_184 = 0x7f0700d0;
    public static final int dp_188 = 0x7f0700d1;
    public static final int dp_19 = 0x7f0700d2;
    public static final int dp_190 = 0x7f0700d3;
    public static final int dp_192 = 0x7f0700d4;
    public static final int dp_193 = 0x7f0700d5;
    public static final int dp_194 = 0x7f0700d6;
    public static final int dp_195 = 0x7f0700d7;
    public static final int dp_198 = 0x7f0700d8;
    public static final int dp_2 = 0x7f0700d9;
    public static final int dp_20 = 0x7f0700da;
    public static final int dp_200 = 0x7f0700db;
    public static final int dp_21 = 0x7f0700dc;
    public static final int dp_210 = 0x7f0700dd;
    public static final int dp_212 = 0x7f0700de;
    public static final int dp_213 = 0x7f0700df;
    public static final int dp_214 = 0x7f0700e0;
    public static final int dp_215 = 0x7f0700e1;
    public static final int dp_218 = 0x7f0700e2;
    public static final int dp_22 = 0x7f0700e3;
    public static final int dp_220 = 0x7f0700e4;
    public static final int dp_224 = 0x7f0700e5;
    public static final int dp_225 = 0x7f0700e6;
    public static final int dp_226 = 0x7f0700e7;
    public static final int dp_227 = 0x7f0700e8;
    public static final int dp_228 = 0x7f0700e9;
    public static final int dp_23 = 0x7f0700ea;
    public static final int dp_230 = 0x7f0700eb;
    public static final int dp_24 = 0x7f0700ec;
    public static final int dp_240 = 0x7f0700ed;
    public static final int dp_245 = 0x7f0700ee;
    public static final int dp_25 = 0x7f0700ef;
    public static final int dp_250 = 0x7f0700f0;
    public static final int dp_26 = 0x7f0700f1;
    public static final int dp_260 = 0x7f0700f2;
    public static final int dp_265 = 0x7f0700f3;
    public static final int dp_27 = 0x7f0700f4;
    public static final int dp_270 = 0x7f0700f5;
    public static final int dp_274 = 0x7f0700f6;
    public static final int dp_275 = 0x7f0700f7;
    public static final int dp_28 = 0x7f0700f8;
    public static final int dp_280 = 0x7f0700f9;
    public static final int dp_285 = 0x7f0700fa;
    public static final int dp_29 = 0x7f0700fb;
    public static final int dp_290 = 0x7f0700fc;
    public static final int dp_3 = 0x7f0700fd;
    public static final int dp_30 = 0x7f0700fe;
    public static final int dp_300 = 0x7f0700ff;
    public static final int dp_31 = 0x7f070100;
    public static final int dp_32 = 0x7f070101;
    public static final int dp_320 = 0x7f070102;
    public static final int dp_33 = 0x7f070103;
    public static final int dp_335 = 0x7f070104;
    public static final int dp_336 = 0x7f070105;
    public static final int dp_34 = 0x7f070106;
    public static final int dp_340 = 0x7f070107;
    public static final int dp_35 = 0x7f070108;
    public static final int dp_350 = 0x7f070109;
    public static final int dp_36 = 0x7f07010a;
    public static final int dp_360 = 0x7f07010b;
    public static final int dp_37 = 0x7f07010c;
    public static final int dp_370 = 0x7f07010d;
    public static final int dp_38 = 0x7f07010e;
    public static final int dp_380 = 0x7f07010f;
    public static final int dp_39 = 0x7f070110;
    public static final int dp_390 = 0x7f070111;
    public static final int dp_4 = 0x7f070112;
    public static final int dp_40 = 0x7f070113;
    public static final int dp_400 = 0x7f070114;
    public static final int dp_41 = 0x7f070115;
    public static final int dp_42 = 0x7f070116;
    public static final int dp_43 = 0x7f070117;
    public static final int dp_435 = 0x7f070118;
    public static final int dp_438 = 0x7f070119;
    public static final int dp_44 = 0x7f07011a;
    public static final int dp_440 = 0x7f07011b;
    public static final int dp_45 = 0x7f07011c;
    public static final int dp_450 = 0x7f07011d;
    public static final int dp_46 = 0x7f07011e;
    public static final int dp_47 = 0x7f07011f;
    public static final int dp_48 = 0x7f070120;
    public static final int dp_480 = 0x7f070121;
    public static final int dp_49 = 0x7f070122;
    public static final int dp_5 = 0x7f070123;
    public static final int dp_50 = 0x7f070124;
    public static final int dp_500 = 0x7f070125;
    public static final int dp_51 = 0x7f070126;
    public static final int dp_52 = 0x7f070127;
    public static final int dp_53 = 0x7f070128;
    public static final int dp_54 = 0x7f070129;
    public static final int dp_55 = 0x7f07012a;
    public static final int dp_550 = 0x7f07012b;
    public static final int dp_56 = 0x7f07012c;
    public static final int dp_57 = 0x7f07012d;
    public static final int dp_58 = 0x7f07012e;
    public static final int dp_59 = 0x7f07012f;
    public static final int dp_6 = 0x7f070130;
    public static final int dp_60 = 0x7f070131;
    public static final int dp_600 = 0x7f070132;
    public static final int dp_61 = 0x7f070133;
    public static final int dp_62 = 0x7f070134;
    public static final int dp_63 = 0x7f070135;
    public static final int dp_64 = 0x7f070136;
    public static final int dp_65 = 0x7f070137;
    public static final int dp_66 = 0x7f070138;
    public static final int dp_67 = 0x7f070139;
    public static final int dp_68 = 0x7f07013a;
    public static final int dp_69 = 0x7f07013b;
    public static final int dp_7 = 0x7f07013c;
    public static final int dp_70 = 0x7f07013d;
    public static final int dp_71 = 0x7f07013e;
    public static final int dp_72 = 0x7f07013f;
    public static final int dp_73 = 0x7f070140;
    public static final int dp_74 = 0x7f070141;
    public static final int dp_75 = 0x7f070142;
    public static final int dp_76 = 0x7f070143;
    public static final int dp_77 = 0x7f070144;
    public static final int dp_78 = 0x7f070145;
    public static final int dp_79 = 0x7f070146;
    public static final int dp_8 = 0x7f070147;
    public static final int dp_80 = 0x7f070148;
    public static final int dp_800 = 0x7f070149;
    public static final int dp_81 = 0x7f07014a;
    public static final int dp_82 = 0x7f07014b;
    public static final int dp_83 = 0x7f07014c;
    public static final int dp_84 = 0x7f07014d;
    public static final int dp_85 = 0x7f07014e;
    public static final int dp_86 = 0x7f07014f;
    public static final int dp_88 = 0x7f070150;
    public static final int dp_9 = 0x7f070151;
    public static final int dp_90 = 0x7f070152;
    public static final int dp_91 = 0x7f070153;
    public static final int dp_92 = 0x7f070154;
    public static final int dp_93 = 0x7f070155;
    public static final int dp_94 = 0x7f070156;
    public static final int dp_95 = 0x7f070157;
    public static final int dp_97 = 0x7f070158;
    public static final int dp_98 = 0x7f070159;
    /**
     * Named keys continue the same string order right after the numbered run. This one is
     * 0x7f07015a, one past dp_98 at 0x7f070159.
     */
    public static final int dp_max_width_right = 0x7f07015a;
    public static final int dp_order_height = 0x7f07015b;
    public static final int dp_order_list_height_1 = 0x7f07015c;
    public static final int dp_order_list_height_2 = 0x7f07015d;
    public static final int dp_order_top = 0x7f07015e;
    /**
     * IDs jump here from 0x7f07015e to 0x7f070191, and later to 0x7f070420 and 0x7f0704f8. Indices
     * are not contiguous, so one key must never be computed from another by adding an offset.
     */
    public static final int left = 0x7f070191;
    public static final int line_vertical = 0x7f070192;
    public static final int min_height = 0x7f070420;
    public static final int prompt_bottom = 0x7f0704f8;
    public static final int prompt_margin_top = 0x7f0704f9;
    public static final int prompt_padding = 0x7f0704fa;
    public static final int prompt_top = 0x7f0704fb;
    public static final int shadow = 0x7f07052e;
    public static final int shadow_default = 0x7f07052f;
    public static final int shadow_limit = 0x7f070530;
    public static final int shadow_top = 0x7f070531;
    public static final int shadow_y = 0x7f070532;
    public static final int shadow_y_top = 0x7f070533;
    public static final int skip_top = 0x7f070534;
    /**
     * If these keys hold sp values, Resources.getDimension returns them already scaled to pixels,
     * including font scale. Pass the result to TextView.setTextSize with
     * TypedValue.COMPLEX_UNIT_PX, or the text is scaled twice.
     */
    public static final int sp_big_title_20 = 0x7f070538;
    public static final int sp_big_title_24 = 0x7f070539;
    public static final int sp_big_title_32 = 0x7f07053a;
    public static final int sp_body_10 = 0x7f07053b;
    public static final int sp_body_11 = 0x7f07053c;
    public static final int sp_body_12 = 0x7f07053d;
    public static final int sp_body_13 = 0x7f07053e;
    public static final int sp_body_14 = 0x7f07053f;
    public static final int sp_body_15 = 0x7f070540;
    public static final int sp_body_16 = 0x7f070541;
    public static final int sp_body_17 = 0x7f070542;
    public static final int sp_body_20 = 0x7f070543;
    public static final int sp_body_21 = 0x7f070544;
    public static final int sp_body_22 = 0x7f070545;
    public static final int sp_body_24 = 0x7f070546;
    public static final int sp_body_28 = 0x7f070547;
    public static final int sp_body_8 = 0x7f070548;
    public static final int sp_body_9 = 0x7f070549;
    public static final int sp_caption_10 = 0x7f07054a;
    public static final int sp_caption_11 = 0x7f07054b;
    public static final int sp_caption_12 = 0x7f07054c;
    public static final int sp_caption_7 = 0x7f07054d;
    public static final int sp_default = 0x7f07054e;
    public static final int sp_rem_10 = 0x7f07054f;
    public static final int sp_rem_100 = 0x7f070550;
    public static final int sp_rem_105 = 0x7f070551;
    public static final int sp_rem_110 = 0x7f070552;
    public static final int sp_rem_115 = 0x7f070553;
    public static final int sp_rem_120 = 0x7f070554;
    public static final int sp_rem_130 = 0x7f070555;
    public static final int sp_rem_140 = 0x7f070556;
    public static final int sp_rem_150 = 0x7f070557;
    public static final int sp_rem_155 = 0x7f070558;
    public static final int sp_rem_160 = 0x7f070559;
    public static final int sp_rem_170 = 0x7f07055a;
    public static final int sp_rem_180 = 0x7f07055b;
    public static final int sp_rem_190 = 0x7f07055c;
    public static final int sp_rem_20 = 0x7f07055d;
    public static final int sp_rem_210 = 0x7f07055e;
    public static final int sp_rem_220 = 0x7f07055f;
    public static final int sp_rem_230 = 0x7f070560;
    public static final int sp_rem_240 = 0x7f070561;
    public static final int sp_rem_25 = 0x7f070562;
    public static final int sp_rem_250 = 0x7f070563;
    public static final int sp_rem_260 = 0x7f070564;
    public static final int sp_rem_270 = 0x7f070565;
    public static final int sp_rem_30 = 0x7f070566;
    public static final int sp_rem_35 = 0x7f070567;
    public static final int sp_rem_40 = 0x7f070568;
    public static final int sp_rem_45 = 0x7f070569;
    public static final int sp_rem_50 = 0x7f07056a;
    public static final int sp_rem_55 = 0x7f07056b;
    public static final int sp_rem_60 = 0x7f07056c;
    public static final int sp_rem_65 = 0x7f07056d;
    public static final int sp_rem_70 = 0x7f07056e;
    public static final int sp_rem_75 = 0x7f07056f;
    public static final int sp_rem_80 = 0x7f070570;
    public static final int sp_rem_85 = 0x7f070571;
    public static final int sp_rem_90 = 0x7f070572;
    public static final int sp_title = 0x7f070573;
    public static final int sp_title_12 = 0x7f070574;
    public static final int sp_title_14 = 0x7f070575;
    public static final int sp_title_16 = 0x7f070576;
    public static final int status_bar_height = 0x7f07057f;
    public static final int status_bar_top = 0x7f070580;

    /**
     * The private constructor, together with final on the class, keeps this a pure holder of
     * constants that cannot be instantiated or extended.
     */
    private dimen() {
    }
  }

  /**
   * Holds the keys for drawable resources. All of them begin 0x7f08, so the type byte differs from
   * that of the dimension keys and the two sets never share a number.
   */
  public static final class drawable {
    /**
     * The inlining rule applies here as well. Callers keep their own copies of these numbers until
     * they are rebuilt.
     */
    public static final int bg_alert_top = 0x7f080083;
    public static final int bg_b20_r_32 = 0x7f08008c;
    public static final int bg_b20_top_hs = 0x7f080091;
    public static final int bg_b20_top_r_6 = 0x7f080092;
    public static final int bg_book_red = 0x7f0800b3;
    public static final int bg_border_b40 = 0x7f0800bd;
    public static final int bg_btn_b50_r_4 = 0x7f0800f2;
    public static final int bg_btn_gray_r_4 = 0x7f0800fb;
    public static final int bg_btn_gray_r_8 = 0x7f0800fd;
    public static final int bg_btn_red_r_8 = 0x7f080104;
    public static final int bg_dot_gray = 0x7f08010e;
    public static final int bg_dot_red = 0x7f08010f;
    public static final int bg_gradient_black_5 = 0x7f080113;
    public static final int bg_gray_top = 0x7f080124;
    public static final int bg_msg_dot = 0x7f080142;
    public static final int bg_red_dot = 0x7f080179;
    public static final int bg_red_right_r_4 = 0x7f08017f;
    public static final int bg_red_top_r_4 = 0x7f080180;
    public static final int bg_red_top_r_8 = 0x7f080181;
    public static final int bg_shadow_gray = 0x7f08018a;
    public static final int bg_sidebar = 0x7f08018b;
    public static final int bg_top_type_1 = 0x7f0801d2;
    public static final int bg_transparent = 0x7f0801d3;
    public static final int bg_try_again = 0x7f0801d9;
    public static final int bg_white_5_bottom = 0x7f0801e0;
    public static final int bg_white_bottom = 0x7f0801e1;
    public static final int bg_white_bottom_hs = 0x7f0801e2;
    public static final int bg_white_bottom_r_12 = 0x7f080475;
    public static final int bg_white_bottom_r_20 = 0x7f0801e3;
    public static final int bg_white_bottom_r_6 = 0x7f0801e4;
    public static final int bg_white_bottom_r_8 = 0x7f0801e5;
    public static final int bg_white_hs = 0x7f0801e9;
    public static final int bg_white_shadow = 0x7f0801f7;
    public static final int bg_white_top = 0x7f080477;
    public static final int bg_white_top_hs = 0x7f0801f9;
    public static final int bg_white_top_r_12 = 0x7f080478;
    public static final int bg_white_top_r_6 = 0x7f0801fa;
    public static final int bg_white_top_r_9 = 0x7f0801fb;
    public static final int bg_white_top_r_9_shadow = 0x7f0801fc;
    public static final int bg_white_top_shadow = 0x7f0801fd;
    public static final int bg_white_top_shadow_hs = 0x7f0801fe;
    public static final int edit_code_bg = 0x7f08026f;
    public static final int edit_cursor_color = 0x7f080270;
    public static final int edit_cursor_style = 0x7f080271;
    public static final int edit_text_bg = 0x7f080272;
    public static final int more_progress = 0x7f080365;
    public static final int switch_text_selector_red = 0x7f08044d;
    public static final int switch_text_selector_white = 0x7f08044e;
    public static final int switch_thumb = 0x7f08044f;
    public static final int switch_thumb_off = 0x7f080450;
    public static final int switch_thumb_on = 0x7f080451;
    public static final int switch_thumb_on_disabled = 0x7f080452;
    public static final int switch_track = 0x7f080453;
    public static final int switch_track_off = 0x7f080454;
    public static final int switch_track_off_disabled = 0x7f080455;
    public static final int switch_track_on = 0x7f080456;
    public static final int web_progress = 0x7f080473;

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private drawable() {
    }
  }

  /**
   * Holds the keys for view ids and other id resources, all beginning 0x7f0a. findViewById compares
   * these ints exactly. A layout whose ids differ from the values compiled into the calling code
   * will not match its views, and the lookup returns null.
   */
  public static final class id {
    /**
     * String order and rising IDs up to 0x7f0a0b6a hold here too. Ids form one shared space, so a
     * name such as tv_title maps to a single number in every layout that uses it.
     */
    public static final int banner_img = 0x7f0a0097;
    public static final int bar_container = 0x7f0a009b;
    public static final int custom_toast_msg = 0x7f0a014e;
    public static final int drawable_callback_tag = 0x7f0a0181;
    public static final int et_code = 0x7f0a01a6;
    public static final int et_count = 0x7f0a01a8;
    public static final int et_value = 0x7f0a01c8;
    public static final int img_tab_icon = 0x7f0a0292;
    public static final int iv_add = 0x7f0a02a8;
    public static final int iv_bar_back = 0x7f0a02b7;
    public static final int iv_bar_right = 0x7f0a02b8;
    public static final int iv_cel_logo = 0x7f0a0be0;
    public static final int iv_cel_right = 0x7f0a02bf;
    public static final int iv_close = 0x7f0a02c4;
    public static final int iv_extend = 0x7f0a02ce;
    public static final int iv_extend_details = 0x7f0a02cf;
    public static final int iv_more = 0x7f0a02f7;
    public static final int iv_null = 0x7f0a02fc;
    public static final int iv_reduce = 0x7f0a0311;
    public static final int iv_right_more = 0x7f0a0315;
    public static final int iv_tab_expend = 0x7f0a0325;
    public static final int ll_bar_right = 0x7f0a0380;
    public static final int ll_bottom_price = 0x7f0a038f;
    public static final int ll_cel_container = 0x7f0a03a1;
    public static final int ll_cel_small_title = 0x7f0a03a2;
    public static final int ll_cel_sub_value = 0x7f0a03a3;
    public static final int ll_code_content = 0x7f0a0c2f;
    public static final int ll_extend = 0x7f0a03f4;
    public static final int ll_extend_details = 0x7f0a03f5;
    public static final int ll_next = 0x7f0a049b;
    public static final int ll_null_view = 0x7f0a04a6;
    public static final int ll_price_total = 0x7f0a04dd;
    public static final int ll_scroll_more = 0x7f0a051d;
    public static final int ll_show_container = 0x7f0a053c;
    public static final int ll_title = 0x7f0a055f;
    public static final int load_progress = 0x7f0a05ba;
    /**
     * monospace, normal, sans and serif live in the same id space as the view ids. A view id given
     * one of these names resolves to the same number.
     */
    public static final int monospace = 0x7f0a05eb;
    public static final int mtv_bar_title = 0x7f0a060b;
    public static final int normal = 0x7f0a0621;
    public static final int rl_add = 0x7f0a0687;
    public static final int rl_cel_delete = 0x7f0a068d;
    public static final int rl_cel_more = 0x7f0a068e;
    public static final int rl_details_container = 0x7f0a0693;
    public static final int rl_reduce = 0x7f0a069e;
    public static final int rl_right_more = 0x7f0a06a0;
    public static final int rl_title = 0x7f0a06a4;
    public static final int sans = 0x7f0a0724;
    public static final int sc_details_container = 0x7f0a0729;
    public static final int serif = 0x7f0a0742;
    public static final int sw_cel_value = 0x7f0a0785;
    public static final int tab_item_line = 0x7f0a0798;
    public static final int tab_item_sub_value = 0x7f0a0799;
    public static final int tab_item_value = 0x7f0a079a;
    public static final int top_bar_container = 0x7f0a07d1;
    public static final int tv_bar_right = 0x7f0a081d;
    public static final int tv_cel_right = 0x7f0a084d;
    public static final int tv_cel_sub_title = 0x7f0a084e;
    public static final int tv_cel_sub_value = 0x7f0a084f;
    public static final int tv_cel_title = 0x7f0a0850;
    public static final int tv_cel_title_desc = 0x7f0a0d21;
    public static final int tv_code = 0x7f0a0d2a;
    public static final int tv_content = 0x7f0a087f;
    public static final int tv_count = 0x7f0a0881;
    public static final int tv_currency = 0x7f0a0888;
    public static final int tv_error_value = 0x7f0a08c1;
    public static final int tv_extend = 0x7f0a08c5;
    public static final int tv_extend_details = 0x7f0a08c6;
    public static final int tv_msg_count = 0x7f0a0960;
    public static final int tv_next = 0x7f0a0971;
    public static final int tv_null_title = 0x7f0a0981;
    public static final int tv_null_value = 0x7f0a0982;
    public static final int tv_prefix = 0x7f0a09bf;
    public static final int tv_price_desc = 0x7f0a09c3;
    public static final int tv_price_title = 0x7f0a09c8;
    public static final int tv_price_total = 0x7f0a09c9;
    public static final int tv_small_price = 0x7f0a0a55;
    public static final int tv_small_title = 0x7f0a0a56;
    public static final int tv_sub_title = 0x7f0a0a73;
    public static final int tv_sub_value = 0x7f0a0a74;
    public static final int tv_tab_name = 0x7f0a0a7c;
    public static final int tv_title = 0x7f0a0a8f;
    public static final int tv_try_again = 0x7f0a0ac8;
    public static final int tv_value = 0x7f0a0ad9;
    public static final int v_background_gray = 0x7f0a0b0b;
    public static final int v_cel_line_bottom = 0x7f0a0b18;
    public static final int v_cel_line_top = 0x7f0a0b19;
    public static final int v_line = 0x7f0a0b2b;
    public static final int v_try_again = 0x7f0a0b55;
    public static final int view = 0x7f0a0ddc;

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private id() {
    }
  }

  /**
   * Holds the keys passed to LayoutInflater.inflate or setContentView. All of them begin 0x7f0d,
   * distinct from the dimension, drawable and id keys.
   */
  public static final class layout {
    /**
     * The _new and _type_2 names are separate resources with their own IDs. Choosing one never
     * falls back to another.
     */
    public static final int custom_bottom_price_next_step = 0x7f0d0091;
    public static final int custom_bottom_price_next_step_new = 0x7f0d0092;
    public static final int custom_bottom_price_next_step_type_2 = 0x7f0d0093;
    public static final int custom_bottom_sheet_view = 0x7f0d0094;
    public static final int custom_bottom_sheet_view_new = 0x7f0d0095;
    public static final int custom_cel_small_input = 0x7f0d0096;
    public static final int custom_cel_small_text = 0x7f0d0097;
    public static final int custom_cel_view = 0x7f0d05f3;
    public static final int custom_cel_view_input = 0x7f0d0098;
    public static final int custom_cel_view_text = 0x7f0d0099;
    public static final int custom_dialog_alert_top = 0x7f0d009b;
    public static final int custom_red_view_count = 0x7f0d009c;
    public static final int custom_tab_item = 0x7f0d009d;
    public static final int custom_title_bar = 0x7f0d009e;
    public static final int custom_title_bar_hs = 0x7f0d009f;
    public static final int custom_verification_code = 0x7f0d05f6;
    public static final int custom_verification_code_item = 0x7f0d05f7;
    public static final int custom_view_btn = 0x7f0d00a0;
    public static final int custom_view_count = 0x7f0d00a1;
    public static final int custom_view_footer = 0x7f0d00a2;
    public static final int custom_view_null_data = 0x7f0d00a3;
    public static final int custom_view_tab = 0x7f0d00a4;
    public static final int custom_view_tab_horizontal = 0x7f0d00a5;
    public static final int custom_view_text_arrow = 0x7f0d00a6;

    /**
     * The private constructor prevents instances.
     */
    private layout() {
    }
  }

  /**
   * Drawable ids used by the widgets in this package, looked up by field name. Each value must keep
   * matching the packaged resource table, so a value is never changed on its own.
   */
  public static final class mipmap {
    public static final int add_count = 2131755012;
    public static final int add_number = 2131755019;
    public static final int arrow_down_type_1 = 2131755045;
    public static final int arrow_down_type_2 = 2131755046;
    public static final int arrow_down_type_3 = 2131755047;
    public static final int back_black = 2131755580;
    public static final int back_black_hs = 2131755084;
    public static final int back_black_old = 2131755085;
    public static final int back_white = 2131755581;
    public static final int back_white_hs = 2131755086;
    public static final int back_white_old = 2131755087;
    public static final int bottom_black = 2131755115;
    public static final int bottom_gray = 2131755116;
    public static final int check_success = 2131755155;
    public static final int close_old = 2131755161;
    public static final int close_type_1 = 2131755162;
    public static final int close_type_2 = 2131755163;
    public static final int close_type_3 = 2131755164;
    public static final int close_type_4 = 2131755165;
    public static final int copy_hs = 2131755171;
    public static final int delete_gray = 2131755176;
    public static final int delete_hs_gray = 2131755178;
    public static final int delete_type_1 = 2131755180;
    public static final int delete_type_2 = 2131755181;
    public static final int delete_type_3 = 2131755182;
    public static final int eye_close = 2131755207;
    public static final int eye_close_gray = 2131755208;
    public static final int eye_open = 2131755209;
    public static final int eye_open_gray = 2131755210;
    public static final int home_pressed = 2131755232;
    public static final int null_data = 2131755373;
    public static final int null_failure = 2131755374;
    public static final int null_message = 2131755376;
    public static final int null_net = 2131755377;
    public static final int null_order = 2131755378;
    public static final int null_search = 2131755379;
    public static final int required = 2131755458;
    /**
     * Declaration order carries no meaning: reduce_count comes after required yet holds a smaller
     * id.
     */
    public static final int reduce_count = 2131755453;
    public static final int reduce_number = 2131755455;
    public static final int right_gray_old = 2131755460;
    public static final int right_hs_type_1 = 2131755461;
    public static final int right_hs_type_2 = 2131755462;
    public static final int right_hs_type_3 = 2131755463;
    public static final int right_hs_type_4 = 2131755464;
    /**
     * Private constructor: this class only holds constants and is never instantiated.
     */
    private mipmap() {
    }
    public static final int select_contact_red = 2131755475;
    public static final int select_more = 2131755476;
    public static final int share_black = 2131755483;
    public static final int share_white = 2131755490;

    public static final int tab_left = 2131755505;
    public static final int tab_right = 2131755506;
  }

  /**
   * String ids resolved through the app resources, for example CNY, the fallback currency symbol in
   * BottomNextStepView.setCurrencySymbol.
   */
  public static final class string {
    public static final int Bracket_x_x = 2131952042;
    public static final int CNY = 2131952088;
    public static final int Colon_x = 2131952299;
    public static final int Colon_x_x = 2131952300;

    public static final int Copy_1 = 2131952424;
    public static final int Details = 2131952532;
    public static final int NoDataBySearch = 2131953450;
    public static final int NoDataContent = 2131953451;
    public static final int NoNet = 2131953463;
    public static final int NoNews = 2131953465;
    public static final int NoOrder = 2131953466;
    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private string() {
    }
    /**
     * Entries are not sorted by value: Retry comes before RefreshRetry but has the larger id.
     */
    public static final int Retry = 2131954333;
    public static final int RefreshRetry = 2131954201;

    public static final int StorageContent = 2131954681;
    public static final int StorageTitle = 2131954684;
    public static final int SystemPermissionCamera = 2131954731;
    public static final int SystemPermissionDevice = 2131954733;
    public static final int SystemPermissionInstall = 2131954734;

    public static final int SystemPermissionLocation = 2131954735;
    public static final int SystemPermissionPhoto = 2131954736;
    public static final int TheLoadingFailedTryAgain = 2131954796;
    public static final int WebCameraPermissionContent = 2131955202;
    public static final int WebCameraPermissionTitle = 2131955203;
    public static final int brvah_load_complete = 2131955343;
    public static final int brvah_load_end = 2131955344;
    public static final int brvah_load_failed = 2131955345;
    public static final int brvah_loading = 2131955346;
  }

  /**
   * Style ids applied by name from layouts. Each value must keep matching the packaged resources, so
   * none is edited by itself.
   */
  public static final class style {
    public static final int Arrow_Right_Hs = 2132017168;
    public static final int Arrow_Right_Old = 2132017169;
    public static final int Clear_Hs = 2132017482;
    public static final int DialogBase = 2132017488;
    public static final int DialogTheme = 2132017492;
    public static final int Style_Orientation_Horizontal_CH_Vertical_EN = 2132017728;
    public static final int Style_Orientation_Horizontal_Right_CH_Vertical_EN = 2132017730;
    public static final int Style_Visibility_Visible_CN_Gone_EN = 2132017731;
    public static final int Style_Visibility_Visible_CN_Invisible_EN = 2132017732;
    public static final int Style_Visibility_Visible_EN_Gone_CH = 2132017733;
    public static final int Style_Visibility_Visible_EN_Invisible_CH = 2132017734;
    public static final int Style_Weight_CH_Wrap_EN = 2132017735;
    public static final int W_Container_Parent_Style = 2132018144;
    public static final int W_Container_Style_CN = 2132018145;
    public static final int W_Content_Book_Input_Style = 2132018146;
    public static final int W_Content_Book_Select_Style = 2132018147;
    public static final int W_Content_Style = 2132018148;
    public static final int W_SubContent_Book_Style = 2132018149;
    public static final int W_Subheading_Style_CN = 2132018150;
    public static final int W_SwitchTheme = 2132018151;
    public static final int W_divider_horizontal = 2132018152;
    public static final int W_divider_line_horizontal = 2132018153;
    public static final int W_divider_vertical = 2132018154;

    /**
     * Private constructor: only the static ids are meant to be used, never an instance.
     */
    private style() {
    }
  }

  /**
   * Holds, for each custom view, an array of attribute resource IDs and int constants that index
   * into it. Index constant N always means position N of the array whose name it starts with. A
   * TypedArray obtained from one array must only be read with that array's constants. Changing an
   * array's order or length means renumbering every constant that follows.
   */
  public static final class styleable {
    /**
     * A one-element array. Its only valid index is 0, so AppyCodeView_margin_bottom reads
     * 2130969786. The same holds for every other single-entry array in this class.
     */
    public static final int[] AppyCodeView = new int[]{2130969786};
    public static final int AppyCodeView_margin_bottom = 0;
    public static final int[] BookOtherInfoView = new int[]{2130970041};
    public static final int BookOtherInfoView_other_title = 0;
    /**
     * This array has nine entries, two more than BottomNextStepView. The extra bsv_detail_show at
     * index 3 moves every later index up by one. For example, BottomNextStepNewView_bsv_price_desc
     * is 4 while BottomNextStepView_step_price_desc is 3. Reading one view's attributes with the
     * other view's constants gets the wrong slot.
     */
    public static final int[] BottomNextStepNewView = new int[]{2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797};
    public static final int BottomNextStepNewView_bsv_arrow_show = 0;
    public static final int BottomNextStepNewView_bsv_button = 1;
    public static final int BottomNextStepNewView_bsv_detail_extend = 2;
    public static final int BottomNextStepNewView_bsv_detail_show = 3;
    public static final int BottomNextStepNewView_bsv_price_desc = 4;
    public static final int BottomNextStepNewView_bsv_price_show = 5;
    public static final int BottomNextStepNewView_bsv_price_title = 6;
    public static final int BottomNextStepNewView_bsv_small_title = 7;
    public static final int BottomNextStepNewView_bsv_type = 8;
    /**
     * Seven entries, indices 0 to 6. There is no detail_show slot, so this array's price_desc,
     * price_show, price_title and small_title indices are each one less than their counterparts in
     * BottomNextStepNewView.
     */
    public static final int[] BottomNextStepView = new int[]{2130970408, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414};
    public static final int BottomNextStepView_step_arrow_show = 0;
    public static final int BottomNextStepView_step_button = 1;
    public static final int BottomNextStepView_step_detail_extend = 2;
    public static final int BottomNextStepView_step_price_desc = 3;
    public static final int BottomNextStepView_step_price_show = 4;
    public static final int BottomNextStepView_step_price_title = 5;
    public static final int BottomNextStepView_step_small_title = 6;
    public static final int[] BottomSheetNewView = new int[]{2130970246, 2130970247};
    public static final int BottomSheetNewView_sheet_bottom_title = 0;
    public static final int BottomSheetNewView_sheet_bottom_title_close = 1;
    public static final int[] BottomSheetView = new int[]{2130968775, 2130968776};
    public static final int BottomSheetView_bottom_title = 0;
    public static final int BottomSheetView_bottom_title_close = 1;
    /**
     * The first ID, 2130969732, is far below the rest of this array. Because the array is kept in
     * ascending ID order, lineSpacingExtra sits at index 0 and typeface at 4.
     */
    public static final int[] CYTextView = new int[]{2130969732, 2130970552, 2130970570, 2130970577, 2130970710};
    public static final int CYTextView_lineSpacingExtra = 0;
    public static final int CYTextView_textColor = 1;
    public static final int CYTextView_textSize = 2;
    public static final int CYTextView_textwidth = 3;
    public static final int CYTextView_typeface = 4;
    public static final int[] CalculateView = new int[]{2130969066, 2130969067, 2130969068, 2130969069, 2130969070};
    public static final int CalculateView_count_is_edit = 0;
    public static final int CalculateView_count_max = 1;
    public static final int CalculateView_count_min = 2;
    public static final int CalculateView_count_number = 3;
    public static final int CalculateView_count_tint_color = 4;
    /**
     * The largest array here, with 21 entries. Valid indices are 0 to 20, and
     * CellInputView_input_value_error = 20 is the last slot. As a worked case,
     * CellInputView_input_type = 18 reads the nineteenth entry, 2130969558. Any new attribute
     * inserted in the middle shifts the indices after it.
     */
    public static final int[] CellInputView = new int[]{2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560};
    public static final int CellInputView_input_hint = 0;
    public static final int CellInputView_input_hint_key = 1;
    public static final int CellInputView_input_is_bold = 2;
    public static final int CellInputView_input_is_important = 3;
    public static final int CellInputView_input_is_line_bottom = 4;
    public static final int CellInputView_input_is_line_top = 5;
    public static final int CellInputView_input_max_length = 6;
    public static final int CellInputView_input_more_display = 7;
    public static final int CellInputView_input_more_img = 8;
    public static final int CellInputView_input_more_padding = 9;
    public static final int CellInputView_input_padding = 10;
    public static final int CellInputView_input_padding_bottom = 11;
    public static final int CellInputView_input_padding_top = 12;
    public static final int CellInputView_input_sub_title = 13;
    public static final int CellInputView_input_sub_value = 14;
    public static final int CellInputView_input_sub_value_display = 15;
    public static final int CellInputView_input_title = 16;
    public static final int CellInputView_input_title_color = 17;
    public static final int CellInputView_input_type = 18;
    public static final int CellInputView_input_value = 19;
    public static final int CellInputView_input_value_error = 20;
    public static final int[] CellLogoView = new int[]{2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144};
    public static final int CellLogoView_cv_arrow_display = 0;
    public static final int CellLogoView_cv_is_line_bottom = 1;
    public static final int CellLogoView_cv_is_line_top = 2;
    public static final int CellLogoView_cv_logo = 3;
    public static final int CellLogoView_cv_padding = 4;
    public static final int CellLogoView_cv_padding_bottom = 5;
    public static final int CellLogoView_cv_padding_left = 6;
    public static final int CellLogoView_cv_padding_right = 7;
    public static final int CellLogoView_cv_padding_top = 8;
    public static final int CellLogoView_cv_title = 9;
    public static final int CellLogoView_cv_title_color = 10;
    public static final int CellLogoView_cv_title_desc = 11;
    public static final int[] CellSmallInput = new int[]{2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856};
    public static final int CellSmallInput_cel_arrow_display = 0;
    public static final int CellSmallInput_cel_delete_display = 1;
    public static final int CellSmallInput_cel_hint = 2;
    public static final int CellSmallInput_cel_hint_key = 3;
    public static final int CellSmallInput_cel_is_bold = 4;
    public static final int CellSmallInput_cel_is_input = 5;
    public static final int CellSmallInput_cel_is_line_bottom = 6;
    public static final int CellSmallInput_cel_is_line_top = 7;
    public static final int CellSmallInput_cel_more_display = 8;
    public static final int CellSmallInput_cel_more_img = 9;
    public static final int CellSmallInput_cel_more_padding = 10;
    public static final int CellSmallInput_cel_singleLine = 11;
    public static final int CellSmallInput_cel_title = 12;
    public static final int CellSmallInput_cel_type = 13;
    public static final int CellSmallInput_cel_value = 14;
    public static final int CellSmallInput_cel_value_color = 15;
    public static final int CellSmallInput_cel_value_error = 16;
    public static final int CellSmallInput_cel_value_right = 17;
    public static final int CellSmallInput_cel_value_right_color = 18;
    public static final int[] CellSmallText = new int[]{2130970286, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291, 2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297};
    public static final int CellSmallText_small_arrow_display = 0;
    public static final int CellSmallText_small_hint = 1;
    public static final int CellSmallText_small_is_bold = 2;
    public static final int CellSmallText_small_is_delete_display = 3;
    public static final int CellSmallText_small_is_line_bottom = 4;
    public static final int CellSmallText_small_is_line_top = 5;
    public static final int CellSmallText_small_sub_value = 6;
    public static final int CellSmallText_small_sub_value_color = 7;
    public static final int CellSmallText_small_title = 8;
    public static final int CellSmallText_small_title_color = 9;
    public static final int CellSmallText_small_value = 10;
    public static final int CellSmallText_small_value_color = 11;
    public static final int[] CellTextView = new int[]{2130970686, 2130970687, 2130970688, 2130970689, 2130970690, 2130970691, 2130970692, 2130970693, 2130970694, 2130970695, 2130970696, 2130970697, 2130970698, 2130970699, 2130970700, 2130970701, 2130970702};
    public static final int CellTextView_tx_arrow_display = 0;
    public static final int CellTextView_tx_hint = 1;
    public static final int CellTextView_tx_is_bold = 2;
    public static final int CellTextView_tx_is_important = 3;
    public static final int CellTextView_tx_is_line_bottom = 4;
    public static final int CellTextView_tx_is_line_top = 5;
    public static final int CellTextView_tx_padding = 6;
    public static final int CellTextView_tx_padding_bottom = 7;
    public static final int CellTextView_tx_padding_top = 8;
    public static final int CellTextView_tx_sw_display = 9;
    public static final int CellTextView_tx_sw_edit = 10;
    public static final int CellTextView_tx_text_size = 11;
    public static final int CellTextView_tx_title = 12;
    public static final int CellTextView_tx_title_color = 13;
    public static final int CellTextView_tx_value = 14;
    public static final int CellTextView_tx_value_error = 15;
    public static final int CellTextView_tx_value_error_color = 16;
    public static final int[] DashVerticalLineView = new int[]{2130970721, 2130970722};
    public static final int DashVerticalLineView_vdash_color = 0;
    public static final int DashVerticalLineView_vdash_width = 1;
    /**
     * lineColor is index 0 and lineWidth is 1. Their IDs differ by 5.
     */
    public static final int[] Dashedline = new int[]{2130969728, 2130969733};
    public static final int Dashedline_lineColor = 0;
    public static final int Dashedline_lineWidth = 1;
    /**
     * Nineteen entries, indices 0 to 18. bigValue is 0 and smallValue is 15, so the two values are
     * not adjacent slots.
     */
    public static final int[] DoubleSlideSeekBar = new int[]{2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218};
    public static final int DoubleSlideSeekBar_dss_bigValue = 0;
    public static final int DoubleSlideSeekBar_dss_equal = 1;
    public static final int DoubleSlideSeekBar_dss_hasRule = 2;
    public static final int DoubleSlideSeekBar_dss_imageBig = 3;
    public static final int DoubleSlideSeekBar_dss_imageLow = 4;
    public static final int DoubleSlideSeekBar_dss_imageheight = 5;
    public static final int DoubleSlideSeekBar_dss_imagewidth = 6;
    public static final int DoubleSlideSeekBar_dss_inColor = 7;
    public static final int DoubleSlideSeekBar_dss_lineHeight = 8;
    public static final int DoubleSlideSeekBar_dss_outColor = 9;
    public static final int DoubleSlideSeekBar_dss_ruleColor = 10;
    public static final int DoubleSlideSeekBar_dss_ruleLineHeight = 11;
    public static final int DoubleSlideSeekBar_dss_ruleTextColor = 12;
    public static final int DoubleSlideSeekBar_dss_ruleTextSize = 13;
    public static final int DoubleSlideSeekBar_dss_ruleUnit = 14;
    public static final int DoubleSlideSeekBar_dss_smallValue = 15;
    public static final int DoubleSlideSeekBar_dss_textColor = 16;
    public static final int DoubleSlideSeekBar_dss_textSize = 17;
    public static final int DoubleSlideSeekBar_dss_unit = 18;
    /**
     * The IDs are ascending but not consecutive: 2130969262 jumps to 2130969276, and 2130969366
     * jumps to 2130970436. Each constant still equals the position in this array, so
     * suffixTextColor is 5 even though its ID is far from the others.
     */
    public static final int[] ExpandableTextView = new int[]{2130969261, 2130969262, 2130969276, 2130969365, 2130969366, 2130970436};
    public static final int ExpandableTextView_expandDuration = 0;
    public static final int ExpandableTextView_expandableText = 1;
    public static final int ExpandableTextView_expandedSuffix = 2;
    public static final int ExpandableTextView_foldLines = 3;
    public static final int ExpandableTextView_foldedSuffix = 4;
    public static final int ExpandableTextView_suffixTextColor = 5;
    /**
     * Index values match FTabItemView position for position, with different attribute IDs. The
     * constants are interchangeable by value but the arrays are not.
     */
    public static final int[] FTabItemHorizontalView = new int[]{2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427};
    public static final int FTabItemHorizontalView_hft_is_selected = 0;
    public static final int FTabItemHorizontalView_hft_msg_count = 1;
    public static final int FTabItemHorizontalView_hft_normal_img = 2;
    public static final int FTabItemHorizontalView_hft_normal_text_color = 3;
    public static final int FTabItemHorizontalView_hft_select_img = 4;
    public static final int FTabItemHorizontalView_hft_select_text_color = 5;
    public static final int FTabItemHorizontalView_hft_text_name = 6;
    public static final int FTabItemHorizontalView_hft_text_size = 7;
    /**
     * Same suffix names and index values as FTabItemHorizontalView, but a separate ID array. Only
     * indices taken from this array's own constants should be used to read a TypedArray obtained
     * with FTabItemView.
     */
    public static final int[] FTabItemView = new int[]{2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
    public static final int FTabItemView_ft_is_selected = 0;
    public static final int FTabItemView_ft_msg_count = 1;
    public static final int FTabItemView_ft_normal_img = 2;
    public static final int FTabItemView_ft_normal_text_color = 3;
    public static final int FTabItemView_ft_select_img = 4;
    public static final int FTabItemView_ft_select_text_color = 5;
    public static final int FTabItemView_ft_text_name = 6;
    public static final int FTabItemView_ft_text_size = 7;
    public static final int[] HsEditText = new int[]{2130969224, 2130969225, 2130969226, 2130969227, 2130969228};
    public static final int HsEditText_edit_hint = 0;
    public static final int HsEditText_edit_hint_key = 1;
    public static final int HsEditText_edit_is_bold = 2;
    public static final int HsEditText_edit_is_edit = 3;
    public static final int HsEditText_edit_value = 4;
    public static final int[] HsTextView = new int[]{2130970572};
    public static final int HsTextView_text_is_bold = 0;
    /**
     * This layout looks like TitleBar's but does not match it. HsTitleBar has right_img_is_tint
     * and right_img_tint_color but no right_color, right_context or right_size. As a result,
     * title_size is 17 here and 18 in TitleBar. Constants must not be swapped between the two.
     */
    public static final int[] HsTitleBar = new int[]{2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499};
    public static final int HsTitleBar_htb_back_img = 0;
    public static final int HsTitleBar_htb_back_padding = 1;
    public static final int HsTitleBar_htb_back_show = 2;
    public static final int HsTitleBar_htb_bg = 3;
    public static final int HsTitleBar_htb_bottom_line = 4;
    public static final int HsTitleBar_htb_right_img = 5;
    public static final int HsTitleBar_htb_right_img_is_tint = 6;
    public static final int HsTitleBar_htb_right_img_tint_color = 7;
    public static final int HsTitleBar_htb_right_padding = 8;
    public static final int HsTitleBar_htb_right_show = 9;
    public static final int HsTitleBar_htb_sub_title_color = 10;
    public static final int HsTitleBar_htb_sub_title_context = 11;
    public static final int HsTitleBar_htb_sub_title_size = 12;
    public static final int HsTitleBar_htb_title_bold = 13;
    public static final int HsTitleBar_htb_title_color = 14;
    public static final int HsTitleBar_htb_title_context = 15;
    public static final int HsTitleBar_htb_title_margin = 16;
    public static final int HsTitleBar_htb_title_size = 17;
    public static final int[] ImageBtnView = new int[]{2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505};
    public static final int ImageBtnView_ibv_img = 0;
    public static final int ImageBtnView_ibv_img_tint = 1;
    public static final int ImageBtnView_ibv_is_tint = 2;
    public static final int ImageBtnView_ibv_text_color = 3;
    public static final int ImageBtnView_ibv_text_name = 4;
    public static final int ImageBtnView_ibv_text_size = 5;
    /**
     * leftAndRightSpace is index 0 and rowSpace is 1. The IDs are not adjacent.
     */
    public static final int[] LableLayout = new int[]{2130969722, 2130970185};
    public static final int LableLayout_leftAndRightSpace = 0;
    public static final int LableLayout_rowSpace = 1;
    /**
     * Two entries, with horizontal_spacing at index 0 and vertical_spacing at 1. The IDs are not
     * adjacent.
     */
    public static final int[] LineBreakLayout = new int[]{2130969480, 2130970725};
    public static final int LineBreakLayout_horizontal_spacing = 0;
    public static final int LineBreakLayout_vertical_spacing = 1;
    public static final int[] MsgView = new int[]{2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974};
    public static final int MsgView_mv_backgroundColor = 0;
    public static final int MsgView_mv_cornerRadius = 1;
    public static final int MsgView_mv_isRadiusHalfHeight = 2;
    public static final int MsgView_mv_isWidthHeightEqual = 3;
    public static final int MsgView_mv_strokeColor = 4;
    public static final int MsgView_mv_strokeWidth = 5;
    /**
     * Twelve entries, indices 0 to 11. The four side paddings follow the general my_edit_padding
     * at 6, so padding_top is 10, not 7.
     */
    public static final int[] MyEditView = new int[]{2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986};
    public static final int MyEditView_my_edit_bg = 0;
    public static final int MyEditView_my_edit_hint_size = 1;
    public static final int MyEditView_my_edit_is_bold = 2;
    public static final int MyEditView_my_edit_is_edit = 3;
    public static final int MyEditView_my_edit_is_single_line = 4;
    public static final int MyEditView_my_edit_max_length = 5;
    public static final int MyEditView_my_edit_padding = 6;
    public static final int MyEditView_my_edit_padding_bottom = 7;
    public static final int MyEditView_my_edit_padding_left = 8;
    public static final int MyEditView_my_edit_padding_right = 9;
    public static final int MyEditView_my_edit_padding_top = 10;
    public static final int MyEditView_my_edit_text_size = 11;
    /**
     * MyFrameLayout, MyLinearLayout and MyRelativeLayout share one index layout of nine slots:
     * bg_color 0, border_color 1, border_dashed 2, border_width 3, radius 4, then the four corner
     * radii 5 to 8. Each has its own ID array.
     */
    public static final int[] MyFrameLayout = new int[]{2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870};
    public static final int MyFrameLayout_mfl_bg_color = 0;
    public static final int MyFrameLayout_mfl_border_color = 1;
    public static final int MyFrameLayout_mfl_border_dashed = 2;
    public static final int MyFrameLayout_mfl_border_width = 3;
    public static final int MyFrameLayout_mfl_radius = 4;
    public static final int MyFrameLayout_mfl_radius_left_bottom = 5;
    public static final int MyFrameLayout_mfl_radius_left_top = 6;
    public static final int MyFrameLayout_mfl_radius_right_bottom = 7;
    public static final int MyFrameLayout_mfl_radius_right_top = 8;
    public static final int[] MyLinearLayout = new int[]{2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890};
    public static final int MyLinearLayout_mll_bg_color = 0;
    public static final int MyLinearLayout_mll_border_color = 1;
    public static final int MyLinearLayout_mll_border_dashed = 2;
    public static final int MyLinearLayout_mll_border_width = 3;
    public static final int MyLinearLayout_mll_radius = 4;
    public static final int MyLinearLayout_mll_radius_left_bottom = 5;
    public static final int MyLinearLayout_mll_radius_left_top = 6;
    public static final int MyLinearLayout_mll_radius_right_bottom = 7;
    public static final int MyLinearLayout_mll_radius_right_top = 8;
    public static final int[] MyRadioGroup = new int[]{2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133};
    public static final int MyRadioGroup_radio_normal_text_bg = 0;
    public static final int MyRadioGroup_radio_normal_text_color = 1;
    public static final int MyRadioGroup_radio_normal_text_is_bold = 2;
    public static final int MyRadioGroup_radio_normal_text_size = 3;
    public static final int MyRadioGroup_radio_select_text_bg = 4;
    public static final int MyRadioGroup_radio_select_text_color = 5;
    public static final int MyRadioGroup_radio_select_text_is_bold = 6;
    public static final int MyRadioGroup_radio_select_text_size = 7;
    public static final int[] MyRelativeLayout = new int[]{2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957};
    public static final int MyRelativeLayout_mrl_bg_color = 0;
    public static final int MyRelativeLayout_mrl_border_color = 1;
    public static final int MyRelativeLayout_mrl_border_dashed = 2;
    public static final int MyRelativeLayout_mrl_border_width = 3;
    public static final int MyRelativeLayout_mrl_radius = 4;
    public static final int MyRelativeLayout_mrl_radius_left_bottom = 5;
    public static final int MyRelativeLayout_mrl_radius_left_top = 6;
    public static final int MyRelativeLayout_mrl_radius_right_bottom = 7;
    public static final int MyRelativeLayout_mrl_radius_right_top = 8;
    /**
     * Twelve entries, indices 0 to 11. There is no normal counterpart to select_tab_line_show, and
     * no select counterpart to normal_sub_text_color. The normal and select groups therefore do
     * not pair index for index.
     */
    public static final int[] MyTabLayout = new int[]{2130970475, 2130970476, 2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483, 2130970484, 2130970485, 2130970486};
    public static final int MyTabLayout_tab_min_width = 0;
    public static final int MyTabLayout_tab_normal_sub_text_color = 1;
    public static final int MyTabLayout_tab_normal_sub_text_size = 2;
    public static final int MyTabLayout_tab_normal_text_color = 3;
    public static final int MyTabLayout_tab_normal_text_is_bold = 4;
    public static final int MyTabLayout_tab_normal_text_size = 5;
    public static final int MyTabLayout_tab_ripple_color = 6;
    public static final int MyTabLayout_tab_select_sub_text_size = 7;
    public static final int MyTabLayout_tab_select_tab_line_show = 8;
    public static final int MyTabLayout_tab_select_text_color = 9;
    public static final int MyTabLayout_tab_select_text_is_bold = 10;
    public static final int MyTabLayout_tab_select_text_size = 11;
    /**
     * Ten entries, indices 0 to 9. mtx_text_size is the last slot at 9.
     */
    public static final int[] MyTextView = new int[]{2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967};
    public static final int MyTextView_mtx_font = 0;
    public static final int MyTextView_mtx_hint_bold = 1;
    public static final int MyTextView_mtx_hint_color = 2;
    public static final int MyTextView_mtx_hint_size = 3;
    public static final int MyTextView_mtx_is_bold = 4;
    public static final int MyTextView_mtx_text_alpha = 5;
    public static final int MyTextView_mtx_text_color = 6;
    public static final int MyTextView_mtx_text_min_length = 7;
    public static final int MyTextView_mtx_text_min_size = 8;
    public static final int MyTextView_mtx_text_size = 9;
    public static final int[] NoPaddingTextView = new int[]{2130970148};
    public static final int NoPaddingTextView_removeDefaultPadding = 0;
    public static final int[] NullView = new int[]{2130969998, 2130969999, 2130970000, 2130970001};
    public static final int NullView_null_is_white = 0;
    public static final int NullView_null_title = 1;
    public static final int NullView_null_type = 2;
    public static final int NullView_null_value = 3;
    /**
     * maxValue comes before minValue because the array follows ascending ID order, not meaning.
     * maxValue is 0 and minValue is 1.
     */
    public static final int[] NumberPickerView = new int[]{2130969853, 2130969880, 2130970003, 2130970004, 2130970005, 2130970006};
    public static final int NumberPickerView_maxValue = 0;
    public static final int NumberPickerView_minValue = 1;
    public static final int NumberPickerView_numberColorNormal = 2;
    public static final int NumberPickerView_numberColorSelected = 3;
    public static final int NumberPickerView_numberPageSize = 4;
    public static final int NumberPickerView_numberTextSize = 5;
    public static final int[] RoomNumberView = new int[]{2130970007, 2130970008, 2130970009, 2130970010, 2130970011};
    public static final int RoomNumberView_number_is_edit = 0;
    public static final int RoomNumberView_number_max = 1;
    public static final int RoomNumberView_number_min = 2;
    public static final int RoomNumberView_number_tint_color = 3;
    public static final int RoomNumberView_number_value = 4;
    public static final int[] ShadowCardView = new int[]{2130970199, 2130970200};
    public static final int ShadowCardView_sdc_shadow_color = 0;
    public static final int ShadowCardView_sdc_shadow_height = 1;
    /**
     * Ten entries, indices 0 to 9. The four side heights are spread out (bottom 0, left 3, right
     * 7, top 9) rather than grouped together.
     */
    public static final int[] ShadowViewCard = new int[]{2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223};
    public static final int ShadowViewCard_shadowBottomHeight = 0;
    public static final int ShadowViewCard_shadowCardColor = 1;
    public static final int ShadowViewCard_shadowColor = 2;
    public static final int ShadowViewCard_shadowLeftHeight = 3;
    public static final int ShadowViewCard_shadowOffsetX = 4;
    public static final int ShadowViewCard_shadowOffsetY = 5;
    public static final int ShadowViewCard_shadowRadius = 6;
    public static final int ShadowViewCard_shadowRightHeight = 7;
    public static final int ShadowViewCard_shadowRound = 8;
    public static final int ShadowViewCard_shadowTopHeight = 9;
    public static final int[] TextArrowView = new int[]{2130970703, 2130970704, 2130970705, 2130970706, 2130970707, 2130970708, 2130970709};
    public static final int TextArrowView_txa_img_tint = 0;
    public static final int TextArrowView_txa_is_tint = 1;
    public static final int TextArrowView_txa_text_color = 2;
    public static final int TextArrowView_txa_text_default_select = 3;
    public static final int TextArrowView_txa_text_max_width = 4;
    public static final int TextArrowView_txa_text_name = 5;
    public static final int TextArrowView_txa_text_size = 6;
    /**
     * The IDs here skip two values after 2130968726, so an index cannot be computed as an ID minus
     * the first ID. TitleBar_bar_right_color is 5 and reads 2130968729, while 2130968722 + 5 would
     * be 2130968727, which is not in the array. Indices run 0 to 18 without gaps while the IDs do
     * not.
     */
    public static final int[] TitleBar = new int[]{2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742};
    public static final int TitleBar_bar_back_img = 0;
    public static final int TitleBar_bar_back_padding = 1;
    public static final int TitleBar_bar_back_show = 2;
    public static final int TitleBar_bar_bg = 3;
    public static final int TitleBar_bar_bottom_line = 4;
    public static final int TitleBar_bar_right_color = 5;
    public static final int TitleBar_bar_right_context = 6;
    public static final int TitleBar_bar_right_img = 7;
    public static final int TitleBar_bar_right_padding = 8;
    public static final int TitleBar_bar_right_show = 9;
    public static final int TitleBar_bar_right_size = 10;
    public static final int TitleBar_bar_sub_title_color = 11;
    public static final int TitleBar_bar_sub_title_context = 12;
    public static final int TitleBar_bar_sub_title_size = 13;
    public static final int TitleBar_bar_title_bold = 14;
    public static final int TitleBar_bar_title_color = 15;
    public static final int TitleBar_bar_title_context = 16;
    public static final int TitleBar_bar_title_margin = 17;
    public static final int TitleBar_bar_title_size = 18;
    /**
     * Same index layout as TravelerSelectView: is_more 0, more_title 1, sub_title 2,
     * sub_title_show 3, title 4. The two views use different ID arrays.
     */
    public static final int[] TravelerSelectNewView = new int[]{2130970680, 2130970681, 2130970682, 2130970683, 2130970684};
    public static final int TravelerSelectNewView_tsv_is_more = 0;
    public static final int TravelerSelectNewView_tsv_more_title = 1;
    public static final int TravelerSelectNewView_tsv_sub_title = 2;
    public static final int TravelerSelectNewView_tsv_sub_title_show = 3;
    public static final int TravelerSelectNewView_tsv_title = 4;
    /**
     * Seven slots with a different layout from TravelerSelectView and TravelerSelectNewView. Here
     * the title sits at index 5 rather than 4, and there are more_show, quick_show and title_show
     * slots.
     */
    public static final int[] TravelerSelectOldView = new int[]{2130970670, 2130970671, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676};
    public static final int TravelerSelectOldView_traveler_more_show = 0;
    public static final int TravelerSelectOldView_traveler_more_title = 1;
    public static final int TravelerSelectOldView_traveler_quick_show = 2;
    public static final int TravelerSelectOldView_traveler_sub_title = 3;
    public static final int TravelerSelectOldView_traveler_sub_title_show = 4;
    public static final int TravelerSelectOldView_traveler_title = 5;
    public static final int TravelerSelectOldView_traveler_title_show = 6;
    /**
     * Twelve entries, indices 0 to 11. The psv_ IDs run consecutively from 2130970109 at indices 0
     * to 4, and the traveler_ IDs consecutively from 2130970670 at indices 5 to 11.
     */
    public static final int[] TravelerSelectView = new int[]{2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970670, 2130970671, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676};
    public static final int TravelerSelectView_psv_is_more = 0;
    public static final int TravelerSelectView_psv_more_title = 1;
    public static final int TravelerSelectView_psv_sub_title = 2;
    public static final int TravelerSelectView_psv_sub_title_show = 3;
    public static final int TravelerSelectView_psv_title = 4;
    public static final int TravelerSelectView_traveler_more_show = 5;
    public static final int TravelerSelectView_traveler_more_title = 6;
    public static final int TravelerSelectView_traveler_quick_show = 7;
    public static final int TravelerSelectView_traveler_sub_title = 8;
    public static final int TravelerSelectView_traveler_sub_title_show = 9;
    public static final int TravelerSelectView_traveler_title = 10;
    public static final int TravelerSelectView_traveler_title_show = 11;
    public static final int[] UploadAttachFileNewView = new int[]{2130968650};
    public static final int UploadAttachFileNewView_attach_file_add = 0;
    public static final int[] UploadAttachFileSelectView = new int[]{2130970726};
    public static final int UploadAttachFileSelectView_file_add = 0;
    /**
     * code_number, code_text_color and code_text_size are consecutive IDs. The two line_color
     * entries come from a separate ID run starting at 2130969734, at indices 3 and 4.
     */
    public static final int[] VerificationCode = new int[]{2130968921, 2130968922, 2130968923, 2130969734, 2130969735};
    public static final int VerificationCode_code_number = 0;
    public static final int VerificationCode_code_text_color = 1;
    public static final int VerificationCode_code_text_size = 2;
    public static final int VerificationCode_line_color_default = 3;
    public static final int VerificationCode_line_color_focus = 4;
    /**
     * The lower-case name is a real styleable name used as it stands. Constants for it start with
     * roundedimageview_, and border_thickness at index 2 is the last slot.
     */
    public static final int[] roundedimageview = new int[]{2130968764, 2130968765, 2130968766};
    public static final int roundedimageview_border_inside_color = 0;
    public static final int roundedimageview_border_outside_color = 1;
    public static final int roundedimageview_border_thickness = 2;

    /**
     * Private so the class cannot be instantiated. All members are static.
     */
    private styleable() {
    }
  }

}
