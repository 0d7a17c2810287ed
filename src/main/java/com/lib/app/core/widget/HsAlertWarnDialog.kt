/*
 * Shows a centred alert with an optional prompt icon, an optional bold title, text content and one
 * confirm button. Each constructor takes the content as a string resource, a plain string or a
 * spannable. The chained setters only store options in fields; build() inflates the layout and
 * shows the dialog, and initData copies the stored options into the views. The confirm button runs
 * the optional listener and then closes the dialog.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

class HsAlertWarnDialog : BaseDialog {

    private val ivPrompt: ImageView by bindView(R.id.iv_prompt)
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvContent: TextView by bindView(R.id.tv_content)
    private val btnConfirm: TextView by bindView(R.id.tv_confirm)

    private var isShowPrompt: Boolean = false
    private var titleSizeId: Int = 0
    private var title: String? = null
    private var gravityContent = Gravity.CENTER
    private var builderContent: SpannableStringBuilder? = null
    private var btnStr: String? = null
    private var confirmListener: (() -> Unit)? = null

    constructor(context: Activity, contentId: Int) : super(context, R.style.DialogTheme) {
        // The resource and string constructors both go through init, which also sets the default
        // button label.
        init(getString(contentId))
    }

    /**
     * This constructor keeps the builder as given and skips init, so btnStr stays null and the
     * button keeps its layout text unless setBtnText is called. isBackground picks DialogBase
     * instead of DialogTheme.
     */
    constructor(context: Activity, builder: SpannableStringBuilder?, isBackground: Boolean = false) : super(
        context,
        if (isBackground) R.style.DialogBase else R.style.DialogTheme
    ) {
        builderContent = builder
    }

    constructor(context: Activity, contentStr: String?) : super(context, R.style.DialogTheme) {
        init(contentStr)
    }


    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_warn)
        show()
    }

    fun setShowPrompt(isShowPrompt: Boolean): HsAlertWarnDialog {
        this.isShowPrompt = isShowPrompt
        return this
    }

    /**
     * The value is passed to ResJavaUtils.setTextSize unchanged, and 0 means no size, so the
     * layout's size is kept.
     */
    fun setTitleSize(titleSize: Int): HsAlertWarnDialog {
        this.titleSizeId = titleSize
        return this
    }

    fun setTitle(title: String?): HsAlertWarnDialog {
        this.title = title
        return this
    }

    fun setGravity(gravity: Int): HsAlertWarnDialog {
        gravityContent = gravity
        return this
    }

    fun setBtnText(str: Int): HsAlertWarnDialog {
        btnStr = getString(str)
        return this
    }

    fun setListener(btnClick: (() -> Unit)?): HsAlertWarnDialog {
        confirmListener = btnClick
        return this
    }


    private fun init(contentStr: String?) {
        btnStr = getString(R.string.Confirm)
        // A null content becomes an empty builder, so the content view is cleared rather than
        // keeping its layout text.
        builderContent = SpannableStringBuilder(contentStr ?: "")
    }

    override fun initView() {

    }

    override fun initEvent() {
        btnConfirm.setOnClickListener {
            // The listener runs before dismiss, and both run inside the
            // ClickDelayUtils.isFastDoubleClick block.
            ClickDelayUtils.isFastDoubleClick {
                confirmListener?.invoke()
                dismiss()
            }
        }
    }

    override fun initData() {
        ivPrompt.visibility = if (isShowPrompt) View.VISIBLE else View.GONE

        // The title is set and made bold only when it passes the isNotEmpty check; otherwise the
        // layout's title stays.
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }
        if (titleSizeId != 0) {
            ResJavaUtils.setTextSize(tvTitle, titleSizeId)
        }

        tvContent.gravity = gravityContent
        tvContent.text = builderContent
        // LinkMovementMethod lets clickable spans in the content respond to taps; without it, link
        // spans would show but do nothing.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        if (!TextUtils.isEmpty(btnStr)) {
            btnConfirm.text = btnStr
        }
    }

    override fun setAnimation(): Int {
        return R.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Returning false means a tap outside the dialog does not close it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }
}
