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


	fun build(parent: View) {
		// The layout is set before showing because the bound views come from it.
		super.setContentView(R.layout.u_pop_apply_operate)
		super.show(parent)
	}


	override fun initView(view: View) {
		// Any tap on the popup's root view closes it, not just the cancel row.
		view.setOnClickListener { dismiss() }
	}

	override fun initEvent() {
		llCancel.setOnClickListener {
			// The callback runs before dismiss, so it still sees the popup as shown.
			clickListener.invoke()
			dismiss()
		}
	}


	override fun initData() {}


	override fun onClick(v: View) {}


	override fun setGravity() = Gravity.BOTTOM

	override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

	override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT


	override fun setAnimation() = com.lib.app.core.R.style.animation_popup_add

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
