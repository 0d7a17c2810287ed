/*
 * A one-button warning dialog with an optional bold title and an optional icon. The message is
 * fixed when the dialog is constructed; the chained setters only store fields. The views are
 * written only in initData, and the confirm click is wired in initEvent. build inflates the layout
 * and shows the dialog. A confirm click runs the optional action and then dismisses the dialog.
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

class AlertWarnDialog(context: Activity, message: String?) : BaseDialog(context, R.style.DialogTheme) {
    /**
     * Resolves the string resource through the activity before the primary constructor stores it
     * as content.
     */
    constructor(context: Activity, resId: Int) : this(context, context.getString(resId))

    private val confirmView by bindView<TextView>(R.id.tv_confirm)
    private val iconView by bindView<ImageView>(R.id.iv_prompt)
    private val contentTextView by bindView<TextView>(R.id.tv_content)
    private val titleView by bindView<TextView>(R.id.tv_title)

    private var content: SpannableStringBuilder? = null
    private var title: String? = null
    /**
     * Zero means the layout's title size is kept. Any other value is passed to
     * ResourceHelper.setTextSizeRes as a size resource.
     */
    private var titleTextSize = 0
    private var confirmText: String? = null
    private var confirmAction: VoidAction? = null
    /**
     * Sets the alignment of the content text inside its view. Where the dialog sits on screen
     * comes separately from setGravity.
     */
    private var gravity = Gravity.CENTER
    private var showIcon = false

    init {
        applyContent(message)
    }

    /**
     * Also resets confirmText to the default Confirm string. A null message gives empty content
     * instead of failing.
     */
    private fun applyContent(message: String?) {
        confirmText = getString(R.string.Confirm)
        content = SpannableStringBuilder(message ?: "")
    }

    fun setTitleText(title: String?): AlertWarnDialog = apply {
        this.title = title
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_warn)
        show()
    }

    override fun initData() {
        iconView.visibility = if (showIcon) View.VISIBLE else View.GONE
        // An empty or null title leaves whatever text the layout gives titleView.
        if (StringUtils.isNotEmpty(title)) {
            titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            titleView.text = title
        }
        if (titleTextSize != 0) ResourceHelper.setTextSizeRes(titleView, titleTextSize)
        contentTextView.gravity = gravity
        contentTextView.text = content
        // Lets clickable spans in content respond to taps.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()

        // If confirmText is empty, the button keeps the layout's own text.
        if (!TextUtils.isEmpty(confirmText)) confirmView.text = confirmText
    }

    override fun initView() = Unit

    override fun initEvent() {
        // Rapid repeat clicks are filtered. The action runs before dismiss, and a null action just
        // closes the dialog.
        confirmView.setOnClickListener { view ->
            ClickDebouncer.checkRapidClick {
                confirmAction?.invoke()
                dismiss()
            }
        }
    }

    override fun setAnimation(): Int = R.style.animation_dialog_show

    override fun setGravity(): Int = Gravity.CENTER

    /**
     * Touching outside does not close the dialog, so the confirm button is the only close path
     * shown here.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setConfirmText(resId: Int): AlertWarnDialog = apply {
        this.confirmText = getString(resId)
    }

    fun setConfirmAction(action: VoidAction?): AlertWarnDialog = apply {
        this.confirmAction = action
    }

    fun setShowIcon(showIcon: Boolean): AlertWarnDialog = apply {
        this.showIcon = showIcon
    }
}
