package com.custom.widget;

/**
 * Each field is a static final int set from a literal, so javac copies its value into every class
 * that reads it. Changing a value here without recompiling those classes leaves them using the old
 * ID. Every value in this class starts with 0x7f04, and the values rise in the same order as the
 * names.
 */
public final class R$attr {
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
    private R$attr() {}
}
