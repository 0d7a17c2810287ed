/*
 * Shows a centred, wrap-content alert with an optional prompt icon, a bold title, rich-text
 * content and two buttons. The chained setters only store values in fields. initData is the one
 * place those fields are copied into the views bound from core_dialog_hs_alert. initEvent wires
 * each button to run its listener and then dismiss. build() must be called to inflate that layout
 * and show the dialog, and values changed after initData has run are not applied by this class.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 统一样式的居中弹窗
 */
class HsAlertDialog : BaseDialog {

    private val ivPrompt by bindView<ImageView>(R.id.iv_prompt)
    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val btnLeft by bindView<TextView>(R.id.tv_left)
    private val btnRight by bindView<TextView>(R.id.tv_right)

    private var isShowPrompt = false //标题是否需要显示提示标识
    private var title: String? = null //标题
    private var titleSizeId = 0 //标题字体大小
    private var leftStr: String? = null
    private var rightStr: String? = null
    private var builderContent: SpannableStringBuilder? = null

    private var gravityContent = Gravity.CENTER

    private var cancleListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    /**
     * Resolves the content string resource and goes through init, so the buttons get the Confirm
     * and Cancel labels by default.
     */
    constructor(context: Activity, contentId: Int) : super(context, R.style.DialogTheme) {
        init(getString(contentId))
    }

    /**
     * isBackground picks the DialogBase style instead of DialogTheme. Unlike the other
     * constructors, this one skips init, so leftStr and rightStr stay null and the buttons keep
     * the layout's own text unless setLeftId or setRightId is called.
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
        setContentView(R.layout.core_dialog_hs_alert)
        show()
    }

    fun setShowPrompt(isShowPrompt: Boolean): HsAlertDialog {
        this.isShowPrompt = isShowPrompt
        return this
    }

    fun setTitleSize(titleSizeId: Int): HsAlertDialog {
        this.titleSizeId = titleSizeId
        return this
    }

    fun setTitle(title: String?): HsAlertDialog {
        this.title = title
        return this
    }

    fun setGravity(gravity: Int): HsAlertDialog {
        this.gravityContent = gravity
        return this
    }

    fun setLeftId(leftId: Int): HsAlertDialog {
        leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): HsAlertDialog {
        rightStr = getString(rightId)
        return this
    }

    /**
     * Same effect as setConfirmListener; both write confirmListener, so whichever is called last
     * wins.
     */
    fun setListener(confirmListener: (() -> Unit)?): HsAlertDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setConfirmListener(confirmListener: (() -> Unit)?): HsAlertDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setCancleListener(cancleListener: (() -> Unit)?): HsAlertDialog {
        this.cancleListener = cancleListener
        return this
    }

    /**
     * Defaults are set here, so setLeftId or setRightId called afterwards replace them; a null
     * content becomes an empty builder rather than null.
     */
    private fun init(contentStr: String?) {
        rightStr = getString(R.string.Confirm)
        leftStr = getString(R.string.Cancel)
        builderContent = SpannableStringBuilder(contentStr ?: "")
    }

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setAnimation(): Int {
        return R.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun initEvent() {
        // The left button runs cancleListener and the right one confirmListener; in both, the
        // listener runs before dismiss(), inside the block passed to
        // ClickDelayUtils.isFastDoubleClick.
        btnLeft?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                cancleListener?.invoke()
                dismiss()
            }
        }

        btnRight?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                confirmListener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * A null or empty title leaves the layout's title text and typeface untouched, and a
     * titleSizeId of 0 (its default) keeps the layout's text size.
     */
    override fun initData() {
        //显示标题前的图标
        ivPrompt.visibility = if (isShowPrompt) View.VISIBLE else View.GONE

        //显示加粗标题
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }

        //标题字体大小
        if (0 != titleSizeId) {
            ResJavaUtils.setTextSize(tvTitle, titleSizeId)
        }

        //内容位置
        tvContent.gravity = gravityContent
        tvContent.text = builderContent

        // LinkMovementMethod lets clickable spans in builderContent react to taps; without it,
        // links in the content would show but do nothing.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.text = leftStr
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btnRight.text = rightStr
        }
    }
}
