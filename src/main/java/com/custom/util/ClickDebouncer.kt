/*
 * Debounces taps with one shared timestamp that every check reads and updates. A call counts as
 * rapid when it comes within the window after the last accepted call. A rapid call leaves the
 * timestamp as it is, so the window always counts from the last accepted tap.
 */
package com.custom.util

import app.callback.VoidAction

/**
 * UI 事件（点击/触摸等）的简单防抖工具。
 *
 * - 跟踪上一次有效的时间戳；
 * - 若新事件间隔低于配置的最小窗口，则判定为“快速点击/抖动”。
 */
object ClickDebouncer {

    const val defaultWindow = 8

    /**
     * 记录上一次通过检测的事件时间戳（毫秒）。
     */
    @JvmField
    var lastClickTime: Long = 0

    /**
     * 检测当前调用是否发生在防抖窗口内。
     * @param minInterval 允许的最小间隔（毫秒）。
     * @param onRapid 未判定为快速调用时执行的可选回调。
     * @return 如果认为是快速点击/抖动返回 true，否则 false。
     */
    @JvmStatic
    @JvmOverloads
    fun checkRapidClick(
        minInterval: Long,
        onRapid: VoidAction? = null
    ): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClickTime
        val interval = now - last
        // A zero timestamp means no tap has been accepted yet. A non-positive interval, from a
        // clock set back, is accepted. For example, last 1000, now 1400 and window 600 give an
        // interval of 400, which is rapid.
        if (0 < last && interval > 0 && interval < minInterval) {
            return true
        }

        lastClickTime = now
        onRapid?.invoke()
        return false
    }

    /**
     * 带默认参数的调用：mask 第 1 位使用 600 毫秒窗口，第 2 位不传回调。
     */
    @JvmStatic
    fun checkRapidClickWithDefaults(
        debouncer: ClickDebouncer,
        minInterval: Long,
        onRapid: VoidAction?,
        mask: Int,
        unused: Any?
    ): Boolean {
        return debouncer.checkRapidClick(if ((mask and 1) != 0) 600L else minInterval, if ((mask and 2) != 0) null else onRapid)
    }

    /**
     * 默认参数的静态调用：600 毫秒窗口，通过检测时执行回调。
     */
    @JvmStatic
    fun checkRapidClick(onClick: VoidAction?): Boolean {
        return checkRapidClickWithDefaults(instance, 0L, onClick, 1, null)
    }

    /**
     * 使用 500 毫秒窗口的防抖检测。
     * @return 如果认为是快速点击/抖动返回 true，否则 false。
     */
    @JvmStatic
    fun isRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime
        // This check shares lastClickTime with checkRapidClick, so a tap accepted by either one
        // counts against the other.
        if (0 < lastClickTime && interval > 0 && interval < 500L) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** 单例实例。 */
    @JvmField
    val instance = this
}
