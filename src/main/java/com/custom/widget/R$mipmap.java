package com.custom.widget;

/**
 * Drawable ids used by the widgets in this package, looked up by field name. Each value must keep
 * matching the packaged resource table, so a value is never changed on its own.
 */
public final class R$mipmap {
    public static final int add_count = 2131755012;
    public static final int add_number = 2131755019;
    public static final int arrow_down_type_1 = 2131755045;
    public static final int arrow_down_type_2 = 2131755046;
    public static final int arrow_down_type_3 = 2131755047;
    public static final int back_black_hs = 2131755084;
    public static final int back_black_old = 2131755085;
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
    private R$mipmap() {
    }
    public static final int select_contact_red = 2131755475;
    public static final int select_more = 2131755476;
    public static final int share_black = 2131755483;
    public static final int share_white = 2131755490;

    public static final int tab_left = 2131755505;
    public static final int tab_right = 2131755506;
}
