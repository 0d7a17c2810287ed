/*
 * Holds two fixed timeouts that are computed once at class load and read through static getters.
 */
package app.content;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    // Both values are in nanoseconds.
    public static final long shortTimeout;
    public static final float longTimeout;

    static {
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // 20 ms converts to 20,000,000 ns.
        shortTimeout = nanoseconds.convert(20L, TimeUnit.MILLISECONDS);
        // 3 s is 3,000,000,000 ns, and the long result is widened to float.
        longTimeout = nanoseconds.convert(3L, TimeUnit.SECONDS);
    }

    public static final long getShortTimeout() {
        return shortTimeout;
    }

    public static final float getLongTimeout() {
        return longTimeout;
    }
}
