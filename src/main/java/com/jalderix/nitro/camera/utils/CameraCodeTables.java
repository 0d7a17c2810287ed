/*
 * Fixed integer code tables held as static arrays behind a singleton, with membership checks for
 * three of them; each check boxes the int and scans its array with Kotlin's ArraysKt.contains.
 */
package com.jalderix.nitro.camera.utils;

import kotlin.collections.ArraysKt;

public final class CameraCodeTables {
  public static final CameraCodeTables INSTANCE = new CameraCodeTables();

  public static final Integer[] sessionCodes = {34, 35, 39, 40, 54, 60, 41, 42};
  /**
   * 1768253795 is also in formatCodes, so isModeCode and isFormatCode both return true for it.
   */
  public static final Integer[] modeCodes = {256, 4101, 1768253795, 32, 1212500294, 4102};
  public static final Integer[] formatCodes = {1144402265, 1768253795, 257};
  public static final Integer[] flagCodes = {32, 36, 38, 37};
  public static final Integer[] fallbackCodes = {4102, 4101};

  public final boolean isSessionCode(int code) {
    return ArraysKt.contains(sessionCodes, code);
  }

  public final boolean isModeCode(int code) {
    return ArraysKt.contains(modeCodes, code);
  }

  public final boolean isFormatCode(int code) {
    return ArraysKt.contains(formatCodes, code);
  }
}
