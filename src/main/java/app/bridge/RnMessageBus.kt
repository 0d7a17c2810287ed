package app.bridge

import java.util.concurrent.CopyOnWriteArrayList

/** Receives the messages that native code sends to the RN side. */
interface RnMessageListener {
    fun onMessage(action: String, payload: Map<String, Any?>, requestId: String?)
}

/** Where native code hands messages meant for RN; the React host registers the listener that passes them on. */
object RnMessageBus {
    private val listeners = CopyOnWriteArrayList<RnMessageListener>()

    fun registerListener(listener: RnMessageListener) {
        listeners.addIfAbsent(listener)
    }
}
