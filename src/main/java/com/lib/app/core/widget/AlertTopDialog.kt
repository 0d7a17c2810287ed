/*
 * Shows a message in a dialog anchored to the top of the screen, sized to its content and using a
 * top popup animation, with an optional bold title. Both constructors store the content, and
 * setTitle or setTitleId chain before build, which inflates the layout and shows the dialog. Title
 * and content live in fields and reach the views only in initData.
 */
package com.lib.app.core.widget

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes

import com.custom.util.StrUtil
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * desc: 顶部弹窗
 */
class AlertTopDialog : BaseDialog {

    private var title: String? = null//标题
    private val tvTitle: TextView by bindView(this, R.id.tv_title)
    private val tvContent: TextView by bindView(this, R.id.tv_content)
    private var contentStr: String? = null//内容

    /**
     * @param activity     上下文
     * @param content      内容
     */
    constructor(activity: Activity, content: String?) : super(
        activity,
        R.style.DialogTheme
    ) {
        // A null content is stored as empty, so initData leaves the content view's layout default
        // untouched.
        contentStr = content ?: ""
    }

    /**
     * @param activity     上下文
     * @param contentId    内容资源id
     */
    constructor(activity: Activity, @StringRes contentId: Int) : super(activity, R.style.DialogTheme) {
        contentStr = getString(contentId)
    }

    /**显示方式*/
    fun build() {
        setContentView(R.layout.core_dialog_show_alert_top)
        show()
    }

    fun setTitle(title: String?): AlertTopDialog {
        this.title = title ?: ""
        return this
    }

    fun setTitleId(@StringRes titleId: Int): AlertTopDialog {
        this.title = getString(titleId)
        return this
    }

    /**
     * With wrap-content width and height, the dialog's size follows the length of its text.
     */
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    override fun setAnimation(): Int {
        return R.style.animation_popup_top
    }

    override fun initData() {
        // A null or empty title skips this block, leaving the title view as the layout defines it;
        // only a set title is made bold.
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)//加粗
            tvTitle.text = title
        }
        if (StrUtil.isNotEmpty(contentStr)) {
            tvContent.text = contentStr
        }
    }

    override fun initView() {

    }

    override fun initEvent() {

    }

}
