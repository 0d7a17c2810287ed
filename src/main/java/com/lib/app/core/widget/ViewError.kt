/*
 * A full-screen error dialog over an activity that shows a throwable's message and offers retry
 * and back actions. The companion keeps one shared instance: show() creates one only when the
 * activity is present, not finishing, and no other instance is showing. dismiss() closes that
 * instance and clears the reference on every path. build() stores the message before setting the
 * layout and showing, and initData() later copies it into the text view.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyCallback

/**
 * <p/>
 * <功能描述>错误界面
 */
class ViewError private constructor(context: Activity) : BaseDialog(context, true) {
    private var callback: IMyCallback? = null
    private val tvRequestInfo: TextView by bindView(R.id.tv_request_info)

    /**
     * Stays null before build() runs or when the throwable has no message, and becomes an empty
     * string for a null throwable; in every one of these cases initData() leaves the layout's
     * default text.
     */
    private var errorMsg: String? = null

    /**
     * Called only from show(), after setCallback(), so the retry listener already has its callback
     * when the dialog appears.
     */
    private fun <T : Throwable?> build(error: T) {
        errorMsg = if (error != null) error.message else ""
        setContentView(R.layout.core_dialog_error)
        show()
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setCanceled(): Boolean {
        return false
    }

    private fun setCallback(callback: IMyCallback?): ViewError {
        this.callback = callback
        return this
    }

    override fun initView() {
        val bar = findViewById<TitleBar?>(R.id.top_bar_container)

        // Retry only invokes the callback and does not dismiss the dialog, so the callback must
        // close it if the screen should go away.
        findView<View>(R.id.tv_try_again_btn).setOnClickListener {
            if (callback != null) {
                callback!!.callback()
            }
        }

        bar?.setBackClickListener {
            // Dismisses the dialog, then finishes the host activity.
            Companion.dismiss(getActivity())
            getActivity().finish()
        }
    }

    override fun initEvent() {
        setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Dismisses the dialog and clears the shared reference, then finishes the host
                // activity (unless it is already finishing), consuming the key.
                Companion.dismiss(getActivity())
                if (!getActivity().isFinishing) getActivity().finish()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(errorMsg)) {
            tvRequestInfo.text = errorMsg
        }
    }

    companion object {
        /**
         * One instance shared across all activities; it holds its activity context until dismiss()
         * sets it back to null.
         */
        private var loadDialog: ViewError? = null

        /**
         * Does nothing when the activity is null or finishing, or while an instance is showing;
         * for example, a second error that arrives while the first is displayed is dropped, not
         * queued.
         */
        fun <T : Throwable> show(
            activity: Activity?,
            error: T?,
            callback: IMyCallback?
        ) {
            if (activity != null && activity.isFinishing) {
                return
            }

            if (loadDialog != null && loadDialog!!.isShowing) {
                return
            }

            if (activity != null) {
                loadDialog = ViewError(activity)
                loadDialog!!.setCallback(callback).build<T?>(error)
            }
        }

        /**
         * Only dismisses a dialog that is showing and whose own activity is not finishing; the
         * finally block clears loadDialog even when the passed context is unrelated to the shown
         * dialog.
         */
        fun dismiss(context: Context?) {
            try {
                if (context is Activity && context.isFinishing) {
                    loadDialog = null
                    return
                }

                if (loadDialog == null || !loadDialog!!.isShowing) {
                    return
                }

                val loadContext = loadDialog!!.context
                if (loadContext is Activity && loadContext.isFinishing) {
                    loadDialog = null
                    return
                }

                loadDialog!!.dismiss()
                loadDialog = null
            } catch (e: Exception) {
                // A failing dismiss is logged and swallowed, so callers such as the back handlers
                // still go on to finish the activity.
                e.printStackTrace()
            } finally {
                loadDialog = null
            }
        }
    }
}
