/*
 * A View click listener that forwards a click only when at least debounceMillis has passed since
 * the last forwarded one.
 */
package com.custom.extensions

import android.view.View

/**
 * 公共节流防抖监听
 */
class ThrottledClickListener(
    private val debounceMillis: Long,
    private val clickListener: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime >= debounceMillis) {
            lastClickTime = currentTimeMillis
            clickListener(v)
        }
    }
}
