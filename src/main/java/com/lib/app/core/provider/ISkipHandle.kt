package com.lib.app.core.provider

/**
 * Navigation callbacks the app implements. SkipHandle forwards to the one installed instance. Only
 * updateNet takes a non-null url.
 */
interface ISkipHandle {

    /**
     * 登录过期
     */
    fun toLoginExpired()

    /**
     * 软件更新
     * @param number 版本号
     * @param url 下载地址
     * @param msg 版本说明
     */
    fun toUpdate(number: String?, url: String?, msg: String?)

    /**
     * 透传显示消息
     * @param businessType 业务类型
     */
    fun toAlertWarn(businessType: Int)

    /**
     * 需要检查其他业务数据
     * @param message 错误信息
     */
    fun toAlertHome(message: String?)

    /**
     * 需要切换登录方式
     * @param loginType 登录类型
     */
    fun toAlertSwitchLogin(loginType: Int)

    /**
     * 切换服务器
     * @param url 需要请求的地址
     * @param time 时间
     */
    fun updateNet(url: String, time: Long)
}
