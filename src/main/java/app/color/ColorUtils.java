/*
 * Packs double colour channels into one ARGB int.
 */
package app.color;

import numeric.MathUtils;

public final class ColorUtils {
    public static final ColorUtils instance = new ColorUtils();

    public static final int toArgb(double red, double green, double blue, double alpha) {
        // Alpha is scaled by 255, while red, green and blue are not; each channel is clamped to
        // 0..255, so the shifted bytes never overlap.
        return instance.toChannel(alpha * 255) << 24
                | instance.toChannel(red) << 16
                | instance.toChannel(green) << 8
                | instance.toChannel(blue);
    }

    public final int toChannel(double v) {
        return Math.max(0, Math.min(255, MathUtils.round(v)));
    }
}
