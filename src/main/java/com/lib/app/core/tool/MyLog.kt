package com.lib.app.core.tool

/**
 * Short log calls (info and debug), with an optional tag; written to the log through LogUtils.
 */
object MyLog {
    @JvmStatic
    fun i(msg: String?) {
        LogUtils.logInfo(msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        LogUtils.logInfo(tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        LogUtils.logInfo(tag, msg)
    }
}
