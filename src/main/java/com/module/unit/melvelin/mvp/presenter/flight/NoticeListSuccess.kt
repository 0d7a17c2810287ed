/*
 * Handles a successful notice list response by passing its result data to the presenter's view,
 * and does nothing when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.other.NoticeResult
import com.base.hs.net.base.BaseResp
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryContract

/**
 * 通知条列表请求成功
 * */
@Suppress("ClassName")
internal class NoticeListSuccess(private val presenter: FlightQueryPresenter) :
    ((BaseResp<NoticeResult>) -> Unit) {
    override fun invoke(data: BaseResp<NoticeResult>) {
        val view: FlightQueryContract.View? = presenter.view
        view?.getNoticeListSuccess(data.resultData)
    }
}
