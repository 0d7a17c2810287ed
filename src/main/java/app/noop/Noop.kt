/*
 * Static entry points that do nothing: lookup and resolve return null, wrap hands back its
 * runnable, isEnabled returns false, and release and logError ignore their arguments. @JvmStatic
 * exposes each one as a static method to Java callers.
 */
package app.noop

import androidx.annotation.CheckResult

internal object Noop {

    /**
     * The key is ignored, so every lookup yields null and callers must handle a null result.
     */
    @CheckResult
    @JvmStatic
    fun lookup(@Suppress("UNUSED_PARAMETER") key: String): Any? {
        return null
    }

    @CheckResult
    @JvmStatic
    fun wrap(
        runnable: Runnable,
        @Suppress("UNUSED_PARAMETER") wrap: String
    ): Runnable {
        // No-op: returns the runnable unchanged.
        return runnable
    }

    @JvmStatic
    fun release(@Suppress("UNUSED_PARAMETER") transaction: Any?) {
        // No-op.
    }

    @CheckResult
    @JvmStatic
    fun resolve(
        @Suppress("UNUSED_PARAMETER") transaction: Any?,
        @Suppress("UNUSED_PARAMETER") child: String
    ): Any? {
        // No-op.
        return null
    }

    @CheckResult
    @JvmStatic
    fun isEnabled(): Boolean {
        // No-op: always disabled.
        return false
    }

    @JvmStatic
    fun logError(
        @Suppress("UNUSED_PARAMETER") value: Any?,
        @Suppress("UNUSED_PARAMETER") th: Throwable
    ) {
        // No-op.
    }

}
