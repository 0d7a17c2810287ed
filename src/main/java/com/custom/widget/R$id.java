package com.custom.widget;

/**
 * Holds the keys for view ids and other id resources, all beginning 0x7f0a. findViewById compares
 * these ints exactly. A layout whose ids differ from the values compiled into the calling code
 * will not match its views, and the lookup returns null.
 */
public final class R$id {
    /**
     * String order and rising IDs hold here too. Ids form one shared space, so a name such as
     * tv_title maps to a single number in every layout that uses it.
     */
    public static final int banner_img = 0x7f0a0097;
    public static final int bar_container = 0x7f0a009b;
    public static final int custom_toast_msg = 0x7f0a014e;
    public static final int drawable_callback_tag = 0x7f0a0181;
    public static final int et_count = 0x7f0a01a8;
    public static final int et_value = 0x7f0a01c8;
    public static final int img_tab_icon = 0x7f0a0292;
    public static final int iv_add = 0x7f0a02a8;
    public static final int iv_bar_back = 0x7f0a02b7;
    public static final int iv_bar_right = 0x7f0a02b8;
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

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private R$id() {
    }
}
