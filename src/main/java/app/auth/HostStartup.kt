/*
 * Starts the host home page from the RN activity and waits up to 15 seconds for a lifecycle
 * callback to see it take over. startHostWhenReady builds the shared state (done flag, host
 * activity, timeout runnable and callbacks), registers HostActivityCallbacks, posts the timeout
 * and then launches the host. Success in tryComplete, the timeout or a launch failure can each end
 * the wait. failOnce and the done flag let only the first failure report, and
 * removeTimeoutAndCallbacks removes both the pending timeout and the lifecycle listener.
 */
package app.auth

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.callback.VoidAction
import app.navigation.AppNavigator
import com.melvelin.react.host.MelvelinReactActivity
import com.lib.app.core.base.app.ActivityStack
import com.module.person.melvelin.MainPersonActy
import com.module.unit.melvelin.MainUnitActy
import kotlin.jvm.internal.Ref

object HostStartup {

    /**
     * This, reportFailure and cleanupCallbacks are used by HostActivityCallbacks and only forward
     * to isMainActivity, failOnce and removeTimeoutAndCallbacks.
     */
    fun checkMainActivity(activity: Activity): Boolean {
        return HostStartup.isMainActivity(activity)
    }

    fun reportFailure(
        done: Ref.BooleanRef,
        onError: (Throwable) -> Unit,
        handler: Handler,
        timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
        application: Application,
        callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>,
        e: Throwable
    ) {
        HostStartup.failOnce(
            done,
            onError,
            handler,
            timeoutRef,
            application,
            callbacksRef,
            e
        )
    }

    fun cleanupCallbacks(
        handler: Handler,
        timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
        application: Application,
        callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>
    ) {
        HostStartup.removeTimeoutAndCallbacks(
            handler,
            timeoutRef,
            application,
            callbacksRef
        )
    }

    fun failOnce(
        done: Ref.BooleanRef,
        onError: (Throwable) -> Unit,
        handler: Handler,
        timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
        application: Application,
        callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>,
        e: Throwable
    ) {
        // A later call from whichever path loses the race returns here without reporting anything.
        if (done.element) {
            return
        }
        // done is set before teardown and onError, so a tryComplete already queued on the handler
        // finds it set and returns.
        done.element = true
        HostStartup.removeTimeoutAndCallbacks(
            handler,
            timeoutRef,
            application,
            callbacksRef
        )
        onError(e)
    }

    fun onTimeout(
        done: Ref.BooleanRef,
        onError: (Throwable) -> Unit,
        handler: Handler,
        timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
        application: Application,
        callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>
    ) {
        HostStartup.failOnce(
            done,
            onError,
            handler,
            timeoutRef,
            application,
            callbacksRef,
            IllegalStateException("等待新 Host 首页启动超时")
        )
    }

    fun removeTimeoutAndCallbacks(
        handler: Handler,
        timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
        application: Application,
        callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>
    ) {
        // Both refs are filled in startHostWhenReady before the timeout is posted or the host is
        // launched, so these throws are not reached from the paths shown. removeCallbacks does
        // nothing if the runnable has already run.
        val timeoutRunnable = timeoutRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property timeoutRunnable has not been initialized")
        handler.removeCallbacks(timeoutRunnable)
        val lifecycleCallbacks = callbacksRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property lifecycleCallbacks has not been initialized")
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun isMainActivity(activity: Activity): Boolean {
        // Only these two activity classes count as the host home page, and onActivityResumed
        // ignores every other resumed activity.
        return activity is MainUnitActy || activity is MainPersonActy
    }

    fun launchHost(activity: Activity) {
        ActivityStack.getInstance().finishOthers(activity)
        AppNavigator.openMain(activity)
    }

    fun startHostWhenReady(
        rnActivity: MelvelinReactActivity,
        onHostReady: (Activity) -> Unit,
        onComplete: VoidAction,
        onError: (Throwable) -> Unit
    ) {
        val application = rnActivity.application
        // The timeout and the posted tryComplete run on the main thread, which is also where
        // lifecycle callbacks are delivered, so the shared refs are read and written on that one
        // thread.
        val handler = Handler(Looper.getMainLooper())
        // Ref boxes let the timeout lambda, the callbacks object and failOnce share and update the
        // same values.
        val activityRef = Ref.ObjectRef<Activity?>()
        val done = Ref.BooleanRef()
        val timeoutRef = Ref.ObjectRef<java.lang.Runnable?>()
        val callbacksRef = Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>()

        // 超时的情况
        timeoutRef.element = java.lang.Runnable {
            HostStartup.onTimeout(
                done,
                onError,
                handler,
                timeoutRef,
                application,
                callbacksRef
            )
        }

        // 添加生命周期监听
        val lifecycleCallbacks = HostActivityCallbacks(
            activityRef,
            rnActivity,
            done,
            handler,
            onError,
            timeoutRef,
            application,
            callbacksRef,
            onHostReady,
            onComplete
        )
        // callbacksRef is set before registering so removeTimeoutAndCallbacks can unregister this
        // exact instance.
        callbacksRef.element = lifecycleCallbacks
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // 15_000L milliseconds gives the host page 15 seconds to resume and the RN page 15 seconds
        // to be destroyed. After that, onTimeout fails with IllegalStateException unless done is
        // already set.
        handler.postDelayed(
            timeoutRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property timeoutRunnable has not been initialized"),
            15_000L
        )

        // 启动App
        val launchResult = runCatching {
            // The launch happens after the listener and timeout are in place, so a host page that
            // resumes during launchHost is still seen.
            HostStartup.launchHost(rnActivity)
        }
        // A launch error thrown here ends the wait at once instead of leaving it to the 15-second
        // timeout.
        launchResult.onFailure { error ->
            HostStartup.failOnce(
                done,
                onError,
                handler,
                timeoutRef,
                application,
                callbacksRef,
                error
            )
        }
    }

}
