/*
 * Runs a main-thread coroutine scope, optional EventBus delivery and RxJava disposal across the
 * fragment lifecycle, and gives subclasses one-time view setup hooks. onCreate builds the job and
 * the host activity reference, then calls onCreateInit, which registers for events. onResume
 * registers again if needed, and onDestroy cancels the job, unregisters and clears subscriptions.
 * onViewCreated runs initView, initListener, setupViews and initData in that order, guarded by a
 * flag that onDestroyView resets. Lazy view delegates look the id up again whenever the fragment's
 * view instance changes.
 */
package com.lib.app.core.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.event.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class AbsBaseFragment : Fragment, CoroutineScope {
    /**
     * Created in onCreate, so reading coroutineContext or launching a coroutine before then throws
     * because the lateinit job is unset.
     */
    private lateinit var job: Job
    private var userVisible: Boolean? = false
    private var initialized = false
    protected lateinit var hostActivity: FragmentActivity

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Main dispatcher with a SupervisorJob, so one failing child coroutine does not cancel its
     * siblings; the whole scope ends when onDestroy cancels the job.
     */
    override val coroutineContext get() = Dispatchers.Main + job

    protected abstract fun setupViews()

    protected open fun initListener() {}

    protected open fun initView(rootView: View) {}

    protected open fun initData() {}

    protected open fun useEventBus() = false
    protected open fun onEventReceived(event: MessageEvent) = Unit
    protected open fun onHidden() = Unit
    protected open fun onShown() = Unit
    protected open fun onUserVisible() = Unit

    open fun onCreateInit(savedInstanceState: Bundle?) {
        registerEventBus()
    }

    @Suppress("SameParameterValue")
    /** The name most fragments call lazyView by. */
    protected fun <V : View> bindView(@IdRes id: Int): Lazy<V> = lazyView(id)

    protected fun <V : View> Fragment.lazyView(@IdRes id: Int): Lazy<V> = object : Lazy<V> {
        private var root: View? = null
        private var cached: V? = null

        @Suppress("UNCHECKED_CAST")
        override val value: V
            get() {
                val current = this@lazyView.view
                // Looks the view up again when nothing is cached or the fragment now holds a
                // different view object, as after a view is destroyed and recreated, so a view
                // from an old layout is not returned; if there is no view or no match, the lookup
                // gives null and the next read tries again.
                if (cached == null || root !== current) {
                    cached = bindView<V>(this@lazyView, id)
                    root = current
                }
                return cached as V
            }

        // True only for a view found in the fragment's current view.
        override fun isInitialized() = cached != null && root === this@lazyView.view
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> bindView(targetFragment: Fragment, @IdRes id: Int): V {
        return getBindViewFunction().invoke(targetFragment, id) as V
    }

    private fun getBindViewFunction(): (Fragment, Int) -> View? {
        return { targetFragment, viewId ->
            targetFragment.findViewInFragment(viewId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = SupervisorJob()
        // The host must be a FragmentActivity; any other host makes this cast throw.
        hostActivity = activity as FragmentActivity
        // Runs after the job exists, so onCreateInit overrides may launch coroutines.
        onCreateInit(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        unregisterEventBus()
        // clear disposes every added subscription but leaves the container usable.
        disposables.clear()
    }

    // Rx subscriptions of the fragment, disposed in onDestroy.
    private val disposables = CompositeDisposable()

    fun addSubscribe(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            userVisible = false
            onHidden()
        } else {
            userVisible = true
            onShown()
        }
    }

    private fun registerEventBus() {
        // The isRegistered check matters because EventBus throws when a subscriber registers
        // twice, and this runs from both onCreateInit and onResume.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            LogUtils.logInfo("F事件注册EventBus==${javaClass.simpleName}")
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        // Only onDestroy unregisters, so events still arrive while the fragment is paused or
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This public annotated method gives every subclass a subscriber method, which EventBus
     * requires before register succeeds; delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        onEventReceived(event)
    }

    override fun onResume() {
        super.onResume()
        registerEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared in onDestroyView, so these hooks run once for each created view.
        if (!initialized) {
            initView(view)
            initListener()
            setupViews()
            initData()
            initialized = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Nothing fires before the first view setup has run, or when the hint is false.
        if (initialized && userVisibleHint) {
            onUserVisible()
        }
    }

    companion object {
        private fun Fragment.findViewInFragment(@IdRes id: Int): View? {
            return view?.findViewById(id)
        }
    }
}
