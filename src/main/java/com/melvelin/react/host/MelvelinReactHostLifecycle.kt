/*
 * Wraps a ReactHost so that the delegate's pause, resume and destroy calls concern only one chosen
 * owner Activity; every other call passes straight through. Native hooks such as registerActivity,
 * resumeActivity, the fragment hooks and updateTopResumed record per-Activity state in containers.
 * Each of these hooks ends in reconcile, which picks the owner, pauses the previous owner on the
 * delegate and resumes the new one. The ReactHost-side onHostResume only marks a registered
 * standalone Activity as ready, and the delegate sees that Activity only once reconcile selects
 * it. forwardedOwner is the shared record of the Activity the delegate was last resumed with, and
 * every lifecycle method must run on the main thread.
 */
package com.melvelin.react.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.facebook.react.MemoryPressureRouter
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.DevMenuConfiguration
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Releases ReactHost to its actual interactive owner instead of the last listener edge.
 */
internal class MelvelinReactHostLifecycle(
    private val delegate: ReactHost,
) : ReactHost {

    /**
     * Keyed by reference identity, not equals. A missing key means the Activity was never
     * registered or has already been removed, and onHostDestroy relies on that.
     */
    private val containers = IdentityHashMap<Activity, Container>()
    /**
     * Held weakly so a finished Activity is not kept alive. It holds the Activity last passed to
     * delegate.onHostResume, and it is cleared once the delegate has been destroyed for that
     * Activity.
     */
    private var forwardedOwner: WeakReference<Activity> = WeakReference(null)
    /**
     * One counter serves both container ordering and trace numbering, so order values only grow
     * but skip numbers.
     */
    private var sequence: Long = 0L

    override fun addBeforeDestroyListener(onBeforeDestroy: () -> Unit) {
        delegate.addBeforeDestroyListener(onBeforeDestroy)
    }

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        delegate.addReactInstanceEventListener(listener)
    }

    override fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface {
        return delegate.createSurface(context, moduleName, initialProps)
    }

    override fun destroy(reason: String, ex: Exception?) = delegate.destroy(reason, ex)

    override fun destroy(
        reason: String,
        ex: Exception?,
        onDestroyFinished: Function1<in kotlin.Unit, kotlin.Unit>,
    ) = delegate.destroy(reason, ex, onDestroyFinished)

    override fun setDevMenuConfiguration(config: DevMenuConfiguration) {
        delegate.setDevMenuConfiguration(config)
    }

    override fun getDevSupportManager(): DevSupportManager? {
        return delegate.getDevSupportManager()
    }

    override fun getReactQueueConfiguration(): ReactQueueConfiguration {
        return delegate.getReactQueueConfiguration()
    }

    override fun getCurrentReactContext(): ReactContext? {
        return delegate.getCurrentReactContext()
    }

    override fun getMemoryPressureRouter(): MemoryPressureRouter {
        return delegate.getMemoryPressureRouter()
    }

    override fun getLifecycleState(): LifecycleState {
        return delegate.getLifecycleState()
    }

    override fun invalidate() {
        delegate.invalidate()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        delegate.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onBackPressed(): Boolean {
        return delegate.onBackPressed()
    }

    override fun onConfigurationChanged(context: Context) {
        delegate.onConfigurationChanged(context)
    }

    override fun onHostDestroy(activity: Activity?) {
        checkMainThread()
        // The destroy is forwarded only after the Activity has left containers and is still the
        // owner. Removal happens in destroyActivity or the last destroyFragment, so
        // destroyActivity must run before this call or the destroy is dropped.
        if (activity == null || containers.containsKey(activity) || forwardedOwner.get() != activity) {
            trace("delegateDestroy", activity, "skip: not released owner")
            return
        }
        delegate.onHostDestroy(activity)
        forwardedOwner.clear()
        trace("delegateDestroy", activity, "forward")
    }

    override fun onHostLeaveHint(activity: Activity?) {
        checkMainThread()
        // A leave hint from a non-owner, or one that arrives while the delegate is not resumed, is
        // dropped.
        if (activity == null || forwardedOwner.get() != activity || delegate.getLifecycleState() != LifecycleState.RESUMED) {
            return
        }
        delegate.onHostLeaveHint(activity)
    }

    override fun onHostPause(activity: Activity?) {
        checkMainThread()
        // A pause that arrives after resumeActivity has marked the container resumed again is
        // stale. Otherwise no state changes here, and reconcile decides from the native flags
        // alone.
        if (activity != null && containers.get(activity)?.resumed == true) {
            trace("delegatePause", activity, "skip: container resumed again")
            return
        }
        reconcile("delegatePause", activity)
    }

    override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
        checkMainThread()
        val container = containers[activity]
        // 若 Container 未注册或已标记不可见，拒绝恢复
        if (activity == null || container == null || !container.standalone || !container.resumed ||
            activity.isDestroyed || activity.isFinishing
        ) {
            trace("delegateResume", activity, "skip: inactive container")
            return
        }
        // Only this line makes a standalone Activity eligible in reconcile. resumeActivity and
        // pauseActivity reset the flag, so each native resume needs a fresh delegate resume before
        // ownership can move to that Activity.
        container.delegateReady = true
        container.backHandler = defaultBackButtonImpl
        reconcile("delegateResume", activity)
    }

    override fun onNewIntent(intent: Intent) {
        delegate.onNewIntent(intent)
    }

    override fun onWindowFocusChange(hasFocus: Boolean) {
        delegate.onWindowFocusChange(hasFocus)
    }

    override fun reload(reason: String) = delegate.reload(reason)

    override fun removeBeforeDestroyListener(onBeforeDestroy: () -> Unit) {
        delegate.removeBeforeDestroyListener(onBeforeDestroy)
    }

    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        delegate.removeReactInstanceEventListener(listener)
    }

    override fun setBundleSource(filePath: String) {
        delegate.setBundleSource(filePath)
    }

    override fun setBundleSource(debugServerHost: String, moduleName: String, queryMapper: Function1<in kotlin.String, kotlin.String>) {
        delegate.setBundleSource(debugServerHost, moduleName, queryMapper)
    }

    override fun start() = delegate.start()

    fun registerActivity(activity: Activity) {
        checkMainThread()
        // Replaces any container the Activity already has, including a fragment host made by
        // registerFragment, with an unresumed standalone one.
        containers[activity] = Container(standalone = true)
        trace("register", activity, "activity")
    }

    fun resumeActivity(activity: Activity) {
        checkMainThread()
        val container = containers[activity] ?: return
        container.resumed = true
        // Until the delegate-side onHostResume arrives, this Activity cannot become owner.
        // Meanwhile reconcile may pause the old owner and resume nobody.
        container.delegateReady = false
        container.order = ++sequence
        reconcile("nativeResume", activity)
    }

    fun pauseActivity(activity: Activity) {
        checkMainThread()
        val container = containers[activity] ?: return
        container.resumed = false
        container.delegateReady = false
        // All three flags drop, so the Activity leaves selection and needs both a fresh native
        // resume and a fresh delegate resume.
        container.topResumed = false
        reconcile("nativePause", activity)
    }

    fun destroyActivity(activity: Activity) {
        checkMainThread()
        // Removal makes a later onHostDestroy for this Activity forwardable, while reconcile first
        // moves ownership away or pauses the owner.
        containers.remove(activity)
        reconcile("nativeDestroy", activity)
    }

    override fun onHostResume(activity: Activity?) {
        // The Activity is used as back handler only when it implements DefaultHardwareBackBtnHandler,
        // otherwise null is passed.
        onHostResume(activity, activity as? DefaultHardwareBackBtnHandler)
    }

    override fun onHostPause() {
        checkMainThread()
        // Unlike onHostPause(activity), this has no stale-pause check.
        reconcile("delegatePauseWithoutActivity", null)
    }

    override fun onHostDestroy() {
        checkMainThread()
        // With no owner, the null activity makes this a no-op.
        onHostDestroy(forwardedOwner.get())
    }

    fun registerFragment(activity: Activity, fragment: Any) {
        checkMainThread()
        // If the Activity already has a standalone container, the fragment joins it, and reconcile
        // then ranks the Activity by its standalone flags.
        containers.getOrPut(activity) { Container(standalone = false) }.fragments.add(fragment)
    }

    fun resumeFragment(activity: Activity, fragment: Any) {
        checkMainThread()
        val container = containers[activity] ?: return
        // Unknown fragments are ignored. The order bump makes this host the newest fragment
        // candidate.
        if (!container.fragments.contains(fragment)) return
        container.resumedFragments.add(fragment)
        container.order = ++sequence
        reconcile("fragmentResume", activity)
    }

    fun pauseFragment(activity: Activity, fragment: Any) {
        checkMainThread()
        // reconcile still runs even when the Activity has no container.
        containers[activity]?.resumedFragments?.remove(fragment)
        reconcile("fragmentPause", activity)
    }

    fun destroyFragment(activity: Activity, fragment: Any) {
        checkMainThread()
        val container = containers[activity] ?: return
        container.resumedFragments.remove(fragment)
        container.fragments.remove(fragment)
        // A fragment host disappears with its last fragment. reconcile runs after removal so
        // ownership moves or the owner is paused first. onHostDestroy then forwards only if no
        // other Activity took ownership.
        val removeContainer = !container.standalone && container.fragments.isEmpty()
        if (removeContainer) containers.remove(activity)
        reconcile("fragmentDestroy", activity)
        if (removeContainer) onHostDestroy(activity)
    }

    fun updateTopResumed(activity: Activity, topResumed: Boolean) {
        checkMainThread()
        // topResumed outranks order in reconcile, so a top-resumed Activity wins over one resumed
        // later.
        containers[activity]?.topResumed = topResumed
        reconcile("topResumed=$topResumed", activity)
    }

    // Prefers resumed standalone activities, then the most recently resumed fragment host.
    private fun reconcile(event: String, source: Activity?) {
        // A standalone candidate must be natively resumed and not destroyed or finishing. Because
        // false sorts before true, a topResumed entry wins first and the highest order breaks
        // ties. Example: A (topResumed, order 5) beats B (not top, order 7).
        val primary = containers.entries
            .filter { it.value.standalone && it.value.resumed && !it.key.isDestroyed && !it.key.isFinishing }
            .maxWithOrNull(compareBy<MutableMap.MutableEntry<Activity, Container>> { it.value.topResumed }.thenBy { it.value.order })
        // Fragment hosts are considered only when there is no standalone candidate at all,
        // including one still waiting for delegateReady.
        val fragment = primary ?: containers.entries
            .filter { !it.value.standalone && it.value.resumedFragments.isNotEmpty() && !it.key.isDestroyed && !it.key.isFinishing }
            .maxByOrNull { it.value.order }
        // A standalone candidate that is not yet delegateReady yields null, so nothing is resumed
        // this round.
        val next = fragment?.key?.takeIf { !fragment.value.standalone || fragment.value.delegateReady }
        val previous = forwardedOwner.get()
        // The old owner is paused before any new resume. previous != next also holds when next is
        // null, so losing every candidate still pauses the owner.
        if (previous != next && delegate.lifecycleState == LifecycleState.RESUMED && previous != null) {
            delegate.onHostPause(previous)
            trace(event, source, "pause ${identity(previous)}")
        }
        // If previous equals next but the delegate is no longer RESUMED, execution continues and
        // resumes the same Activity again.
        if (next == null || previous == next && delegate.lifecycleState == LifecycleState.RESUMED) {
            trace(event, source, "keep; candidate=${identity(next)}")
            return
        }
        // Fragment hosts never get backHandler set, because onHostResume accepts only standalone
        // containers. They therefore fall back to the Activity itself when it implements the
        // handler interface.
        val handler = fragment?.value?.backHandler ?: next as? DefaultHardwareBackBtnHandler
        // The owner is recorded before the call, so later leave hints and destroys are matched
        // against it.
        forwardedOwner = WeakReference(next)
        delegate.onHostResume(next, handler)
        trace(event, source, "resume ${identity(next)}")
    }

    private fun checkMainThread() {
        // check throws IllegalStateException when called off the main looper.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "ReactHost lifecycle must run on the main thread"
        }
    }

    private fun trace(event: String, source: Activity?, decision: String) {
        Log.d(
            TAG,
            "#${++sequence} $event source=${identity(source)} owner=${identity(forwardedOwner.get())} " +
                "context=${identity(delegate.getCurrentReactContext()?.currentActivity)} " +
                "state=${delegate.getLifecycleState()} $decision",
        )
    }

    private fun identity(activity: Activity?): String {
        // Formats the value as simple class name plus hex identity hash, for example
        // "MainActivity@1a2b3c", or "none" for null.
        return activity?.let { "${it::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(it))}" } ?: "none"
    }

    /**
     * Per-Activity state. standalone is true for containers made by registerActivity and false for
     * hosts created by registerFragment.
     */
    class Container(val standalone: Boolean) {
        var resumed: Boolean = false
        var topResumed: Boolean = false
        /**
         * Set only by the delegate-side onHostResume, and cleared by native resume and pause.
         */
        var delegateReady: Boolean = false
        var order: Long = 0L
        var backHandler: DefaultHardwareBackBtnHandler? = null
        /**
         * Identity-based sets, so fragments compare by reference.
         */
        val fragments: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
        val resumedFragments: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    }

    private companion object {
        const val TAG = "HsReactLifecycle"
    }
}
