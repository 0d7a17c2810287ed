/*
 * Shows a full-height error screen over an activity, with a title bar and a retry view, and keeps
 * at most one instance in a companion field. The companion's show creates the dialog, stores the
 * page title and callback through private chained setters, and then build inflates and shows it.
 * The companion's dismiss closes it and clears the field. The back key and the title bar close the
 * dialog and finish the activity, while retry only calls the callback and leaves the dialog open.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyCallback

class HsViewError private constructor(
    private val activity: Activity,
) : BaseDialog(activity, true) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val nullView: NullView by bindView(R.id.null_view)

    private var errorMsg: String? = null
        private set
    private var callback: IMyCallback? = null
    private var pageTitle: String? = null

    private fun <T : Throwable> build(error: T? = null) {
        // A null error and an error with a null message both give an empty string.
        errorMsg = error?.message ?: ""
        setContentView(R.layout.core_dialog_error_new)
        show()
    }

    private fun setPageTitle(pageTitle: String? = "") = apply {
        this.pageTitle = pageTitle
    }

    private fun setCallback(callback: IMyCallback?) = apply {
        this.callback = callback
    }

    override fun initEvent() {
        // The back key is consumed (true) after the dialog is dismissed and the activity finished,
        // so the dialog's own cancel never sees it; other keys fall through.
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
        topBar.title = pageTitle ?: ""
        // A tap anywhere on the title bar closes the dialog and finishes the activity.
        topBar.setOnClickListener {
            Companion.dismiss(activity)
            activity.finish()
        }
        nullView.showWithRetry(listener = {
            callback?.callback()
        })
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
        /**
         * Holds the single dialog. A later show is ignored while this one is showing, and an
         * instance that is no longer showing is simply replaced.
         */
        private var loadDialog: HsViewError? = null

        fun <T : Throwable> show(activity: Activity?, pageTitle: String? = "", error: T?, callback: IMyCallback?) {
            // The checks run in this order: a finishing activity, then a dialog already showing,
            // then a null activity. Each one returns without creating anything.
            if (activity?.isFinishing == true) return
            if (loadDialog?.isShowing == true) return
            if (activity == null) return
            loadDialog = HsViewError(activity)
                .setPageTitle(pageTitle)
                .setCallback(callback)
            loadDialog?.build(error)
        }

        fun dismiss(context: Context?) {
            try {
                // When the caller's activity is finishing, the reference is dropped without
                // dismissing the window.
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
                // The finally block clears loadDialog on every path, including the early returns
                // and a thrown dismiss, so the next show starts fresh.
                loadDialog = null
            }
        }
    }
}
