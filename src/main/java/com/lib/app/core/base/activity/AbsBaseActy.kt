/*
 * Base activity that fixes the order of page setup and ties page-scoped resources to the activity
 * lifecycle. onCreate stores the activity, locks portrait and applies the status bar. It then
 * calls initBinding, initViews, initCore, initEvent and finally the abstract initData, so each
 * hook can rely on the ones before it. Coroutines, the EventBus registration and both Rx groups
 * all end in onDestroy. Touches are sampled for PageTracker before normal dispatch, and the back
 * key and the bar back button share one path: hide the keyboard, then maybe finish.
 */
package com.lib.app.core.base.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.custom.util.Debouncer
import com.custom.widget.R
import com.lib.app.core.base.app.PageTracker
import com.lib.app.core.tool.LogUtils.logInfo
import com.umeng.socialize.UMShareAPI

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import event.EventMessage
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 隔离 AppCompatActivity 与协程逻辑的抽象基类
 * 负责注册 EventBus、生命周期管理和基础 UI 初始化
 */
abstract class AbsBaseActy : AppCompatActivity, CoroutineScope {
    // region 协程支持
    private val job = Job()

    /**
     * Main.immediate runs a launch started on the main thread without re-dispatching. The plain
     * Job is cancelled in onDestroy, which cancels every coroutine launched from this scope, and
     * any launch after that is cancelled at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate + job
    // endregion

    // region 页面跟踪防抖
    private val touchDownHandler: (MotionEvent) -> Unit = Debouncer.debounce(500L) {
        // Reached for ACTION_DOWN through Debouncer.debounce(500L). Presses are recorded as type 1
        // and moves below as type 2, each with the event's text and the concrete page's simple
        // class name.
        logInfo("点击事件: ${javaClass.simpleName}")
        PageTracker.getInstance().addEvent(1, it.toString(), javaClass.simpleName)
    }

    private val touchMoveHandler: (MotionEvent) -> Unit = Debouncer.debounce(500L) {
        logInfo("滑动事件: ${javaClass.simpleName}")
        PageTracker.getInstance().addEvent(2, it.toString(), javaClass.simpleName)
    }
    // endregion

    // region Context
    protected lateinit var context: FragmentActivity
    val activityContext: FragmentActivity get() = context
    /** The same activity under the name most subclasses read. */
    val context2: FragmentActivity get() = context
    // endregion

    // region 构造函数
    constructor() : super()

    constructor(id: Int) : super(id)
    // endregion

    // region 视图查找
    fun getViewFinder(): (Int) -> View? = { findViewById<View>(it) }

    /**
     * The lookup happens on first read and the result is then cached, even when it is null. The
     * first read must come after the content view is set, and unsynchronized mode keeps reads on
     * the main thread.
     */
    fun <T : View?> lazyView(id: Int): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { getViewFinder().invoke(id) as T }

    /** The name most screens call lazyView by. */
    fun <T : View?> bindView(id: Int): Lazy<T> = lazyView(id)

    fun getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)
    // endregion

    // region 抽象方法
    abstract fun initData()
    // endregion

    // region 虚方法
    protected open fun initCore(state: Bundle?) {
        // Runs after initBinding and initViews, so R.id.iv_bar_back can be found in the content
        // view. Subclasses that override initCore must call super to keep the back button and
        // EventBus registration.
        initBackButton()
        registerEventBus()
    }

    protected open fun initBinding(state: Bundle?) {}

    open fun initViews() {}

    protected open fun isStatusBarEnabled(): Boolean = false

    protected open fun isFinishOnBackPressed(): Boolean = true

    protected open fun isEventBusEnable(): Boolean = false

    protected open fun onEventMessage(event: EventMessage?) {}

    protected open fun initEvent() {}
    // endregion

    // region 状态栏设置
    fun setStatusBar(isStatus: Boolean = isStatusBarEnabled()) {
        // The first assignment replaces all earlier UI visibility flags with dark status-bar icons
        // only. When isStatus is true, content instead lays out under a transparent status bar
        // that the window draws itself.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (isStatus) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    protected fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        window.peekDecorView()?.windowToken?.let {
            imm.hideSoftInputFromWindow(it, 0)
        }
    }
    // endregion

    // region 返回按钮
    protected fun initBackButton() {
        findViewById<ImageView>(R.id.iv_bar_back)?.setOnClickListener {
            hideKeyboard()
            if (isFinishOnBackPressed())
                finish()
        }
    }
    // endregion

    // region EventBus
    private fun registerEventBus() {
        // Called from initCore and again on every onResume, but only undone in onDestroy, so a
        // paused page keeps receiving events. The isRegistered check stops a second register,
        // which EventBus rejects with an exception.
        if (isEventBusEnable() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage?) {
        onEventMessage(event)
    }
    // endregion

    // region 生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any hook, so initBinding, initViews and the dialogs in BaseActy can use
        // context.
        context = this

        // 设置竖屏
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setStatusBar()

        // initBinding must come before initViews because BaseActy sets the content view there.
        initBinding(savedInstanceState)
        initViews()

        initCore(savedInstanceState)
        initEvent()

        initData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()

        logInfo("Activity onDestroy: ${javaClass.name}")
        // Cleanup runs after super.onDestroy. clear disposes each subscription but leaves both
        // containers usable.
        job.cancel()
        unregisterEventBus()
        disposables.clear()
        beDisposables.clear()
    }

    // Rx subscriptions of the page, disposed in onDestroy; the "Be" group can also be cleared on demand.
    private val disposables = CompositeDisposable()
    private val beDisposables = CompositeDisposable()

    fun addSubscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addBeSubscribe(disposable: Disposable) {
        beDisposables.add(disposable)
    }

    fun clearBeSubscribe() {
        beDisposables.clear()
    }
    // endregion

    // region 点击事件
    open override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN and ACTION_MOVE feed the trackers. Tracking runs before dispatch and
        // does not change the value returned by super.
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> touchDownHandler.invoke(it)
                MotionEvent.ACTION_MOVE -> touchMoveHandler.invoke(it)
                else -> null
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key's down event is always consumed, even when isFinishOnBackPressed returns
        // false, so default back handling never runs and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            hideKeyboard()
            if (isFinishOnBackPressed())
                finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareAPI so share flows started through it receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    // endregion
}
