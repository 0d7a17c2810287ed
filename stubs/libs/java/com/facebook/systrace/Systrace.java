// Stand-in for React Native's Systrace (com.facebook.systrace), under the two method names the project calls: the
// trace markers a span writes when it ends. No systrace collector runs here, so nothing is recorded.
package com.facebook.systrace;

public final class Systrace {
    private Systrace() {
    }

    /** Marker of an async section's end (cookie of the section). */
    public static void f(long cookie) {
    }

    /** Marker of a named section (cookie and section name with its arguments). */
    public static void b(long cookie, String sectionName) {
    }
}
