package com.lib.app.core.provider

/**
 * Implemented by the app and installed through ReportedHandle.setHandle.
 */
interface IReportedHandle {

    /**
     * 上报点击事件
     * @param clsName 要上报的点击控件
     */
    fun trackEvent(clsName: String?)

    /**
     * 打印错误日志
     * @param title 错误标题
     * @param errMsg 错误信息
     * @param level 错误级别
     */
    fun setLog(title: String?, errMsg: String?, level: Int = 0)
}
