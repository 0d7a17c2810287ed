/*
 * Shows a centred, wrap-content dialog with two option rows and a cancel row. Each option row
 * passes a fixed int to `callback` and then closes the dialog.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class EvnoFenCheckDialog(context: Activity, private val callback: ((Int) -> Unit)?) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {

    private val rlCheckSms by bindView<RelativeLayout>(R.id.rl_check_sms)
    private val rlCheckFace by bindView<RelativeLayout>(R.id.rl_check_face)
    private val rlCancel by bindView<RelativeLayout>(R.id.rl_cancel)

    fun build() {
        setContentView(R.layout.u_dialog_train_account_check)
        show()
    }

    override fun initView() {}

    /**
     * `rl_check_sms` reports 2 and `rl_check_face` reports 1. Cancel closes without calling back.
     * Because `callback` may be null, the dialog still closes when no callback is set.
     */
    override fun initEvent() {
        rlCancel.setOnClickListener { dismiss() }
        rlCheckSms.setOnClickListener {
            callback?.invoke(2)
            dismiss()
        }

        rlCheckFace.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
    }

    override fun initData() {}

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
