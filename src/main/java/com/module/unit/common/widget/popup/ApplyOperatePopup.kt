/*
 * Shows a non-dimmed, wrap-content popup at the bottom of the decor view with a cancel entry.
 * build sets the content layout and then shows the popup. A tap on the root view dismisses it
 * silently. A tap on cancel runs the supplied callback and then dismisses.
 */
package com.module.unit.common.widget.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.common.R

class ApplyOperatePopup(activity: FragmentActivity, private val clickListener: () -> Unit) : BasePopupWindow(
    activity,
), PopupWindow.OnDismissListener {
    override val popupWidth: Int get() {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isDimmed(): Boolean = false

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return com.lib.app.core.R.style.animation_popup_add
    }

    private val llCancel: LinearLayout by bindView(R.id.ll_cancel)

    fun build(parent: View) {
        setContentLayout(R.layout.u_pop_apply_operate)

        showAtDecorView()
    }

    override fun initView(view: View) {
        // A tap outside the cancel entry closes the popup without invoking clickListener.
        view.setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        llCancel.setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            clickListener.invoke()
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    interface DialogClickListener {
        fun cancel()
    }
}
