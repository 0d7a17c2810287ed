/*
 * Shows a non-cancelable loading dialog with a message. The companion keeps the one showing
 * instance in current and a back-key flag shared by all instances. showWithMessage creates and
 * shows a dialog unless the activity is finishing or one is already visible. dismissCurrent
 * dismisses that dialog and always clears the reference. When the flag is set, the Back key
 * dismisses the dialog and finishes the host activity.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import app.util.StringUtils
import com.lib.app.core.R

/**可以设置菊花动画的对话框
 * 加载dialog，主要用于显示正在加载
 */
class ProgressDialog(
    context: Activity,
    message: String,
    useBackKey: Boolean    // 是否可以手机按返回键结束loading
) :  Dialog(context, com.lib.app.core.R.style.DialogProgress) {

    /**
     * Writes the companion flag, so it changes the Back behaviour of every instance, not only this
     * one.
     */
    fun setCancelOnBack(d: Boolean) {
        cancelOnBack = d
    }

    init {
        cancelOnBack = useBackKey
        setupView(context, message)
    }

    fun setupView(context: Activity,message: String) {

        setContentView(com.lib.app.core.R.layout.core_view_loading)   // 加载布局文件

        val tv_loadingmsg = findViewById<TextView>(com.lib.app.core.R.id.id_tv_loadingmsg)   // loading

        // An empty message falls back to the Loading string resource.
        if (StringUtils.isNotEmpty(message)) {
            tv_loadingmsg?.text = message
        } else{
            tv_loadingmsg?.setText(com.lib.app.core.R.string.Loading)
        }

        setOnKeyListener { d, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {   // 按返回键退出

                // The flag is read when the key is pressed, so a later setCancelOnBack call still
                // takes effect.
                if (cancelOnBack) {

                    dismissCurrent(context)

                    if (!context.isFinishing)
                        context.finish()
                }

                // Back is always consumed. With the flag off, pressing it does nothing.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // setCancelable(false) turns off the system's own cancel, so Back is handled only by the
        // listener above.
        setCancelable(false)
    }

    companion object {

        private var current: ProgressDialog? = null

        /**
         * Shared by all instances: each constructor and each setCancelOnBack call overwrites it.
         */
        private var cancelOnBack: Boolean = false

        fun getCurrent(): ProgressDialog? = current
        fun setCurrent(p: ProgressDialog?){
            current = p
        }

        /**
         * 显示一个进度下加载框
         */
        fun show(
            activity: Activity?,
            onBack: Boolean
        ) {
            // An empty message makes setupView show the Loading string.
            showWithMessage(activity,"",onBack)
        }

        fun dismissCurrent(context: Context?) {
            try {
                if (context is Activity && context.isFinishing) {
                    setCurrent(null)
                    return

                }

                if (getCurrent() != null && getCurrent()!!.isShowing) {

                    if ((getCurrent()?.context as? Activity)?.isFinishing != true) {

                        getCurrent()?.dismiss()

                    }

                    setCurrent(null)
                    // Returning from inside try still runs the finally block, which clears current
                    // again.
                    return
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                setCurrent(null)
            }
        }

        fun showWithMessage(
            activity: Activity?,
            message: String = "",
            onBack : Boolean = false
        ) {

            if (activity != null && activity.isFinishing)
                return

            // A second request while one is showing is ignored, so its message and flag are never
            // applied.
            if (getCurrent() != null && getCurrent()!!.isShowing)
                return

            if (activity != null) {

                setCurrent(ProgressDialog(activity,message, onBack))

                getCurrent()?.show()
            }
        }

    }
}
