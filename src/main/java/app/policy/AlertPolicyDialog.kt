/*
 * Shows a full-screen policy prompt whose start text carries two tappable phrases, each opening a
 * titled web page. The layout is set in init, so the bound views resolve against it when first
 * accessed. initData styles the text, and initEvent wires the two buttons. Each button reports to
 * the optional listener and then closes the dialog.
 */
package app.policy

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.CancelableCallback
import app.navigation.AppNavigator
import app.richtext.TagViewFactory
import com.base.app.core.R.string
import com.base.hs.net.ApiHost
import com.custom.widget.R.color
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.app.launch.R.id
import com.module.app.launch.R.layout

class AlertPolicyDialog(context: Activity) : BaseDialog(context, style.DialogBase) {

    val startNextView by bindView<TextView>(id.tv_start_next)
    private val confirmView by bindView<TextView>(id.confirm)
    val cancelView by bindView<TextView>(id.cancel)

    init {
        setContentView(layout.dialog_show_alert_policy)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return fullHeight(1.0)
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun setCanceled(): Boolean {
        return false
    }

    /**
     * If no callback is set, both buttons only dismiss the dialog.
     */
    var listener: CancelableCallback? = null

    // 设置回调，返回自身以便链式调用
    fun setCallback(callback: CancelableCallback?): AlertPolicyDialog {
        this.listener = callback
        return this
    }

    override fun initData() {
        applyPolicyText(startNextView, getString(string.start_next))
    }

    /**
     * Searches the given text for the localized service-agreement and privacy-policy phrases,
     * styles each one blue and makes it tappable. A null view leaves nothing displayed.
     */
    fun applyPolicyText(view: TextView?, text: String) {
        val textFWXY = getString(string.MelvelinFWXY)
        val textYSZC = getString(string.MelvelinYSZC)

        val spannableStringBuilder = SpannableStringBuilder(text)

        // Each phrase gets its own click handler, so a tap opens only the matching page.
        TagViewFactory.run {
            applyClickSpans(spannableStringBuilder, textFWXY, color.blue_1) {
                openServiceAgreement()
            }
            applyClickSpans(spannableStringBuilder, textYSZC, color.blue_1) {
                openPrivacyPolicy()
            }
        }

        view?.text = spannableStringBuilder
        // Setting this movement method lets clickable spans in the text react to taps; without it,
        // tapping the phrases would do nothing.
        view?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * These helpers live in the companion and keep no reference to the dialog, so the click
     * handlers only navigate.
     */
    companion object {
        private fun openPrivacyPolicy() {
            AppNavigator.openWebWithTitle(ApiHost.buildYSZCURL())
        }

        private fun openServiceAgreement() {
            AppNavigator.openWebWithTitle(ApiHost.buildFWXYURL())
        }
    }

    override fun initView() {

    }

    override fun initEvent() {
        confirmView.setOnClickListener {
            // The listener is notified before dismiss, while the dialog is still showing.
            listener?.onComplete()
            dismiss()
        }

        cancelView.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

}
