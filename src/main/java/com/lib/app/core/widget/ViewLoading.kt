/*
 * Shows a modal loading dialog with a message and keeps one instance and a cancel flag in
 * companion fields. The constructor records the flag, inflates the layout and installs the back
 * key handler. The companion's show overloads create and show the dialog, and its dismiss
 * overloads close it and clear the instance. The shared flag decides whether back closes the
 * loading and the activity, and whether the flagged dismiss acts.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.R

class ViewLoading(context: Activity, message: String, isCancel: Boolean) :
    Dialog(context, R.style.DialogProgress) {

    init {
        // The flag is companion state, so the most recent constructor or setIsCancel call decides
        // it for every instance.
        Companion.isCancel = isCancel
        init(context, message)
    }


    private fun init(context: Activity, message: String) {
        setContentView(R.layout.core_view_loading)
        val view = findViewById<TextView>(R.id.id_tv_loadingmsg)
        // An empty message falls back to the Loading string resource.
        if (StrJavaUtil.isNotEmpty(message)) {
            view.text = message
        } else {
            view.setText(R.string.Loading);
        }
        // Back key is always consumed; it closes the loading and the activity only when cancellable
        setOnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // isCancel here resolves to the companion flag and is read when the key is
                    // pressed, so setIsCancel changes the back behaviour of a dialog already on
                    // screen.
                    if (isCancel) {
                        Companion.dismiss(context)
                        if (!context.isFinishing) {
                            context.finish()
                        }
                    }
                    true
                }
                else -> false
            }

        }
        // Turns off the dialog's own cancel on back and on outside touches, so back is handled
        // only by the key listener.
        setCancelable(false)
    }

    fun setIsCancel(isCancel: Boolean) {
        Companion.isCancel = isCancel
    }

    companion object {
        private var loadDialog: ViewLoading? = null
        private var isCancel = false

        fun show(context: Activity?, isCancel: Boolean) {
            // Passes "" so that the Loading string is shown.
            show(context, "", isCancel)
        }

        fun show(context: Activity?, message: String = "", isCancel: Boolean = false) {
            if (context?.isFinishing == true) return
            if (loadDialog?.isShowing == true) return
            if (context == null) return
            loadDialog = ViewLoading(context, message, isCancel)
            loadDialog?.show()
        }

        fun show(activity: Activity?, message: String) {
            show(activity, message, false)
        }
        fun show(activity: Activity?) {
            show(activity, "", false)
        }

        fun dismiss(context: Context?, isCancel: Boolean) {
            // Dismisses only when the flags match. For example, a dialog shown with true stays
            // open after a call with false and closes after a call with true.
            if (Companion.isCancel == isCancel) {
                dismiss(context)
            }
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
                    loadDialog?.dismiss()
                    loadDialog = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            } finally {
                // Clears the instance on every exit path so that a later show is not blocked.
                loadDialog = null
            }
        }
    }

}
