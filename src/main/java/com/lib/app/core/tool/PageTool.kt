package com.lib.app.core.tool

/**
 * Page-level switches read when a page builds its first state. loadingSkipped: open pages without
 * the initial loading state (off unless a caller turns it on).
 */
object PageTool {
    @JvmStatic
    var loadingSkipped = false

    @JvmStatic
    fun isLoadingSkipped(): Boolean = loadingSkipped
}
