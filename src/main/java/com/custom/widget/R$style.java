package com.custom.widget;

/**
 * Style ids applied by name from layouts. Each value must keep matching the packaged resources, so
 * none is edited by itself.
 */
public final class R$style {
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
    private R$style() {
    }
}
