/*
 * Builds a centered confirmation dialog that shows spannable text above two text buttons. The
 * constructors store the content; the two taking a plain string or resource id go through setup,
 * which also fills in the default Confirm and Cancel labels. The chained setters only change
 * fields. build inflates the layout and shows the dialog, initData copies the fields into the
 * views, and initEvent wires the buttons. Each click passes through ClickDebouncer, runs a stored
 * VoidAction if one is set, and then dismisses the dialog.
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
import android.widget.ImageView
import android.widget.TextView
import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 显示一段html格式的文本，
 * 底部都有按钮，左边取消，右边确定
 */
class AlertDialog2 : BaseDialog {
    /**
     * Shown in bold only when non-empty. Otherwise the layout's own title text stays.
     */
    private var title: String? = null
    /**
     * A dimension resource applied to the title size. The value 0 means the layout's size is kept.
     */
    private var titleAppearance: Int = 0
    private var content: SpannableStringBuilder? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var leftListener: VoidAction? = null
    private var rightListener: VoidAction? = null
    /**
     * While false, initData sets the prompt icon to GONE, so it takes no space in the layout.
     */
    private var showIcon = false
    private val iconView: Lazy<ImageView> = bindView(this, R.id.iv_prompt)
    private val titleView: Lazy<TextView> = bindView(this, R.id.tv_title)
    private val contentView: Lazy<TextView> = bindView(this, R.id.tv_content)
    private val leftView: Lazy<TextView> = bindView(this, R.id.tv_left)
    private val rightView: Lazy<TextView> = bindView(this, R.id.tv_right)
    /**
     * Aligns the text inside the content view. The window's position comes from setGravity
     * instead.
     */
    private var gravity = Gravity.CENTER

    constructor(
        context: Activity,
        content: String?
    ) : super(context, com.lib.app.core.R.style.DialogTheme) {

        // setup turns a null string into empty text and sets the default button labels.
        setup(content)
    }

    constructor(
        context: Activity,
        contentId: Int,
    ) : super(context, com.lib.app.core.R.style.DialogTheme) {

        // The resource id is resolved to text before setup, so both string constructors end in the
        // same state.
        setup(getString(contentId))
    }

    /**
     * 构造方法
     * @param context
     */
    constructor(
        context: Activity,
        content: SpannableStringBuilder?,
        isVert: Boolean = false
    ) : super(context, if(isVert) R.style.DialogBase else R.style.DialogTheme) {

        // This constructor skips setup, so leftText and rightText stay null and the buttons keep
        // their layout labels unless a setter fills them. isVert picks DialogBase instead of
        // DialogTheme.
        this.content = content
    }

    override fun setGravity() = Gravity.CENTER

    override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun getLeftView(): TextView {
        return leftView.value
    }

    private fun getRightView(): TextView {
        return rightView.value
    }

    fun getIconView(): ImageView {
        return iconView.value
    }

    private fun getContentView(): TextView {
        return contentView.value
    }

    private fun getTitleView(): TextView {
        return titleView.value
    }

    fun setup(content: String?) {

        // Overwrites any label set before this call, so the label setters must come after setup.
        this.rightText = this.getString(R.string.Confirm);
        this.leftText = this.getString(R.string.Cancel);

        // A null content becomes an empty builder, so the content view always receives a non-null
        // CharSequence.
        this.content = SpannableStringBuilder(content ?: "")
    }

    override fun setAnimation() = com.lib.app.core.R.style.animation_dialog_show

    /**
     * Returns this for chaining, e.g. AlertDialog2(a, "x").setRightListener { }.build().
     */
    fun setRightListener(m: VoidAction): AlertDialog2 {
        rightListener = m
        return this
    }

    fun setLeftListener(l: VoidAction): AlertDialog2 {
        leftListener = l
        return this
    }

    /**
     * Takes a Gravity constant, for example Gravity.START, for the content text.
     */
    fun setContentGravity(n: Int): AlertDialog2 {
        gravity = n
        return this
    }

    fun setLeftText(i: Int): AlertDialog2 {
        leftText = getString(i)
        return this
    }

    fun setLeftCallback(l: VoidAction): AlertDialog2 {
        leftListener = l

        return this
    }

    fun setRightText(i: Int): AlertDialog2 {
        rightText = getString(i)
        return this
    }

    /**
     * The text is stored in title and shown as the bold heading.
     */
    fun setContent(g: String?): AlertDialog2 {
        title = g
        return this
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert)
        show()
    }

    override fun initData() {
        getIconView().visibility = if(showIcon) View.VISIBLE else View.GONE

        // An empty or null title leaves the layout's heading untouched.
        if (StringUtils.isNotEmpty(title)) {

            getTitleView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            getTitleView().text = title
        }

        if (titleAppearance != 0) {
            ResourceHelper.setTextSizeRes(getTitleView(), titleAppearance)
        }

        getContentView().gravity = gravity

        getContentView().text = content
        // LinkMovementMethod lets clickable spans in the content react to taps.
        getContentView().movementMethod = LinkMovementMethod.getInstance()

        // An empty label keeps the text already in the layout.
        if (!TextUtils.isEmpty(leftText)) {
            getLeftView().text = leftText
        }

        if (!TextUtils.isEmpty(rightText)) {
            getRightView().text = rightText
        }

    }

    override fun initEvent() {
        this.getLeftView().setOnClickListener { v ->
            onLeftClick(v)
        }

        this.getRightView().setOnClickListener { v ->
            onRightClick(v)
        }
    }

    override fun initView() {

    }

    /**
     * Touches outside the window do not close it. Only the buttons end the dialog.
     */
    override fun setCanceledOnTouchOutside() = false

    /**
     * The listener and dismiss run inside one debounce check, so the callback runs before the
     * dialog closes.
     */
    private fun onRightClick(v: View) {
        ClickDebouncer.checkRapidClick {
            this@AlertDialog2.leftListener?.invoke()
            this@AlertDialog2.dismiss()
        }
    }

    private fun onLeftClick(v: View) {
        ClickDebouncer.checkRapidClick {
            this@AlertDialog2.rightListener?.invoke()
            this@AlertDialog2.dismiss()
        }
    }

}
