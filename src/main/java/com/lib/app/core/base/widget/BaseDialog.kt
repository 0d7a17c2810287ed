/*
 * A base class for dialogs that set themselves up and appear as soon as their content is set.
 * Either setContentView override runs the subclass hooks initView, initEvent and initData. It then
 * applies gravity, size, window animation, an optional status bar color and the cancel rules, and
 * shows the dialog. Subclasses choose each setting by overriding the open hooks. The dialog is a
 * coroutine scope on the main dispatcher, backed by a lazily made SupervisorJob, and it also holds
 * Rx subscriptions. dismiss cancels that job, clears the subscriptions, hides the keyboard and
 * closes the activity's progress dialog.
 */
package com.lib.app.core.base.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.ProgressDialog
import com.lib.app.core.R
import com.lib.app.core.base.app.PageTracker
import com.lib.app.core.tool.AndroidUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseDialog : Dialog, View.OnClickListener, CoroutineScope {
    /**
     * Throws NullPointerException if no activity was stored; every constructor stores one through
     * setActivityState.
     */
    fun getActivity() = activity!!

    fun getFragmentActivity() = activity as? FragmentActivity

    /**
     * Each launch runs on the main thread as a child of the shared job, so cancelling the job in
     * dismiss stops all of them; with a SupervisorJob, one failing child does not cancel the
     * others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Created on first access, from coroutineContext or from dismiss, and never replaced
     * afterwards.
     */
    private val job by lazy { createJob() }

    private var activity: Activity? = null

    // Rx subscriptions of the dialog, disposed in dismiss().
    private val disposables = CompositeDisposable()

    fun addSubscribe(disposable: Disposable) {
        disposables.add(disposable)
    }
    /**
     * Set only by the constructors or setActivityState; isStatusBarColor and isFullScreen both
     * report it.
     */
    private var isFullScreen = false

    constructor(activity: Activity) : super(activity, R.style.DialogTheme) {
        setActivityState(activity, false)
    }

    constructor(activity: Activity, style: Int) : super(activity, style) {
        setActivityState(activity, false)
    }

    /**
     * The full-screen variant defaults to DialogFullTheme instead of DialogTheme.
     */
    constructor(activity: Activity, fullScreen: Boolean) : super(activity, R.style.DialogFullTheme) {
        setActivityState(activity, fullScreen)
    }

    constructor(activity: Activity, fullScreen: Boolean, style: Int) : super(activity, style) {
        setActivityState(activity, fullScreen)
    }

    /**
     * 设置 Activity 相关状态
     */
    fun setActivityState(activity: Activity, isFullScreen: Boolean) {
        this.activity = activity
        this.isFullScreen = isFullScreen
    }

    /**
     * 初始化控件
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化事件
     */
    abstract fun initEvent()

    /**
     * 设置动画
     */
    open fun setAnimation(): Int {
        return R.style.animation_popup_bottom
    }

    fun fullHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The scale is a fraction of the height below the status bar: 0.8 with a 2400 px screen and an
     * 80 px status bar gives (2400 - 80) * 0.8 = 1856. Exactly 100.0 returns the whole real screen
     * height instead. The returns inside try and catch exit the function directly, and any
     * exception, such as a missing activity, falls back to MATCH_PARENT.
     */
    fun fullHeight(scalePercent: Double): Int {
        val height = try {
            // 100 表示整个屏幕高度
            if (scalePercent == 100.0) {
                return getScreenHeight()
            }
            getAvailableHeight()
        } catch (e: Exception) {
            return ViewGroup.LayoutParams.MATCH_PARENT
        }
        return (height * scalePercent).toInt()
    }

    /**
     * 显示位置
     */
    open fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    open fun statusBarColor(): Int {
        return getColor(com.custom.widget.R.color.white)
    }

    open fun isStatusBarColor(): Boolean {
        return isFullScreen
    }

    open fun isFullScreen(): Boolean {
        return isFullScreen
    }

    /**
     * 设置沉浸式状态栏颜色
     *
     * @param color 颜色
     */
    fun setStatusBarColor(color: Int) {
        // Does nothing without a window. It replaces all systemUiVisibility flags with the
        // light-status-bar flag, so the icons turn dark. Translucency must be cleared and system
        // bar backgrounds enabled for statusBarColor to take effect.
        window?.let {
            // 浅色状态栏（深色图标）
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // 清除 FLAG_TRANSLUCENT_STATUS 状态 FLAG
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // 添加可以绘制系统栏背景的 FLAG
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.addFlags(WindowManager.LayoutParams.FLAG_SPLIT_TOUCH)
            // 设置颜色
            it.statusBarColor = color
        }
    }

    /**
     * 监听手机返回键
     *
     * @return true 关闭弹窗；false 不关闭
     */
    open fun onClickBackOperation(): Boolean {
        return true
    }

    /**
     * 是否监听点击边缘
     */
    open fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setUpContent()
    }

    /** The same setup for content given as a view (BaseComposeDialog's ComposeView). */
    override fun setContentView(view: View) {
        super.setContentView(view)
        setUpContent()
    }

    /**
     * Content is already attached when this runs, so the hooks can find their views. Because it
     * ends in show(), setting content also displays the dialog.
     */
    private fun setUpContent() {
        // 处理返回键
        setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // When setCanceled() is false, back runs onClickBackOperation once on key down,
                // ignores its result and is consumed, so the dialog stays. When it is true, the
                // listener returns false and back goes on to onKeyDown.
                if (!setCanceled() && event.action == KeyEvent.ACTION_DOWN) {
                    onClickBackOperation()
                }
                return@setOnKeyListener !setCanceled()
            }
            false
        }
        initView()
        initEvent()
        initData()
        // Inside apply on Window, the no-argument calls resolve to this dialog's hooks and the
        // one-argument calls to Window's setters; setStatusBarColor needs this@BaseDialog because
        // Window has a method of the same name.
        window?.apply {
            setGravity(setGravity())
            setLayout(setWidth(), setHeight())
            setWindowAnimations(setAnimation()) // 设置动画
            if (isStatusBarColor()) {
                this@BaseDialog.setStatusBarColor(statusBarColor())
            }
        }
        // The outer call is Dialog's setter and the inner no-argument call is the hook.
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        setCancelable(setCanceled())
        show()
    }

    /**
     * Guards against a second show, since setUpContent already shows the dialog and callers may
     * call show again.
     */
    override fun show() {
        if (!isShowing){
            super.show()
        }
    }

    open fun setHeight(): Int {
        return fullHeight()
    }

    open fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Each touch-down is reported to PageTracker with the event text and the activity's class
     * name, then dispatched normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            PageTracker.getInstance().addEvent(
                1, event.toString(), activity?.javaClass?.simpleName
            )
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Back on key down is fully consumed here, so the dialog's default cancel does not run; the
     * dialog closes only if onClickBackOperation returns true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.action == KeyEvent.ACTION_DOWN){
            hideInput()
            if (onClickBackOperation()) {
                dismiss()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
    }

    /**
     * 是否取消按钮
     */
    open fun setCanceled(): Boolean {
        return true
    }

    /**
     * 查找指定子 View
     *
     * @param id  View Id
     * @param <T> 继承于 View
     * @return View
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T {
        // The type is not checked here, so a wrong T fails with ClassCastException where the
        // result is used.
        return super.findViewById<View>(id) as T
    }


    /**
     * When focus is lost, the window animation switches to the matching exit style; unknown enter
     * styles map to 0.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val window = window
        // 失去焦点时切换为退出动画
        if (!hasFocus && window != null) {
            val params = window.attributes
            params.windowAnimations = exitAnimation
            window.attributes = params
        }
    }

    fun hideInput() {
        // peekDecorView does not create a decor view, so this is a no-op before any content
        // exists.
        val v: View? = window?.peekDecorView()
        if (v != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
    /**
     * A null field is ignored; the field is made focusable before requestFocus so the forced
     * keyboard has a target.
     */
    fun <T : EditText> showSoftKeyboard(editText: T?) {
        if (editText == null) {
            return
        }
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Cleanup always runs, but the window closes only when the activity is present and not
     * destroyed. After this the job stays cancelled, so coroutines launched later, such as
     * showLoading, never start. clear() keeps the CompositeDisposable usable for new
     * subscriptions.
     */
    override fun dismiss() {
        hideInput()
        ProgressDialog.dismissCurrent(activity)
        job.cancel()
        disposables.clear()
        if (activity?.isDestroyed == false) {
            super.dismiss()
        }
    }

    /**
     * Maps each of the three known enter styles to its exit style; any other value of
     * setAnimation() gives 0.
     */
    val exitAnimation: Int
        get() {
            var animations = 0
            if (setAnimation() == R.style.animation_popup_bottom) {
                animations = R.style.animation_popup_bottom_exit
            } else if (setAnimation() == R.style.animation_popup_right) {
                animations = R.style.animation_popup_right_exit
            } else if (setAnimation() == R.style.animation_dialog_show) {
                animations = R.style.animation_dialog_show_exit
            }
            return animations
        }

    /** A share of the screen's width, e.g. 0.95. */
    fun widthPercent(scalePercent: Double): Int = (getActivity().resources.displayMetrics.widthPixels * scalePercent).toInt()

    /**
     * Real metrics include the system bars; throws if no activity is stored.
     */
    fun getScreenHeight(): Int {
        val manager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    private fun getAvailableHeight() = getScreenHeight() - AndroidUtils.getStatusBarHeight(activity)

    /**
     * Returns "" for a missing activity or for id 0 instead of looking up a resource.
     */
    fun getString(@StringRes id: Int) =
        if (activity == null || id == 0) "" else activity!!.resources.getString(
            id
        )

    fun getColor(id: Int) = ContextCompat.getColor(getActivity(), id)

    /**
     * Waits 50 ms off the main thread and then shows the progress dialog on the main thread; it
     * runs under the dialog's job, so it is dropped if dismiss comes first.
     */
    fun showLoading() {
        launch {
            withContext(Dispatchers.IO) {
                delay(50)
            }
            ProgressDialog.show(activity, true)
        }
    }

    fun hideLoading() {
        launch {
            withContext(Dispatchers.IO) {
                delay(50)
            }
            ProgressDialog.dismissCurrent(activity)
        }
    }

    private fun bindDialogViewHelper(dialog: Dialog, @IdRes id: Int): View? {
        return findDialogView(dialog, id)
    }

    /**
     * 查找并绑定子 View
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : View> Dialog.bindView(@IdRes id: Int): Lazy<V> = lazy { bindDialogViewHelper(this, id) as V }
    @JvmName("bindDialogView")
    fun <V : View> bindView(dialog: Dialog, @IdRes id: Int): Lazy<V> = dialog.bindView(id)
    private fun createJob(): Job = SupervisorJob()
    private fun findDialogView(dialog: Dialog, id: Int): View? = dialog.findViewById(id)

}
