package com.custom.widget;

/**
 * Holds the keys for drawable resources. All of them begin 0x7f08, so the type byte differs from
 * that of the dimension keys and the two sets never share a number.
 */
public final class R$drawable {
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
    public static final int bg_white_bottom_r_20 = 0x7f0801e3;
    public static final int bg_white_bottom_r_6 = 0x7f0801e4;
    public static final int bg_white_bottom_r_8 = 0x7f0801e5;
    public static final int bg_white_hs = 0x7f0801e9;
    public static final int bg_white_shadow = 0x7f0801f7;
    public static final int bg_white_top_hs = 0x7f0801f9;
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
    private R$drawable() {
    }
}
