package com.lib.app.core.event

/**
 * The message posted on the event bus to tell open pages to refresh. type tells the pages which
 * refresh is meant (0 for any); some pages read it as code.
 */
class MessageEvent @JvmOverloads constructor(val type: Int = 0) {
    val code: Int
        get() = type

    /** The payload an event carries, e.g. the bound 12306 account as JSON for code 12306. */
    var data: String? = null
}
