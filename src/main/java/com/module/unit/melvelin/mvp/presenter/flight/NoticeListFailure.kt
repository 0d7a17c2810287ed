/*
 * Handles a failed notice list request by hiding the loading indicator on the attached view;
 * unlike the city list failures, it shows no toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.hs.net.HSThrowable
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryContract

/**
 * 通知条列表请求失败
 * */
@Suppress("ClassName")
internal class NoticeListFailure(private val presenter: FlightQueryPresenter) :
    ((HSThrowable, Boolean) -> Unit) {
    override fun invoke(e: HSThrowable, flag: Boolean) {
        val view: FlightQueryContract.View? = presenter.view
        view?.hideLoading()
    }
}
