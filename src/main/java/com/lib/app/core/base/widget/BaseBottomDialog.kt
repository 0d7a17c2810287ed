/*
 * Base for bottom-sheet dialogs tied to an Activity. onCreate applies the window flags, gravity,
 * size, animation and cancel settings taken from the setX config methods. setContentView inflates
 * the layout and runs the subclass hooks initView, initEvent and initData. It then configures the
 * BottomSheetBehavior and the outside-touch view. Rx subscriptions registered through addSubscribe
 * and addRequestSubscribe are cleared on dismiss, which also hides the keyboard and the activity's
 * loading view; sizes come from the real screen height minus the status bar.
 */
package com.lib.app.core.base.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.widget.ViewLoading
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 *   bottom sheet 弹窗基类
 */
abstract class BaseBottomDialog : BottomSheetDialog, View.OnClickListener {

    /**
     * Set by both constructors and used for screen metrics, the loading view and resource lookups.
     */
    protected var activity: Activity? = null
    // 取消订阅集合
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Kept apart from compositeDisposable so clearRequestSubscribe can cancel pending requests
     * without touching other subscriptions.
     */
    private var requestDisposable: CompositeDisposable? = null
    // 初始化View
    abstract fun initView()
    // 初始化监听
    abstract fun initEvent()
    // 初始化数据
    abstract fun initData()
    // 点击事件
    override fun onClick(v: View) {}
    // 取消时是否可点外取消
    fun setCanceledOnTouchOutside(): Boolean {
        return true
    }
    // 是否可以取消
    fun setCanceled(): Boolean {
        return true
    }
    // 弹窗位置
    fun setGravity(): Int {
        return Gravity.BOTTOM
    }
    // 默认宽度 (高度为全屏)
    fun setWidth(): Int {
        // Used for the window layout in onCreate and also for the content's layout params in
        // setContentView.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    // 默认展开高度
    fun setHeight(): Int {
        // Full screen height minus the status bar, measured at call time; it is -1, the value of
        // MATCH_PARENT, if measuring throws.
        return fullHeight()
    }
    // 弹窗动画
    fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    // 弹窗动画
    private fun setAnimationAgain(): Int {
        // Maps each known enter animation to its exit style, e.g. animation_popup_right gives
        // animation_popup_right_exit; any other animation yields 0.
        return if (setAnimation() == com.lib.app.core.R.style.animation_popup_bottom) {
            com.lib.app.core.R.style.animation_popup_bottom_exit
        } else if (setAnimation() == com.lib.app.core.R.style.animation_popup_right) {
            com.lib.app.core.R.style.animation_popup_right_exit
        } else if (setAnimation() == com.lib.app.core.R.style.animation_dialog_show) {
            com.lib.app.core.R.style.animation_dialog_show_exit
        } else 0
    }

    // 展开状态
    fun setState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    // 默认展开高度
    fun setPeekHeight(): Int {
        // With a peek height of 0, and the collapsed state used as the dismiss state below,
        // collapsing the sheet closes the dialog rather than leaving a strip.
        return 0
    }

    // 需要隐藏的状态
    fun setDismissState(): Int {
        return BottomSheetBehavior.STATE_COLLAPSED
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        this.activity = activity
    }

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置窗口属性
        val window = window
        if (window != null) {
            // Lets the window extend under a translucent status bar without drawing the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setGravity(setGravity())
            window.setLayout(setWidth(), setHeight())
            window.setWindowAnimations(setAnimation())
        }

        // These pass the values of the same-named config methods to the Dialog setters; the
        // overloads differ only in their parameters.
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        setCancelable(setCanceled())
    }

    override fun setContentView(layoutResId: Int) {
        // 自定义view
        val view = layoutInflater.inflate(layoutResId, null)
        // 设置内容
        super.setContentView(
            view, ViewGroup.LayoutParams(
                setWidth(),
                setHeight()
            )
        )
        // 初始化
        initView()
        // The hooks run after super.setContentView, so findView can already locate views.
        // initBottomSheet must come afterwards because it reads view.parent, the sheet container
        // the behavior is attached to.
        initEvent()
        initData()
        initBottomSheet(view)
        touchOutsideHide()
    }

    // 设置布局
    private fun initBottomSheet(view: View) {
        try {
            // Throws if the view has no parent View; the catch then leaves the behavior
            // unconfigured.
            val parent = view.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            bottomSheetBehavior.state = setState()
            // Hideable makes STATE_HIDDEN reachable by dragging, and the callback below turns that
            // state into dismiss.
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.peekHeight = setPeekHeight()
            // 设置BottomSheetCallback
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == setDismissState()) {
                        // 隐藏或达到指定状态时关闭弹窗
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置点击外部隐藏
    private fun touchOutsideHide() {
        if (setGravity() != Gravity.BOTTOM) {
            try {
                // touch_outside is the Material bottom-sheet view around the sheet; it is made
                // GONE only when the gravity is not BOTTOM.
                val touchOutside = findViewById<View>(R.id.touch_outside)
                touchOutside?.visibility = View.GONE
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun show() {
        // Skips show when the dialog is already visible.
        if (!isShowing) {
            super.show()
        }
    }
    override fun dismiss() {
        // 隐藏键盘
        hideInput()
        // Keyboard and loading view are cleaned up before super.dismiss, while the window and
        // activity are still in place.
        hideLoading()
        if (compositeDisposable != null) {
            // clear disposes the subscriptions but keeps the container, so adds made after the
            // dialog is shown again still work.
            compositeDisposable!!.clear()
        }
        // 取消订阅
        if (requestDisposable != null) {
            requestDisposable!!.clear()
        }
        super.dismiss()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val window = window
        // On losing focus the window animation is swapped for its exit variant, e.g.
        // animation_popup_bottom becomes animation_popup_bottom_exit.
        if (!hasFocus && window != null) {
            val wlp = window.attributes
            wlp.windowAnimations = setAnimationAgain()
            window.attributes = wlp
        }
    }

    // 通过ID寻找控件
    protected fun <T : View> findView(resId: Int): T {
        // Unchecked cast: the caller's type argument must match the view with this id, or a
        // ClassCastException appears where the result is used.
        return super.findViewById<View>(resId) as T
    }

    // 显示加载动画
    fun showLoading() {
        // The loading view is shown on the activity, not inside the dialog window.
        ViewLoading.show(activity)
    }

    // 隐藏加载动画
    fun hideLoading() {
        ViewLoading.dismiss(activity)
    }

    // 隐藏键盘
    protected fun hideInput() {
        val v = window?.peekDecorView()
        if (null != v) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    // 添加取消请求链接方法
    protected fun addSubscribe(disposable: Disposable?) {
        // Container created lazily on the first add; a null disposable is ignored.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        if (disposable != null) compositeDisposable!!.add(disposable)
    }

    // 添加取消请求链接方法
    protected fun addRequestSubscribe(disposable: Disposable?) {
        if (requestDisposable == null) {
            requestDisposable = CompositeDisposable()
        }
        if (disposable != null) requestDisposable!!.add(disposable)
    }

    // 清除请求订阅
    protected fun clearRequestSubscribe() {
        if (requestDisposable != null) {
            requestDisposable!!.clear()
            // Unlike dismiss, this drops the container, so the next addRequestSubscribe creates a
            // new one.
            requestDisposable = null
        }
    }

    // 窗口默认全屏
    private fun fullHeight(): Int {
        var fullHeight = -1
        try {
            fullHeight = getHeight()
        } catch (ex: Exception) {
        }
        return fullHeight
    }

    // 窗口比例
    protected fun fullHeight(percent: Double): Int {
        var fullWidth = -1
        try {
            // E.g. a real height of 2400 px with an 80 px status bar gives 2320, and percent 0.5
            // gives 1160; the result is -1 if measuring throws.
            fullWidth = (getHeight() * percent).toInt()
        } catch (ex: Exception) {
        }
        return fullWidth
    }

    //获取屏幕高度
    private fun getHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // getRealMetrics counts the whole display including system bars, and only the status bar
        // height is subtracted.
        activity!!.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels - AppUtils.getStatusBarHeight(activity)
    }

    //=======================================Res资源获取相关====================================================
    protected fun getString(strId: Int): String {
        // Skips the resource lookup when there is no activity or the id is 0.
        return if (activity == null || strId == 0) {
            ""
        } else activity!!.resources.getString(strId)
    }

    protected fun getColor(colorId: Int): Int {
        // Requires a non-null activity; the !! throws otherwise.
        return ContextCompat.getColor(activity!!, colorId)
    }
}
