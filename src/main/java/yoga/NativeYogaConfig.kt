/*
 * Ties a YogaConfig to a native Yoga config handle and forwards errata and point scale factor
 * settings through JNI on that handle.
 */
package yoga

import com.facebook.yoga.YogaErrata
import com.facebook.yoga.YogaNative

abstract class NativeYogaConfig(handle: Long) : YogaConfig() {
    @JvmField
    var handle: Long = 0

    /**
     * The no-argument form allocates a new native config and hands its handle to the primary
     * constructor.
     */
    constructor() : this(YogaNative.jni_YGConfigNewJNI())

    init {
        this.handle = handle
        // A zero handle means allocation failed, so construction throws before any setter can use
        // it.
        if (handle == 0L) {
            throw IllegalStateException("Failed to allocate native memory")
        }
    }

    override fun setErrata(errata: YogaErrata) {
        YogaNative.jni_YGConfigSetErrataJNI(handle, errata.intValue())
    }

    override fun setPointScaleFactor(f: Float) {
        YogaNative.jni_YGConfigSetPointScaleFactorJNI(handle, f)
    }
}
