package com.base.app.core;

/**
 * These are IDs, not sizes; resolve them through Resources to get pixels.
 */
public final class R$dimen {
  public static final int calendar_height = 0x7f070058;
  public static final int header_month_height = 0x7f070185;
  public static final int maxLength = 0x7f07041f;
  public static final int oa_state = 0x7f0704f6;
  public static final int prepay = 0x7f0704f7;
  public static final int selected_day_radius = 0x7f07052d;
  public static final int state = 0x7f07057e;
  public static final int tab_height = 0x7f070581;
  public static final int text_size_day = 0x7f070582;
  public static final int text_size_day_name = 0x7f070583;
  public static final int text_size_month = 0x7f070584;
  public static final int top_title = 0x7f07058d;

  /**
   * Private constructor: this class only holds static IDs and is never instantiated.
   */
  private R$dimen() {}
}
