/*
 * Handles a failed domestic city list request: hides the loading state if a view is attached, then
 * toasts the error message.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class DomesticCityListError
    (
    private val presenter: HotelQueryPresenter,
) : Function2<HSThrowable, Boolean, Unit> {

    override fun invoke(e: HSThrowable, flag: Boolean) {
        presenter.view?.hideLoading()
        ToastUtils.showShort(e.message)
    }

}
