/*
 * Handles a failed international city list request by hiding the view's loading indicator, if a
 * view exists, and showing the error message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

/**
 * 国际城市列表响应错误处理器
 */
internal class IntlCityListError(
    private val presenter: OAFlightQueryPresenter
) : ((HSThrowable, Boolean) -> Unit) {
    override fun invoke(error: HSThrowable, is404: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(error.message)
    }
}
