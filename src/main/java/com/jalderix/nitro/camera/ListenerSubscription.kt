/*
 * Wraps the Func_void that removes a listener. Native code builds it through fromCpp, and Kotlin
 * builds it through the VoidAction constructor, which wraps the action in Func_void_java.
 */
package com.jalderix.nitro.camera

import androidx.annotation.Keep
import app.callback.VoidAction
import annotations.GeneratedSpecAnnotation
import java.util.Objects

/**
 * Holds the native callback that removes a registered listener.
 */
@Keep
@GeneratedSpecAnnotation
public data class ListenerSubscription(
    @field:Keep
    @field:GeneratedSpecAnnotation
    public val remove: Func_void,
) {
    public companion object {
        @JvmStatic
        @Suppress("RedundantSuspendModifier", "FunctionName")
        @Keep
        @GeneratedSpecAnnotation
        private fun fromCpp(remove: Func_void): ListenerSubscription {
            val __result = ListenerSubscription(remove)
            return __result
        }
    }

    public constructor(remove: VoidAction) : this(remove = Func_void_java(remove))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListenerSubscription) return false
        // deepEquals on a non-array value falls back to remove.equals.
        return Objects.deepEquals(remove, other.remove)
    }

    override fun hashCode(): Int {
        // A one-element deep hash is 31 + remove.hashCode(), so a hash of 7 gives 38; this stays
        // consistent with equals.
        return arrayOf<Any?>(remove).contentDeepHashCode()
    }
}
