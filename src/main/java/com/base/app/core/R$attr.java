package com.base.app.core;

/**
 * Attribute IDs; pass them to styled-attribute lookups, never use them as values.
 */
public final class R$attr {
  public static final int border_width = 0x7f0400bf;
  public static final int circle_camera_height = 0x7f040141;
  public static final int circle_camera_width = 0x7f040142;

  private R$attr() {}
}
