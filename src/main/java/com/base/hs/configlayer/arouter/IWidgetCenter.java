package com.base.hs.configlayer.arouter;

/**
 * 定义通用窗口的暴露方法。
 */
interface IWidgetCenter {
    
    /**
     * 登录过期
     */
    void toLoginExpired();
    
}
