/*
 * Shows a centered, wrap-content warning dialog with one button, whose Compose body is
 * HsAlertWarnDialogContent built from the two config objects. When the content's onClick fires,
 * onConfirm runs if set and the dialog dismisses. Back press and outside taps also close it, and
 * the background is not dimmed.
 */
package app.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * Compose 版警告弹框（单按钮，声明式）。
 *
 * - 内容使用 [HsAlertWarnDialogContent]
 */
open class HsAlertWarnComposeDialog(
    activity: Activity,
    private val content: AlertContentConfig = AlertContentConfig(),
    private val btn: AlertSingleBtnConfig = AlertSingleBtnConfig(),
    private val onConfirm: (() -> Unit)? = null,
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    override fun setGravity() = Gravity.CENTER
    override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun setAnimation() = R.style.animation_dialog_show

    override fun setCanceledOnTouchOutside() = true
    override fun setCanceled() = true
    override fun isDimEnabled() = false
    override fun initData() {}
    override fun initEvent() {}

    @Composable
    override fun BuildComposeDialogUI() {
        // onConfirm runs before dismiss, so the callback still sees the dialog showing.
        HsAlertWarnDialogContent(
            config = content,
            btnConfig = btn,
            onClick = {
                onConfirm?.invoke()
                dismiss()
            },
        )
    }
}
