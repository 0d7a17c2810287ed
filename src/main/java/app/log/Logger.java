package app.log;

public interface Logger {
  // Default-argument bridge: bit 4 of the mask means depth was omitted and becomes 0.
  static void setLogWithDefaults(Logger logger, String tag, String msg, int depth, int mask, Object marker) {
    if (marker != null) {
      // A non-null marker always throws; callers pass null.
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLog");
    }
    // Mask 4 with depth 3 logs depth 0; mask 0 keeps 3.
    logger.setLog(tag, msg, (mask & 4) != 0 ? 0 : depth);
  }

  void setTag(String tag);

  void setLog(String tag, String msg, int depth);
}
