/*
 * Watches activity lifecycle events while the host home page takes over from the RN page. A
 * resumed main activity is stored in the shared activityRef. When the RN activity is destroyed,
 * tryComplete is posted; it hands the stored activity to onHostReady and then calls onComplete, or
 * routes the failure through HostStartup. The Ref values and the done flag are shared with
 * HostStartup.startHostWhenReady and its timeout runnable, so whichever path sets done first ends
 * the wait and later paths return early.
 */
package app.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import app.callback.VoidAction
import com.melvelin.react.host.MelvelinReactActivity
import com.lib.app.core.base.app.ActivityStack
import kotlin.jvm.internal.Ref

class HostActivityCallbacks(
    private val activityRef: Ref.ObjectRef<Activity?>,
    private val rnActivity: MelvelinReactActivity,
    private val done: Ref.BooleanRef,
    private val handler: Handler,
    private val onError: (Throwable) -> Unit,
    private val timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
    private val application: Application,
    private val callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>,
    private val onHostReady: (Activity) -> Unit,
    private val onComplete: VoidAction,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(resumedActivity: Activity) {
        // Only the first qualifying activity is kept, so a later resume of another MainUnitActy or
        // MainPersonActy leaves activityRef unchanged. An activity that is already finishing is
        // skipped, so tryComplete never receives a page that is closing.
        if (activityRef.element == null && HostStartup.checkMainActivity(resumedActivity) && !resumedActivity.isFinishing) {
            activityRef.element = resumedActivity
            ActivityStack.getInstance().finishOthers(resumedActivity)
        }
    }

    override fun onActivityDestroyed(destroyedActivity: Activity) {
        if (destroyedActivity == rnActivity && !done.element) {
            // Completion is posted to the main looper rather than run inside the destroy dispatch.
            // tryComplete checks done again because the timeout may fire before the posted work
            // runs.
            handler.post {
                tryComplete(
                    done,
                    activityRef,
                    this,
                    onError,
                    handler,
                    timeoutRef,
                    application,
                    callbacksRef,
                    onHostReady,
                    onComplete
                )
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

}

// Runs after the RN page is gone: hands over to the host home page or reports the failure.
private fun tryComplete(
    done: Ref.BooleanRef,
    activityRef: Ref.ObjectRef<Activity?>,
    callbacks: HostActivityCallbacks,
    onError: (Throwable) -> Unit,
    handler: Handler,
    timeoutRef: Ref.ObjectRef<java.lang.Runnable?>,
    application: Application,
    callbacksRef: Ref.ObjectRef<Application.ActivityLifecycleCallbacks?>,
    onHostReady: (Activity) -> Unit,
    onComplete: VoidAction,
) {
    if (done.element) {
        return
    }
    val hostActivity = activityRef.element
    // This fails when no main activity resumed before the RN page went away, or when the recorded
    // one has since started finishing or been destroyed.
    if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
        HostStartup.reportFailure(
            done,
            onError,
            handler,
            timeoutRef,
            application,
            callbacksRef,
            IllegalStateException("新 Host 首页在 RN 页面销毁后不可用")
        )
        return
    }
    runCatching {
        onHostReady(hostActivity)
    }.onSuccess {
        // done is set before cleanup and onComplete, so a queued timeout or a later call to this
        // function does nothing.
        done.element = true
        HostStartup.cleanupCallbacks(handler, timeoutRef, application, callbacksRef)
        // Errors from onComplete go straight to onError, because failOnce would return early now
        // that done is true.
        runCatching {
            onComplete.invoke()
        }.onFailure { error ->
            onError(error)
        }
    }.onFailure { error ->
        HostStartup.reportFailure(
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
