package com.melvelin.react.host

import java.util.concurrent.CopyOnWriteArraySet

/** The RN page name a ready event names, e.g. "home". */
typealias RnSurfaceId = String

/** The loading id a host page hands to RN in its launch options. */
typealias HostLoadingId = String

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
