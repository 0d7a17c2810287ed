package com.lib.app.core.tool

/**
 * Page-level switch read when a page builds its first state: whether it opens without the initial
 * loading state. Nothing in the app turns it on.
 */
object PageTool {
    @JvmStatic
    fun isLoadingSkipped(): Boolean = false
}
