package yoga

import com.facebook.yoga.YogaNative
import com.facebook.yoga.YogaNodeJNIBase

class NativeYogaNode(config: YogaConfig) : YogaNodeJNIBase(config) {
    /**
     * Garbage-collector fallback; freeNative clears the pointer, so an earlier explicit call makes
     * this a no-op.
     */
    fun finalize() {
        freeNative()
    }

    public override fun clone(): Any {
        return super.clone()
    }

    // Releases the native node once and clears the pointer so it is not freed twice.
    fun freeNative() {
        val tmp = mNativePointer
        if (tmp != 0L) {
            mNativePointer = 0
            YogaNative.jni_YGNodeFinalizeJNI(tmp)
        }
    }
}
