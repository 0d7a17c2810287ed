package com.custom.widget;

/**
 * Holds the keys passed to LayoutInflater.inflate or setContentView. All of them begin 0x7f0d,
 * distinct from the dimension, drawable and id keys.
 */
public final class R$layout {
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
    public static final int custom_cel_view_input = 0x7f0d0098;
    public static final int custom_cel_view_text = 0x7f0d0099;
    public static final int custom_dialog_alert_top = 0x7f0d009b;
    public static final int custom_red_view_count = 0x7f0d009c;
    public static final int custom_tab_item = 0x7f0d009d;
    public static final int custom_title_bar = 0x7f0d009e;
    public static final int custom_title_bar_hs = 0x7f0d009f;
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
    private R$layout() {
    }
}
