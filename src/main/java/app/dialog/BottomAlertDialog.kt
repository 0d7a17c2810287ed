/*
 * Shows a dialog pinned to the bottom of the window, with spannable text and two text buttons. The
 * constructor stores the content, and the chained setters fill in the title, the labels and one
 * CancelableCallback. build inflates the bottom layout and shows it. initData copies the fields
 * into the views, and initEvent routes the left button to onCancel and the right button to
 * onComplete. Both clicks pass through ClickDebouncer and dismiss the dialog after the callback.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.CancelableCallback
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 底部按钮只有文本的对话框
 */
class BottomAlertDialog(
    context: Activity,
    content: SpannableStringBuilder?
) : BaseDialog(context) {

    private var title: String? = null
    private var titleAppearance: Int = 0
    /**
     * Kept as given. A null here simply sets no text on the content view.
     */
    private var content: SpannableStringBuilder? = null
    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * A single callback serves both buttons: the left button calls onCancel and the right button
     * calls onComplete.
     */
    private var listener: CancelableCallback? = null

    private val titleView: Lazy<TextView> = bindView(this, R.id.tv_title)
    private val contentView: Lazy<TextView> = bindView(this, R.id.tv_content)
    private val leftView: Lazy<TextView> = bindView(this, R.id.tv_left)
    private val rightView: Lazy<TextView> = bindView(this, R.id.tv_right)
    /**
     * Aligns the text within the content view, not the window.
     */
    private var gravity = Gravity.CENTER

    init {
        this.content = content
    }

    /**
     * The window sits at the bottom of the screen. Height wraps the content, and width is left to
     * BaseDialog.
     */
    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setCanceledOnTouchOutside() = false

    private fun getLeftView(): TextView {
        return leftView.value
    }

    private fun getRightView(): TextView {
        return rightView.value
    }

    private fun getContentView(): TextView {
        return contentView.value
    }

    private fun getTitleView(): TextView {
        return titleView.value
    }

    fun setLeftText(i: Int): BottomAlertDialog {
        leftText = getString(i)
        return this
    }

    fun setListener(j: CancelableCallback?): BottomAlertDialog {
        listener = j
        return this
    }

    fun setRightText(i: Int): BottomAlertDialog {
        rightText = getString(i)
        return this
    }

    /**
     * Returns this, so it chains like setTitle("t").setListener(cb).build().
     */
    fun setTitle(e: String?): BottomAlertDialog {
        title = e
        return this
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_bottom)
        show()
    }

    override fun initData() {

        // A null or empty title leaves the layout's heading as it is.
        if (StringUtils.isNotEmpty(title)) {

            getTitleView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            getTitleView().text = title
        }

        if (titleAppearance != 0) {
            ResourceHelper.setTextSizeRes(getTitleView(), titleAppearance)
        }

        getContentView().gravity = gravity

        getContentView().text = content
        // Lets clickable spans in the content receive taps.
        getContentView().movementMethod = LinkMovementMethod.getInstance()

        // Empty labels leave the layout's button text in place.
        if (!TextUtils.isEmpty(leftText)) {
            getLeftView().text = leftText
        }

        if (!TextUtils.isEmpty(rightText)) {
            getRightView().text = rightText
        }
    }

    override fun initEvent() {
        this.getLeftView().setOnClickListener {  v ->
            onLeftClick(v)
        }

        this.getRightView().setOnClickListener {  v ->
            onRightClick(v)
        }
    }

    override fun initView() {}

    private fun onLeftClick(v: View) {

        // The callback runs before dismiss, so it still sees the dialog as showing.
        ClickDebouncer.checkRapidClick {

            listener?.onCancel()
            this.dismiss()
        }

    }

    private fun onRightClick(v: View) {

        ClickDebouncer.checkRapidClick {

            listener?.onComplete()
            this.dismiss()
        }
    }
}
