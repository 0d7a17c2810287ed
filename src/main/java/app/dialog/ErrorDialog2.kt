/*
 * Shows an error screen at full parent height as a dialog over an activity. One static reference
 * tracks the dialog currently shown, so that showErrorDialog does not stack a second one. The back
 * key and a tap on the title bar both end the host activity along with the dialog. The retry view
 * calls back to the caller. showErrorDialog creates and shows the dialog; dismissCurrent and the
 * close paths clear the static reference.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import app.callback2.Callback2
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

class ErrorDialog2(activity: Activity) : BaseDialog(activity, true) {
    companion object {
        /**
         * Keeps the dialog, and so its activity, reachable until it is cleared by dismissCurrent
         * or by a title-bar click.
         */
        private var currentDialog: ErrorDialog2? = null

        /**
         * When the given context is a finishing activity, or the dialog's own activity is
         * finishing, the reference is dropped without calling dismiss. The finally block clears
         * the reference in every case, even when the dialog was not showing or dismiss threw.
         * Exceptions are printed and swallowed.
         */
        fun dismissCurrent(context: Context) {
            try {
                if (context is Activity && context.isFinishing) {
                    currentDialog = null
                } else {
                    if (currentDialog?.isShowing == true) {
                        val dialogContext = currentDialog?.context
                        if (dialogContext is Activity && dialogContext.isFinishing) {
                            currentDialog = null
                        } else {
                            currentDialog!!.dismiss()
                            currentDialog = null
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                currentDialog = null
            }
        }

        fun showErrorDialog(activity: Activity?, title: String?, throwable: Throwable?, callback: Callback2?) {
            // A finishing activity, or a dialog that is already showing, makes this call do
            // nothing. A second error that arrives while one is visible is therefore dropped. A
            // null activity also does nothing.
            if (activity?.isFinishing == true || currentDialog?.isShowing == true) return
            activity?.let {
                currentDialog = ErrorDialog2(it)
                // The title and callback must be stored before renderError, because renderError
                // inflates the layout and shows the dialog right away.
                currentDialog?.setTitleText(title)?.setCallback(callback)?.renderError(throwable)
            }
        }
    }

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val nullView by bindView<NullView>(R.id.null_view)

    private var callback: Callback2? = null
    private var errorMessage: String? = null
    private var title: String? = null

    fun setCallback(callback: Callback2?): ErrorDialog2 = apply {
        this.callback = callback
    }

    fun setTitleText(title: String?): ErrorDialog2 = apply {
        this.title = title
    }

    override fun setCanceled(): Boolean = false

    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initEvent() {
        // The back key dismisses through dismissCurrent and finishes the activity unless it is
        // already finishing. It returns true to consume the event; all other keys fall through.
        setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissCurrent(getActivity())
                if (!getActivity().isFinishing) getActivity().finish()
                true
            } else false
        }
    }

    override fun setAnimation(): Int = 0

    override fun initData() {
        topBar.setTitle(title ?: "")
        // The static reference is cleared only if it still points to this instance, so a newer
        // dialog's reference is not dropped.
        topBar.setOnClickListener {
            getActivity().finish()
            dismiss()
            if (currentDialog === this) currentDialog = null
        }
        // Retry only invokes the callback. The dialog stays shown, and the caller decides whether
        // to close it.
        nullView.showRetry {
            callback?.callback()
        }
    }

    /**
     * A null throwable, or one with no message, gives an empty message. The layout is set before
     * show.
     */
    fun renderError(throwable: Throwable?) {
        errorMessage = throwable?.message ?: ""
        setContentView(R.layout.core_dialog_error_new)
        show()
    }
}
