// Stand-in for react-native-mmkv's Nitro native loader (loads its C++ library once). React Native's native runtime
// can't run here, so there is no library to load.
package com.jalderix.nitro.mmkv;

public final class MmkvNativeLoader {
    private MmkvNativeLoader() {
    }

    public static void load() {
    }
}
