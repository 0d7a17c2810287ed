package com.lib.app.core.widget.alert

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lib.app.core.R
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * Compose底部Alert弹窗
 * 使用BaseComposeDialog实现
 *
 * @param activity Activity实例
 */
open class HsAlertBottomComposeDialog(
    activity: Activity,

    val content: AlertContentConfig = AlertContentConfig(),
    val btn: AlertBottomBtnConfig = AlertBottomBtnConfig(),

    /** 确定按钮点击回调 */
    val confirmListener: (() -> Unit)? = null,

    /** 取消按钮点击回调 */
    val cancelListener: (() -> Unit)? = null,
) : BaseComposeDialog(activity, false, R.style.DialogTheme) {

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Full-screen height lets the Box below pin the sheet to the bottom edge. The empty area above
     * it is still part of the window, so taps there never count as outside touches.
     */
    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setAnimation(): Int = R.style.animation_popup_bottom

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
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Each button runs its listener first and then calls dismiss(). A null listener still
            // closes the dialog, and a listener that throws skips the dismiss and leaves it open.
            HsAlertBottomDialogContent(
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
    }

    override fun onClickBackOperation(): Boolean = true
}
