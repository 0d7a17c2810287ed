/*
 * Abstract config API for errata and point scale settings, with a shared mutable companion field
 * starting at 1.
 */
package yoga

import com.facebook.yoga.YogaErrata

abstract class YogaConfig {
    abstract fun setErrata(errata: YogaErrata)

    abstract fun setPointScaleFactor(f: Float)

    companion object {
        @JvmField
        var defaultCount = 1
    }
}
