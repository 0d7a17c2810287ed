/*
 * Shows a wrap-content dialog at the top of the window, with a bold title over a content text,
 * using the popup-top animation. Constructors and setters store the strings. initData writes them
 * into the views of core_dialog_hs_alert_top with null replaced by an empty string, and build()
 * inflates the layout and shows it.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 上方提示框
 */
class HsAlertTopDialog : BaseDialog {

    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)

    private var title: String? = null
    private var contentStr: String? = null

    constructor(context: Activity, contentId: Int) : super(context, R.style.DialogTheme) {
        contentStr = getString(contentId)
    }

    /**
     * A null content is stored as "", just as setTitle does for a null title.
     */
    constructor(context: Activity, contentStr: String?) : super(context, R.style.DialogTheme) {
        this.contentStr = contentStr ?: ""
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_top)
        show()
    }

    fun setTitle(title: String?): HsAlertTopDialog {
        this.title = title ?: ""
        return this
    }

    fun setTitleId(titleId: Int): HsAlertTopDialog {
        this.title = getString(titleId)
        return this
    }

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setAnimation(): Int {
        return R.style.animation_popup_top
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    override fun initView() {
    }

    override fun initEvent() {
    }

    /**
     * The title is made bold even when it is empty.
     */
    override fun initData() {
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTitle.text = title ?: ""
        tvContent.text = contentStr ?: ""
    }
}
