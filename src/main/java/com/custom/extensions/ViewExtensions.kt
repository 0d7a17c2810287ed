/*
 * Both setters install a new ThrottledClickListener, replacing the view's earlier listener;
 * setThrottledClick forwards to setThrottledClickListener.
 */
package com.custom.extensions

import android.view.View

/**
 * 设置带有防抖功能的点击监听器
 */
fun View.setThrottledClickListener(
    debounceMillis: Long = 600L,
    clickListener: (View) -> Unit
) {
    // Each call starts with a fresh last-click time of 0, so the first click after setting always
    // goes through.
    setOnClickListener(ThrottledClickListener(debounceMillis, clickListener))
}

/**
 * 设置带有防抖功能的点击监听器
 */
fun View.setDebouncedClickListener(
    debounceMillis: Long = 600L,
    clickListener: (View) -> Unit
) {
    setOnClickListener(ThrottledClickListener(debounceMillis, clickListener))
}

/**
 * 设置带有防抖功能的点击监听器（12 个调用方使用的名称，同 setThrottledClickListener）
 */
fun View.setThrottledClick(debounceMillis: Long = 600L, clickListener: (View) -> Unit) =
    setThrottledClickListener(debounceMillis, clickListener)
