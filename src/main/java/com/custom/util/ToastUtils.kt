/*
 * Shows toast messages and suppresses repeats. Every entry point ends in showDeduplicated, which
 * drops the same message repeated within two seconds and posts the rest to the main thread. There
 * the message goes to ToastPresenter: at once if the current activity from AppGlobals is live,
 * otherwise after 100 ms. If ToastPresenter throws, a centered system Toast is shown instead.
 */
package com.custom.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import toast.ToastPresenter

/**
 * Toast工具类
 *
 * 相同内容在2秒内只弹出一次
 */
object ToastUtils {
    
    @Volatile
    private var lastMessage: CharSequence? = null
    
    @Volatile
    private var lastShownTime: Long = 0
    
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // The names callers use besides showText/showResource (the other copy, ToastUtils.java, is
    // kept out of the build).
    @JvmStatic
    fun showShort(message: CharSequence?) = showText(message)

    @JvmStatic
    fun showShort(resourceId: Int) = showResource(resourceId)

    @JvmStatic
    fun show(message: CharSequence?) = showText(message)

    @JvmStatic
    fun showTip(show: Boolean, resId: Int, msg: String?) = showWithDetail(show, resId, msg)

    @JvmStatic
    fun showTip(show: Boolean, default: String?, msg: String?) = showWithDetail(show, default, msg)

    @JvmStatic
    fun showWithResource(show: Boolean, resId: Int, msg: String?) = showWithDetail(show, resId, msg)

    @JvmStatic
    fun showToast(message: CharSequence?) = showText(message)

    @JvmStatic
    fun showToast(resourceId: Int) = showResource(resourceId)

    fun showText(message: CharSequence?) {
        showDeduplicated(message)
    }
    
    fun showResource(resourceId: Int) {
        showText(UiUtils.instance.getStringOrEmpty(resourceId))
    }
    
    fun showDeduplicated(message: CharSequence?) {
        // null and empty messages are ignored and do not reset the timer.
        if (message.isNullOrEmpty()) return
        val now = System.currentTimeMillis()
        // The window is measured from the last accepted message. "A" at 0 ms shows, "A" at 1500 ms
        // is dropped, "B" at 1600 ms shows, and "A" at 1700 ms shows because the last message is
        // now "B". A repeat exactly 2000 ms later is still dropped.
        if (message != lastMessage || now - lastShownTime > 2000L) {
            lastMessage = message
            lastShownTime = now
            mainHandler.post {
                showWhenActivityReady(message)
            }
        }
    }
    
    @JvmStatic
    fun showWithDetail(show: Boolean, resId: Int, msg: String?) {
        showWithDetail(show, UiUtils.instance.getStringOrEmpty(resId), msg)
    }
    
    /**
     * show 为 true 时弹出 default，msg 有内容时附在括号中
     */
    @JvmStatic
    fun showWithDetail(show: Boolean, default: String?, msg: String?) {
        if (!show) return
        if (StringUtils.hasText(msg)) {
            // The detail is wrapped in full-width parentheses after default.
            showText("${default}（${msg}）")
        } else {
            showText(default)
        }
    }
    
    private fun showSystemToast(message: CharSequence?) {
        try {
            val toast = Toast.makeText(
                AppGlobals.requireApplication(),
                message,
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        } catch (ex: Exception) {
            Log.e("SystemToast", "显示系统弹框失败", ex)
        }
    }
    
    private fun showWhenActivityReady(message: CharSequence?) {
        val finalMsg = message ?: ""
        val activity = AppGlobals.getCurrentActivity()
        val runnable = Runnable {
            try {
                ToastPresenter.getInstance().show(finalMsg)
            } catch (e: Exception) {
                // 失败时使用系统Toast兜底
                showSystemToast(finalMsg)
            }
        }
        // The delayed run does not check the activity again, so after 100 ms the message is shown
        // whatever the activity's state.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // 当前Activity可用时直接显示
            runnable.run()
        } else {
            mainHandler.postDelayed(runnable, 100L)
        }
    }
}
