/*
 * Click listener that ignores clicks arriving within the interval (milliseconds, default 400)
 * after the last accepted one.
 */
package com.lib.app.core.extensions

import android.view.View

class SingleClickListener<in T : View>(private val interval: Long = 400L, private var clickFunc: ((T) -> Unit)?) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Strict comparison: with the default, a click exactly 400 ms after the last accepted one
        // is still ignored.
        if(currentTime - lastClickTime > interval){
            @Suppress("UNCHECKED_CAST")
            clickFunc?.invoke(v as T)
            // Set only on accepted clicks, so ignored taps don't extend the window.
            lastClickTime = currentTime
        }
    }
}
