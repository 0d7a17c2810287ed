package com.melvelin.react.host

import java.util.concurrent.CopyOnWriteArraySet

/** RN 页面就绪通知的监听注册。 */
object RnPageReadyRegistry {
    /**
     * A set keyed by lambda identity, so re-adding the same instance is ignored. It is safe to add
     * or remove during notifyReady.
     */
    private val listeners = CopyOnWriteArraySet<(RnSurfaceId, HostLoadingId?) -> Boolean>()

    fun addListener(listener: (RnSurfaceId, HostLoadingId?) -> Boolean) {
        listeners.add(listener)
    }

    fun removeListener(listener: (RnSurfaceId, HostLoadingId?) -> Boolean) {
        listeners.remove(listener)
    }

    fun notifyReady(page: RnSurfaceId, hostLoadingId: HostLoadingId?): Boolean =
        listeners.fold(false) { changed, listener -> listener(page, hostLoadingId) || changed }
}
