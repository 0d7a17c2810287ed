/*
 * Gives Compose fragments a shared base: onCreate creates the coroutine job, captures the host
 * activity and calls onSetup, and onCreateView returns a ComposeView that draws BuildComposeUI.
 * The first onViewCreated of each instance runs beforeFirstViewCreated, initViews and
 * afterFirstViewCreated once. The initialized flag guards that run and also gates onVisibleToUser.
 * EventBus registration is tried in onSetup and on each onResume, and is removed in onDestroy
 * along with job cancellation; onHiddenChanged tracks userVisible and fires the show and hide
 * hooks.
 */
package com.lib.app.core.base.fragment.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.custom.extensions.setComposeContent
import com.lib.app.core.tool.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lib.app.core.event.MessageEvent

/**
 * 抽象 Fragment 基类，提供 Compose 内容和协程上下文。
 */
abstract class AbsBaseComposeFragment : Fragment(),
    CoroutineScope {

    /**
     * Created in onCreate, so using this scope before then throws; being a SupervisorJob, one
     * failed child leaves the others running.
     */
    private lateinit var job: Job
    /**
     * This flag belongs to the fragment, not its view, so when the view is destroyed and rebuilt
     * from the back stack the first-view hooks do not run again.
     */
    private var initialized = false
    lateinit var context: FragmentActivity
    val activityContext: FragmentActivity get() = context
    /**
     * Dispatchers.Main always dispatches, so a launch is posted to the main thread even when the
     * caller is already on it.
     */
    override val coroutineContext get() = Dispatchers.Main + job

    // fragment 当前是否可见（由 onHiddenChanged 更新）
    protected var userVisible: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
        // Throws ClassCastException if the host is not a FragmentActivity.
        context = getActivity() as FragmentActivity
        onSetup(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view's lifecycle owner is destroyed, so a rebuilt
        // view composes BuildComposeUI afresh.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setComposeContent { BuildComposeUI() }
        return view
    }

    /**
     * Compose UI绘制。
     * 子类需实现此方法，在此方法中完成 UI 的绘制。
     */
    @Composable
    abstract fun BuildComposeUI()

    /**
     * 在首次 [onViewCreated] 中、[initViews] 之前调用。
     */
    open fun beforeFirstViewCreated() {}

    /**
     * 在首次 创建视图之后 调用。
     * 子类可重写此方法，在此方法中完成初始化数据或事件的操作。
     */
    abstract fun initViews()

    /**
     * 在首次 [onViewCreated] 中、[initViews] 之后调用。
     * 子类可重写此方法，在此方法中完成初始化数据或事件的操作。
     */
    open fun afterFirstViewCreated() {}

    /**
     * 配置项
     */
    open fun onSetup(savedInstanceState: Bundle?) {
        registerEventBus()
    }

    /**
     * 是否注册 EventBus
     */
    open fun isEventBusEnabled(): Boolean = false

    /**
     * 生命周期管理
     */
    open override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so coroutines keep running while only
        // the view is gone.
        job.cancel()
        unregisterEventBus()
    }

    open override fun onResume() {
        super.onResume()
        registerEventBus()
    }

    /**
     * EventBus 注册
     */
    private fun registerEventBus() {
        // The isRegistered check stops the calls from onSetup and from every onResume from
        // registering twice.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            LogUtils.logInfo("F事件注册EventBus=="+this.javaClass.simpleName)
            EventBus.getDefault().register(this)
        }
    }

    /**
     * EventBus 注销
     */
    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 事件处理
     */
    open fun onEventReceived(event: MessageEvent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread, and only after registration, which needs isEventBusEnabled to
        // return true.
        onEventReceived(event)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set only after all three hooks return, so if one of them throws, the next
        // onViewCreated runs them all again.
        if (!initialized) {
            beforeFirstViewCreated()
            initViews()
            afterFirstViewCreated()
            initialized = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the stored hint that super has just set; calls made before the first view setup
        // are dropped.
        if (initialized && userVisibleHint) {
            onVisibleToUser()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // userVisible changes only here, so a fragment that is never hidden or shown keeps its
        // initial false.
        if (hidden) {
            userVisible = false
            onFragmentHidden()
        } else {
            userVisible = true
            onFragmentShown()
        }
    }

    /**
     * 初始化完成后，setUserVisibleHint 表明对用户可见时调用
     */
    open fun onVisibleToUser() {}

    open fun onFragmentHidden() {}

    open fun onFragmentShown() {}
}
