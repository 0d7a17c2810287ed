package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * 警告Compose弹窗，仅单按钮
 *
 * @param activity Activity实例
 */
open class HsAlertWarnComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertSingleBtnConfig = AlertSingleBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    ) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    /**
     * This uses the same wrap-content, centered window as HsAlertComposeDialog. Only the content
     * and the single-button config differ.
     */
    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.CENTER

    override fun setAnimation(): Int = R.style.animation_dialog_show

    override fun setCanceled(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun initData() {
        // 初始化数据（如果需要）
    }

    override fun initEvent() {
        // 初始化事件（如果需要）
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // Only a confirm action is wired. A null confirmListener still lets the button dismiss,
        // and the listener runs before dismiss(), so a throw leaves the dialog open.
        HsAlertWarnDialogContent(
            content = content,
            btn = btn,
            onConfirm = {
                confirmListener?.invoke()
                dismiss()
            },
        )
    }

    override fun onClickBackOperation(): Boolean = true
}
