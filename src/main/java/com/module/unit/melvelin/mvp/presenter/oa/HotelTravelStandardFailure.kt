/*
 * Failure handler for the travel standard query: calls the view's hideLoading when a view is
 * attached, then toasts the error message.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

internal class HotelTravelStandardFailure(
    private val presenter: OaHotelQueryPresenter
) : Function2<HSThrowable, Boolean, Unit> {
    override fun invoke(throwable: HSThrowable, isNetWork: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(throwable.message)
    }
}
