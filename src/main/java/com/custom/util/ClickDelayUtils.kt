/*
 * Filters out repeated clicks by checking the time since the last accepted click, and hides an
 * activity's soft keyboard. All isFastDoubleClick overloads read and write the one shared
 * lastClickTime, so a click accepted through any overload blocks clicks checked through the
 * others. Rejected clicks leave the timestamp unchanged.
 */
package com.custom.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ClickDelayUtils {


    /** 最后一次点击的时间 */
    private var lastClickTime: Long = 0

    /**
     * 是否是快速点击
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeD = currentTime - lastClickTime
        // Zero means no click has been accepted yet, and a non-positive gap counts as a new click.
        // For example, clicks at 1000 and 1300 ms give a gap of 300, under 500, so the second is
        // rejected.
        if (lastClickTime > 0 && timeD > 0 && timeD < 500) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    /**
     * 是否是快速点击
     */
    @JvmStatic
    fun isFastDoubleClick(callback: ICallback): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime > 0 && (currentTime - lastClickTime) > 0 && (currentTime - lastClickTime) < 500) {
            return true
        }
        lastClickTime = currentTime
        // The callback runs only for accepted clicks, after the timestamp is updated.
        callback.callback()
        return false
    }

    fun isFastDoubleClick(interval: Long = 600L, callback: () -> Unit): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime > 0 && (currentTime - lastClickTime) > 0 && (currentTime - lastClickTime) < interval) {
            return true
        }
        lastClickTime = currentTime
        callback.invoke()
        return false
    }

    /**
     * 是否是快速点击
     */
    @JvmStatic
    fun isFastDoubleClick(delayTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime > 0 && (currentTime - lastClickTime) > 0 && (currentTime - lastClickTime) < delayTime) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    interface ICallback {

        fun callback()

    }
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the focused view, so it is null when nothing has focus.
        imm.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken,
            0
        )
    }
}
