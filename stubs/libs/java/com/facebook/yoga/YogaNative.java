// Stand-in for Yoga's JNI entry points (com.facebook.yoga.YogaNative). React Native's native layout engine can't
// run here: a config or node is a handle number, and the settings calls keep nothing.
package com.facebook.yoga;

import java.util.concurrent.atomic.AtomicLong;

public final class YogaNative {
    private static final AtomicLong nextHandle = new AtomicLong(1);

    private YogaNative() {
    }

    public static long jni_YGConfigNewJNI() {
        return nextHandle.getAndIncrement();
    }

    public static void jni_YGConfigSetErrataJNI(long nativePointer, int errata) {
    }

    public static void jni_YGConfigSetPointScaleFactorJNI(long nativePointer, float pixelsInPoint) {
    }

    public static long jni_YGNodeNewWithConfigJNI(long configPointer) {
        return nextHandle.getAndIncrement();
    }

    public static void jni_YGNodeFinalizeJNI(long nativePointer) {
    }
}
