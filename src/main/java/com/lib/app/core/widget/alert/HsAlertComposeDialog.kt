package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * Compose Alert弹窗
 * 
 * @param activity Activity实例
 */
open class HsAlertComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertDoubleBtnConfig = AlertDoubleBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    /** 取消按钮点击回调 */
    val cancelListener: (() -> Unit)? = null,
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    
    override fun setGravity(): Int = Gravity.CENTER
    
    override fun setAnimation(): Int = R.style.animation_dialog_show
    
    override fun setCanceled(): Boolean = true
    
    /**
     * Taps outside the card are ignored, so the buttons are the only closing path this class
     * itself defines.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun initData() {
        // 初始化数据（如果需要）
    }

    override fun initEvent() {
        // 初始化事件（如果需要）
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // The listener runs before dismiss(), so it sees the dialog still showing. A null listener
        // still closes it, and one that throws skips the dismiss.
        HsAlertDialogContent(
            content = content,
            btn = btn,
            onConfirm = {
                confirmListener?.invoke()
                dismiss()
            },
            onCancel = {
                cancelListener?.invoke()
                dismiss()
            }
        )
    }

    override fun onClickBackOperation(): Boolean = true
}
