package com.lib.app.core;

/**
 * Drawable resource ids, type 0x08: amap_orange_bg 2131230839 is 0x7F080077. A drawable id never
 * equals a mipmap id, since the type byte differs.
 */
public final class R$drawable {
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
  private R$drawable() {}
}
