package com.lib.app.core;

/**
 * Animation resource ids. Each value packs package 0x7F, type 0x01 and an entry index, so
 * anim_bottom_enter 2130771980 is 0x7F01000C, entry 12.
 */
public final class R$anim {
  public static final int anim_bottom_enter = 2130771980;

  public static final int anim_bottom_exit = 2130771981;

  public static final int anim_marquee_in = 2130771984;

  public static final int anim_marquee_out = 2130771985;

  public static final int anim_null = 2130771986;

  public static final int anim_pop_add_hide = 2130771987;

  public static final int anim_pop_add_show = 2130771988;

  public static final int anim_push_left_in = 2130771989;

  public static final int anim_push_left_out = 2130771990;

  public static final int anim_push_right_in = 2130771991;

  public static final int anim_push_right_out = 2130771992;

  public static final int anim_push_top_in = 2130771993;

  public static final int anim_push_top_out = 2130771994;

  public static final int anim_reverse_anim = 2130771995;

  public static final int anim_rotate_anim = 2130771996;

  public static final int anim_rotating = 2130771997;

  public static final int anim_scale_enter = 2130771998;

  public static final int anim_scale_exit = 2130771999;

  public static final int anim_scale_show = 2130772000;

  public static final int anim_shake = 2130772001;

  public static final int anim_share_cycle = 2130772002;

  public static final int anim_show_enter = 2130772003;

  public static final int anim_show_exit = 2130772004;

  public static final int anim_slide_still = 2130772005;

  public static final int anim_zoomin = 2130772006;

  public static final int anim_zoomout = 2130772007;

  /**
   * Private so the class only carries constants and is never instantiated.
   */
  private R$anim() {}
}
