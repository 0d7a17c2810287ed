/*
 * A centered, wrap-content dialog that lets the user pick a verification method. Tapping a row
 * passes that row's code to the callback and then closes the dialog. Cancel closes it without a
 * callback. Callers construct it and call build(), which sets the layout and shows it.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class EvnoFenCheckDialog(
    context: Activity,
    //1验证码 2面部
    private val callback: ((checkType: Int) -> Unit)?
) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private val rlCheckSms: RelativeLayout by bindView(R.id.rl_check_sms)
    private val rlCheckFace: RelativeLayout by bindView(R.id.rl_check_face)
    private val rlCancel: RelativeLayout by bindView(R.id.rl_cancel)

    fun build() {
        setContentView(R.layout.p_dialog_train_account_check)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {
        rlCancel.setOnClickListener { dismiss() }
        // The callback runs before dismiss(); when the callback is null, the row only closes the
        // dialog.
        rlCheckSms.setOnClickListener {
            callback?.invoke(1)
            dismiss()
        }
        rlCheckFace.setOnClickListener {
            callback?.invoke(2)
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
