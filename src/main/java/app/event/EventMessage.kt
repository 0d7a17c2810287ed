package app.event

import com.lib.app.core.event.MessageEvent

/**
 * Same bus message as com.lib.app.core.event.MessageEvent (see event.EventMessage).
 */
typealias EventMessage = MessageEvent
