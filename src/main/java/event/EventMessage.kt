package event

import com.lib.app.core.event.MessageEvent

/**
 * The bus message that pages post and receive as EventMessage is the same class as
 * com.lib.app.core.event.MessageEvent, so a post under either name reaches both kinds of receiver.
 */
typealias EventMessage = MessageEvent
