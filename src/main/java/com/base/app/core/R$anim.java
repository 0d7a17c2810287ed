package com.base.app.core;

/**
 * Values must match the compiled resource table; edit the resources, not these numbers.
 */
public final class R$anim {
  public static final int anim_dialog_enter = 0x7f01000e;
  public static final int anim_dialog_out = 0x7f01000f;

  private R$anim() {}
}
