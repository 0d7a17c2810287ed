/*
 * Shows a bottom-anchored confirmation dialog with an optional title, content text and left/right
 * buttons. Callers chain setters, which only store values in fields, then call build() to set the
 * layout and show it. initData copies the stored values into the views and initEvent wires the two
 * buttons. Taps notify the stored listeners and then dismiss the dialog.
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
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IAlertListener

class HsAlertBottomDialog : BaseDialog {
    private var builderContent: SpannableStringBuilder? = null
    private var title: String? = null
    private var leftStr: String? = null
    private var rightStr: String? = null
    private var listener: IAlertListener? = null
    private var clickListener: IAlertClickListener? = null
    /**
     * A value of 0 keeps the layout's title size; any other value is passed to
     * ResJavaUtils.setTextSize.
     */
    private var titleSizeId = 0
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * These views are bound from core_dialog_hs_alert_bottom, the layout that build() sets as
     * content.
     */
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvContent: TextView by bindView(R.id.tv_content)
    private val btnLeft: TextView by bindView(R.id.tv_left)
    private val btnRight: TextView by bindView(R.id.tv_right)
    private var gravityContent = Gravity.CENTER

    /**
     * The string and resource constructors go through init, which sets Confirm/Cancel labels. The
     * SpannableStringBuilder constructor skips init, so the buttons keep the layout's text unless
     * setLeftId or setRightId is called.
     */
    constructor(context: Activity, contentId: Int) : super(context) {
        init(getString(contentId))
    }

    constructor(context: Activity, builder: SpannableStringBuilder?) : super(context) {
        builderContent = builder
    }

    constructor(context: Activity, contentStr: String?) : super(context) {
        init(contentStr)
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_bottom)
        show()
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    fun setTitleSize(titleSizeId: Int): HsAlertBottomDialog {
        this.titleSizeId = titleSizeId
        return this
    }

    fun setTitle(title: String?): HsAlertBottomDialog {
        this.title = title
        return this
    }

    /**
     * This overload only sets the content text alignment. The dialog's own position comes from the
     * no-argument override, which returns Gravity.BOTTOM.
     */
    fun setGravity(gravity: Int): HsAlertBottomDialog {
        gravityContent = gravity
        return this
    }

    fun setLeftId(leftId: Int): HsAlertBottomDialog {
        leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): HsAlertBottomDialog {
        rightStr = getString(rightId)
        return this
    }

    fun setListener(listener: IAlertListener?): HsAlertBottomDialog {
        this.listener = listener
        return this
    }

    /**
     * The two listener types are stored in separate fields, so both can be set at once and both
     * are notified on confirm.
     */
    fun setListener(clickListener: IAlertClickListener?): HsAlertBottomDialog {
        this.clickListener = clickListener
        return this
    }

    private fun init(contentStr: String?) {
        rightStr = getString(R.string.Confirm)
        leftStr = getString(R.string.Cancel)
        // Null content becomes an empty string.
        builderContent = SpannableStringBuilder(contentStr ?: "")
    }

    override fun initView() {}
    override fun initEvent() {
        // The left button notifies only clickListener's onCancel; an IAlertListener is not told
        // about a cancel. ClickDelayUtils wraps both the callback and the dismiss.
        btnLeft.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (clickListener != null) {
                    clickListener!!.onCancel()
                }
                dismiss()
            }
        }
        btnRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The confirm order is listener first, then clickListener, then dismiss.
                if (listener != null) listener!!.onConfirm()
                if (clickListener != null) clickListener!!.onConfirm()
                dismiss()
            }
        }
    }

    override fun initData() {
        // The title is set, in bold, only when it is not empty; otherwise the layout's own text
        // stays.
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }
        if (titleSizeId != 0) {
            ResJavaUtils.setTextSize(tvTitle, titleSizeId)
        }
        tvContent.gravity = gravityContent
        tvContent.text = builderContent
        // LinkMovementMethod lets clickable spans inside the spannable content respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.text = leftStr
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btnRight.text = rightStr
        }
    }
}
