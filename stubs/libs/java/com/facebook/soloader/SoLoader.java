package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for Facebook's SoLoader, which unpacks and loads the app's native libraries. React
 * Native's native runtime can't run on this host (no native library ships here), so init only
 * records the mapping it is given; loading a library is left to the JVM, which has none of them.
 */
public class SoLoader {
    private static ExternalSoMapping mapping;

    public static void init(Context context, ExternalSoMapping externalSoMapping) {
        mapping = externalSoMapping;
    }

    public static boolean loadLibrary(String shortName) {
        String name = mapping != null ? mapping.mapLibName(shortName) : shortName;
        System.loadLibrary(name);
        return true;
    }
}
