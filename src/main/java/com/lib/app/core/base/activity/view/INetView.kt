/*
 * Operations a screen exposes for showing and hiding loading indicators and error views, each
 * error view receiving a throwable and an IMyCallback.
 */
package com.lib.app.core.base.activity.view

import com.lib.app.core.listener.IMyCallback

interface INetView {
    fun showLoading()
    fun showLoading(isCancel: Boolean)
    fun customloading(isShow: Boolean)
    fun hideLoading()
    fun hideLoading(hideErrorView: Boolean)
    fun <E : Throwable?> showErrorView(e: E, callBack: IMyCallback)
    fun <E : Throwable?> showHsErrorView(e: E? = null, callBack: IMyCallback)
    fun hideErrorView()
    fun hideHsErrorView()
}
