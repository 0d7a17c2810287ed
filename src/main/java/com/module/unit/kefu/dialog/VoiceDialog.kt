/*
 * Shows a centered dialog that counts speaking time in tenths of a second while it stays visible.
 * When it is dismissed, it passes a whole-second duration to the listener or shows a too-short
 * toast.
 */
package com.module.unit.kefu.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.custom.util.ToastUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.kefu.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description：语音说话动画dialog
 */
class VoiceDialog(context: Activity,private val listener: ((Int) -> Unit)?=null) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private val tvTime by bindView<TextView>(this, R.id.tv_time)

    private var seconds = 0F

    /**
     * The content view must be set before show(), so that tvTime can be bound when the dialog's
     * init hooks run.
     */
    fun build() {
        setContentView(R.layout.kefu_dialog_voice)
        show()
    }

    override fun initData() {
        seconds = 0F
        tvTime.text = seconds.toString()
        //每100毫秒累计一次说话时长，直到弹窗关闭
        launch {
            // A do-while always adds at least one tick. It checks isShowing only after each 100 ms
            // step, so counting stops on the first check after dismissal.
            do {
                delay(100L)
                seconds += 0.1F
                tvTime.text = StrJavaUtil.formatDecimal(seconds)
            } while (isShowing)
        }
    }

    override fun initEvent() {
    }

    override fun dismiss() {
        super.dismiss()
        // Under about 0.6 s only the toast appears. For example, 0.7 reports 1 because anything up
        // to 1 s is raised to 1, and 2.3 reports 2 because toInt truncates.
        if (seconds > 0.6) {
            listener?.invoke(if (seconds > 1F) seconds.toInt() else 1)
        } else {
            ToastUtils.show("说话时间太短")
        }
    }

    override fun setGravity(): Int =Gravity.CENTER

    override fun setHeight(): Int =ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setAnimation(): Int =-1
}
