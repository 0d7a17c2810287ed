/*
 * Returns a wrapper that runs action on the main thread only after delayMillis pass with no
 * further call, using the last argument given.
 */
package com.custom.util

import android.os.Handler
import android.os.Looper

/**
 * 防抖器，防止狂点
 */
object Debouncer {
    fun <T> debounce(delayMillis: Long, action: (T) -> Unit): (T) -> Unit {
        var handler: Handler? = null
        return { param: T ->
            handler?.removeCallbacksAndMessages(null)
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed({ action(param) }, delayMillis)
            }
        }
    }
}
