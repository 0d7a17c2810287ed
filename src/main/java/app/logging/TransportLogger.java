/*
 * Android Log helpers that prefix every tag with "TransportRuntime." and format debug and warning
 * messages with String.format.
 */
package app.logging;

import android.util.Log;

abstract public class TransportLogger {

  /**
   * Logs debug info
   */
  public static void logDebug(String module, String content, Object info) {
    // info is passed as a single format argument, even when it is an array.
    Log.d(asTag(module), String.format(content, info));
  }

  public static void logDebugVarargs(String module, String content, Object... info) {
    Log.d(asTag(module), String.format(content, info));
  }

  /**
   * Logs error
   */
  public static void logError(String module, String content, Throwable throwable) {
    Log.e(asTag(module), content, throwable);
  }

  public static String asTag(String module) {
    // For example, module "Upload" gives the tag "TransportRuntime.Upload".
    return "TransportRuntime." + module;
  }

  /**
   * Logs any info
   */
  public static void logInfo(String module, String content) {
    Log.i(asTag(module), content);
  }

  /**
   * Logs warning
   */
  public static void logWarning(String module, String content, Object object) {
    Log.w(asTag(module), String.format(content, object));
  }

}
