/*
 * Shows a centered, full-screen policy dialog that cannot be dismissed by touch or cancel, so it
 * closes only through its two buttons. Each button first tells the optional listener, then
 * dismisses the dialog. initData turns the start_next text into a spannable in which two tag
 * strings become blue links. Each link opens a web page whose URL ApiHost builds.
 */
package com.module.app.launch.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.AppNavigator
import com.base.hs.net.ApiHost
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.tool.text.TextUtil

class PolicyDialog(context: Activity) :
    BaseDialog(context, com.lib.app.core.R.style.DialogBase) {


    private val tvStartNext: TextView by bindView(com.module.app.launch.R.id.tv_start_next)

    private val btnConfirm: TextView by bindView(com.module.app.launch.R.id.confirm)

    private val btnCancel: TextView by bindView(com.module.app.launch.R.id.cancel)

    /**
     * Read only when a button is clicked, so it can be set any time before then. If it is null,
     * the buttons just dismiss the dialog.
     */
    private var clickListener: IAlertClickListener? = null

    init {
        // The three bound TextViews come from this layout, so it has to be set before any of them
        // is first used.
        setContentView(com.module.app.launch.R.layout.dialog_show_alert_policy)
    }

    fun setClickListener(clickListener: IAlertClickListener?): PolicyDialog {
        this.clickListener = clickListener
        return this
    }

    override fun setGravity(): Int = Gravity.CENTER

    override fun isFullScreen(): Boolean = true

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = fullHeight(1.0)

    /**
     * With outside touches and cancel both off, the user must press confirm or cancel to leave.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false
    override fun setCanceled(): Boolean = false
    override fun setAnimation(): Int = 0
    override fun initView() {

    }

    override fun initEvent() {

        // The listener runs before dismiss, so its callback fires while the dialog is still
        // showing.
        this@PolicyDialog.btnConfirm.setOnClickListener {
            clickListener?.onConfirm()
            this@PolicyDialog.dismiss()
        }

        this@PolicyDialog.btnCancel.setOnClickListener {
            clickListener?.onCancel()
            this@PolicyDialog.dismiss()
        }

    }


    override fun initData() {
        setTag(tvStartNext, getString(com.base.app.core.R.string.start_next))
    }


    /**
     * Makes a SpannableStringBuilder from content, then passes it to TextUtil.builder once per
     * tag. Each call gives that tag blue_1 and its own click handler, which opens the page ApiHost
     * builds for it. If tv is null, nothing is shown.
     */
    private fun setTag(tv: TextView?, content: String) {
        val tag1 = getString(com.base.app.core.R.string.MelvelinFWXY)
        val tag2 = getString(com.base.app.core.R.string.MelvelinYSZC)
        val builder = SpannableStringBuilder(content)
        TextUtil.builder(builder, tag1, com.custom.widget.R.color.blue_1) {
            AppNavigator.openWebWithTitle(ApiHost.buildFWXYURL())
        }
        TextUtil.builder(builder, tag2, com.custom.widget.R.color.blue_1) {
            AppNavigator.openWebWithTitle(ApiHost.buildYSZCURL())
        }
        tv?.text = builder
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable spans, and
        // the links would not respond.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }
}
