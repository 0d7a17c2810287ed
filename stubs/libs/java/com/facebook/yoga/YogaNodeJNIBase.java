// Stand-in for Yoga's YogaNodeJNIBase (com.facebook.yoga): a layout node bound to a native handle made from the
// project's yoga.YogaConfig. React Native's native layout engine can't run here (see YogaNative).
package com.facebook.yoga;

import yoga.NativeYogaConfig;
import yoga.YogaConfig;
import yoga.YogaNode;

public abstract class YogaNodeJNIBase extends YogaNode implements Cloneable {
    protected long mNativePointer;

    protected YogaNodeJNIBase(YogaConfig config) {
        long configHandle = config instanceof NativeYogaConfig ? ((NativeYogaConfig) config).handle : 0;
        mNativePointer = YogaNative.jni_YGNodeNewWithConfigJNI(configHandle);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
