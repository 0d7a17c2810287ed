/*
 * Shows a full-height error screen for a failed network request, with a retry button. A single
 * instance is kept in the companion's current field. showDialog creates it, attaches the callback,
 * and showMessage stores the throwable's message, then inflates and shows the dialog. The Back key
 * and the title bar's back action both clear the dialog through dismissCurrent and finish the host
 * activity. Retry only runs the callback and leaves the dialog open.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.Callback2
import app.util.StringUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 网络请求错信息弹窗
 *   重试
 */
class ErrorDialog(
    context: Activity,
) : BaseDialog(context, true) {

    /**
     * Filled from the throwable's message. It can be null or empty, in which case the info view
     * keeps its layout text.
     */
    private var message: String?=null
    private var callback: Callback2?=null
    private val infoView: Lazy<TextView> = bindView(this, R.id.tv_request_info)

    override fun setAnimation() = 0

    override fun setCanceled() = false

    /**
     * Fills the whole window height, so it covers the activity's content.
     */
    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    private fun showMessage(e: Throwable?) {

        // A null throwable gives an empty message. A throwable without a message gives null. Both
        // skip the setText in initData.
        message = if (e != null) e.message else ""

        // message is assigned before setContentView and show, so it is already set when the view
        // is filled.
        setContentView(R.layout.core_dialog_error)
        show()
    }

    val infoView2: TextView
        get() {
            return infoView.value
        }

    fun setCallback(c: Callback2?): ErrorDialog {
        callback = c
        return this
    }

    override fun initData() {

        if (StringUtils.isNotEmpty(message)) {

            infoView2.setText(message)
        }
    }

    override fun initEvent() {

        // Back is consumed (returning true) so the default cancel does not run. Other keys return
        // false and are handled as usual.
        setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Back dismisses the dialog and drops the shared reference, then finishes the host
                // activity. Returning true consumes the key.
                ErrorDialog.dismissCurrent(getActivity())

                // The isFinishing check avoids calling finish a second time on an activity already
                // closing.
                if (!getActivity().isFinishing)
                    getActivity().finish()

                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }


    override fun initView() {

        // The title bar may be absent, so it is only used through a null-safe call.
        val titleBar = findViewById<TitleBar>(com.lib.app.core.R.id.top_bar_container)

        // Retry does not dismiss. The callback decides what happens to the dialog.
        findView<View>(com.lib.app.core.R.id.tv_try_again_btn).setOnClickListener {
            callback?.callback()
        }

        titleBar?.setBackClickListener {
            ErrorDialog.dismissCurrent(getActivity())
            getActivity().finish()
        }
    }

    companion object {

        /**
         * One shared reference across all activities. While it is showing, further showDialog
         * calls are ignored.
         */
        private var current: ErrorDialog? = null

        fun getCurrent():ErrorDialog? = current

        fun setCurrent(f: ErrorDialog?) {
            current = f
        }

        private fun applyError(dialog: ErrorDialog?, e: Throwable?) {
            dialog?.showMessage(e)
        }

        /**
         * 当前要配置自定义事件的callback，只有这样才可以自定义事件
         */
        fun attachCallback(
            dialog: ErrorDialog,
            c: Callback2?
        ): ErrorDialog {

            return dialog.setCallback(c)
        }

        /**
         * If the passed activity is finishing, the reference is just dropped without dismissing.
         * Otherwise the dialog is dismissed only when its own context is not a finishing Activity.
         * The finally block clears current in every case, including on an exception.
         */
        fun dismissCurrent(context: Context?) {
            try {
                if (context is Activity && context.isFinishing) {
                    setCurrent(null)
                    return
                }

                if (getCurrent() != null && getCurrent()!!.isShowing) {

                    // If the dialog's context is not an Activity, the safe cast gives null. Since
                    // null != true, dismiss still runs.
                    if ((getCurrent()?.context as? Activity)?.isFinishing != true) {

                        getCurrent()!!.dismiss()

                    }

                    setCurrent(null)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                setCurrent(null)
            }
        }

        fun showDialog(
            activity: Activity?,
            e: Throwable?,
            c: Callback2?
        ) {
            if (activity != null && activity.isFinishing)
                return

            // While an error dialog is showing, a second error and its callback are dropped.
            if (getCurrent() != null && getCurrent()!!.isShowing)
                return

            // With a null activity nothing is created or shown.
            if (activity != null) {

                setCurrent(ErrorDialog(activity))

                getCurrent()?.let {
                    applyError(attachCallback(it, c), e)
                }
            }
        }
    }
}
