/*
 * Shows an older full-height error screen with the same single-instance show and dismiss in the
 * companion, plus an error text view and a try-again button. show stores the callback, and build
 * records the error message, inflates the layout and shows it. initView wires the buttons, and
 * initData puts the message into the text view. The back key and the title bar's back action close
 * the dialog and finish the activity; try-again only calls the callback.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyCallback

class OldViewError private constructor(
    private val activity: Activity,
) : BaseDialog(activity, true) {

    private val tvRequestInfo: TextView by bindView(R.id.tv_request_info)

    private var errorMsg: String? = null
        private set
    private var callback: IMyCallback? = null

    private fun <T : Throwable> build(error: T?) {
        // A null error gives "", while a non-null error with a null message gives null; initData
        // skips both.
        errorMsg = if (error != null) error.message else ""
        setContentView(R.layout.core_dialog_error)
        show()
    }

    private fun setCallback(callback: IMyCallback?) = apply {
        this.callback = callback
    }

    override fun initView() {
        // findViewById may return null here, so the back listener is attached through a safe call.
        val bar = findViewById<TitleBar>(R.id.top_bar_container)
        // Try again only invokes the callback; the dialog stays open unless the callback closes
        // it, for example through dismiss.
        findView<TextView>(R.id.tv_try_again_btn).setOnClickListener {
            callback?.callback()
        }
        bar?.setBackClickListener {
            Companion.dismiss(activity)
            activity.finish()
        }
    }

    override fun initEvent() {
        // Back is consumed after closing the dialog and finishing the activity; other keys return
        // false and are handled as usual.
        setOnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    Companion.dismiss(activity)
                    if (!activity.isFinishing) activity.finish()
                    true
                }
                else -> false
            }

        }
    }

    override fun initData() {
        // Without a message, tvRequestInfo keeps the text from its layout.
        if (StrJavaUtil.isNotEmpty(errorMsg)) {
            tvRequestInfo.text = errorMsg
        }
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setCanceled(): Boolean {
        return false
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        private var loadDialog: OldViewError? = null

        fun <T : Throwable> show(activity: Activity?, error: T?, callback: IMyCallback?) {
            if (activity?.isFinishing == true) return
            // A second error that arrives while one is showing is dropped, so the first error text
            // stays on screen.
            if (loadDialog?.isShowing == true) return
            if (activity == null) return
            loadDialog = OldViewError(activity)
                .setCallback(callback)
            loadDialog?.build(error)
        }

        fun dismiss(context: Context?) {
            try {
                if (context is Activity && context.isFinishing) {
                    loadDialog = null
                    return
                }
                if (loadDialog == null || loadDialog?.isShowing == false) {
                    return
                }
                // Only dismiss while the owning activity is still alive
                if (loadDialog?.context is Activity && (loadDialog?.context as Activity).isFinishing) {
                    loadDialog = null
                } else {
                    loadDialog!!.dismiss()
                    loadDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            } finally {
                // Runs after every branch, so loadDialog is null whenever dismiss returns or
                // throws.
                loadDialog = null
            }
        }
    }
}
