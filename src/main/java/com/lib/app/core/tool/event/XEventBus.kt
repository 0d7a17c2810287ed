package com.lib.app.core.tool.event

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: the default EventBus that the base pages register with, so a posted
 * message reaches every registered page.
 */
object XEventBus {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
