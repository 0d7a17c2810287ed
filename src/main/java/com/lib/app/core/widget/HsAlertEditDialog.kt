/*
 * Shows a centred dialog with a bold title, optional text content, an input field with a clear
 * icon and two buttons, and hands the entered text to the confirm listener. Setters only store
 * fields. initData copies them into the views of core_dialog_show_alert_edit_hs and fills in
 * Confirm and Cancel labels when none were set. initEvent wires the clear icon and the buttons.
 * With build(true), the right button refuses to confirm while textTrim is empty and shows
 * inputHint as a toast instead. build() inflates the layout and shows the dialog.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 统一样式的居中弹窗 - 带EditText
 */
class HsAlertEditDialog : BaseDialog {

    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val etContent by bindView<MyEditView>(R.id.et_content)
    private val ivContentDelete by bindView<ImageView>(R.id.iv_content_delete)
    private val btnLeft by bindView<TextView>(R.id.tv_left)
    private val btnRight by bindView<TextView>(R.id.tv_right)

    private var title: String? = null //标题
    private var leftStr: String? = null
    private var rightStr: String? = null
    private var gravityContent = Gravity.CENTER
    private var contentStr: String? = null
    private var inputValue: String? = null
    private var inputHint: String? = null
    /**
     * Set only through build(isRequired) and false by default, so an empty input is then passed to
     * the confirm listener as is.
     */
    private var isRequired = false //是否必须输入才能点击btnRight

    private var cancleListener: (() -> Unit)? = null
    /**
     * Receives etContent.textTrim when the right button is accepted.
     */
    private var confirmListener: ((String) -> Unit)? = null

    /**
     * Uses BaseDialog's single-argument constructor, so no theme is chosen here, unlike the other
     * alert dialogs.
     */
    constructor(context: Activity) : super(context)

    fun build(isRequired: Boolean = false) {
        this.isRequired = isRequired
        setContentView(R.layout.core_dialog_show_alert_edit_hs)
        show()
    }

    fun setTitle(title: String?): HsAlertEditDialog {
        this.title = title
        return this
    }

    fun setContentStr(contentStr: String?): HsAlertEditDialog {
        this.contentStr = contentStr
        return this
    }

    fun setInputHint(hint: String): HsAlertEditDialog {
        this.inputHint = hint
        return this
    }

    fun setInputValue(value: String): HsAlertEditDialog {
        this.inputValue = value
        return this
    }

    fun setGravity(gravity: Int): HsAlertEditDialog {
        this.gravityContent = gravity
        return this
    }

    fun setLeftId(leftId: Int): HsAlertEditDialog {
        leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): HsAlertEditDialog {
        rightStr = getString(rightId)
        return this
    }

    /**
     * Same effect as setConfirmListener; whichever is called last wins.
     */
    fun setListener(confirmListener: ((String) -> Unit)?): HsAlertEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setConfirmListener(confirmListener: ((String) -> Unit)?): HsAlertEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setCancleListener(cancleListener: (() -> Unit)?): HsAlertEditDialog {
        this.cancleListener = cancleListener
        return this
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

    override fun initEvent() {
        // Ties the clear icon's visibility to etContent's text before the buttons are wired.
        etContent.textChanges(ivContentDelete)
        btnLeft?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                cancleListener?.invoke()
                dismiss()
            }
        }

        btnRight?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The check uses textTrim, the same value the listener receives. The toast
                // shows inputHint, which is null if setInputHint was never called.
                if (isRequired && TextUtils.isEmpty(etContent.textTrim)) {
                    // Returning from the lambda here leaves the dialog open and skips both the
                    // listener and dismiss().
                    ToastUtils.show(inputHint)
                    return@isFastDoubleClick
                }

                confirmListener?.invoke(etContent.textTrim)
                dismiss()
            }
        }
    }

    /**
     * Defaults are filled in here rather than in the constructor, so labels from setLeftId or
     * setRightId stored before this runs are kept.
     */
    override fun initData() {
        if (StrJavaUtil.isEmpty(rightStr)) {
            rightStr = getString(R.string.Confirm)
        }
        if (StrJavaUtil.isEmpty(leftStr)) {
            leftStr = getString(R.string.Cancel)
        }
        //显示加粗标题
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }

        //内容位置
        tvContent.gravity = gravityContent
        tvContent.text = contentStr

        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Null or empty content sets the view to GONE rather than INVISIBLE, so it takes no space.
        tvContent.visibility = if (StrJavaUtil.isNotEmpty(contentStr)) View.VISIBLE else View.GONE

        if (StrJavaUtil.isNotEmpty(inputHint)) etContent.hint = inputHint

        // If textChanges has already attached its listener, this setText also shows the clear
        // icon; otherwise the initial check in textChanges does. inputValue is non-empty here, so
        // the elvis fallback is never reached.
        if (StrJavaUtil.isNotEmpty(inputValue)) etContent.setText(inputValue ?: "")

        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.text = leftStr
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btnRight.text = rightStr
        }
    }

    //有输入内容时显示删除按钮，点击删除按钮清空输入
    private fun MyEditView.textChanges(viewDelete: View) {
        // Sets the starting state: with "abc" already in the field the icon shows, and with "" it
        // is GONE.
        viewDelete.visibility = if (StrJavaUtil.isNotEmpty(text.toString())) View.VISIBLE else View.GONE
        addTextChangedListener {
            viewDelete.visibility = if (StrJavaUtil.isNotEmpty(it?.toString())) View.VISIBLE else View.GONE
        }
        // Clearing the text fires the listener above, which hides the icon again.
        viewDelete.setOnClickListener { setText("") }
    }
}
