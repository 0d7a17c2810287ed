package util;

/**
 * Number helpers the paint classes import.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
