/*
 * Builds a confirm/cancel alert anchored to the bottom, sized to its content and not closed by
 * outside touches. The text and string-resource constructors wrap the content in a
 * SpannableStringBuilder and preset the button labels from the Confirm and Cancel resources. The
 * SpannableStringBuilder constructor keeps the styled text as given. Chained setters only change
 * fields; the views receive those values in initData. build() sets the layout and shows the
 * dialog.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IAlertListener

/**
 * 提示框的显示
 */
class AlertNewDialog : BaseDialog {

    constructor(context: Activity, contentId: Int) : super(context) {
        this.gravityContent = Gravity.CENTER
        init(getString(contentId))
    }

    constructor(context: Activity, contentStr: String?) : super(context) {
        this.gravityContent = Gravity.CENTER
        init(contentStr)
    }

    constructor(context: Activity, builder: SpannableStringBuilder?) : super(context) {
        this.gravityContent = Gravity.CENTER
        // init is not called here, so leftStr and rightStr stay null and the buttons keep the
        // layout's text unless setLeftId or setRightId supply labels.
        this.builderContent = builder
    }


    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvContent: TextView by bindView(R.id.tv_content)
    private val btnLeft: TextView by bindView(R.id.tv_left)
    private val btnRight: TextView by bindView(R.id.tv_right)

    private var title: String? = null
    /**
     * 0 keeps the layout's title size; any other value is a resource id passed to
     * ResUtils.setTextSize.
     */
    private var titleSizeId = 0
    private var rightStr: String? = null
    private var leftStr: String? = null
    private var gravityContent = Gravity.CENTER
    private var builderContent: SpannableStringBuilder? = null

    /**
     * Confirm notifies both listener kinds, but cancel notifies only clickListener.
     */
    private var listener: IAlertListener? = null
    private var clickListener: IAlertClickListener? = null

    override fun initView() {

    }

    override fun initEvent() {
        btnLeft.setOnClickListener {
            // Each click is routed through ClickDelayUtils.isFastDoubleClick; the callbacks run
            // before dismiss, so the dialog is still open while they execute.
            ClickDelayUtils.isFastDoubleClick {
                clickListener?.onCancel()
                dismiss()
            }
        }
        btnRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                listener?.onConfirm()
                clickListener?.onConfirm()
                dismiss()
            }
        }
    }

    override fun initData() {
        if (StrUtil.isNotEmpty(title)) {
            // Bold is applied only when a title is present; an empty title leaves the layout's
            // title text untouched.
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }
        if (titleSizeId != 0) {
            ResUtils.setTextSize(tvTitle, titleSizeId)
        }
        tvContent.gravity = gravityContent
        tvContent.text = builderContent
        // LinkMovementMethod lets clickable spans in the builder respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // An empty label keeps the button's existing text instead of blanking it.
        if (!TextUtils.isEmpty(leftStr))
            btnLeft.text = leftStr
        if (!TextUtils.isEmpty(rightStr))
            btnRight.text = rightStr
    }

    fun build() {
        setContentView(R.layout.core_dialog_show_alert_new)
        show()
    }

    fun setTitleSize(titleSizeId: Int): AlertNewDialog {
        this.titleSizeId = titleSizeId
        return this
    }

    fun setTitle(title: String?): AlertNewDialog {
        this.title = title
        return this
    }

    fun setGravity(gravity: Int): AlertNewDialog {
        this.gravityContent = gravity
        return this
    }

    fun setLeftId(leftId: Int): AlertNewDialog {
        this.leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): AlertNewDialog {
        this.rightStr = getString(rightId)
        return this
    }

    fun setListener(listener: IAlertListener?): AlertNewDialog {
        this.listener = listener
        return this
    }

    /**
     * This overload is chosen by parameter type, so a bare null argument needs a cast to pick one.
     */
    fun setListener(clickListener: IAlertClickListener?): AlertNewDialog {
        this.clickListener = clickListener
        return this
    }

    private fun init(contentStr: String?) {
        rightStr = getString(R.string.Confirm)
        leftStr = getString(R.string.Cancel)
        // A null content string becomes empty text rather than failing.
        builderContent = SpannableStringBuilder(contentStr ?: "")
    }

    override fun setCanceledOnTouchOutside() = false

    /**
     * The no-argument setGravity places the dialog itself, unlike setGravity(Int), which only
     * aligns the content text.
     */
    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
}
