/*
 * Handles a failed domestic city list request: it hides the loading indicator if the presenter
 * still has a view, then shows the error message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryContract

/**
 * 国内城市列表请求失败
 * */
@Suppress("ClassName")
internal class DomesticCityListFailure(private val presenter: FlightQueryPresenter) :
    ((HSThrowable, Boolean) -> Unit) {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        val view: FlightQueryContract.View? = presenter.view
        view?.hideLoading()

        ToastUtils.showShort(e.message)
    }
}
