/*
 * A base class for popup windows shown over a FragmentActivity. setContentLayout inflates the
 * layout and sets it as the content. It then calls initView, applies size, animation, background
 * and touch settings, and finally calls initEvent and initData. Each show method skips the call if
 * the popup is already showing, and may dim the activity window first. onDismiss, registered as
 * the popup's own dismiss listener, hides the loading dialog, cancels the coroutine job and
 * restores brightness.
 */
package com.lib.app.core.base.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import app.dialog.ProgressDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BasePopupWindow(private val mContext: FragmentActivity) : PopupWindow(mContext),
    View.OnClickListener, PopupWindow.OnDismissListener, CoroutineScope {

    val activity: Activity get() = mContext

    val fragmentActivity get() = mContext

    /**
     * Coroutines run on the main thread under one lazily made job that onDismiss cancels for good,
     * so launches after the first dismiss never start.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job by lazy { createJob() }

    /**
     * 动画样式
     */
    @StyleRes
    abstract override fun getAnimationStyle(): Int

    /**
     * 位置显示
     */
    abstract fun getGravity(): Int

    /**
     * 是否变暗
     */
    abstract fun isDimmed(): Boolean

    /**
     * 高度
     */
    abstract fun getPopupHeight(): Int

    /**
     * 测量复杂的，有特殊需求的逻辑可以重写这个方法
     */
    open val popupWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 加载初始View
     */
    abstract fun initView(view: View)

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化事件
     */
    abstract fun initEvent()

    fun showDefaultLoading() {
        ProgressDialog.showWithMessage(mContext)
    }

    fun setLoadingVisible(isShow: Boolean) {
        ProgressDialog.show(mContext, isShow)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> PopupWindow.bindView(@IdRes id: Int): Lazy<V> =
        lazy {
            bindPopupViewHelper(
                this,
                id
            ) as V
        }

    /** Looks up a view of this popup by id on first use; the same lookup as [bindView]. */
    fun <V : View?> bindPopupView(@IdRes id: Int): Lazy<V> = lazy { bindPopupViewHelper(this, id) as V }

    private fun bindPopupViewHelper(popupWindow: PopupWindow, @IdRes id: Int): View? {
        return findPopupView(popupWindow, id)
    }


    /**
     * The transparent background fills the popup. Being focusable and outside-touchable lets
     * touches outside close it, which calls onDismiss through the listener set here. update()
     * applies the changes if the popup is already showing.
     */
    fun applyPopupSettings(view: View) {
        // 设置宽高
        setWidth(popupWidth)
        setHeight(getPopupHeight())
        // 设置动画
        animationStyle = getAnimationStyle()
        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Popup 消失监听
        setOnDismissListener(this)
        // 设置触摸模式
        isFocusable = true
        isOutsideTouchable = true
        // 更新信息
        update()
    }

    /**
     * Run by each show below. Dimming lowers the alpha of the whole activity window. onDismiss
     * restores it only if isDimmed still returns true then.
     */
    private fun dimBehind() {
        if (isDimmed()) {
            // 变暗
            val lp = mContext.window.attributes
            // The alpha applies to the whole activity window, so the activity's own content fades
            // to half opacity.
            lp.alpha = 0.5f
            mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            mContext.window.attributes = lp
        }
    }

    /**
     * Popup 取消监听
     */
    override fun onDismiss() {
        hideLoading()
        job.cancel()
        // Brightness is restored only if isDimmed() still returns true at this point.
        if (isDimmed()) {
            // 恢复背景亮度
            val lp = mContext.window.attributes
            lp.alpha = 1.0f
            mContext.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            mContext.window.attributes = lp
        }
        super.dismiss()
    }

    /**
     * @param resource 布局文件的ID
     */
    fun setContentLayout(resource: Int) {
        // Inflated with no parent, so the layout's root layout parameters are not applied; width
        // and height come from popupWidth and getPopupHeight instead.
        val contentView = LayoutInflater.from(mContext)
            .inflate(resource, null)
        super.setContentView(contentView)
        initView(contentView)
        applyPopupSettings(contentView)
        initEvent()
        initData()
    }

    /**
     * 在 DecorView 上显示
     */
    fun showAtDecorView() {
        if (!isShowing) {
            dimBehind()
            showAtLocation(mContext.window.decorView, getGravity(), 0, 0)
        }
    }

    /**
     * 偏移描点
     */
    fun showAsDropDownWithOffset(offset: Int) {
        if (!isShowing) {
            dimBehind()
            // The popup is anchored to the decor view and shifted down by the offset.
            showAsDropDown(mContext.window.decorView, 0, offset, getGravity())
        }
    }

    /**
     * 描点
     */
    fun showAsDropDownOn(view: View?) {
        // A null anchor falls back to showing over the decor view.
        if (view == null) {
            showAtDecorView()
            return
        }
        if (!isShowing) {
            dimBehind()
            showAsDropDown(view, 0, 0, getGravity())
        }
    }

    fun hideLoading() {
        ProgressDialog.dismissCurrent(mContext)
    }

    /**
     * Id 0 returns "" instead of looking up a resource.
     */
    fun getString(@StringRes id: Int): String {
        return if (id == 0) {
            ""
        } else mContext.resources.getString(id)
    }

    companion object {
        private fun createJob(): Job = SupervisorJob()
        /**
         * Returns null when no content view has been set yet.
         */
        private fun findPopupView(popupWindow: PopupWindow, @IdRes id: Int): View? =
            popupWindow.contentView?.findViewById<View>(id)

    }
}
