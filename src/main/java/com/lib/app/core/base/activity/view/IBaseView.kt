/*
 * Extends INetView with a page title, color and string lookups, and a network-failure dialog.
 */
package com.lib.app.core.base.activity.view

/**
 * View提供调用方法接口
 */
interface IBaseView: INetView {

    /** 获得页面标题 */
    fun getPageTitle(): String

    fun getMyColor(colorId: Int): Int

    fun getMyStr(strId: Int): String

    /**
     * 网络请求错误弹窗
     */
    fun netFailed(listener: (() -> Unit)? = null)
}
