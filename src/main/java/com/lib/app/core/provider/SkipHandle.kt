package com.lib.app.core.provider

/**
 * Holds one ISkipHandle at a time. setHandle replaces it, and passing null disables forwarding.
 * Any call made before a handler is set, or after it is cleared, does nothing and gives no error.
 */
object SkipHandle {
    private var handle: ISkipHandle? = null

    fun setHandle(handle: ISkipHandle?) {
        this.handle = handle
    }

    /**
     * 登录过期
     */
    fun toLoginExpired() {
        if (handle != null) {
            handle?.toLoginExpired()
        }
    }

    /**
     * 软件更新
     * @param number 版本号
     * @param url 下载地址
     * @param msg 版本说明
     */
    fun toUpdate(number: String?, url: String?, msg: String?) {
        if (handle != null) {
            handle?.toUpdate(number, url, msg)
        }
    }

    /**
     * 透传显示消息
     * @param businessType 业务类型
     */
    fun toAlertWarn(businessType:Int){
        if (handle != null) {
            handle?.toAlertWarn(businessType)
        }
    }

    /**
     * 需要检查其他业务数据
     * @param message 错误信息
     */
    fun toAlertHome(message:String?){
        if (handle != null) {
            handle?.toAlertHome(message)
        }
    }

    /**
     * 需要切换登录方式
     * @param loginType 登录类型
     */
    fun toAlertSwitchLogin(loginType:Int){
        if (handle != null) {
            handle?.toAlertSwitchLogin(loginType)
        }
    }

    /**
     * 切换服务器
     * @param url 需要请求的地址
     * @param time 时间
     */
    fun updateNet(url: String, time: Long) {
        // url must be non-null here, unlike the other forwarded strings.
        if (handle != null) {
            handle?.updateNet(url,time)
        }
    }
}
