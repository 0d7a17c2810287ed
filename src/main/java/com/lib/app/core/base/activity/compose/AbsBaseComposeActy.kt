/*
 * Gives Compose screens a shared Activity shell that is locked to portrait and can optionally draw
 * edge to edge. Its onCreate runs fixed hooks in order: onPreInit, onSetup, the Compose content
 * built from BuildComposeUI, initEvent and then initData. The Activity is also a main-thread
 * coroutine scope whose SupervisorJob is cancelled in onDestroy. Touch downs and moves go to
 * tracking handlers before normal dispatch. EventBus registration is tried in onSetup and again on
 * each onResume, and is removed on destroy; the back key hides the keyboard and may finish the
 * page.
 */
package com.lib.app.core.base.activity.compose

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.custom.extensions.setActivityContent
import com.custom.util.Debouncer
import com.lib.app.core.base.app.PageTracker
import com.lib.app.core.tool.LogUtils
import com.umeng.socialize.UMShareAPI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.EventMessage

/**
 * Compose Activity 基类
 */
abstract class AbsBaseComposeActy : FragmentActivity(), CoroutineScope {
    /**
     * Set to this at the start of onCreate; because it is lateinit, reading it or activityContext
     * before then throws.
     */
    lateinit var context: FragmentActivity
    val activityContext: FragmentActivity get() = context
    // 协程Job
    private val job = SupervisorJob()

    /**
     * Main.immediate runs launched work at once when already on the main thread; the SupervisorJob
     * stops one failed child from cancelling the others, and cancelling it in onDestroy stops
     * every coroutine started from this scope.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main.immediate + job
    // 事件处理器
    private val composeClickHandler: (MotionEvent?) -> Unit = Debouncer.debounce(500L) { ev: MotionEvent? ->
        LogUtils.logInfo("Compose点击事件: ${javaClass.simpleName}")
        // Type 1 marks a press in PageTracker, paired with the event text and the class simple
        // name; this lambda is the one handed to Debouncer.debounce with 500L.
        PageTracker.getInstance().addEvent(1, ev.toString(), javaClass.simpleName)
    }
    private val composeSwipeHandler: (MotionEvent?) -> Unit = Debouncer.debounce(500L) { ev: MotionEvent? ->
        LogUtils.logInfo("Compose滑动事件: ${javaClass.simpleName}")
        // Type 2 marks a move; dispatchTouchEvent passes every ACTION_MOVE here, so how often a
        // move is recorded depends on the Debouncer wrapper.
        PageTracker.getInstance().addEvent(2, ev.toString(), javaClass.simpleName)
    }

    // 核心生命周期方法
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first so that the hooks called below, and any subclass code in them, can
        // already use context.
        context = this
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Window flags are applied before setComposeContent so the first frame already uses them.
        setupFullScreen()
        onPreInit()
        // The default onSetup registers with EventBus; an override that skips super leaves
        // registration to onResume.
        onSetup(savedInstanceState)
        setComposeContent() // Compose入口
        initEvent()
        initData()
    }

    private fun setupFullScreen() {
        // 状态栏字体为深色
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Activity.isImmersive is overridden below to return false, so a subclass must override it
        // to reach this edge-to-edge branch.
        if (isImmersive()) {
            // 内容延伸到透明状态栏下方
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces the value set above rather than adding to it, so the light
            // status bar flag is repeated to keep dark icons while the layout extends under the
            // bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    private fun setupEventBus() {
        // The isRegistered check makes the repeated calls from onSetup and onResume harmless; when
        // isEventBusEnabled is false, nothing is registered.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun teardownEventBus() {
        // Does not consult isEventBusEnabled, so any earlier registration is removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    // 可重写配置

    /**
     * 是否全屏
     */
    override fun isImmersive(): Boolean = false
    /** 是否启用EventBus */
    open fun isEventBusEnabled(): Boolean = false
    /**
     * 返回按钮是否销毁当前页面
     */
    open fun shouldFinishOnBack(): Boolean = true


    /**
     * Compose UI绘制
     * 由子类实现具体的UI内容
     */
    @Composable
    abstract fun BuildComposeUI()


    /**
     * 初始化监听
     * 设置UI事件和交互逻辑
     */
    open fun initEvent() {}
    /**
     * 初始化数据
     * 加载页面初始数据
     */
    abstract fun initData()

    /**
     * 初始化前置操作
     * 在setContent()之前执行
     */
    open fun onPreInit() {}

    /**
     * 初始化配置
     */
    open fun onSetup(savedInstanceState: Bundle?) {
        setupEventBus()
    }


    /**
     * 处理EventBus事件的钩子方法（子类可选实现）
     * @param event 收到的事件消息
     */
    open fun onEventReceived(event: EventMessage) {}
    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView does not create the decor view, so before it exists nothing is hidden; 0
        // means no hide flags.
        window.peekDecorView()?.windowToken?.let { token ->
            imm.hideSoftInputFromWindow(token, 0)
        }
    }

    fun setComposeContent() {
        // The full-size white Box draws behind whatever BuildComposeUI emits and pins that content
        // to the top start corner.
        setActivityContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White), // 明确指定背景色
                contentAlignment = Alignment.TopStart
            ) { BuildComposeUI() }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch, and other actions such as UP are not tracked.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> composeClickHandler(ev)
            MotionEvent.ACTION_MOVE -> composeSwipeHandler(ev)
        }
        // The event is always passed on, so tracking never consumes a touch.
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 处理Activity的返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logInfo("ComposeActivity onDestroy: ${this::class.java.name}")

        // Cancellation runs after super.onDestroy, and any coroutine still pending at that moment
        // is cancelled.
        job.cancel()
        teardownEventBus()
    }

    /**
     * 处理返回键按下的事件
     * @param keyCode 按键码
     * @param event 按键事件
     * @return 是否已处理该事件
     */
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent): Boolean {
        // Back is consumed and returns true even when shouldFinishOnBack is false, so the default
        // back handling never runs and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            hideSoftKeyboard()
            if (shouldFinishOnBack()) {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * EventBus消息接收处理
     * @param event 收到的事件消息（需配合@Subscribe注解）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Delivered on the main thread, and only when registration happened, which needs
        // isEventBusEnabled to return true.
        onEventReceived(event)
    }

    /**
     * 当Activity回到前台时触发
     */
    override fun onResume() {
        super.onResume()
        setupEventBus()
    }
}
