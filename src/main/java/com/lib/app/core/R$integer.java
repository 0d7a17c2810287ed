package com.lib.app.core;

/**
 * Integer resource id, type 0x0B; maxLength holds the id, not the length itself.
 */
public final class R$integer {
  public static final int maxLength = 2131427381;

  private R$integer() {}
}
