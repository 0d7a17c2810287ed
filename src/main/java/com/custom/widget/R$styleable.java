package com.custom.widget;

/**
 * Holds, for each custom view, an array of attribute resource IDs and int constants that index
 * into it. Index constant N always means position N of the array whose name it starts with. A
 * TypedArray obtained from one array must only be read with that array's constants. Changing an
 * array's order or length means renumbering every constant that follows.
 */
public final class R$styleable {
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
     * Five entries, indices 0 to 4. The IDs run consecutively from 2130970109, so position and ID
     * offset happen to agree here.
     */
    public static final int[] TravelerSelectView = new int[]{2130970109, 2130970110, 2130970111, 2130970112, 2130970113};
    public static final int TravelerSelectView_psv_is_more = 0;
    public static final int TravelerSelectView_psv_more_title = 1;
    public static final int TravelerSelectView_psv_sub_title = 2;
    public static final int TravelerSelectView_psv_sub_title_show = 3;
    public static final int TravelerSelectView_psv_title = 4;
    public static final int[] UploadAttachFileNewView = new int[]{2130968650};
    public static final int UploadAttachFileNewView_attach_file_add = 0;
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
    private R$styleable() {
    }
}
