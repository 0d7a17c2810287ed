package com.lib.app.core.provider

/**
 * 异常捕获处理
 */
object ReportedHandle {
    /**
     * Holds a single handler. setHandle replaces it, and null turns reporting off. Calls made with
     * no handler are dropped.
     */
    private var handle: IReportedHandle? = null

    fun setHandle(handle: IReportedHandle?) {
        this.handle = handle
    }

    /**
     * 上报点击事件
     * @param clsName 要上报的点击控件
     */
    fun trackEvent(clsName: String?) {
        if (handle != null) {
            handle?.trackEvent(clsName)
        }
    }

    /**
     * 上报错误日志
     * @param title 错误标题
     * @param errMsg 错误信息
     */
    fun setLog(title: String?, errMsg: String?) {
        // level is always passed as its default, 0.
        if (handle != null) {
            handle?.setLog(title, errMsg)
        }
    }
}
