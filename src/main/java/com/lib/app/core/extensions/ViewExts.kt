/*
 * Click-listener setters; each call replaces the view's existing listener, and clicks and
 * isFastDoubleClick both install the same debouncing listener.
 */
package com.lib.app.core.extensions

import android.view.View

fun View.click(onClick: View.() -> Unit) {
    setOnClickListener { onClick() }
}

fun View.clicks(interval: Long = 600L, clickListener: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(interval, clickListener))
}

fun View.isFastDoubleClick(interval: Long = 600L, clickListener: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(interval, clickListener))
}
