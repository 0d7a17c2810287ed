/*
 * Wraps a click callback so that clicks within interval milliseconds of the last accepted one are
 * dropped, not delayed; the first click always passes because lastClickTime starts at 0.
 */
package com.lib.app.core.extensions

import android.view.View

internal class DebounceClickListener(
    private val interval: Long = 600L,
    private val clickListener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if ((currentTimeMillis - lastClickTime) >= interval) {
            lastClickTime = currentTimeMillis
            clickListener(v)
        }
    }
}
