/*
 * Shows an undimmed, wrap-content popup below a given view, built from the u_pop_apply_operate
 * layout. Tapping the root dismisses it, while tapping the cancel row runs the constructor
 * callback and then dismisses. Callers create it and then call build.
 */
package com.module.unit.melvelin.dialog.home.apply.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R

class ApplyOperatePopup(
	activity: FragmentActivity,
	private val clickListener: () -> Unit
):
	BasePopupWindow(activity), PopupWindow.OnDismissListener {
	private val llCancel by bindView<LinearLayout>(R.id.ll_cancel)


	/**
	 * Sets the content layout first, then shows the popup as a drop-down anchored on parent.
	 */
	fun build(parent: View) {
		setContentLayout(R.layout.u_pop_apply_operate)
		showAsDropDownOn(parent)
	}


	override fun initView(view: View) {
		view.setOnClickListener { dismiss() }
	}

	override fun initEvent() {
		llCancel.setOnClickListener {
			// The callback runs before dismiss, so the caller acts while the popup is still
			// showing.
			clickListener.invoke()
			dismiss()
		}
	}


	override fun initData() {}


	/**
	 * Left empty because clicks are handled by the listeners set in initView and initEvent.
	 */
	override fun onClick(v: View) {}


	override fun getGravity() = Gravity.BOTTOM

	override val popupWidth get() = ViewGroup.LayoutParams.WRAP_CONTENT

	override fun getPopupHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

	override fun isDimmed() = false

	override fun getAnimationStyle() = com.lib.app.core.R.style.animation_popup_add

	/**
	 * 弹窗操作监听事件的接口.
	 */
	interface DialogClickListener {

		/**
		 * 取消
		 */
		fun cancel()
	}
}
